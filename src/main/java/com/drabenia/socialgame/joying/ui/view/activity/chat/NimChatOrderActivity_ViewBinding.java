/*
 * Wires NimChatOrderActivity's annotated fields and its click handler to views in the given
 * layout. The constructor looks up each view by id and assigns it straight into the activity's
 * fields. It then attaches debouncing listeners to the back and send views, and both listeners
 * call the activity's click method. unbind nulls those fields and detaches the listeners, and it
 * may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NimChatOrderActivity_ViewBinding implements Unbinder {
  private NimChatOrderActivity target;

  private View navigationBackView;

  private View sendBtnView;

  @UiThread
  public NimChatOrderActivity_ViewBinding(final NimChatOrderActivity target, View source) {
    this.target = target;

    View view;
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.avtorImg = Utils.findRequiredViewAsType(source, R.id.avtorImg, "field 'avtorImg'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.guanzhulayout = Utils.findRequiredViewAsType(source, R.id.guanzhulayout, "field 'guanzhulayout'", LinearLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
    target.vipImgview = Utils.findRequiredViewAsType(source, R.id.vipImgview, "field 'vipImgview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'click'");
    sendBtnView = view;
    // The send view routes to the same click method as back, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NimChatOrderActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.avtorImg = null;
    target.nickNameTv = null;
    target.ageTv = null;
    target.guanzhulayout = null;
    target.inputLayout = null;
    target.statusImage = null;
    target.statusLayout = null;
    target.vipImgview = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
