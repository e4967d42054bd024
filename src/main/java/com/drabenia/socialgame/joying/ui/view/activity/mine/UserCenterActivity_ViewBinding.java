/*
 * Connects UserCenterActivity's fields and its click handler to views found under the given source
 * view. The constructor looks up each view by id and assigns it to the activity. Views that take
 * clicks are also kept in fields of this class so that unbind can detach their listeners. All six
 * clickable views forward to the activity's click method through Butter Knife's
 * DebouncingOnClickListener. unbind clears every activity field and listener, and it may run only
 * once per binding.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.Indicator;
import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private UserCenterActivity target;

  private View viewGuanzhuTv;

  private View viewImagesTv;

  private View viewMoreImage;

  private View viewLiaotianTv;

  private View viewNavigationBack;

  private View viewImageLayout;

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the error message names the field it was meant for.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mOrderPlayHead = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_head, "field 'mOrderPlayHead'", CircleImageView.class);
    target.mOrderPlayNickName = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_nickname, "field 'mOrderPlayNickName'", TextView.class);
    target.mOrderPlayAddress = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_address, "field 'mOrderPlayAddress'", TextView.class);
    target.mOrderPlayAge = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_age, "field 'mOrderPlayAge'", TextView.class);
    target.mOrderPlaySale = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_sale, "field 'mOrderPlaySale'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_id, "field 'idTv'", TextView.class);
    target.bob = Utils.findRequiredViewAsType(source, R.id.bob, "field 'bob'", LinearLayout.class);
    // guanzhuTv is both a field and a click source, so it is looked up once, cast for the field
    // and kept in viewGuanzhuTv for unbind.
    view = Utils.findRequiredView(source, R.id.guanzhuTv, "field 'guanzhuTv' and method 'click'");
    target.guanzhuTv = Utils.castView(view, R.id.guanzhuTv, "field 'guanzhuTv'", TextView.class);
    viewGuanzhuTv = view;
    // Butter Knife's debouncing listener drops clicks on any debounced view until its posted
    // re-enable has run, so a double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.image01 = Utils.findRequiredViewAsType(source, R.id.image01, "field 'image01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imagesTv, "field 'imagesTv' and method 'click'");
    target.imagesTv = Utils.castView(view, R.id.imagesTv, "field 'imagesTv'", TextView.class);
    viewImagesTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreImage, "field 'moreImage' and method 'click'");
    target.moreImage = Utils.castView(view, R.id.moreImage, "field 'moreImage'", ImageView.class);
    viewMoreImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // liaotianTv, navigation_back and imageLayout are bound only for clicks; the activity has no
    // fields for them, so they exist only in this class.
    view = Utils.findRequiredView(source, R.id.liaotianTv, "method 'click'");
    viewLiaotianTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageLayout, "method 'click'");
    viewImageLayout = view;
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
    UserCenterActivity target = this.target;
    // Guards against unbinding twice, because the fields and listeners would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.mOrderPlayHead = null;
    target.mOrderPlayNickName = null;
    target.mOrderPlayAddress = null;
    target.mOrderPlayAge = null;
    target.mOrderPlaySale = null;
    target.idTv = null;
    target.bob = null;
    target.guanzhuTv = null;
    target.image01 = null;
    target.imagesTv = null;
    target.moreImage = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the activity as
    // target.
    viewGuanzhuTv.setOnClickListener(null);
    viewGuanzhuTv = null;
    viewImagesTv.setOnClickListener(null);
    viewImagesTv = null;
    viewMoreImage.setOnClickListener(null);
    viewMoreImage = null;
    viewLiaotianTv.setOnClickListener(null);
    viewLiaotianTv = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
    viewImageLayout.setOnClickListener(null);
    viewImageLayout = null;
  }
}
