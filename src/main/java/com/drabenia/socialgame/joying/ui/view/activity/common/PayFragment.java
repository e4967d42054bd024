/*
 * Lists three fixed payment choices in a ListView and, when the get button is pressed, shows a
 * toast with the list's checked position. The content is built in onCreateViewLazy, the hook
 * LazyFragment calls when it creates the fragment's real view; ButterKnife binds listview and get
 * there, so neither is usable before that call.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PlainStringAdapter;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PayFragment extends LazyFragment {
    @BindView(R.id.listview)
    ListView listview;
    List<String> items = new ArrayList<>();
    @BindView(R.id.get)
    Button get;
    PlainStringAdapter adapter;
    /**
     * Set from getContext() in onCreateViewLazy and reused for the adapter and the toast.
     */
    Context context;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_pay, null, false);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        context = getContext();
        // Clearing first keeps the list at exactly three entries if the view is built again.
        items.clear();
        items.add("微信");
        items.add("支付宝");
        items.add("余额");
        adapter = new PlainStringAdapter(context, R.layout.item_pay, items);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @OnClick(R.id.get)
    void get(View view) {
        switch (view.getId()) {
            case R.id.get:
                // getCheckedItemPosition returns ListView.INVALID_POSITION, which is -1, when
                // nothing is checked or the list has no choice mode, so the toast reads "-1"; with
                // the first row checked it reads "0".
                ToastUtil.normal(context, listview.getCheckedItemPosition() + "").show();
                break;
        }

    }

}
