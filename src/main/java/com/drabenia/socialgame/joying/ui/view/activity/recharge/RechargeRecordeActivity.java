/*
 * Shows the recharge record screen. onCreate sets the layout, binds the title, refresh layout and
 * record list through ButterKnife, and sets the title text. The navigation back button finishes
 * the activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;

public class RechargeRecordeActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView titleView;
    @BindView(R.id.recharge_swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recharge_recorde_list_view)
    RecyclerView recordListView;

    private int pageIndex = 1;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_recorde_layout);
        // Binding has to come after setContentView so the lookups find the inflated views.
        ButterKnife.bind(this);
        titleView.setText(R.string.recharge_record);

    }

    @OnClick(R.id.navigation_back) void back() {
        finish();
    }
}
