/*
 * Shows the locally stored music records in a list and keeps their upload state current. When the
 * view is created, the search mode, type and keywords are read from saved state or from the
 * arguments. The presenter's queryLocalMusic then fills the list through showContacts. The list is
 * changed in place and redrawn through onLoadMore. EventBus search events re-query while in search
 * mode, and each MusicStateEvent updates the status and ratio of the matching record.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleH;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenter;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.LocalListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.MusicSearchHelper.SearchMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.MusicStateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalListFragment extends XMvpFragment<MusicPresenter> implements ContactContract.View2 {
    RecyclerView recyclerView;
    LocalListAdapter adapter;
    /**
     * Filled in place by showContacts and updated by MusicStateEvent. The same instance is handed
     * to the adapter when it is built.
     */
    List<ExtendedRecord> musicList = new ArrayList<>();

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    /**
     * True when the fragment acts as a search result page. In that mode the search bar is hidden,
     * and only then do search events trigger a query.
     */
    boolean isSearch;
    /**
     * Only a starting value: onCreateViewLazy overwrites it from the bundle. In search mode, only
     * events whose type is "2" are acted on.
     */
    String type = "2";
    String keywords = "";

    /**
     * The bundle must be non-null, because onCreateViewLazy reads it whenever there is no saved
     * state.
     */
    public static LocalListFragment newInstance(Bundle bundle) {
        LocalListFragment fragement = new LocalListFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second onCreate from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRecivedSearchMessage(SearchMessageEvent event) {
        // Only a resumed fragment acts, so instances in the background ignore the broadcast.
        if (isResumed()) {
            switch (event.getEventType()) {
                case 0://搜索
                    if (isSearch) {
                        // For example, an event with type "2" and keywords "rain" stores both and
                        // queries local music for "rain". Types "0" and "1" are ignored here.
                        if ("2".equalsIgnoreCase(event.getType())) {
                            type = event.getType();
                            keywords = event.getKeywords();
                            presenter.queryLocalMusic(context, event.getKeywords());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public StatusFragment createStatusFragment() {
        // The status fragment is a child declared in the layout under R.id.status_fragment.
        return (StatusFragment) getChildFragmentManager().findFragmentById(R.id.status_fragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onCreateViewLazy can restore the mode, type and keywords after the
        // fragment is recreated.
        outState.putBoolean("isSearch", isSearch);
        outState.putString("type", type);
        outState.putString("keywords", keywords);
    }

    @OnClick({R.id.searchLayout})
    public void searchLayout(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                Intent intent = new Intent(context, SearchOnLineMusicActivity.class);
                Bundle bundle = new Bundle();
                // Hands the current type to the search activity as the "type" extra.
                bundle.putString("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Saved state takes priority over the arguments, so a recreated fragment keeps the
        // keywords of its last search.
        Bundle savedBundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        isSearch = savedBundle.getBoolean("isSearch");
        // A missing type falls back to "0", not to the field's starting value "2".
        type = savedBundle.getString("type", "0");
        keywords = savedBundle.getString("keywords", "");
        recyclerView = statusFragment.getContentView().findViewById(R.id.recyvlerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LocalListAdapter(context, getActivity(), R.layout.item_locallist, musicList, presenter);
        recyclerView.setAdapter(adapter);
        // Hides the search bar on search pages.
        searchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        if (isSearch) {
            // A search page with no keywords yet shows the empty state instead of querying. Every
            // other case queries with the current keywords, which may be empty.
            if (StringUtils.isNullOrEmpty(keywords)) onRefresh();
            else presenter.queryLocalMusic(context, keywords);
        }
        else presenter.queryLocalMusic(context, keywords);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createLocalListFragmentSubcomponent(new PresenterModuleH(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_playlist;
    }

    @Override
    public void showContacts(List<ExtendedRecord> contactInfo) {
        // Replaces the whole list, then redraws through onLoadMore.
        musicList.clear();
        musicList.addAll(contactInfo);
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The adapter is null until onCreateViewLazy runs, so earlier calls do nothing.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onRecivedUploadMessage(MusicStateEvent event) {
        if (event != null) {
            // createTime is the matching key. The first record with the same value gets the
            // event's index as its status and its percent as its ratio. The adapter is redrawn
            // even when no record matches. There is no isResumed check, so pages in the background
            // also stay current.
            long id = event.getMusic().getCreateTime();
            for (ExtendedRecord item : musicList) {
                if (id == item.getCreateTime()) {
                    item.setStatus(event.getIndex());
                    item.setRatio(event.getPercent());
                    break;
                }
            }
            onLoadMore();
        }
    }

    @Override
    public void showContactError(String errorMsg) {
        ToastUtil.makeText(context, errorMsg).show();
    }

    @Override
    public void onRefresh() {
        // onRefresh shows the empty state, while onRefreshEnd shows the content.
        statusFragment.showEmpty();
    }

    @Override
    public void onRefreshEnd() {
        statusFragment.showContent();
    }
}
