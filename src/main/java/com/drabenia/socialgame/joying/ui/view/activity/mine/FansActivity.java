/*
 * Shows a paged list of the fans of the user whose id arrives in the launch intent, with
 * pull-to-refresh and load-more driven by a TwinklingRefreshLayout. Refresh resets page to 1 and
 * load-more increments it. Both then call loadFans, which replaces or appends to the shared fans
 * list depending on the loadingMore flag set just before. The adapter reads straight from that
 * list and reports follow-button taps back to toggleFollow, which flips one entry's follow state
 * after the server confirms it. The search row opens a separate screen carrying the same user id.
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
import com.drabenia.socialgame.joying.adapter.FansAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.Fnas;
import com.drabenia.socialgame.joying.bean.OperatePostData;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// 我的粉丝
public class FansActivity extends BaseActivity {

  @BindView(R.id.searchLayout)
  LinearLayout searchLayout;

  @BindView(R.id.navigation_title)
  TextView navigation_title;

  @BindView(R.id.fragment_peach_nodata)
  LinearLayout mNodata;
  @BindView(R.id.circle_list_refreshlayout)
  TwinklingRefreshLayout mRefreshlayout;
  @BindView(R.id.fragment_peach_recyclerview)
  RecyclerView recyclerview;
  /**
   * The backing list is handed to the adapter as the same object. It is only changed in place
   * (clear, addAll, element updates), so the adapter keeps showing the current contents.
   */
  List<Fnas> fans = new ArrayList<>();
  FansAdapter adapter;
  /**
   * Read from the uid extra, defaulting to 0 when absent. It is compared with AppConfig.userId to
   * choose the title.
   */
  int userId;

  int page = 1;
  int pageSize = 10;
  String keyword = "";
  /**
   * The refresh listener sets this before each request, and the response reads it. It decides
   * between replacing and appending, and which of the layout's two completion calls is made.
   */
  boolean loadingMore;

  /**
   * Stores the id under the key uid, the same key onCreate reads.
   */
  public static void launch(Context context, int uid) {
    Intent intent = new Intent(context, FansActivity.class);
    intent.putExtra("uid", uid);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myfans);
    ButterKnife.bind(this);

    userId = getIntent().getIntExtra("uid", 0);
    navigation_title.setText(AppConfig.userId == userId ? "我的粉丝" : "TA的粉丝");

    recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    adapter = new FansAdapter(context, R.layout.floower_recycler_item, fans);
    adapter.setActivity(this);
    adapter.setFollowClickListener(new FansAdapter.OnFansFollowClickListener() {
      @Override
      public void onFollowClick(int id) {
        toggleFollow(id);
      }
    });

    recyclerview.setAdapter(adapter);

    mRefreshlayout.setFloatRefresh(true);
    mRefreshlayout.setHeaderView(new ProgressLayout(this));
    mRefreshlayout.setBottomView(new LoadingView(this));
    // Load-more starts disabled. Only a successful response can switch it on.
    mRefreshlayout.setEnableLoadmore(false);
    mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        loadingMore = false;
        page = 1;
        loadFans();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        loadingMore = true;
        page++;
        loadFans();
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
        Intent intent = new Intent(context, SearchFansActivity.class);
        intent.putExtra("uid", userId);
        startActivity(intent);
        break;
    }
  }

  private void loadFans() {
    ApiClient.getService()
        .getFans(userId, keyword, page, pageSize)
        .enqueue(new ApiCallback<ApiResponse<List<Fnas>>>() {
          @Override
          public void onSuccess(ApiResponse<List<Fnas>> t) {
            // On a refresh the old entries are dropped first, so page 1 replaces them. On
            // load-more the new page is appended instead.
            if (!loadingMore)
              fans.clear();
            List<Fnas> fans1 = t.getT();
            fans.addAll(fans1);
            adapter.notifyDataSetChanged();
            //无数据显示的图片
            mNodata.setVisibility(fans.size() == 0 ? View.VISIBLE : View.GONE);
            //刷新结束
            if (loadingMore)
              mRefreshlayout.finishLoadmore();
            else
              mRefreshlayout.finishRefreshing();
            // Load-more stays enabled while the page just returned has at least pageSize entries.
            // For example, a page of 10 turns it on, while a page of 7 turns it off.
            mRefreshlayout.setEnableLoadmore(fans1.size() >= pageSize);
          }

          @Override
          public void showError(String error) {
            ToastUtil.error(context, error).show();
            // An error leaves the list and the load-more setting unchanged. A failed load-more
            // steps page back to the last page loaded.
            if (loadingMore) {
              page--;
              mRefreshlayout.finishLoadmore();
            } else
              mRefreshlayout.finishRefreshing();
          }
        });
  }

  /**
   * position is an index into fans. The request sends that entry's getId(). On success, is_follow
   * flips from 1 to 0, or from any other value to 1, and the whole list is redrawn. On failure the
   * entry is left as it was.
   */
  private void toggleFollow(final int position) {
    final Fnas fnas = fans.get(position);
    ApiClient.getService().toggleFollow(fnas.getId()).enqueue(new ApiCallback<ApiResponse<OperatePostData>>() {
      @Override
      public void onSuccess(ApiResponse<OperatePostData> t) {

        ToastUtil.success(context, t.getInfo()).show();
        fnas.setIs_follow(fnas.getIs_follow() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();

      }

      @Override
      public void showError(String error) {
        ToastUtil.error(context, error).show();
      }
    });
  }

}
