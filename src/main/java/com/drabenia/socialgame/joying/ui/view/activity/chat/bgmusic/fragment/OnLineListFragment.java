/*
 * Shows one online music list with pull-to-refresh, load-more paging and per-item download
 * progress. Type, keywords and search mode come from saved state or the arguments. The refresh and
 * load-more gestures ask the presenter for data, using the field values at the time of the
 * gesture. Results arrive through showMusicList, which replaces musicList, and showMusicAdd, which
 * appends to it. onMusicRefresh and onMusicStart end the matching animations. EventBus events
 * re-run a search, redraw the list or update one item's download state.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleQ;
import com.drabenia.socialgame.joying.dagger.mvp.contract.MusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.OnLineListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.DownloadProgressEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.PlayListRefreshEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.MusicSearchHelper.SearchMessageEvent;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnLineListFragment extends XMvpFragment<OnlineMusicPresenter> implements MusicContract.View2 {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    OnLineListAdapter adapter;
    List<OnLineMusic> musicList = new ArrayList<>();
    boolean isSearch;
    /**
     * Defaults to "0". OnLineParentFragment creates its pages with "0" and "1".
     */
    String type = "0";
    String keywords = "";


    public static OnLineListFragment newInstance(Bundle bundle) {
        OnLineListFragment fragement = new OnLineListFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public StatusFragment createStatusFragment() {
        return (StatusFragment) getChildFragmentManager().findFragmentById(R.id.status_fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate from registering with EventBus again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onRecivedSearchMessage(SearchMessageEvent event) {
        // Acts only when resumed, in search mode, and for type "0" or "1". The new type and
        // keywords are kept, so later refresh and load-more calls reuse them.
        if (isResumed()) {
            switch (event.getEventType()) {
                case 0://搜索
                    if (isSearch) {
                        if ("0".equalsIgnoreCase(event.getType()) || "1".equalsIgnoreCase(event.getType())) {
                            type = event.getType();
                            keywords = event.getKeywords();
                            presenter.refreshMusicList(type, keywords);
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onRecivedNotifyOnLinePlayListMessage(PlayListRefreshEvent event) {
        // Position 0 redraws the list, and any other position is ignored. There is no isResumed
        // check here.
        switch (event.getPosition()) {
            case 0:
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRecivedDownloadMessage(DownloadProgressEvent event) {

        if (event != null) {
            // Matches by id; the first match gets the event's index as its download status, plus
            // its percent. The list is redrawn whether or not a match was found.
            long id = event.getMusic().getId();
            for (OnLineMusic item : musicList) {
                if (id == item.getId()) {
                    item.setDownloadStatus(event.getIndex());
                    item.setPercent(event.getPercent());
                    break;
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onCreateViewLazy can restore these values after the fragment is
        // recreated.
        outState.putBoolean("isSearch", isSearch);
        outState.putString("type", type);
        outState.putString("keywords", keywords);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Saved state takes priority. When there is none, the arguments must be non-null.
        Bundle savedBundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        type = savedBundle.getString("type", "0");
        keywords = savedBundle.getString("keywords", "");
        isSearch = savedBundle.getBoolean("isSearch", false);
        refreshLayout = (SmartRefreshLayout) statusFragment.getContentView().findViewById(R.id.refreshlayout);
        // Reads type and keywords when the refresh happens, so a search that changed them applies
        // to later pulls.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.refreshMusicList(type, keywords);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page with the same type and keywords. The results arrive
                // through showMusicAdd.
                presenter.loadMoreMusic(type, keywords);
            }
        });
        recyclerView = (RecyclerView) statusFragment.getContentView().findViewById(R.id.recyvlerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OnLineListAdapter(context, this, R.layout.item_onlinelist, musicList, presenter);
        recyclerView.setAdapter(adapter);
        // A search page with no keywords shows the empty state through onMusicPause instead of
        // loading. Otherwise the first page is requested right away.
        if (isSearch) {
            if (StringUtils.isNullOrEmpty(keywords))
                onMusicPause();
            else presenter.refreshMusicList(type, keywords);
        }
        else presenter.refreshMusicList(type, keywords);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createOnLineListFragmentSubcomponent(new PresenterModuleQ(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_onlinelist;
    }

    @Override
    public void onMusicStop() {

    }

    @Override
    public void onMusicEnd() {
        // Status changes: onMusicEnd shows the content, onMusicResume shows the error state, and
        // onMusicPause shows the empty state.
        statusFragment.showContent();
    }

    @Override
    public void onMusicResume() {
        statusFragment.showError();
    }

    @Override
    public void onMusicReset() {

    }

    @Override
    public void onMusicPause() {
        statusFragment.showEmpty();
    }

    @Override
    public void showMusicList(List<OnLineMusic> contactInfo) {
        // Replaces the list, for example after a refresh. It uses the adapter directly, so it
        // relies on onCreateViewLazy having run.
        musicList.clear();
        musicList.addAll(contactInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMusicAdd(List<OnLineMusic> contactInfo) {
        // Appends a page. For example, 20 rows plus a 20-item page gives 40 rows.
        musicList.addAll(contactInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMusicError(String errorMsg) {
        ToastUtil.makeText(context, errorMsg).show();
    }


    @Override
    public void showMusic(OnLineMusic onLineMusic) {

    }

    @Override
    public void onMusicRefresh() {
        // Ends the pull-to-refresh animation. onMusicStart ends the load-more animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMusicStart() {
        refreshLayout.finishLoadMore();
    }
}
