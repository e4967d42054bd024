/*
 * Shows a bottom-anchored action sheet for one play item, with delete, price edit, content edit
 * and cancel. The item arrives as the serializable "data" extra and its list index as "position".
 * initView sizes the window and reads both extras. onViewClicked then either runs a delete request
 * or opens another screen, forwarding the item or its id along with the same position. Every
 * action ends in finish, whose override plays the slide-out animation to match the slide-in
 * started in onStart.
 */
package com.drabenia.socialgame.joying.ui.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

/**
 * 功能：编辑发布彈窗
 */

public class PlayEditChooseDialog extends BaseActivity {

    /**
     * Read from the "data" extra; it is null when the extra is absent, and the delete, price and
     * edit branches dereference it without checking.
     */
    private MyPlayData playData;
    /**
     * Passed on unchanged to the next screen; -1 marks a missing "position" extra.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Window features must be requested before setContentView, otherwise Android throws when
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("");
        setContentView(R.layout.popup_myplay_edit);
        // Binding has to follow setContentView so the four popup buttons exist when their click
        // listeners are attached.
        ButterKnife.bind(this);
        Window w = this.getWindow();
        w.setWindowAnimations(R.style.AnimBottom);
        //设置宽度
        Display d = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full screen width in pixels with wrapped height, so a 1080-pixel-wide display gives a
        // 1080-pixel-wide sheet sized to its buttons.
        p.width = dm.widthPixels;
        w.setAttributes(p);
        w.setGravity(Gravity.BOTTOM);
        playData = (MyPlayData) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // Only a toast is shown here; the sheet stays open with whatever values were read.
        if (playData == null || position == -1) {
            ToastUtil.error(context, "参数错误").show();
        }
    }

    @OnClick({R.id.popup_delete, R.id.popup_price, R.id.popup_edit, R.id.popup_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deletes by id on the server; success and failure both close the sheet, with only the
            // toast differing.
            case R.id.popup_delete:
                //删除
                ApiClient.getRxService().deleteAdderUser(playData.id)
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.checkResponse())
                        .subscribeWith(new ApiObserver<List>() {

                            @Override
                            protected void onSuccess(List data) {
                                ToastUtil.success(context, "删除成功").show();
                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String err) {
                                ToastUtil.error(context, "操作失败").show();
                                finish();
                            }
                        });
                break;
            case R.id.popup_price:
                // Checks are ordered: is_audit 0 or 2 blocks first, then stop_order 0 blocks. For
                // example, is_audit 1 with stop_order 0 shows "请停止接单", while is_audit 1 with
                // stop_order 1 opens the price screen.
                if (playData.is_audit == 0) {
                    ToastUtil.error(context, "审核中无法编辑").show();
                } else if (playData.is_audit == 2) {
                    ToastUtil.error(context, "审核失败无法编辑").show();
                } else if (playData.stop_order == 0) {
                    ToastUtil.error(context, "请停止接单").show();
                } else {
                    startActivity(new Intent(context, PlayEditPriceDialog.class)
                            .putExtra("data", playData).putExtra("position", position)
                    );
                    finish();
                }
                break;
            case R.id.popup_edit:
                 // Only the id is forwarded, because PlayEditContentActivity reloads the full item
                 // from the server using that id.
                 startActivity(new Intent(context, PlayEditContentActivity.class)
                .putExtra("id", playData.id)
                .putExtra("position", position)
                );
                finish();
                break;
            case R.id.popup_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation replaces the default one on every close
        // path above.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
