/*
 * Connects a PlayBossFragment to the views of a layout it has already inflated, filling forty-five
 * of its view fields and sending taps on thirteen of those views to the fragment's single
 * onViewClick method. The constructor looks up each view by id in the source root and checks its
 * type. For clickable views it also keeps a private reference so the listener can be removed
 * later. unbind reverses all of this exactly once: it clears the target, nulls the fragment's view
 * fields, then detaches every listener it set.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayBossFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value here means the
   * bindings are already gone and a second unbind must fail.
   */
  private PlayBossFragment target;

  /**
   * These private View fields exist only so unbind can remove the click listeners later; the
   * fragment never reads them.
   */
  private View selectPriceButton;

  private View selectCountButton;

  private View hurryButton;

  private View statusCancelButton;

  private View statusMessageButton;

  private View statusOkButton;

  private View grabCancelButton;

  /**
   * From here on, the views are bound only for clicks and have no matching field on the fragment,
   * so this class holds the only reference to them.
   */
  private View selectGameRootView;

  private View manView;

  private View womanView;

  private View anyView;

  private View orderView;

  private View cancelOrderView;

  /**
   * Must run on the main thread after the fragment's layout exists under source. Each required
   * lookup throws if the id is absent, and the quoted description names the field or method in the
   * error. Each cast throws if the view is not of the requested class, so a layout change that
   * removes or retypes a view fails here and not later in the fragment.
   */
  @UiThread
  public PlayBossFragment_ViewBinding(final PlayBossFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, because the same object must fill the fragment field
    // and receive the listener.
    View view;
    // The view lookups in this first group simply find the view and cast it. None of them
    // registers a listener.
    target.mDispatchRadar = Utils.findRequiredViewAsType(source, R.id.play_boss_radar, "field 'mDispatchRadar'", ImageView.class);
    target.mOrdering = Utils.findRequiredViewAsType(source, R.id.play_boss_ordering, "field 'mOrdering'", TextView.class);
    target.mSelectGameView = Utils.findRequiredViewAsType(source, R.id.play_boss_select_game, "field 'mSelectGameView'", TextView.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.play_boss_select_layout, "field 'mSelectLayout'", LinearLayout.class);
    // Kept as a plain View with no cast, so any widget type works at this id.
    target.mSelectDivider = Utils.findRequiredView(source, R.id.play_boss_select_divider, "field 'mSelectDivider'");
    // A clickable view is fetched untyped first, because the same View must be cast into the
    // field, stored in selectPriceButton and given a listener.
    view = Utils.findRequiredView(source, R.id.play_boss_select_price, "field 'mSelectPriceView' and method 'onViewClick'");
    target.mSelectPriceView = Utils.castView(view, R.id.play_boss_select_price, "field 'mSelectPriceView'", TextView.class);
    selectPriceButton = view;
    // The debouncing listener drops a click that arrives while a click is already being handled,
    // and that guard is shared by every such listener. So two fast taps, even on two different
    // bound views, yield one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this one method, so onViewClick has to tell the sources apart,
        // for example by v.getId(). The anonymous listener captures target, which is why unbind
        // must remove it.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_boss_select_count, "field 'mSelectCountView' and method 'onViewClick'");
    target.mSelectCountView = Utils.castView(view, R.id.play_boss_select_count, "field 'mSelectCountView'", TextView.class);
    selectCountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The three panel containers are bound as plain Views, so the fragment can only toggle them
    // generically, for example their visibility.
    target.mPublishLayout = Utils.findRequiredView(source, R.id.play_boss_publish_layout, "field 'mPublishLayout'");
    target.mDispatchLayout = Utils.findRequiredView(source, R.id.play_boss_dispatch_layout, "field 'mDispatchLayout'");
    target.mOrderLayout = Utils.findRequiredView(source, R.id.play_boss_order_layout, "field 'mOrderLayout'");
    target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.play_boss_banner, "field 'mMZBannerView'", MZBannerView.class);
    target.mIndicators = Utils.findRequiredViewAsType(source, R.id.play_boss_indicator, "field 'mIndicators'", LinearLayout.class);
    target.mDispatchLogoView = Utils.findRequiredViewAsType(source, R.id.play_boss_logo, "field 'mDispatchLogoView'", ImageView.class);
    target.mDispatchTitleView = Utils.findRequiredViewAsType(source, R.id.play_boss_game, "field 'mDispatchTitleView'", TextView.class);
    target.mDispatchServiceView = Utils.findRequiredViewAsType(source, R.id.play_boss_service, "field 'mDispatchServiceView'", TextView.class);
    target.mDispatchCountView = Utils.findRequiredViewAsType(source, R.id.play_boss_count, "field 'mDispatchCountView'", TextView.class);
    target.mDispatchUnitView = Utils.findRequiredViewAsType(source, R.id.play_boss_unit, "field 'mDispatchUnitView'", TextView.class);
    target.mDispatchWaitPeopleView = Utils.findRequiredViewAsType(source, R.id.play_boss_wait, "field 'mDispatchWaitPeopleView'", TextView.class);
    target.mDispatchNotifyView = Utils.findRequiredViewAsType(source, R.id.play_boss_notify, "field 'mDispatchNotifyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_boss_hurry, "field 'mDispatchHurryView' and method 'onViewClick'");
    target.mDispatchHurryView = Utils.castView(view, R.id.play_boss_hurry, "field 'mDispatchHurryView'", TextView.class);
    hurryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mDispatchAccelerateView = Utils.findRequiredViewAsType(source, R.id.play_boss_accelerate, "field 'mDispatchAccelerateView'", TextView.class);
    // The fields from here to mOrderStatusTime come from ids that start with layout_play_boss, so
    // these views are expected in the same source tree as the play_boss views.
    target.mOrderPlayHead = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_head, "field 'mOrderPlayHead'", CircleImageView.class);
    target.mOrderPlayNickName = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_nickname, "field 'mOrderPlayNickName'", TextView.class);
    target.mOrderPlayType = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_type, "field 'mOrderPlayType'", TextView.class);
    target.mOrderPlayRating = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_rating, "field 'mOrderPlayRating'", ScaleRatingBar.class);
    target.mOrderPlayRatingText = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_rating_text, "field 'mOrderPlayRatingText'", TextView.class);
    target.mOrderPlayTypeContainer = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_type_container, "field 'mOrderPlayTypeContainer'", RelativeLayout.class);
    target.mOrderPlayPrice = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_price, "field 'mOrderPlayPrice'", TextView.class);
    target.mOrderPlayTagContainer = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_tag_container, "field 'mOrderPlayTagContainer'", TagFlowLayout.class);
    target.mOrderPlayImages = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_images, "field 'mOrderPlayImages'", RecyclerView.class);
    target.mOrderPlayDesc = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_desc, "field 'mOrderPlayDesc'", TextView.class);
    target.mOrderPlayAge = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_age, "field 'mOrderPlayAge'", TextView.class);
    target.mOrderPlaySale = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_sale, "field 'mOrderPlaySale'", TextView.class);
    target.mOrderPlayAddress = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_play_address, "field 'mOrderPlayAddress'", TextView.class);
    target.mOrderStatusTitle = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_status_title, "field 'mOrderStatusTitle'", TextView.class);
    target.mOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_status_desc, "field 'mOrderStatusDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_play_boss_status_cancel, "field 'mOrderStatusCancel' and method 'onViewClick'");
    target.mOrderStatusCancel = Utils.castView(view, R.id.layout_play_boss_status_cancel, "field 'mOrderStatusCancel'", TextView.class);
    statusCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_play_boss_status_message, "field 'mOrderStatusMessage' and method 'onViewClick'");
    target.mOrderStatusMessage = Utils.castView(view, R.id.layout_play_boss_status_message, "field 'mOrderStatusMessage'", TextView.class);
    statusMessageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_play_boss_status_ok, "field 'mOrderStatusOk' and method 'onViewClick'");
    target.mOrderStatusOk = Utils.castView(view, R.id.layout_play_boss_status_ok, "field 'mOrderStatusOk'", TextView.class);
    statusOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_status_time, "field 'mOrderStatusTime'", TextView.class);
    // Only the ViewGroup type is required, so any container class in the layout satisfies this
    // binding.
    target.mOrderStatusContainer = Utils.findRequiredViewAsType(source, R.id.layout_play_boss_order_container, "field 'mOrderStatusContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.play_boss_grab_cancel, "field 'mGrabCancel' and method 'onViewClick'");
    target.mGrabCancel = Utils.castView(view, R.id.play_boss_grab_cancel, "field 'mGrabCancel'", TextView.class);
    grabCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mGrabRecyclerView = Utils.findRequiredViewAsType(source, R.id.play_boss_grab_recyclerview, "field 'mGrabRecyclerView'", RecyclerView.class);
    target.mGrabLayout = Utils.findRequiredView(source, R.id.play_boss_grab_layout, "field 'mGrabLayout'");
    target.mGrabRefreshLayout = Utils.findRequiredViewAsType(source, R.id.play_boss_grab_refresh, "field 'mGrabRefreshLayout'", TwinklingRefreshLayout.class);
    // Only the click target is needed here, so the description names the method instead of a
    // field. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.play_boss_select_game_root, "method 'onViewClick'");
    selectGameRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The man, woman and any views reach the same handler as every other click, so the fragment
    // must branch on the id to know which choice was tapped.
    view = Utils.findRequiredView(source, R.id.play_boss_man, "method 'onViewClick'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_boss_woman, "method 'onViewClick'");
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_boss_any, "method 'onViewClick'");
    anyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_boss_order, "method 'onViewClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This is the last of the thirteen listeners. Each one matches a field that unbind clears
    // below.
    view = Utils.findRequiredView(source, R.id.play_boss_cancel_order, "method 'onViewClick'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound. A subclass overriding this must call super, because
   * this method is what clears the fragment fields and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayBossFragment target = this.target;
    // A second unbind, or an unbind after a failed clear, ends here with an exception, not
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a repeat call is
    // still rejected by the check above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views. After this point, code in the fragment that touches these fields must handle null.
    target.mDispatchRadar = null;
    target.mOrdering = null;
    target.mSelectGameView = null;
    target.mSelectLayout = null;
    target.mSelectDivider = null;
    target.mSelectPriceView = null;
    target.mSelectCountView = null;
    target.mPublishLayout = null;
    target.mDispatchLayout = null;
    target.mOrderLayout = null;
    target.mMZBannerView = null;
    target.mIndicators = null;
    target.mDispatchLogoView = null;
    target.mDispatchTitleView = null;
    target.mDispatchServiceView = null;
    target.mDispatchCountView = null;
    target.mDispatchUnitView = null;
    target.mDispatchWaitPeopleView = null;
    target.mDispatchNotifyView = null;
    target.mDispatchHurryView = null;
    target.mDispatchAccelerateView = null;
    target.mOrderPlayHead = null;
    target.mOrderPlayNickName = null;
    target.mOrderPlayType = null;
    target.mOrderPlayRating = null;
    target.mOrderPlayRatingText = null;
    target.mOrderPlayTypeContainer = null;
    target.mOrderPlayPrice = null;
    target.mOrderPlayTagContainer = null;
    target.mOrderPlayImages = null;
    target.mOrderPlayDesc = null;
    target.mOrderPlayAge = null;
    target.mOrderPlaySale = null;
    target.mOrderPlayAddress = null;
    target.mOrderStatusTitle = null;
    target.mOrderStatusDesc = null;
    target.mOrderStatusCancel = null;
    target.mOrderStatusMessage = null;
    target.mOrderStatusOk = null;
    target.mOrderStatusTime = null;
    target.mOrderStatusContainer = null;
    target.mGrabCancel = null;
    target.mGrabRecyclerView = null;
    target.mGrabLayout = null;
    target.mGrabRefreshLayout = null;

    // Removing each listener breaks the link from the view to the fragment through the captured
    // target. Each private reference is then dropped. These fields are dereferenced without a null
    // check, so they must still be the non-null values from the constructor.
    selectPriceButton.setOnClickListener(null);
    selectPriceButton = null;
    selectCountButton.setOnClickListener(null);
    selectCountButton = null;
    hurryButton.setOnClickListener(null);
    hurryButton = null;
    statusCancelButton.setOnClickListener(null);
    statusCancelButton = null;
    statusMessageButton.setOnClickListener(null);
    statusMessageButton = null;
    statusOkButton.setOnClickListener(null);
    statusOkButton = null;
    grabCancelButton.setOnClickListener(null);
    grabCancelButton = null;
    selectGameRootView.setOnClickListener(null);
    selectGameRootView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    anyView.setOnClickListener(null);
    anyView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
