/*
 * Shows a bottom sheet, built as an activity, that lets the user pick one of a play's alternative
 * prices and submit it. It reads the play and its list position from the launching intent and
 * fills a four-column grid from the play's different_price list. A tap records the chosen entry,
 * and confirming sends the play id and price id to the update call; success and failure both close
 * the screen. Every exit goes through finish(), which always returns RESULT_OK with the refresh
 * flag, position, chosen price and list, so the caller must rely on needRefresh.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.MyPlayEditAdapter;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayEditPriceDialog extends BaseActivity {

    @BindView(R.id.popu_price)
    TextView mPrice;
    @BindView(R.id.popu_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Play passed in under the "data" extra; the selection edits its different_price entries in
     * place.
     */
    private MyPlayData playData;

    private MyPlayEditAdapter adapter;

    /**
     * Entry tapped in the grid; null until the user taps one, and submission is refused while it
     * is null.
     */
    private MyPlayData.DiffPriceData selectedPrice;

    /**
     * Becomes true only after the update call succeeds; sent back to the caller in finish().
     */
    private boolean needRefresh;

    /**
     * Position supplied by the caller and echoed back unchanged; stays -1 when the extra is
     * absent.
     */
    private int position = -1;

    /**
     * After any tap this refers to the very same list object as playData.different_price, not a
     * copy; null if nothing was tapped.
     */
    private ArrayList<MyPlayData.DiffPriceData> changeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("");
        setContentView(R.layout.popu_my_play);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sheet height is 40% of the display height: a 1920 px tall display gives (int) 768.0 =
        // 768 px, while the width spans the whole display.
        lp.height = (int) (dm.heightPixels * 0.4F);
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        loadData();
    }

    private void loadData() {
        playData = (MyPlayData) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // A missing play closes the screen at once; finish() still sends RESULT_OK, with
        // needRefresh false and no selection.
        if (playData == null) {
            ToastUtil.error(this, "数据错误").show();
            finish();
        } else {
            mPrice.setText("服务价格(" + playData.units + ")");
            adapter = new MyPlayEditAdapter(this, R.layout.item_my_play_edit);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clears every other entry so at most one is selected: tapping index 2 of four
                    // entries leaves only that entry with selected true.
                    for (int i = 0; i < playData.different_price.size(); i++) {
                        MyPlayData.DiffPriceData diff = playData.different_price.get(i);
                        diff.selected = (position == i);
                        if (position == i) {
                            changeList = playData.different_price;
                            selectedPrice = diff;
                        }
                    }
                    // A full refresh is needed so the previously selected cell is redrawn as
                    // unselected too.
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setItems(playData.different_price);
            mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
            mRecyclerview.setAdapter(adapter);
        }
    }

    @OnClick(R.id.popu_ok)
    public void onViewClicked() {
        if (selectedPrice == null) {
            ToastUtil.error(this, "请选择需要修改的价格").show();
        } else {
            ApiClient.getRxService()
                    .updatePlayPrice(playData.id, selectedPrice.id)
                    .compose(RxTransformers.ioToMain())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<List>() {
                        @Override
                        protected void onSuccess(List list) {
                            // Set before finish() so the returned result carries true.
                            needRefresh = true;
                            ToastUtil.success(PlayEditPriceDialog.this.context, "修改成功").show();
                            finish();
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            // The screen closes with needRefresh false, although selectedPrice and
                            // changeList still hold the tapped values.
                            ToastUtil.error(PlayEditPriceDialog.this.context, "修改失败").show();
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("needRefresh", needRefresh);
        intent.putExtra("changePosition", position);
        intent.putExtra("changePrice", selectedPrice);
        intent.putExtra("changeList", changeList);
        // The result has to be set before super.finish() to be delivered to the caller.
        setResult(RESULT_OK, intent);
        super.finish();
        // Called right after finishing, so the exit slides down with no enter animation for the
        // screen beneath.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
