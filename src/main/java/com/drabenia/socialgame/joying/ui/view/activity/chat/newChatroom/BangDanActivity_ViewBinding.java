/*
 * Butter Knife binding for BangDanActivity. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields, throwing if a view is missing or of the wrong
 * type. It also wires backBtn to onClick through a debouncing listener. unbind reverses all of
 * this and can run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class BangDanActivity_ViewBinding implements Unbinder {
  private BangDanActivity target;

  private View backBtnView;

  @UiThread
  public BangDanActivity_ViewBinding(final BangDanActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    // Kept so that unbind can detach the click listener later.
    backBtnView = view;
    // The debouncing listener drops clicks that follow too closely on one another before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.bangdanRadioGroup = Utils.findRequiredViewAsType(source, R.id.bangdanRadioGroup, "field 'bangdanRadioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.backBtn = null;
    target.bangdanRadioGroup = null;
    target.viewpager = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
