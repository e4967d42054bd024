/*
 * Turns a 3-column on-screen keypad into a payment-password entry and checks the result with the
 * server. Each key tap either appends a digit to the InputLayout or deletes the last one. Once the
 * layout reports full, its value is sent to checkPayPassword. On success a result dialog is shown,
 * RESULT_OK is set and the activity closes. On failure the input is cleared and an error dialog is
 * shown. The single result dialog is shared by these paths and dismissed both on close and by a
 * timer.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.GridPwdAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.widget.InputLayout;
import com.drabenia.socialgame.joying.widget.PwdItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShowPayInputActivity extends BaseActivity {
    @BindView(R.id.backbtn)
    ImageButton backbtn;
    @BindView(R.id.inputLayout)
    InputLayout inputLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Built on first use in showResultDialog and reused afterwards, so it stays null until a check
     * result arrives.
     */
    private CommonDialog resultDialog;
    /**
     * Request code sent with the CheckPhoneActivity launch from the forget-password link.
     */
    public static int checkPhoneRequestCode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_paydialog);
        ButterKnife.bind(this);
        recyclerview.addItemDecoration(new PwdItemDecoration());

        // Three columns over the twelve labels below give four rows: 1-3, 4-6, 7-9, then "完成", 0,
        // "后退".
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));

        // Final so the click listener can map a tapped position back to its label: position 9
        // holds "完成", 10 holds "0" and 11 holds "后退".
        final List<String> items = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            items.add(i + "");
        }
        items.add("完成");
        items.add("0");
        items.add("后退");

        GridPwdAdapter adapter = new GridPwdAdapter(context, R.layout.item_grid_pwd, items);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 9 is the "完成" key, which does nothing here; the password is submitted
                // only through the full-input listener below.
                if (position == 9) return;
                if (position == 11) {
                    inputLayout.deleteLast();
                } else {
                    // Positions 0-8 and 10 append their own label; for example, tapping position
                    // 10 appends "0".
                    inputLayout.appendValue(items.get(position));
                }
            }
        });
        recyclerview.setAdapter(adapter);

        inputLayout.setOnAddComppliteListener(new InputLayout.InputCompleteListener() {
            @Override
            public void onFullChanged(boolean isfull) {
                if (isfull) {
                    // The check runs as soon as the layout reports full, so a partly filled input
                    // is never submitted.
                    showOtherClientDialog(inputLayout.getValues());
                }
            }
        });
    }

    @OnClick({R.id.backbtn, R.id.forgetTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                closeActivity();
                break;
            case R.id.forgetTv:
                Intent intent = new Intent(context, CheckPhoneActivity.class);
                startActivityForResult(intent, checkPhoneRequestCode);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Used by the back button, the system back key and a successful check. The dialog is dismissed
     * before finish, and then the exit animation slides the screen out downward.
     */
    private void closeActivity() {
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        finish();
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }

    private void showOtherClientDialog(String pay_password) {
        showLoading();
        ApiClient.getService().checkPassword(pay_password)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResult) {
                        hideLoading();
                        showResultDialog(true, "提示", apiResult.getInfo());
                        // RESULT_OK is set before closing so the caller receives it when this
                        // activity finishes.
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeActivity();
                            }
                        }, 2000);
                    }

                    @Override
                    public void showError(String msg) {
                        // The typed value is cleared so the user can retype from empty after a
                        // rejected password.
                        inputLayout.clearValues();
                        hideLoading();
                        showResultDialog(false, "提示", msg);
                    }
                });
    }

    private void showResultDialog(boolean isSuc, String title, String content) {
        if (resultDialog == null) {
            resultDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.dialog_result)
                    .build();
        }

        View contentView = resultDialog.getContentView();
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        TextView resutlTv = (TextView) contentView.findViewById(R.id.resutlTv);
        titleTv.setText(title);
        resutlTv.setText(content);

        // isSuc picks the success or failure icon. setBounds to the intrinsic size is needed
        // because setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable drawable = context.getResources().getDrawable(isSuc ? R.drawable.dialog_suc : R.drawable.dialog_fai);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        resutlTv.setCompoundDrawables(null, drawable, null, null);
        resultDialog.show();
        // Closes the dialog 2000 ms after it is shown, whatever result it carries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resultDialog != null)
                    resultDialog.dismiss();
            }
        }, 2000);

    }
}
