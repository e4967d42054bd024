package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Context;

import com.free.statuslayout.manager.StatusLayoutManager;
import com.free.statuslayout.manager.b_2;
import com.drabenia.socialgame.joying.R;

/**
 * The retry action only shows the loading view. The subclass itself starts no reload, and it
 * differs from StatusFragmentImp2 only in its empty layout.
 */
public class StatusFragmentImp1 extends StatusFragment {

  @Override
  public StatusLayoutManager createStatusLayoutManager(final Context context, int layoutId) {
    StatusLayoutManager statusLayoutManager = StatusLayoutManager.a(context)
        .e(layoutId)
        .c(R.layout.activity_emptydata_bgmusic)
        .d(R.layout.activity_error)
        .a(R.layout.activity_loading)
        .b(R.layout.activity_error)
        .f(R.id.button_try)
        .a(new b_2() {
          // 点击重试时候触发的操作
          @Override
          public void a() {
            // Called when the retry button is tapped. Whatever actually reloads must switch the
            // view away from loading afterwards.
            showLoading();
          }
        })
        .a();
    return statusLayoutManager;
  }
}
