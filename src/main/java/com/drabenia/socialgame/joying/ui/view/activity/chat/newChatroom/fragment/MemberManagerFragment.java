/*
 * Lists a chat room's members in a paged LRecyclerView and lets the user search them. One class
 * plays two roles. With empty keywords it shows the search box and the full list. A submitted
 * search adds a second instance of the class into contentLayout, with the keywords in its
 * arguments; that instance hides the box and queries with them. The presenter fills the shared
 * members list through showMembers and changes single rows through showMemberCount and showMember,
 * while the other callbacks switch the status layout or the footer state.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleI;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.ChatMemberFragmentAdapter;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerFragment extends MvpFragment<ChatMemberPresenter> implements ChatMemberContract.View2 {
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    StatusLayoutManager statusLayoutManager;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter recyclerAdapter;
    @BindView(R.id.edit_query)
    EditText edit_query;
    View statusView;
    /**
     * Becomes 0 when the argument is missing.
     */
    private int chatroomId;
    /**
     * Empty for the main list and set only in a search instance, so every presenter query here
     * passes it along.
     */
    private String keywords = "";
    /**
     * The adapter receives this same list, so it is changed in place and never replaced, and every
     * change is followed by notifyDataSetChanged.
     */
    List<ChatMemberData> members = new ArrayList<>();
    MemberManagerFragment searchFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle bundle = getArguments();
        chatroomId = bundle.getInt("chatroom_id", 0);
        keywords = bundle.getString("keywords", "");
        initView();
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createMemberManagerFragmentSubcomponent(new PresenterModuleI(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_membermanager;
    }

    public void initView() {
        // Only the main list shows the search box, so a search instance has no box of its own.
        edit_query.setVisibility("".equalsIgnoreCase(keywords) ? View.VISIBLE : View.GONE);
        statusLayoutManager = StatusLayoutManager.newBuilder(context).contentView(R.layout.layout_membermanagercontent).emptyDataView(R.layout.activity_emptydata).errorView(R.layout.activity_error).loadingView(R.layout.activity_loading).netWorkErrorView(R.layout.activity_error).retryViewId(R.id.button_try).onRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.loadMembers(chatroomId, false, keywords);

            }
        }).build();

        statusView = statusLayoutManager.getRootLayout();
        contentLayout.addView(statusView);
        // The recycler lives in the content layout, so it can only be found after statusView has
        // been added.
        recyclerView = (LRecyclerView) findViewById(R.id.recyvlerView);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshMembers(chatroomId, keywords);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMoreMembers(chatroomId, keywords);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the fragment's arguments, the presenter and the fragment itself, so row
        // actions can call the presenter, which reports back through showMemberCount or
        // showMember.
        ChatMemberFragmentAdapter memberFragmentAdapter = new ChatMemberFragmentAdapter(context, R.layout.layout_membermanager_item, members, getArguments(), presenter);
        memberFragmentAdapter.setFragment(this);
        recyclerAdapter = new LRecyclerViewAdapter(memberFragmentAdapter);

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.black, android.R.color.white);

        // Footer texts for the loading, no-more and network-error states, in that order.
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(recyclerAdapter);
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box removes any search overlay and shows the full list again.
                if (s.length() == 0)
                    removeSearchFragment();
            }
        });
        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 equals EditorInfo.IME_ACTION_SEARCH, the keyboard's search action. Returning
                // false leaves the default handling in place.
                if (actionId == 3) {
                    String text = v.getText().toString();
                    if ("".equalsIgnoreCase(text)) {
                        showMemberError("请输入关键字");
                        return false;
                    }
                    startSearch(text);
                }
                return false;
            }
        });
        // The first load goes through the refresh path, so showMembers gets isLoadMore false and
        // shows the content view.
        presenter.refreshMembers(chatroomId, keywords);
    }

    public void removeSearchFragment() {
        if (searchFragment != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(searchFragment);
            fragmentTransaction.commit();
        }
    }

    // shows the search results in another instance of this fragment on top of the list
    public void startSearch(String keywords) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The old result is removed in the same transaction that adds the new one, so at most one
        // search instance is kept in contentLayout.
        if (searchFragment != null) {
            fragmentTransaction.remove(searchFragment);
        }
        searchFragment = new MemberManagerFragment();
        // This copies this fragment's arguments bundle, so only the search instance gets the
        // keywords.
        Bundle bundle = new Bundle(getArguments());
        bundle.putString("keywords", keywords);
        searchFragment.setArguments(bundle);

        fragmentTransaction.add(R.id.contentLayout, searchFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showMembers(List<ChatMemberData> memberData, boolean isLoadMore, boolean hasMore) {
        if (isLoadMore) {
            if (!hasMore) {
                recyclerView.setNoMore(true);
            }
        } else {
            members.clear();
            statusLayoutManager.showContent();
        }
        members.addAll(memberData);
        recyclerAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete(memberData.size());
    }

    @Override
    public void onMemberStart() {
        statusLayoutManager.showError();
    }

    @Override
    public void onMemberEnd() {
        statusLayoutManager.showEmptyData();
    }

    @Override
    public void onMemberRefresh() {
        statusLayoutManager.showLoading();

    }

    @Override
    public void onMemberClose() {
        statusLayoutManager.showLoading();
    }

    @Override
    public void onMemberLoad() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void onMemberReset() {
        // Ends the refresh state and installs a reload for network errors. The second argument of
        // loadMembers is true only when rows are already loaded, while onRetry always passes
        // false.
        recyclerView.refreshComplete(15);
        recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                presenter.loadMembers(chatroomId, members.size() != 0, keywords);
            }
        });
    }

    @Override
    public void showMemberCount(int pos) {
        // pos must be a current index into members. The row is removed and the list redrawn.
        members.remove(pos);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMember(int pos, ChatMemberData data) {
        // Replaces the row at pos with the updated data.
        members.set(pos, data);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMemberError(String msg) {
        ToastUtil.error(context, msg).show();
    }

    @Override
    public void showMemberNotice(String msg) {
        ToastUtil.info(context, msg).show();

    }
}
