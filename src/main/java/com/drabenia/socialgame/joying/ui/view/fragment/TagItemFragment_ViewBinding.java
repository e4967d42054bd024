/*
 * Connects TagItemFragment's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id under source and assigns the view to the matching
 * field. unbind sets those same fields to null, so the fragment holds no views after release. Each
 * instance supports one binding: a second unbind call throws.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

/**
 * target stays set until unbind; null afterwards marks the binding as already cleared.
 */
public class TagItemFragment_ViewBinding implements Unbinder {
  private TagItemFragment target;

  @UiThread
  public TagItemFragment_ViewBinding(TagItemFragment target, View source) {
    this.target = target;

    // Every id here, including container and the featured slot views, must exist under source;
    // recyclerView is not bound here.
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.firstCoverImg = Utils.findRequiredViewAsType(source, R.id.firstCoverImg, "field 'firstCoverImg'", ImageView.class);
    target.firstPersonTv = Utils.findRequiredViewAsType(source, R.id.firstPersonTv, "field 'firstPersonTv'", TextView.class);
    target.firstTagTv = Utils.findRequiredViewAsType(source, R.id.firstTagTv, "field 'firstTagTv'", TextView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.firstTitleTv, "field 'firstTitleTv'", TextView.class);
    target.secondCoverImg = Utils.findRequiredViewAsType(source, R.id.secondCoverImg, "field 'secondCoverImg'", ImageView.class);
    target.secondPersonTv = Utils.findRequiredViewAsType(source, R.id.secondPersonTv, "field 'secondPersonTv'", TextView.class);
    target.secondTagTv = Utils.findRequiredViewAsType(source, R.id.secondTagTv, "field 'secondTagTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.thirdCoverImg = Utils.findRequiredViewAsType(source, R.id.thirdCoverImg, "field 'thirdCoverImg'", ImageView.class);
    target.thirdPersonTv = Utils.findRequiredViewAsType(source, R.id.thirdPersonTv, "field 'thirdPersonTv'", TextView.class);
    target.thirdTagTv = Utils.findRequiredViewAsType(source, R.id.thirdTagTv, "field 'thirdTagTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.thirdTitleTv, "field 'thirdTitleTv'", TextView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstLayout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.thirdLayout, "field 'thirdLayout'", LinearLayout.class);
    target.firstLockImg = Utils.findRequiredViewAsType(source, R.id.firstLockImg, "field 'firstLockImg'", ImageView.class);
    target.secondLockImg = Utils.findRequiredViewAsType(source, R.id.secondLockImg, "field 'secondLockImg'", ImageView.class);
    target.thirdLockImg = Utils.findRequiredViewAsType(source, R.id.thirdLockImg, "field 'thirdLockImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagItemFragment target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as used even while the fields are
    // being reset.
    this.target = null;

    // Only the twenty annotated views are cleared; other fragment fields such as recyclerView and
    // adapter are left untouched.
    target.moreLayout = null;
    target.firstCoverImg = null;
    target.firstPersonTv = null;
    target.firstTagTv = null;
    target.firstTitleTv = null;
    target.secondCoverImg = null;
    target.secondPersonTv = null;
    target.secondTagTv = null;
    target.secondTitleTv = null;
    target.thirdCoverImg = null;
    target.thirdPersonTv = null;
    target.thirdTagTv = null;
    target.thirdTitleTv = null;
    target.firstLayout = null;
    target.secondLayout = null;
    target.thirdLayout = null;
    target.firstLockImg = null;
    target.secondLockImg = null;
    target.thirdLockImg = null;
    target.container = null;
  }
}
