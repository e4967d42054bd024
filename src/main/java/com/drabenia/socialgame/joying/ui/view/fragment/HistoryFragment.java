/*
 * Shows a list of saved search keywords that is read from and written back to a string set stored
 * by ServiceLocator under historyKey. setHistoryKey must be called before the fragment resumes,
 * because loading, deleting and clearing all use that key. The list is rebuilt from storage on
 * every lazy resume. Tapping a row forwards its keyword to the optional
 * OnHistoryItemClickListener. Deleting one row or all rows updates both in-memory collections,
 * saves the set and refreshes the empty view.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.HistoryAdapter;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryFragment extends LazyFragment {
    RecyclerView recyclerView;
    HistoryAdapter adapter;
    LinearLayout emptyView;
    private Context context;
    /**
     * historySet is the copy that gets saved, while historyList is the one the adapter displays.
     * loadHistory refills both from the same stored set.
     */
    Set<String> historySet = new HashSet<>();
    List<String> historyList = new ArrayList<>();
    private String historyKey;
    private HistoryFragment.OnHistoryItemClickListener itemClickListener;


    public void setHistoryKey(String key) {
        this.historyKey = key;
    }

    public void setOnHistoryItemClickListener(HistoryFragment.OnHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_history_search);
        context = getActivity();
        //查看历史的占位图
        emptyView = (LinearLayout) findViewById(R.id.fragment_peach_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryAdapter(context, R.layout.search_history_item, historyList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is converted to its keyword. If no listener has been set, the tap
                // is ignored.
                String key = historyList.get(position);
                if (itemClickListener != null) {
                    itemClickListener.onHistoryClick(key);
                }
            }
        });

        adapter.setOnDeleteListener(new HistoryAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int data, String key) {
                // Merges the stored set in before saving, so keys saved elsewhere are kept.
                historySet.addAll(ServiceLocator.getStringSet(historyKey));
                // The key is removed from both collections so that the saved set and the displayed
                // list stay in step.
                historySet.remove(key);
                historyList.remove(key);
                ServiceLocator.putStringSet(historyKey, historySet);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        adapter.setOnDeleteAllListener(new HistoryAdapter.OnDeleteAllListener() {
            @Override
            public void onDeleteAll() {
                // Both collections are emptied before the empty set is saved, so the stored
                // history is cleared too.
                historyList.clear();
                historySet.clear();
                ServiceLocator.putStringSet(historyKey, historySet);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloading on every resume picks up keywords saved while this fragment was not showing.
        loadHistory();
        Log.e("HistoryFragment", "historySet:" + historySet.size());
    }

    /**
     * This method is public so the host can call it to refresh the list. It clears both
     * collections first, so repeated calls never duplicate rows.
     */
    public void loadHistory() {
        historySet.clear();
        historyList.clear();
        historySet.addAll(ServiceLocator.getStringSet(historyKey));
        // The order of the rows follows HashSet iteration, not the order in which keywords were
        // saved.
        historyList.addAll(historySet);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    public interface OnHistoryItemClickListener {
        void onHistoryClick(String key);
    }

}
