/*
 * Same state setup as the first variant, except that the empty state uses the generic
 * activity_emptydata layout. The loading, error and network-error layouts and the retry button id
 * are identical.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Context;

import com.free.statuslayout.manager.StatusLayoutManager;
import com.free.statuslayout.manager.OnRetryListener;
import com.drabenia.socialgame.joying.R;

public class StatusFragmentImp2 extends StatusFragment {

  @Override
  public StatusLayoutManager createStatusLayoutManager(final Context context,int layoutId) {
    StatusLayoutManager statusLayoutManager = StatusLayoutManager.newBuilder(context)
        .contentView(layoutId)
        .emptyDataView(R.layout.activity_emptydata)
        .errorView(R.layout.activity_error)
        .loadingView(R.layout.activity_loading)
        .netWorkErrorView(R.layout.activity_error)
        .retryViewId(R.id.button_try)
        .onRetryListener(new OnRetryListener() {
          // 点击重试时候触发的操作
          @Override
          public void onRetry() {
            // Retry only sets the loading state; any actual reload has to come from elsewhere.
            showLoading();
          }
        })
        .build();
    return statusLayoutManager;
  }
}
