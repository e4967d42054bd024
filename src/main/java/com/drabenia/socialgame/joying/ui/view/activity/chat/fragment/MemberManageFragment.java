/*
 * Lists a chat room's members with a search box and pull-to-refresh loading through
 * ChatMemberPresenter, and drops a member row when another screen reports its position back.
 * allMembers holds every loaded member and filteredMembers holds the matches for searchKeyword.
 * filterMembers points the adapter at one list or the other, and every data change ends with a
 * call to it. initView must build the adapter before initData starts the first refresh, and the
 * result of that refresh comes back through showMembers.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.MemberManagerAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_RechargeActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;
import com.drabenia.socialgame.joying.util.ListRefreshHelper;
import com.drabenia.socialgame.joying.widget.NewCommonPopup;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberManageFragment extends RxFragment<ChatMemberPresenter> implements
    ChatMemberContract.View2 {
	/**
	 * Packs the numeric room id, the role and the string room id into the arguments. initView
	 * reads them back, using -1 as the default for the numeric id and 1 for the role.
	 */
	public static MemberManageFragment newInstance(int chatroomId, int mRole, String roomId) {
		Bundle bundle = new Bundle();
		bundle.putInt("chatroom_id", chatroomId);
		bundle.putInt("mRole", mRole);
		bundle.putString("easemob_chatroom_id", roomId);
		MemberManageFragment fragment = new MemberManageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@BindView(R.id.fragment_chat_member_search)
	EditText mEdit;
	@BindView(R.id.fragment_member_refreshLayout)
	TwinklingRefreshLayout mRefreshLayout;
	@BindView(R.id.fragment_member_recyclerView)
	RecyclerView mRecyclerView;
	private MemberManagerAdapter memberAdapter;
	/**
	 * allMembers is the master list that refreshes fill and removals shrink, and filteredMembers
	 * is rebuilt from it on every filter pass.
	 */
	private List<ChatMemberData> allMembers = new ArrayList<>();
	private List<ChatMemberData> filteredMembers = new ArrayList<>();
	/**
	 * This is the trimmed search text, and null or empty means no filter.
	 */
	private String searchKeyword;
	private int chatroomId;
	private String easemobChatroomId;
	
	@Override
	public void setLoading(boolean loading) {
		if (loading) mRecyclerView.setVisibility(View.GONE);
		else mRecyclerView.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chat_member_manage;
	}
	
	@Override
	protected void initInjector() {
		getFragmentComponent().inject(this);
	}
	
	@Override
	protected void initView() {
		easemobChatroomId = getArguments().getString("easemob_chatroom_id");
		chatroomId = getArguments().getInt("chatroom_id", -1);
		// With no chat room id none of the listeners or the adapter are set up, and the later
		// calls to memberAdapter or mRefreshLayout.startRefresh() run against an unset adapter.
		if (chatroomId == -1) {
			ToastUtil.error(context, "参数错误").show();
		} else {
			mEdit.setOnEditorActionListener((v, actionId, event) -> {
				// Search or done action from the keyboard
				if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) && allMembers != null) {
					// Pressing search or done reapplies the same trimmed text the watcher already
					// used, and returns true to consume the action.
					searchKeyword = mEdit.getEditableText().toString().trim();
					filterMembers();
					return true;
				}
				return false;
			});
			mEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				}
				
				@Override
				public void onTextChanged(CharSequence s, int start, int count, int after) {
				
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Filtering runs after every edit, so the list narrows as the user types,
					// without pressing search.
					searchKeyword = s.toString().trim();
					filterMembers();
				}
			});
			mRefreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
				@Override
				public void onRefresh(TwinklingRefreshLayout refreshLayout) {
					// The boolean passed to loadChatMembers tells a refresh (false) from a load
					// more (true). Load more is switched off just below, so the layout only ever
					// issues the false call.
					presenter.loadChatMembers(chatroomId, false);
				}
				
				@Override
				public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
					presenter.loadChatMembers(chatroomId, true);
				}
			});
			mRefreshLayout.setFloatRefresh(true);
			mRefreshLayout.setEnableLoadmore(false);
			mRefreshLayout.setHeaderView(new ProgressLayout(context));
			mRefreshLayout.setBottomView(new LoadingView(context));
			// The adapter gets the presenter and both room ids so rows can act on members. The
			// role falls back to 1 when absent.
			memberAdapter = new MemberManagerAdapter(context, R.layout.item_chat_member, getArguments
					().getInt("mRole", 1), chatroomId, easemobChatroomId, presenter);
			memberAdapter.setFragment(this);
			memberAdapter.setItems(allMembers);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
			mRecyclerView.setAdapter(memberAdapter);
		}
		
	}
	
	// Shows all members, or only those whose nickname contains the search keyword
	private void filterMembers() {
		// filterMembers example: with the keyword "an" and the nicknames "Anna", "Dan" and null,
		// only "Dan" matches, because contains is case sensitive and null or empty nicknames are
		// skipped.
		filteredMembers.clear();
		if (TextUtils.isEmpty(searchKeyword)) {
			memberAdapter.setItems(allMembers);
		} else {
			for (ChatMemberData data : allMembers) if (!TextUtils.isEmpty(data.nickname) &&
					data.nickname.contains(searchKeyword)) filteredMembers.add(data);
			memberAdapter.setItems(filteredMembers);
		}
		// A full notify redraws every row, so row positions always match whichever list was set
		// last.
		memberAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void showMembers(List<ChatMemberData> data, boolean isRefresh) {
		// The page and the isRefresh flag go to ListRefreshHelper together with allMembers.
		// filterMembers then rebuilds the shown list from allMembers with the current keyword.
		ListRefreshHelper.updateList(this, mRefreshLayout, data, memberAdapter, allMembers, isRefresh);
		filterMembers();
	}
	
	@Override
	protected void initData() {
		// The first load is started through the refresh layout, whose listener, set in initView,
		// calls loadChatMembers.
		mRefreshLayout.startRefresh();
	}
	
	@Override
	public void showMemberCount(int position) {
		// Out of range positions are ignored, so a stale index from another screen cannot throw.
		// The position is a row of the shown list, the filtered one while a search is active.
		List<ChatMemberData> shown = TextUtils.isEmpty(searchKeyword) ? allMembers : filteredMembers;
		if (position >= 0 && position < shown.size()) {
			// Removal goes by object, so the right member leaves allMembers even when position
			// refers to the filtered list. For example, with a keyword set and a filtered list of
			// [B, D], position 1 removes D from allMembers, and filterMembers then rebuilds [B].
			allMembers.remove(shown.get(position));
			// While a search filter is active the filtered list is rebuilt instead of animating
			// the removal.
			if (TextUtils.isEmpty(searchKeyword)) memberAdapter.notifyItemRemoved(position);
			else filterMembers();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 206 may ask for a recharge prompt, and results for 205 carry
		// the row position of a member to drop. A result with null data is ignored.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 206 && data != null) {
			if (data.getBooleanExtra("recharge", false)) {
				// Confirming the popup opens the recharge screen with the from_chatroom flag set.
				NewCommonPopup popup = new NewCommonPopup(context, "提示消息", "余额不足...请进行充值", "去充值", new NewCommonPopup.ConfirmListener() {
					@Override
					public void onConfirm() {
						Intent intent = new Intent(context, Wallet_RechargeActivity.class).putExtra
								("from_chatroom", true);
						startActivity(intent);
					}
				});
				popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
			}
		} else if (requestCode == 205 && data != null && data.getIntExtra("position", -1) != -1) {
			// -1 is the default for a missing position, so a 205 result without a position extra
			// never reaches showMemberCount.
			showMemberCount(data.getIntExtra("position", -1));
		}
	}
}
