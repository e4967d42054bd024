/*
 * Shows a paged list of follows from getFollows, which takes no user id, with pull-to-refresh and
 * load-more on a TwinklingRefreshLayout. Refresh sets page to 1 and load-more increments it before
 * loadFollows runs. The response then replaces or extends the shared follows list that the adapter
 * reads from, depending on loadingMore. Follow-button taps come back from the adapter as a list
 * position, and toggleFollow flips that entry once the server accepts the change.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.FollowAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.Follows;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//我的关注
public class FollowerActivity extends BaseActivity {

  @BindView(R.id.navigation_title)
  TextView navigation_title;

  @BindView(R.id.fragment_peach_nodata)
  LinearLayout mNodata;
  @BindView(R.id.circle_list_refreshlayout)
  TwinklingRefreshLayout mRefreshlayout;
  @BindView(R.id.fragment_peach_recyclerview)
  RecyclerView recyclerview;
  List<Follows> follows = new ArrayList<>();
  FollowAdapter adapter;

  int page = 1;
  int pageSize = 10;
  /**
   * Never changed inside this class, so every request from here sends this empty keyword.
   */
  String keyword = "";
  boolean loadingMore;

  public static void launch(Context context) {
    context.startActivity(new Intent(context, FollowerActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the fans screen layout; the fixed title set below is what tells the two screens
    // apart.
    setContentView(R.layout.activity_myfans);
    ButterKnife.bind(this);

    navigation_title.setText("我的关注");

    recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    adapter = new FollowAdapter(context, R.layout.floower_recycler_item, follows);
    adapter.setActivity(this);
    adapter.setFollowClickListener(new FollowAdapter.OnFollowListFollowClickListener() {
      @Override
      public void onFollowClick(int id) {
        toggleFollow(id);
      }
    });

    recyclerview.setAdapter(adapter);

    mRefreshlayout.setFloatRefresh(true);
    mRefreshlayout.setHeaderView(new ProgressLayout(this));
    mRefreshlayout.setBottomView(new LoadingView(this));
    mRefreshlayout.setEnableLoadmore(false);
    mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        loadingMore = false;
        page = 1;
        loadFollows();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        loadingMore = true;
        page++;
        loadFollows();
      }
    });
    mRefreshlayout.onRefresh(mRefreshlayout);
  }

  @OnClick({R.id.navigation_back, R.id.searchLayout})
  void click(View view) {
    switch (view.getId()) {
      case R.id.navigation_back:
        finish();
        break;
      case R.id.searchLayout:
        // Unlike the fans screen, no uid extra is passed to the search screen.
        startActivity(new Intent(context, SearchFollowActivity.class));
        break;
    }
  }

  private void loadFollows() {
    ApiClient.getService()
        .getFollows(keyword, page, pageSize)
        .enqueue(new ApiCallback<ApiResponse<List<Follows>>>() {
          @Override
          public void onSuccess(ApiResponse<List<Follows>> t) {
            // Refresh replaces the list and load-more appends to it. The flag was set by whichever
            // listener started this request.
            if (!loadingMore)
              follows.clear();
            List<Follows> follows1 = t.getT();
            follows.addAll(follows1);
            adapter.notifyDataSetChanged();
            //无数据显示的图片
            mNodata.setVisibility(follows.size() == 0 ? View.VISIBLE : View.GONE);
            //刷新结束
            if (loadingMore)
              mRefreshlayout.finishLoadmore();
            else
              mRefreshlayout.finishRefreshing();
            // Load-more is enabled while the page just returned has at least pageSize entries. For
            // example, it is on after a page of 10 and off after a page of 4.
            mRefreshlayout.setEnableLoadmore(follows1.size() >= pageSize);
          }

          @Override
          public void showError(String error) {
            ToastUtil.error(context, error).show();
            // Errors make the same loadingMore-chosen completion call as a success would. The list
            // stays as it was and a failed load-more steps the page back.
            if (loadingMore) {
              page--;
              mRefreshlayout.finishLoadmore();
            } else
              mRefreshlayout.finishRefreshing();
          }
        });
  }

  /**
   * position indexes follows, and the request uses that entry's id. Once the request succeeds,
   * is_follow flips from 1 to 0, or from anything else to 1, and the list is redrawn. On failure
   * the entry is left unchanged.
   */
  private void toggleFollow(final int position) {
    final Follows follow = follows.get(position);
    ApiClient.getService().toggleFollow(follow.getId()).enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
      @Override
      public void onSuccess(ApiResponse<OperatePostData> t) {

        ToastUtil.success(context, t.getInfo()).show();
        follow.setIs_follow(follow.getIs_follow() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();

      }

      @Override
      public void showError(String error) {
        ToastUtil.error(context, error).show();
      }
    });
  }

}
