/*
 * Wires the chat-room index fragment's layout to its fields and click handling: the constructor
 * finds each required view in the given root, casts it onto the matching field of the target
 * fragment, and puts a debouncing click listener on five views that all forward to target.click.
 * Those five clicked views are also kept here so that unbind can detach their listeners later.
 * unbind is meant to run once after construction; it clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.DragFloatLayout;
import com.drabenia.socialgame.joying.widget.LimitScrollerView;
import com.zhouwei.mzbanner.MZBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexChatRoomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private IndexChatRoomFragment target;

  /**
   * The five View fields exist only so that unbind can remove each listener after the fragment's
   * own fields are cleared.
   */
  private View searchBtnView;
  private View chatRoomCoverView;
  private View chatRoomNameView;
  private View chatRoomMasterView;
  /**
   * closeTv has no field on the fragment, so this is the only reference kept to it.
   */
  private View closeView;

  @UiThread
  public IndexChatRoomFragment_ViewBinding(final IndexChatRoomFragment target, View source) {
    this.target = target;

    // Reused holder for each clicked view: it is first found as a plain View so that the same
    // object can be cast to the field type and also given a listener.
    View view;
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.limitScroll = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'limitScroll'", LimitScrollerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollIndicatorView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // findRequiredView throws if the id is not in source; the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", ImageButton.class);
    searchBtnView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so target.click
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomCover, "field 'chatRoomCover' and method 'click'");
    target.chatRoomCover = Utils.castView(view, R.id.chatRoomCover, "field 'chatRoomCover'", CircleImageView.class);
    chatRoomCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomNameTv, "field 'chatRoomNameTv' and method 'click'");
    target.chatRoomNameTv = Utils.castView(view, R.id.chatRoomNameTv, "field 'chatRoomNameTv'", TextView.class);
    chatRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomMasterTv, "field 'chatRoomMasterTv' and method 'click'");
    target.chatRoomMasterTv = Utils.castView(view, R.id.chatRoomMasterTv, "field 'chatRoomMasterTv'", TextView.class);
    chatRoomMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", DragFloatLayout.class);
    // This view only needs a listener, not a field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'click'");
    closeView = view;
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
    IndexChatRoomFragment target = this.target;
    // Copying target to a local before nulling the field makes a second unbind fail at once
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.banner = null;
    target.limitScroll = null;
    target.indicator = null;
    target.contentLayout = null;
    target.searchBtn = null;
    target.chatRoomCover = null;
    target.chatRoomNameTv = null;
    target.chatRoomMasterTv = null;
    target.floatLayout = null;

    // The listeners are removed as well as the references dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from its view.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    chatRoomCoverView.setOnClickListener(null);
    chatRoomCoverView = null;
    chatRoomNameView.setOnClickListener(null);
    chatRoomNameView = null;
    chatRoomMasterView.setOnClickListener(null);
    chatRoomMasterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
