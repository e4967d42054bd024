/*
 * Binds the views of a WeekHonourFragment's inflated layout to its fields, and later clears them.
 * The constructor looks up each id under the given root view and assigns it to the matching field.
 * unbind nulls the same fields and drops the stored fragment, so binding must come first and
 * unbind may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeekHonourFragment_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private WeekHonourFragment target;

  /**
   * Runs on the UI thread once the layout is inflated. Each findRequiredViewAsType call throws if
   * the id is absent under source or the view has the wrong class, and the description string
   * names the field in that error.
   */
  @UiThread
  public WeekHonourFragment_ViewBinding(WeekHonourFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.honour_refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.honour_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFirstHead = Utils.findRequiredViewAsType(source, R.id.honour_first_head, "field 'mFirstHead'", CircleImageView.class);
    target.mFirstNickname = Utils.findRequiredViewAsType(source, R.id.honour_first_nickname, "field 'mFirstNickname'", TextView.class);
    target.mFirstSex = Utils.findRequiredViewAsType(source, R.id.honour_first_sex, "field 'mFirstSex'", ImageView.class);
    target.mFirstVip = Utils.findRequiredViewAsType(source, R.id.honour_first_vip, "field 'mFirstVip'", ImageView.class);
    target.mSecondHead = Utils.findRequiredViewAsType(source, R.id.honour_second_head, "field 'mSecondHead'", CircleImageView.class);
    target.mSecondNickname = Utils.findRequiredViewAsType(source, R.id.honour_second_nickname, "field 'mSecondNickname'", TextView.class);
    target.mSecondSex = Utils.findRequiredViewAsType(source, R.id.honour_second_sex, "field 'mSecondSex'", ImageView.class);
    target.mSecondVip = Utils.findRequiredViewAsType(source, R.id.honour_second_vip, "field 'mSecondVip'", ImageView.class);
    target.mSecondContainer = Utils.findRequiredViewAsType(source, R.id.honour_second_container, "field 'mSecondContainer'", RelativeLayout.class);
    target.mThirdHead = Utils.findRequiredViewAsType(source, R.id.honour_third_head, "field 'mThirdHead'", CircleImageView.class);
    target.mThirdNickname = Utils.findRequiredViewAsType(source, R.id.honour_third_nickname, "field 'mThirdNickname'", TextView.class);
    target.mThirdSex = Utils.findRequiredViewAsType(source, R.id.honour_third_sex, "field 'mThirdSex'", ImageView.class);
    target.mThirdVip = Utils.findRequiredViewAsType(source, R.id.honour_third_vip, "field 'mThirdVip'", ImageView.class);
    target.mThirdContainer = Utils.findRequiredViewAsType(source, R.id.honour_third_container, "field 'mThirdContainer'", RelativeLayout.class);
    target.mFirstPrice = Utils.findRequiredViewAsType(source, R.id.honour_first_price, "field 'mFirstPrice'", TextView.class);
    target.mSecondPrice = Utils.findRequiredViewAsType(source, R.id.honour_second_price, "field 'mSecondPrice'", TextView.class);
    target.mThirdPrice = Utils.findRequiredViewAsType(source, R.id.honour_third_price, "field 'mThirdPrice'", TextView.class);
    // The first container is declared as a plain View, so only its presence is checked, not its
    // type.
    target.mFirstContainer = Utils.findRequiredView(source, R.id.honour_first_container, "field 'mFirstContainer'");
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekHonourFragment target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Every field set in the constructor is reset, so the fragment no longer holds these views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFirstHead = null;
    target.mFirstNickname = null;
    target.mFirstSex = null;
    target.mFirstVip = null;
    target.mSecondHead = null;
    target.mSecondNickname = null;
    target.mSecondSex = null;
    target.mSecondVip = null;
    target.mSecondContainer = null;
    target.mThirdHead = null;
    target.mThirdNickname = null;
    target.mThirdSex = null;
    target.mThirdVip = null;
    target.mThirdContainer = null;
    target.mFirstPrice = null;
    target.mSecondPrice = null;
    target.mThirdPrice = null;
    target.mFirstContainer = null;
    target.emptyImg = null;
  }
}
