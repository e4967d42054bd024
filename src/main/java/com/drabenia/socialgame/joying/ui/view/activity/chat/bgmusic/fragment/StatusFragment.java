/*
 * Lazy-loading base fragment that picks its content layout by reflection from its own tag. It
 * hands that layout id to a StatusLayoutManager built by the subclass and wraps the manager's root
 * in a component_status container, which becomes the fragment's content view. The show methods
 * switch between loading, empty, error and content states. They do nothing until the manager
 * exists, and it never exists when the fragment has no tag. ButterKnife binds to the wrapper when
 * the view is created and unbinds when it is destroyed.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.free.statuslayout.manager.StatusLayoutManager;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;

public abstract class StatusFragment extends LazyFragment {

  private StatusLayoutManager statusLayoutManager;

  private Unbinder unbinder;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    // 使用 tag 方式获取 layout id
    String tag = getTag();
    if (tag != null) {
      int layoutId = findLayoutId(tag);
      ViewGroup wrapView = (ViewGroup) getLayoutInflater().inflate(R.layout.component_status, null, false);
      // 创建布局状态管理
      statusLayoutManager = createStatusLayoutManager(getContext(), layoutId);
      // 放入包装过的 Content View 中
      wrapView.addView(statusLayoutManager.getRootLayout());
      // 包装过的 Content View 提供给 LazyFragment 作为 Content View
      setContentView(wrapView);
      // 绑定 ButterKnife
      unbinder = ButterKnife.bind(this, wrapView);
    }
  }
  // 通过 Tag 值来获取对应页面的 layout id
  private int findLayoutId(String tag) {
    int layoutId;
    try {
      // The tag must equal a field name in R.layout; for example, tag "item_playlist" reads
      // R.layout.item_playlist. The instance argument is ignored for a static field, and any
      // lookup failure yields -1.
      layoutId = R.layout.class.getField(tag).getInt(new R.layout());
    } catch (Exception e) {
      e.printStackTrace();
      layoutId = -1;
    }
    return layoutId;
  }

  // 根据 tag 创建不同的布局状态管理实现
  public abstract StatusLayoutManager createStatusLayoutManager(Context context, int layoutId);

  // 显示加载中
  public void showLoading() {
    if (statusLayoutManager != null) {
      statusLayoutManager.showLoading();
    }
  }

  // 显示空布局
  public void showEmpty() {
    if (statusLayoutManager != null) {
      statusLayoutManager.showEmptyData();
    }
  }

  // 显示错误布局
  public void showError() {
    if (statusLayoutManager != null) {
      statusLayoutManager.showError();
    }
  }

  // 显示目标 View
  public void showContent() {
    if (statusLayoutManager != null){
      statusLayoutManager.showContent();
    }
  }

  @Override
  protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
    // 解除 ButterKnife 绑定
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
