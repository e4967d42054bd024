/*
 * Shows a five-column grid of LookData items taken from the fragment arguments, and when an item
 * is tapped it asks the LookPresenter to send that item. The list must be put in the arguments
 * Bundle as a Serializable under the key "list" before the view is built. onRefresh closes the
 * hosting activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.LookAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatSimpleContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;

import java.util.List;

public class LookFragment extends RxFragment<LookPresenter> implements ChatSimpleContract
		.View2 {
	/**
	 * The given bundle becomes the fragment arguments, so it must hold the "list" entry that
	 * initView reads.
	 */
	public static LookFragment newInstance(Bundle bundle) {
		LookFragment fragment = new LookFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@BindView(R.id.fragment_recyclerView)
	RecyclerView mRecyclerView;
	private LookAdapter adapter;
	private List<LookData> lookDataList;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_look;
	}
	
	@Override
	protected void initView() {
		// The unchecked cast assumes the serialized value is a List of LookData, and an absent key
		// gives null.
		lookDataList = (List<LookData>) getArguments().getSerializable("list");
		// With a null or empty list no adapter is created, and the RecyclerView stays without one.
		if (lookDataList == null || lookDataList.size() == 0) return;
		adapter = new LookAdapter(context, R.layout.item_look);
		adapter.setFragment(this);
		adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes lookDataList, the same list handed to the adapter, so each
				// tapped row maps to its own entry.
				presenter.sendLook(lookDataList.get(position));
			}
		});
		// Five items per row.
		mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(adapter);
		adapter.setItems(lookDataList);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void initInjector() {
		getFragmentComponent().inject(this);
	}
	
	@Override
	protected void initData() {
	
	}
	
	@Override
	public void onRefresh() {
		getActivity().finish();
	}
}
