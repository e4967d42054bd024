package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Context;

import com.free.statuslayout.manager.StatusLayoutManager;
import com.free.statuslayout.manager.b_2;
import com.drabenia.socialgame.joying.R;

/**
 * Same setup as StatusFragmentImp1, except that it uses the general empty-data layout instead of
 * the background-music one.
 */
public class StatusFragmentImp2 extends StatusFragment {

  @Override
  public StatusLayoutManager createStatusLayoutManager(final Context context,int layoutId) {
    StatusLayoutManager statusLayoutManager = StatusLayoutManager.a(context)
        .e(layoutId)
        .c(R.layout.activity_emptydata)
        .d(R.layout.activity_error)
        .a(R.layout.activity_loading)
        .b(R.layout.activity_error)
        .f(R.id.button_try)
        .a(new b_2() {
          // 点击重试时候触发的操作
          @Override
          public void a() {
            // Only switches to the loading view. Reloading and leaving the loading state must be
            // handled elsewhere.
            showLoading();
          }
        })
        .a();
    return statusLayoutManager;
  }
}
