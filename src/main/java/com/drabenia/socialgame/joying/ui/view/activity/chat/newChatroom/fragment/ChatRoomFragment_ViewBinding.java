/*
 * Wires a ChatRoomFragment's view fields and click handling to its inflated layout. The
 * constructor looks up each required view by id and stores it into the fragment. For the clickable
 * views it also sets a debouncing listener that calls the fragment's click(View), and it keeps
 * those views in this binder's own fields so unbind can detach the listeners later. unbind must
 * run once, after binding: it drops the target, nulls every bound field on the fragment and
 * removes each listener.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.record.WaveView;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and unbind uses that to reject a second call.
   */
  private ChatRoomFragment target;

  /**
   * Each of these View fields holds a view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View eccAvtorView;

  private View inputMsgBtnView;

  private View biaoqingBtnView;

  private View memberBtnView;

  private View updownmicBtnView;

  private View speakBtnView;

  private View giftBtnView;

  private View playIntroTvView;

  private View muteAllBtnView;

  private View guanzhuBtnView;

  private View noticeLayoutContainerView;

  private View bgShareTvView;

  private View bandanLayoutView;

  private View sendBtnView;

  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and a view of the wrong
   * class makes castView or findRequiredViewAsType throw; the quoted text names the field or
   * method in the message.
   */
  @UiThread
  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: assigned by the lookup, cast into the
    // fragment field, saved into the matching binder field, then given its listener.
    View view;
    target.masterNickNameTv = Utils.findRequiredViewAsType(source, R.id.masterNickNameTv, "field 'masterNickNameTv'", TextView.class);
    target.imageCircle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'imageCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eccAvtor, "field 'eccAvtor' and method 'click'");
    target.eccAvtor = Utils.castView(view, R.id.eccAvtor, "field 'eccAvtor'", ImageView.class);
    eccAvtorView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so quick repeated taps reach click once. doClick passes the clicked view on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share click(View), so the fragment must tell them apart by the view
        // passed in.
        target.click(v);
      }
    });
    // If a lookup throws, the constructor stops at that point. Earlier fields and listeners stay
    // set, and later ones are never assigned.
    target.micRecycler = Utils.findRequiredViewAsType(source, R.id.micRecycler, "field 'micRecycler'", RecyclerView.class);
    target.mainmenulayout = Utils.findRequiredViewAsType(source, R.id.mainmenulayout, "field 'mainmenulayout'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", RelativeLayout.class);
    target.msgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'msgEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputMsgBtn, "field 'inputMsgBtn' and method 'click'");
    target.inputMsgBtn = Utils.castView(view, R.id.inputMsgBtn, "field 'inputMsgBtn'", ImageButton.class);
    inputMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // biaoqingBtn, memberBtn, updownmicBtn, speakBtn and giftBtn are all ImageButtons wired to the
    // same click(View). Adding a button here means adding its field, its binder view and its
    // listener, plus both clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.biaoqingBtn, "field 'biaoqingBtn' and method 'click'");
    target.biaoqingBtn = Utils.castView(view, R.id.biaoqingBtn, "field 'biaoqingBtn'", ImageButton.class);
    biaoqingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberBtn, "field 'memberBtn' and method 'click'");
    target.memberBtn = Utils.castView(view, R.id.memberBtn, "field 'memberBtn'", ImageButton.class);
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updownmicBtn, "field 'updownmicBtn' and method 'click'");
    target.updownmicBtn = Utils.castView(view, R.id.updownmicBtn, "field 'updownmicBtn'", ImageButton.class);
    updownmicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speakBtn, "field 'speakBtn' and method 'click'");
    target.speakBtn = Utils.castView(view, R.id.speakBtn, "field 'speakBtn'", ImageButton.class);
    speakBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftBtn, "field 'giftBtn' and method 'click'");
    target.giftBtn = Utils.castView(view, R.id.giftBtn, "field 'giftBtn'", ImageButton.class);
    giftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.joinVipText = Utils.findRequiredViewAsType(source, R.id.join_vip_text, "field 'joinVipText'", TextView.class);
    target.joinVip = Utils.findRequiredViewAsType(source, R.id.join_vip, "field 'joinVip'", ImageView.class);
    // joinContainer is stored as a plain View, so no cast is checked for it.
    target.joinContainer = Utils.findRequiredView(source, R.id.join_container, "field 'joinContainer'");
    target.joinContent = Utils.findRequiredViewAsType(source, R.id.join_content, "field 'joinContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playIntroTv, "field 'playIntroTv' and method 'click'");
    target.playIntroTv = Utils.castView(view, R.id.playIntroTv, "field 'playIntroTv'", TextView.class);
    playIntroTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.emoji = Utils.findRequiredViewAsType(source, R.id.image_emoji, "field 'emoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.muteAllBtn, "field 'muteAllBtn' and method 'click'");
    target.muteAllBtn = Utils.castView(view, R.id.muteAllBtn, "field 'muteAllBtn'", ImageButton.class);
    muteAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // onlineTv, bandanTv and the num views get no listener, so unbind nulls them but there is no
    // saved binder view for them.
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
    target.bandanTv = Utils.findRequiredViewAsType(source, R.id.bandanTv, "field 'bandanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhuBtn, "field 'guanzhuBtn' and method 'click'");
    target.guanzhuBtn = Utils.castView(view, R.id.guanzhuBtn, "field 'guanzhuBtn'", ImageButton.class);
    guanzhuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", ImageView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", ImageView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", ImageView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
    // Both the container and its inner noticeLayout are bound, but only the container gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.noticeLayout_container, "field 'noticeLayout_container' and method 'click'");
    target.noticeLayout_container = Utils.castView(view, R.id.noticeLayout_container, "field 'noticeLayout_container'", LinearLayout.class);
    noticeLayoutContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.fromNickNameTv = Utils.findRequiredViewAsType(source, R.id.fromNickNameTv, "field 'fromNickNameTv'", TextView.class);
    target.toNickNameTv = Utils.findRequiredViewAsType(source, R.id.toNickNameTv, "field 'toNickNameTv'", TextView.class);
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.giftImg, "field 'giftImg'", ImageView.class);
    target.giftNumberTv = Utils.findRequiredViewAsType(source, R.id.giftNumberTv, "field 'giftNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bgShareTv, "field 'bgShareTv' and method 'click'");
    target.bgShareTv = Utils.castView(view, R.id.bgShareTv, "field 'bgShareTv'", TextView.class);
    bgShareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // notification_container is bound as a HorizontalScrollView, and a different view class at
    // that id would make the lookup throw.
    target.zdlayout = Utils.findRequiredViewAsType(source, R.id.zdlayout, "field 'zdlayout'", LinearLayout.class);
    target.notification_container = Utils.findRequiredViewAsType(source, R.id.notification_container, "field 'notification_container'", HorizontalScrollView.class);
    // bandanLayout and sendBtn have no field in the fragment. Their views are found only to attach
    // the listener, and the description text names just the method.
    view = Utils.findRequiredView(source, R.id.bandanLayout, "method 'click'");
    bandanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'click'");
    sendBtnView = view;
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
    ChatRoomFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field releases the view references, so the fragment does not hold the
    // old view tree after unbind.
    target.masterNickNameTv = null;
    target.imageCircle = null;
    target.eccAvtor = null;
    target.micRecycler = null;
    target.mainmenulayout = null;
    target.inputLayout = null;
    target.msgEdit = null;
    target.inputMsgBtn = null;
    target.biaoqingBtn = null;
    target.memberBtn = null;
    target.updownmicBtn = null;
    target.speakBtn = null;
    target.giftBtn = null;
    target.rootLayout = null;
    target.joinVipText = null;
    target.joinVip = null;
    target.joinContainer = null;
    target.joinContent = null;
    target.playIntroTv = null;
    target.waveView = null;
    target.emoji = null;
    target.muteAllBtn = null;
    target.onlineTv = null;
    target.bandanTv = null;
    target.guanzhuBtn = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.noticeLayout = null;
    target.noticeLayout_container = null;
    target.fromNickNameTv = null;
    target.toNickNameTv = null;
    target.giftImg = null;
    target.giftNumberTv = null;
    target.bgShareTv = null;
    target.zdlayout = null;
    target.notification_container = null;

    // Each anonymous listener captures target, so removing the listeners drops those references,
    // and the saved views are then released too. Every saved view is non-null here, because the
    // constructor would have thrown otherwise.
    eccAvtorView.setOnClickListener(null);
    eccAvtorView = null;
    inputMsgBtnView.setOnClickListener(null);
    inputMsgBtnView = null;
    biaoqingBtnView.setOnClickListener(null);
    biaoqingBtnView = null;
    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
    updownmicBtnView.setOnClickListener(null);
    updownmicBtnView = null;
    speakBtnView.setOnClickListener(null);
    speakBtnView = null;
    giftBtnView.setOnClickListener(null);
    giftBtnView = null;
    playIntroTvView.setOnClickListener(null);
    playIntroTvView = null;
    muteAllBtnView.setOnClickListener(null);
    muteAllBtnView = null;
    guanzhuBtnView.setOnClickListener(null);
    guanzhuBtnView = null;
    noticeLayoutContainerView.setOnClickListener(null);
    noticeLayoutContainerView = null;
    bgShareTvView.setOnClickListener(null);
    bgShareTvView = null;
    // These two views have no fragment field, so removing the listener is the only cleanup they
    // get.
    bandanLayoutView.setOnClickListener(null);
    bandanLayoutView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
