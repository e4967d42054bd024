/*
 * Wires the views of MineFragment's layout to its fields and routes their clicks. The constructor
 * finds each view by id under the source view, stores typed references in the fragment, and gives
 * seven views a debounced listener that passes the clicked view to target.click. Every
 * listener-carrying view is also kept here, so that unbind can detach its listener later. unbind
 * must follow construction exactly once: it clears the fragment fields, removes the listeners and
 * drops the held views, and a second call throws.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it becomes null there and doubles as the already-unbound flag.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhuTv, "field 'guanzhuTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the description string names
    // both uses and shows up in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.avtorImg, "field 'avtorImg' and method 'click'");
    target.avtorImg = Utils.castView(view, R.id.avtorImg, "field 'avtorImg'", CircleImageView.class);
    // Kept because the fragment field is cleared in unbind before the listeners are removed, so
    // this reference is the only way to reach the view then.
    avtorImgView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // fragment, where click can tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensiTv, "field 'fensiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickeNameTv, "field 'nickeNameTv' and method 'click'");
    target.nickeNameTv = Utils.castView(view, R.id.nickeNameTv, "field 'nickeNameTv'", TextView.class);
    nickeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This layout has no fragment field; only the listener and the private reference below point
    // at it.
    view = Utils.findRequiredView(source, R.id.fanslayouts, "method 'click'");
    fansLayoutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhulayouts, "method 'click'");
    guanzhuLayoutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.di_rechargeBtn, "method 'click'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletBtn, "method 'click'");
    walletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'click'");
    settingBtnView = view;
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
    MineFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails loudly here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhuTv = null;
    target.avtorImg = null;
    target.fensiTv = null;
    target.nickeNameTv = null;
    target.vipImg = null;
    target.ageTv = null;
    target.recyclerView = null;

    // Detaching each listener stops the views, which may outlive this binding, from reaching the
    // fragment through the anonymous listeners that capture it.
    avtorImgView.setOnClickListener(null);
    avtorImgView = null;
    nickeNameView.setOnClickListener(null);
    nickeNameView = null;
    fansLayoutsView.setOnClickListener(null);
    fansLayoutsView = null;
    guanzhuLayoutsView.setOnClickListener(null);
    guanzhuLayoutsView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    walletBtnView.setOnClickListener(null);
    walletBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View avtorImgView;

  private View nickeNameView;

  private View fansLayoutsView;

  private View guanzhuLayoutsView;

  private View rechargeBtnView;

  private View walletBtnView;

  private View settingBtnView;
}
