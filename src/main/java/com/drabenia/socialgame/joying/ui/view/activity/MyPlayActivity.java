/*
 * Lists the current user's services in a RecyclerView and lets the user publish a new one.
 * ButterKnife.bind fills the view fields and routes the back and publish clicks to onViewClicked.
 * The publish URL is fetched once in onCreate, while the list is refetched on every onResume and
 * again when a publish flow returns with a refresh flag. playList is shared between the network
 * callback and updatePlaceHolder, which switches between the list and the empty placeholder. The
 * publish button uses the URL to decide whether to show an agreement web page first.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.MyPlayAdapter;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.base.rx.SimpleRxActivity;
import com.drabenia.socialgame.joying.bean.AboutUsBean;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.PublishPlayFirstActivity;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class MyPlayActivity extends SimpleRxActivity {

  @BindView(R.id.my_play_recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.navigation_right_text)
  TextView mNavigationRightText;
  @BindView(R.id.fragment_peach_nodata)
  View mPlaceHolderRoot;
  @BindView(R.id.tipTextView)
  TextView mPlaceHolderText;

  /**
   * Created in setupViews. It must exist before the first loadPlayList callback, which the
   * onCreate-then-onResume order ensures.
   */
  private MyPlayAdapter adapter;
  /**
   * Starts empty so the placeholder logic has a list before any response. A successful load
   * replaces it with the server's list.
   */
  private List<MyPlayData> playList = new ArrayList<>();
  /**
   * Stays null until getAboutUs succeeds. While it is empty, publishing skips the agreement page.
   */
  private String publishUrl;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_play);
    // Binding must come before setupViews, which uses mRecyclerview.
    ButterKnife.bind(this);
    setupViews();
    loadPublishUrl();
  }

  /**
   * Reloading here refreshes the list each time the screen becomes visible, including the first
   * time after onCreate.
   */
  @Override protected void onResume() {
    super.onResume();
    loadPlayList();
  }

  private void loadPublishUrl() {
    // This is a callback-style request rather than the Rx chain used for the list. Nothing adds it
    // to the activity's disposables.
    ApiClient.getService().getGreatUrl().enqueue(new ApiCallback<ApiResponse<AboutUsBean>>() {
      @Override public void onSuccess(ApiResponse<AboutUsBean> result) {
        publishUrl = result.getT().getUrl();
      }

      // Errors are ignored. publishUrl keeps its earlier value, which is null on the first
      // failure.
      @Override public void showError(String error) {
      }
    });
  }

  private void loadPlayList() {
    // Both callbacks dismiss the dialog, so every show is matched on success and on failure.
    LoadingDialog.show(this);
    // handleResult is expected to unwrap the response body into the list or route the call to
    // onFailure. The subscription is handed to addDisposable so the activity tracks it.
    addDisposable(ApiClient.getRxService()
        .getMyPlays()
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleResult())
        .subscribeWith(new ApiObserver<List<MyPlayData>>() {
          @Override protected void onSuccess(List<MyPlayData> response) {
            playList = response;
            // The placeholder is updated before the adapter receives the items, so an empty
            // response shows the placeholder and hides the list.
            updatePlaceHolder();
            adapter.setItems(playList);
            adapter.notifyDataSetChanged();
            LoadingDialog.dismissLoading();
          }

          @Override protected void onFailure(int code, String error) {
            // On failure playList keeps its previous contents, so the screen keeps showing
            // whatever was last loaded, or the placeholder if nothing was.
            updatePlaceHolder();
            LoadingDialog.dismissLoading();
          }
        }));
  }

  private void updatePlaceHolder() {
    // Both null and an empty list count as no data, for example a response with zero items.
    if (playList == null || playList.size() == 0) {
      mPlaceHolderRoot.setVisibility(View.VISIBLE);
      mRecyclerview.setVisibility(View.GONE);
    } else {
      mPlaceHolderRoot.setVisibility(View.GONE);
      mRecyclerview.setVisibility(View.VISIBLE);
    }
  }

  private void setupViews() {
    setNavTitle("我的服务");
    adapter = new MyPlayAdapter(this, R.layout.item_my_play);
    adapter.setActivity(this);
    // Item clicks are accepted but have no effect.
    adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
      }
    });
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerview.setAdapter(adapter);
  }

  @OnClick({
      R.id.navigation_back, R.id.my_play_publish
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.navigation_back:
        finish();
        break;
      case R.id.my_play_publish:
        // The web page is given a start_intent for PublishPlayFirstActivity, which lets the
        // agreement screen continue to the same form that is reached directly in the other branch.
        Intent publishPlay = new Intent(context, CommonWebViewActivity.class)
            .putExtra("url", publishUrl)
            .putExtra("title", "发布教学")
            .putExtra("bottom_show", true)
            .putExtra("bottom_text", "我同意")
            .putExtra("start_intent",
                      new Intent(context, PublishPlayFirstActivity.class));
        // The key defaults to true when it has never been stored. The agreement page is therefore
        // shown until the flag is stored as false, unless publishUrl is still empty, in which case
        // the user goes straight to the form.
        if (!ServiceLocator.getBoolean("key_first_publish_play", true) || TextUtils.isEmpty(
            publishUrl)) {
          // Request code 506 is shared by both routes, so onActivityResult handles either result
          // the same way.
          startActivityForResult(new Intent(context, PublishPlayFirstActivity.class), 506);
        } else {
          startActivityForResult(publishPlay, 506);
        }
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or plain finish usually returns no data and is ignored here.
    if (data == null) {
      return;
    }
    if (requestCode == 506) {
      // The list is reloaded only when the returning screen sets refresh to true.
      if (data.getBooleanExtra("refresh", false)) {
        loadPlayList();
      }
    }
  }
}
