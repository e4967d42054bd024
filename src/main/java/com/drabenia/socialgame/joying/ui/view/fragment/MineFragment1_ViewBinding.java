/*
 * Connects MineFragment1 to its inflated layout. The constructor finds each view by id, casts it
 * into the matching fragment field, and on the twelve clickable ids sets a listener that forwards
 * to the fragment's click method. unbind reverses this: it nulls the fragment fields, removes
 * every listener, drops the stored views, and may succeed only once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ZoomInScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MineFragment1 target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener, including the views
   * that have no field in the fragment.
   */
  private View view2131756137;

  private View view2131755369;

  private View view2131755370;

  private View view2131756154;

  private View view2131756157;

  private View view2131756158;

  private View view2131756159;

  private View view2131756160;

  private View view2131756161;

  private View view2131756162;

  private View view2131756163;

  private View view2131756151;

  @UiThread
  public MineFragment1_ViewBinding(MineFragment1 target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    // A required view that is missing or of the wrong type makes binding fail, and the quoted text
    // names the field in the error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ZoomInScrollView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.followNumTv, "field 'followNumTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
    target.fensiNumTv = Utils.findRequiredViewAsType(source, R.id.fensiNumTv, "field 'fensiNumTv'", TextView.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensiTv, "field 'fensiTv'", TextView.class);
    // vipNumTv is both a field and a click target, so it is found once, cast into the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.vipNumTv, "field 'vipNumTv' and method 'click'");
    target.vipNumTv = Utils.castView(view, R.id.vipNumTv, "field 'vipNumTv'", TextView.class);
    view2131756137 = view;
    // The debouncing listener ignores further taps until it is re-enabled on the main thread, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.idBg = Utils.findRequiredViewAsType(source, R.id.idBg, "field 'idBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avtorImg, "field 'avtorImg' and method 'click'");
    target.avtorImg = Utils.castView(view, R.id.avtorImg, "field 'avtorImg'", CircleImageView.class);
    view2131755369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.adImg = Utils.findRequiredViewAsType(source, R.id.adImg, "field 'adImg'", ImageView.class);
    // The settings button only needs a listener, so it is kept here alone and not written into the
    // fragment.
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'click'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhulayout, "method 'click'");
    view2131756154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fensilayout, "method 'click'");
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuyelayout, "method 'click'");
    view2131756158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mywalletlayout, "method 'click'");
    view2131756159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myorderlayout, "method 'click'");
    view2131756160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baobaolayout, "method 'click'");
    view2131756161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuiquanlayout, "method 'click'");
    view2131756162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mychatroomlayout, "method 'click'");
    view2131756163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvitecodelayout, "method 'click'");
    view2131756151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment1 target = this.target;
    // A second unbind on the same binding throws, because the first one has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be freed while the fragment itself stays alive.
    target.scrollView = null;
    target.layout2 = null;
    target.nickNameTv = null;
    target.idTv = null;
    target.followNumTv = null;
    target.followTv = null;
    target.fensiNumTv = null;
    target.fensiTv = null;
    target.vipNumTv = null;
    target.ageTv = null;
    target.idBg = null;
    target.avtorImg = null;
    target.bgImg = null;
    target.adImg = null;

    // Each listener holds the target, so it is removed before the stored view is dropped.
    view2131756137.setOnClickListener(null);
    view2131756137 = null;
    view2131755369.setOnClickListener(null);
    view2131755369 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131756154.setOnClickListener(null);
    view2131756154 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
    view2131756158.setOnClickListener(null);
    view2131756158 = null;
    view2131756159.setOnClickListener(null);
    view2131756159 = null;
    view2131756160.setOnClickListener(null);
    view2131756160 = null;
    view2131756161.setOnClickListener(null);
    view2131756161 = null;
    view2131756162.setOnClickListener(null);
    view2131756162 = null;
    view2131756163.setOnClickListener(null);
    view2131756163 = null;
    view2131756151.setOnClickListener(null);
    view2131756151 = null;
  }
}
