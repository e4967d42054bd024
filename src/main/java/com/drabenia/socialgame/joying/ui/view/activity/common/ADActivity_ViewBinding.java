/*
 * Wires ADActivity's annotated views and clicks. The constructor looks up each required view and
 * casts it into the activity field. For adImage and jumpTv it also attaches a debouncing listener
 * that forwards to onClick. unbind reverses all of this.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class ADActivity_ViewBinding implements Unbinder {
  private ADActivity target;

  private View adImageView;
  private View jumpTvView;

  @UiThread
  public ADActivity_ViewBinding(final ADActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.adImage, "field 'adImage' and method 'onClick'");
    target.adImage = Utils.castView(view, R.id.adImage, "field 'adImage'", ImageView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgB is bound as a field only, with no click listener.
    target.imgB = Utils.findRequiredViewAsType(source, R.id.imgB, "field 'imgB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jumpTv, "field 'jumpTv' and method 'onClick'");
    target.jumpTv = Utils.castView(view, R.id.jumpTv, "field 'jumpTv'", TextView.class);
    jumpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.imgB = null;
    target.jumpTv = null;

    // The views are stored only so their listeners can be detached here, which drops the
    // listeners' references to the activity.
    adImageView.setOnClickListener(null);
    adImageView = null;
    jumpTvView.setOnClickListener(null);
    jumpTvView = null;
  }
}
