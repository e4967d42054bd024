/*
 * Status fragment variant whose manager shows the caller's content layout and the background-music
 * empty view. One error layout serves both error and network error, and retry only switches to the
 * loading view.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Context;

import com.free.statuslayout.manager.StatusLayoutManager;
import com.free.statuslayout.manager.OnRetryListener;
import com.drabenia.socialgame.joying.R;

public class StatusFragmentImp1 extends StatusFragment {

  @Override
  public StatusLayoutManager createStatusLayoutManager(final Context context, int layoutId) {
    StatusLayoutManager statusLayoutManager = StatusLayoutManager.newBuilder(context)
        .contentView(layoutId)
        .emptyDataView(R.layout.activity_emptydata_bgmusic)
        .errorView(R.layout.activity_error)
        .loadingView(R.layout.activity_loading)
        .netWorkErrorView(R.layout.activity_error)
        .retryViewId(R.id.button_try)
        .onRetryListener(new OnRetryListener() {
          // 点击重试时候触发的操作
          @Override
          public void onRetry() {
            // No reload starts here, so the view stays on loading until another show method is
            // called.
            showLoading();
          }
        })
        .build();
    return statusLayoutManager;
  }
}
