/*
 * Shows the reward list passed in its arguments as a four-column grid and lets the user pick one.
 * initData reads the list, sets up a ChatRedPacketAdapter whose click handler reports the pick to
 * the host activity and marks that item alone as selected, then fills the grid. The host gets
 * picks only if it implements OnRewardSelectListener, which onAttach checks.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ChatRedPacketAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RewardListData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;
import com.drabenia.socialgame.joying.ui.view.fragment.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatRedFragment extends RxFragment<RewardPresenter>{
    private List<RewardListData> rewards = new ArrayList<>();
    @BindView(R.id.fragment_recyclerView)
    RecyclerView                 mRecyclerView;
    private ChatRedPacketAdapter adapter;
    // host activity notified when a reward is picked
    private OnRewardSelectListener listener;

    public interface OnRewardSelectListener{
        void onRewardSelected(RewardListData rewardListData);
    }

    @Override
    protected void initViews() {
        ;
    }

    public static ChatRedFragment newInstance(Bundle args) {
        ChatRedFragment fragment  = new ChatRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement the interface leaves listener null, and taps
        // then only move the selection.
        if(getActivity() instanceof OnRewardSelectListener)
            this.listener = (OnRewardSelectListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet;
    }


    @Override
    protected void initData() {
        // Arguments must be set with a serializable list under the key list; if that list is
        // missing or empty the method returns before any adapter or layout manager is set.
        rewards = (List<RewardListData>)this.getArguments().getSerializable("list");
        if(this.rewards == null || rewards.size() == 0)
            return;

        adapter = new ChatRedPacketAdapter(this.context, R.layout.item_chat_red_packet);
        adapter.setFragment(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(listener != null)
                    listener.onRewardSelected(rewards.get(position));
                // Clears every other flag: with three rewards and position 1 the flags become
                // false, true, false, and the whole grid is then redrawn.
                for(int i = 0; i < rewards.size(); i++){
                    rewards.get(i).selected = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        adapter.setItems(rewards);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }
}
