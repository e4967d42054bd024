/*
 * Binds the room settings layout of ChatRoomManageFragment. The constructor looks up each required
 * view in the inflated source and stores it in the fragment's fields. Clicks on the avatar, the
 * eight radio buttons and the complete button all go to the fragment's single onViewClicked(View)
 * handler. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener. After unbind the fragment's view fields are null, and a second unbind is an error.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomManageFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to mark bindings as
   * already cleared.
   */
  private ChatRoomManageFragment target;

  /**
   * Clickable views are kept here because unbind nulls the fragment's fields before it clears the
   * listeners, and the complete button has no fragment field at all.
   */
  private View headView;

  private View publicRadioView;

  private View privateRadioView;

  private View openRadioView;

  private View closeRadioView;

  private View sortRadioView;

  private View freedomRadioView;

  private View visibleRadioView;

  private View invisibleRadioView;

  private View completeView;

  /**
   * This must run on the UI thread. Each required lookup throws if its id is absent from source,
   * and the message names the field or method from the description string, so a layout missing any
   * of these ids fails at bind time rather than on first use.
   */
  @UiThread
  public ChatRoomManageFragment_ViewBinding(final ChatRoomManageFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once as a plain View, cast to
    // CircleImageView for the field, and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.fragment_chat_manage_head, "field 'mIvHead'", CircleImageView.class);
    headView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks. Every handler here
    // forwards only the clicked view, so onViewClicked must tell the sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields only need a lookup and a type check, so they use findRequiredViewAsType
    // and get no listener.
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.fragment_chat_manage_title_edit, "field 'mTitleEdit'", EditText.class);
    target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.fragment_chat_manage_pwd_edit, "field 'mPwdEdit'", EditText.class);
    // The eight radio buttons follow the avatar's pattern: look up the view, cast it to
    // RadioButton for the field, keep it for unbind, and forward its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_public, "field 'mRadioPublic' and method 'onViewClicked'");
    target.mRadioPublic = Utils.castView(view, R.id.fragment_chat_manage_radio_public, "field 'mRadioPublic'", RadioButton.class);
    publicRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_private, "field 'mRadioPrivate' and method 'onViewClicked'");
    target.mRadioPrivate = Utils.castView(view, R.id.fragment_chat_manage_radio_private, "field 'mRadioPrivate'", RadioButton.class);
    privateRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_open, "field 'mRadioOpen' and method 'onViewClicked'");
    target.mRadioOpen = Utils.castView(view, R.id.fragment_chat_manage_radio_open, "field 'mRadioOpen'", RadioButton.class);
    openRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_close, "field 'mRadioClose' and method 'onViewClicked'");
    target.mRadioClose = Utils.castView(view, R.id.fragment_chat_manage_radio_close, "field 'mRadioClose'", RadioButton.class);
    closeRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_sort, "field 'mRadioSort' and method 'onViewClicked'");
    target.mRadioSort = Utils.castView(view, R.id.fragment_chat_manage_radio_sort, "field 'mRadioSort'", RadioButton.class);
    sortRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_freedom, "field 'mRadioFreedom' and method 'onViewClicked'");
    target.mRadioFreedom = Utils.castView(view, R.id.fragment_chat_manage_radio_freedom, "field 'mRadioFreedom'", RadioButton.class);
    freedomRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_visible, "field 'mRadioVisible' and method 'onViewClicked'");
    target.mRadioVisible = Utils.castView(view, R.id.fragment_chat_manage_radio_visible, "field 'mRadioVisible'", RadioButton.class);
    visibleRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_radio_invisible, "field 'mRadioInvisible' and method 'onViewClicked'");
    target.mRadioInvisible = Utils.castView(view, R.id.fragment_chat_manage_radio_invisible, "field 'mRadioInvisible'", RadioButton.class);
    invisibleRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password container is stored as a plain View, with no type cast and no listener.
    target.mPwdContainer = Utils.findRequiredView(source, R.id.fragment_chat_manage_pwd_container, "field 'mPwdContainer'");
    // The complete button only triggers onViewClicked and has no field on the fragment, so
    // completeView is the only reference to it held here.
    view = Utils.findRequiredView(source, R.id.fragment_chat_manage_complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of clearing fields twice.
    ChatRoomManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the fragment outlive its view hierarchy without
    // still pointing into it.
    target.mIvHead = null;
    target.mTitleEdit = null;
    target.mPwdEdit = null;
    target.mRadioPublic = null;
    target.mRadioPrivate = null;
    target.mRadioOpen = null;
    target.mRadioClose = null;
    target.mRadioSort = null;
    target.mRadioFreedom = null;
    target.mRadioVisible = null;
    target.mRadioInvisible = null;
    target.mPwdContainer = null;

    // Removing each listener cuts the path from the view back to the fragment through the
    // anonymous listener, and nulling the field releases the view held by this binding.
    headView.setOnClickListener(null);
    headView = null;
    publicRadioView.setOnClickListener(null);
    publicRadioView = null;
    privateRadioView.setOnClickListener(null);
    privateRadioView = null;
    openRadioView.setOnClickListener(null);
    openRadioView = null;
    closeRadioView.setOnClickListener(null);
    closeRadioView = null;
    sortRadioView.setOnClickListener(null);
    sortRadioView = null;
    freedomRadioView.setOnClickListener(null);
    freedomRadioView = null;
    visibleRadioView.setOnClickListener(null);
    visibleRadioView = null;
    invisibleRadioView.setOnClickListener(null);
    invisibleRadioView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
