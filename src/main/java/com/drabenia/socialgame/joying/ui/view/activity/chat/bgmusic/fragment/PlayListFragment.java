/*
 * Shows and edits the music play list inside a status child fragment. On each lazy resume it asks
 * the MusicListPresenter to load songs for the current keywords. The presenter answers through
 * showContactList, onContactEnd, onContactRefresh or showContactListError. Loaded songs fill one
 * shared list that backs the adapter and is handed to the player service, and a
 * PlayListRefreshEvent is then posted. Search mode, type and keywords come from saved state or
 * arguments and are saved again. EventBus delivers events between the register in onCreate and the
 * unregister in onDestroy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleT;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactListContract;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpFragment;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.PlayListChangedEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.PlayListRefreshEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.MusicSearchHelper.SearchMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.PlayListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 播放列表
 */
public class PlayListFragment extends XMvpFragment<MusicListPresenter>
        implements ContactListContract.View2 {
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * Not bound by ButterKnife; it is looked up from the status fragment's content view in
     * onCreateViewLazy.
     */
    RecyclerView recyclerView;

    PlayListAdapter adapter;

    /**
     * The same list object goes to the adapter and to the player service, so it is cleared and
     * refilled in place and never reassigned.
     */
    List<ExtendedRecord> musicList = new ArrayList<>();//歌曲列表

    /**
     * Starts as "3", but onCreateViewLazy overwrites it and falls back to "0" when the bundle has
     * no type.
     */
    String type = "3";//搜索类型

    /**
     * In search mode the search bar is hidden and search events are accepted. Empty keywords show
     * the empty state without loading.
     */
    boolean isSearch;//是否是搜索状态

    String keywords = "";//搜索关键词

    /**
     * May be null if the holder has no service yet; showContactList fetches it again in that case.
     */
    AgoraMusicPlayerService musicService;

    /**
     * Built once on first use and reused; it is dropped only when the view is destroyed while it
     * is showing.
     */
    private CommonDialog confirmDialog;

    /**
     * The bundle should be non-null, because on first creation onCreateViewLazy reads these
     * arguments directly.
     */
    public static PlayListFragment newInstance(Bundle bundle) {
        PlayListFragment fragment = new PlayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice; this check keeps a second call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        musicService = PlayerServiceHolder.getInstance().getService();
    }

    /**
     * 接收搜索事件
     */
    @Subscribe
    public void onRecivedSearchMessage(SearchMessageEvent netWorkChangedEvent) {
        // The event is ignored unless the fragment is resumed, the event type is 0, the fragment
        // is in search mode and the event's type is "3". Example: keywords "abc" with type "3"
        // stores both values and reloads with "abc".
        if (isResumed())
            switch (netWorkChangedEvent.getEventType()) {
                case 0:
                    if (isSearch && "3".equalsIgnoreCase(netWorkChangedEvent.getType())) {
                        this.type = netWorkChangedEvent.getType();
                        this.keywords = netWorkChangedEvent.getKeywords();
                        presenter.loadMusic(keywords);
                    }
                    break;
            }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // These keys match the ones read back in onCreateViewLazy.
        outstate.putBoolean("isSearch", isSearch);
        outstate.putString("type", type);
        outstate.putString("keywords", this.keywords);
    }

    @OnClick({R.id.searchLayout})
    public void searchLayout(View v) {
        switch (v.getId()) {
            case R.id.searchLayout:
                // The current type travels to the search activity as the "type" extra.
                Intent intent = new Intent(context, SearchOnLineMusicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public StatusFragment createStatusFragment() {
        // Returns null when the layout has no child fragment with that id.
        return ((StatusFragment) getChildFragmentManager().findFragmentById(R.id.status_fragment));
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Saved state takes priority over arguments; with neither, the getBoolean call below
        // throws.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        isSearch = savedInstanceState.getBoolean("isSearch");
        type = savedInstanceState.getString("type", "0");
        keywords = savedInstanceState.getString("keywords", "");
        // Relies on the status child fragment having already built a content view that contains
        // the recycler view.
        recyclerView = ((RecyclerView) statusFragment.getContentView().findViewById(R.id.recyvlerView));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets musicList itself, the same object that showContactList refills.
        adapter = new PlayListAdapter(context, R.layout.item_playlist, musicList, isSearch);
        adapter.setListener(new PlayListAdapter.ClearListener() {
            @Override
            public void onClear() {
                showConfirmDialog("是否清空播放列表?", "取消", "确定",
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // Looked up fresh each time. With no service only the delete runs;
                                // otherwise playback pauses before the presenter deletes
                                // everything under the current keywords.
                                AgoraMusicPlayerService musicService = PlayerServiceHolder.getInstance().getService();
                                if (musicService != null) {
                                    musicService.pausePlayback();
                                }
                                presenter.deleteAll(musicList, PlayListFragment.this.keywords);
                            }
                        });
            }
        });
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecycleAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                showConfirmDialog("是否删除当前歌曲?", "取消", "确定",
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // If the song being removed has the same createTime as the one now
                                // playing, the player skips to the next song before the delete is
                                // requested. createTime serves as the match key.
                                AgoraMusicPlayerService musicService = PlayerServiceHolder.getInstance().getService();
                                if (musicService != null) {
                                    if (musicService.getCurrentSong() != null) {
                                        if (musicList.get(position).getCreateTime() == musicService.getCurrentSong().getCreateTime()) {
                                            musicService.next();
                                        }
                                    }
                                }
                                presenter.deleteMusic(musicList.get(position), keywords);
                            }
                        });
            }
        });
        recyclerView.setAdapter(adapter);
        searchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    /**
     * 播放列表变化时重新加载
     */
    @Subscribe
    public void onRecivedNotifyMessage(PlayListChangedEvent message) {
        // Only a count of 0 reloads. The reload goes through onResumeLazy, so the base resume
        // logic also runs, and it is not limited to a resumed fragment.
        if (message.getCount() == 0) {
            onResumeLazy();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Every lazy resume reloads, so returning to the page refreshes the list.
        loadData();
    }


    public void loadData() {
        if (isSearch) {
            // Example: in search mode, keywords "" show the empty state and the presenter is never
            // called. Outside search mode, "" is still passed to loadMusic.
            if (StringUtils.isNullOrEmpty(keywords))
                onContactEnd();
            else
                presenter.loadMusic(keywords);
        } else {
            presenter.loadMusic(keywords);
        }
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Creates the play list subcomponent around a PresenterModuleT bound to this view and
        // injects this fragment through it.
        appComponent.createPlayListFragmentSubcomponent(new PresenterModuleT(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_playlist;
    }

    @Override
    public void onContactEnd() {
        // Presenter callback for no results; it switches the status fragment to the empty layout.
        statusFragment.showEmpty();
    }

    public void refreshList() {
        // The adapter is null before onCreateViewLazy, so a callback that arrives earlier only
        // posts the refresh event, which is posted on every call.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new PlayListRefreshEvent(0));
    }

    @Override
    public void showContactList(List<ExtendedRecord> contactLists) {
        // The list is refilled in place; a null list from the presenter makes addAll throw.
        if (!musicList.isEmpty())
            musicList.clear();
        musicList.addAll(contactLists);
        // The holder is asked again because the service may not have existed at onCreate. If it is
        // still null, the list is updated only locally.
        if (musicService == null) {
            musicService = PlayerServiceHolder.getInstance().getService();
        }
        if (musicService != null) {
            musicService.setPlaylist(musicList);
        }
        refreshList();
    }

    @Override
    public void onContactRefresh() {
        // Switches the status fragment to the content layout.
        statusFragment.showContent();
    }

    @Override
    public void showContactListError(String error) {
        ToastUtil.makeText(context, error).show();
    }

    private void showConfirmDialog(String title, String cancelStr, String confirmStr,
                                   OnClickListener cancelListener, final OnClickListener confirmListener) {
        if (confirmDialog == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Example: a screen 1080 pixels wide gives a dialog 756 pixels wide (1080 * 0.7,
            // truncated).
            CommonDialog dialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.layout_chat_confirm)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (dm.widthPixels * 0.7))
                    .build();
            confirmDialog = dialog;
        }
        View view = confirmDialog.getContentView();
        TextView textView = (TextView) view.findViewById(R.id.titleTv);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancleBtn);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirmBtn);
        textView.setText(title);
        cancelBtn.setText(cancelStr);
        confirmBtn.setText(confirmStr);

        // Listeners are set again on each call and replace those of the previous prompt. Each
        // button dismisses the dialog before it runs the caller's listener.
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        confirmDialog.show();
    }


    @Override
    protected void onDestroyViewLazy() {
        // A dialog that is not showing is kept and reused by the next prompt.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.onDestroyViewLazy();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
