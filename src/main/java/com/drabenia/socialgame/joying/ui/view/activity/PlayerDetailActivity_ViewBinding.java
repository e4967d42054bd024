/*
 * Binds PlayerDetailActivity to its player profile layout, which covers identity and rating
 * fields, tag flows, image and comment lists, the collapsing app bar, the refresh layout and the
 * animated title texts. The order, chat and avatar views are both stored as fields and used as
 * click targets, while back and report are click targets only. All five clicks go to the single
 * onViewClicked. unbind nulls every field and detaches the five listeners, and calling it twice
 * throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as cleared.
   */
  private PlayerDetailActivity target;

  /**
   * The five click hosts are kept so unbind can remove the listeners. backView and reportView have
   * no matching field on the activity.
   */
  private View goOrderView;
  private View chatView;
  private View headView;
  private View backView;
  private View reportView;

  /**
   * Must run on the main thread. Every id below must be present in source, or the constructor
   * throws with the quoted description.
   */
  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
    this.target = target;

    View view;
    // For fields that also take a click, the view is found once, cast to its declared type and
    // then reused as the listener host. castView throws if the layout uses another class, for
    // example if it uses something other than a Button here.
    view = Utils.findRequiredView(source, R.id.activity_player_go_order, "field 'mGoOrder' and method 'onViewClicked'");
    target.mGoOrder = Utils.castView(view, R.id.activity_player_go_order, "field 'mGoOrder'", Button.class);
    goOrderView = view;
    // Because the debouncing listener suppresses quick repeat taps, a double tap on this button
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_chat, "field 'mChat' and method 'onViewClicked'");
    target.mChat = Utils.castView(view, R.id.activity_player_chat, "field 'mChat'", Button.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field, like mReletiveBannerParent below, is bound as a plain View, so any view type
    // under that id is accepted.
    target.mOperationContainer = Utils.findRequiredView(source, R.id.activity_player_operation, "field 'mOperationContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.activity_player_name, "field 'mName'", TextView.class);
    target.mGame = Utils.findRequiredViewAsType(source, R.id.activity_player_game, "field 'mGame'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.activity_player_address, "field 'mAddress'", TextView.class);
    target.mAddressImg = Utils.findRequiredViewAsType(source, R.id.activity_player_address_img, "field 'mAddressImg'", ImageView.class);
    target.mRoleId = Utils.findRequiredViewAsType(source, R.id.activity_player_id, "field 'mRoleId'", TextView.class);
    // The field names differ from the ids in places: mAge uses activity_player_gender and mRoleId
    // uses activity_player_id. The string after each id only names the field in error messages.
    target.mAge = Utils.findRequiredViewAsType(source, R.id.activity_player_gender, "field 'mAge'", TextView.class);
    target.mAgeImg = Utils.findRequiredViewAsType(source, R.id.icon_player_age_img, "field 'mAgeImg'", ImageView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.activity_player_order, "field 'mOrder'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.activity_player_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.activity_player_type, "field 'mType'", TextView.class);
    // The typed lookup throws unless the view under this id is a BaseRatingBar or a subclass of
    // it.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.activity_player_rating, "field 'mRatingBar'", BaseRatingBar.class);
    target.mRatingText = Utils.findRequiredViewAsType(source, R.id.activity_player_rating_text, "field 'mRatingText'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.activity_player_price, "field 'mPrice'", TextView.class);
    target.mPlayerTagFlow = Utils.findRequiredViewAsType(source, R.id.activity_player_tag_container, "field 'mPlayerTagFlow'", TagFlowLayout.class);
    target.mImageBanner = Utils.findRequiredViewAsType(source, R.id.activity_player_images, "field 'mImageBanner'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.activity_player_desc, "field 'mDesc'", TextView.class);
    target.mPriceBanner = Utils.findRequiredViewAsType(source, R.id.activity_player_banner, "field 'mPriceBanner'", LinearLayout.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.activity_player_comment_count, "field 'mCommentCount'", TextView.class);
    target.mCommentTagFlow = Utils.findRequiredViewAsType(source, R.id.activity_player_comment_flow, "field 'mCommentTagFlow'", TagFlowLayout.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.activity_player_reply_list, "field 'mCommentList'", RecyclerView.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.activity_player_bg, "field 'mTopBg'", ImageView.class);
    // These mFloat fields are separate TextViews from mName, mAge, mType and mAddress, so the
    // activity has to fill both sets for the same data.
    target.mFloatTitle = Utils.findRequiredViewAsType(source, R.id.activity_player_anim_title, "field 'mFloatTitle'", TextView.class);
    target.mFloatName = Utils.findRequiredViewAsType(source, R.id.activity_player_anim_name, "field 'mFloatName'", TextView.class);
    target.mFloatAge = Utils.findRequiredViewAsType(source, R.id.activity_player_anim_age, "field 'mFloatAge'", TextView.class);
    target.mFloatType = Utils.findRequiredViewAsType(source, R.id.activity_player_anim_type, "field 'mFloatType'", TextView.class);
    target.mFloatLocation =
        Utils.findRequiredViewAsType(source, R.id.activity_player_anim_location, "field 'mFloatLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_player_head_place_holder, "field 'mHead' and method 'onViewClicked'");
    // The avatar is cast to CircleImageView and is also clickable, so the activity receives taps
    // on the profile picture through onViewClicked.
    target.mHead = Utils.castView(view, R.id.activity_player_head_place_holder, "field 'mHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNestedScrollView =
        Utils.findRequiredViewAsType(source, R.id.activity_player_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    // The refresh layout is a third-party TwinklingRefreshLayout. Like every other lookup here, it
    // fails at bind time if the layout declares a different class.
    target.mRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.activity_player_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mReletiveBannerParent = Utils.findRequiredView(source, R.id.activity_player_banner_parent, "field 'mReletiveBannerParent'");
    target.mCommentPlaceHolder =
        Utils.findRequiredViewAsType(source, R.id.activity_player_deail_placeholder, "field 'mCommentPlaceHolder'", ImageView.class);
    // Back and report have only the method in their description, because no field is bound to
    // them.
    view = Utils.findRequiredView(source, R.id.activity_player_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_report, "method 'onViewClicked'");
    reportView = view;
    // This is the last listener registered. The activity's onViewClicked has to handle five
    // different ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailActivity target = this.target;
    // A repeated unbind fails here before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-four fields lets the view hierarchy be collected even while the activity
    // object is still referenced.
    target.mGoOrder = null;
    target.mChat = null;
    target.mOperationContainer = null;
    target.mName = null;
    target.mGame = null;
    target.mAddress = null;
    target.mAddressImg = null;
    target.mRoleId = null;
    target.mAge = null;
    target.mAgeImg = null;
    target.mOrder = null;
    target.mAppbar = null;
    target.mType = null;
    target.mRatingBar = null;
    target.mRatingText = null;
    target.mPrice = null;
    target.mPlayerTagFlow = null;
    target.mImageBanner = null;
    target.mDesc = null;
    target.mPriceBanner = null;
    target.mCommentCount = null;
    target.mCommentTagFlow = null;
    target.mCommentList = null;
    target.mTopBg = null;
    target.mFloatTitle = null;
    target.mFloatName = null;
    target.mFloatAge = null;
    target.mFloatType = null;
    target.mFloatLocation = null;
    target.mHead = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mReletiveBannerParent = null;
    target.mCommentPlaceHolder = null;

    // Each listener holds the activity through the captured constructor parameter, so detaching
    // them is what stops the views from keeping the activity reachable after unbind.
    goOrderView.setOnClickListener(null);
    goOrderView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    headView.setOnClickListener(null);
    headView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
