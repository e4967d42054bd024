/*
 * Collects a payment password on an on-screen keypad in two passes and sends it to the server. The
 * first instance (isNext false) reads the entry, restarts this activity with it as "pwd" and
 * isNext true, then finishes. The second instance compares a new entry with that value and calls
 * setPayPwd only when they match. type picks the prompt and title for first-time setup or
 * recovery. from is carried across both passes and decides which screen opens after the server
 * accepts.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.GridPwdAdapter;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.widget.InputLayout;
import com.drabenia.socialgame.joying.widget.PwdItemDecoration;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetPayPwdActivity extends BaseActivity {
    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.inputLayout)
    InputLayout inputLayout;
    @BindView(R.id.mTv)
    TextView mTv;
    @BindView(R.id.rechargeBtn)
    Button rechargeBtn;

    //0-首次设置支付密码  1-找回支付密码
    int type = 0;
    /**
     * After success, 1 opens MakeCarhActivity, 2 opens MlzMakeCarhActivity, and any other value
     * opens MyWalletActivity.
     */
    int from = 0;
    /**
     * The first pass's entry; it is read only on the confirmation pass.
     */
    String pwd = "";
    boolean isNext;
    /**
     * Keypad labels, in the order the adapter shows them, so an adapter position indexes straight
     * into this list.
     */
    List<String> pwdList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpaypwd);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        pwd = getIntent().getStringExtra("pwd");
        isNext = getIntent().getBooleanExtra("isNext", false);
        // The prompt depends on both the type and the pass; an unknown type leaves the layout's
        // text as it is.
        switch (type) {
            case 0:
                mTv.setText(isNext ? "请确认支付密码" : "首次使用该功能请设置支付密码");
                break;
            case 1:
                mTv.setText(isNext ? "请确认支付密码" : "请设置支付密码");
                break;
            default:
                break;
        }
        navigation_title.setText(type == 0 ? "设置支付密码" : "找回支付密码");
        rechargeBtn.setText(isNext ? "提交" : "下一步");
        // The submit button is enabled only while the input reports full, so a partial entry
        // cannot be sent.
        inputLayout.setOnAddComppliteListener(new InputLayout.InputCompleteListener() {
            @Override
            public void onFullChanged(boolean isFull) {
                rechargeBtn.setEnabled(isFull);
            }
        });
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.addItemDecoration(new PwdItemDecoration());
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // With three columns, the twelve labels form the rows 1-3, 4-6 and 7-9, then 完成, 0 and 后退
        // at positions 9, 10 and 11.
        for (int i = 1; i <= 9; i++) {
            pwdList.add(i + "");
        }
        pwdList.add("完成");
        pwdList.add("0");
        pwdList.add("后退");
        GridPwdAdapter gridPwdAdapter = new GridPwdAdapter(context, R.layout.item_grid_pwd, pwdList);
        gridPwdAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 9 only shows a toast, and position 11 removes the last character. Every
                // other position appends its label; for example, position 10 appends "0".
                if (position == 9) {
                    Toast.makeText(context, "输入完毕", Toast.LENGTH_SHORT).show();
                } else if (position == 11) {
                    inputLayout.deleteLast();
                } else {
                    inputLayout.appendValue(pwdList.get(position));
                }


            }
        });
        recyclerview.setAdapter(gridPwdAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.navigation_back, R.id.inputLayout, R.id.rechargeBtn})
    void back(View view) {
        // inputLayout is also routed here but has no case, so clicks on it do nothing.
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.rechargeBtn:
                // First pass: the entry moves to a fresh instance of this screen along with type
                // and from.
                if (!isNext) {
                    Intent intent = new Intent(context, SetPayPwdActivity.class);
                    intent.putExtra("pwd", inputLayout.getValues());
                    intent.putExtra("isNext", true);
                    intent.putExtra("type", type);
                    intent.putExtra("from", from);
                    startActivity(intent);
                    // Finishing means that pressing back on the confirmation pass leaves the flow
                    // instead of returning to the first entry.
                    finish();
                } else {
                    // Confirmation pass: the server is called only when both entries are equal;
                    // otherwise a mismatch toast is shown and the screen stays open.
                    if (pwd.equals(inputLayout.getValues())) {
                        showOtherClientDialog(pwd);
                    } else {
                        ToastUtil.error(context, "两次密码不一致").show();
                    }

                }
                break;
        }
    }

    private void showOtherClientDialog(String pwd) {
        // On success this shows the server's message, opens the screen chosen by from and
        // finishes. On error it shows the message and the user stays here to retry.
        ApiClient.getService().setPayPassword(pwd).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse model) {
                ToastUtil.success(context, model.getInfo()).show();
                switch (from) {
                    case 1:
                        Intent mkCash = new Intent(context, MakeCarhActivity.class);
                        ((Activity) context).startActivityForResult(mkCash, 1);
                        break;
                    case 2:
                        Intent mlzMakeCarh = new Intent(context, MlzMakeCarhActivity.class);
                        ((Activity) context).startActivityForResult(mlzMakeCarh, 1);
                        break;
                    default:
                        Intent intent = new Intent(context, MyWalletActivity.class);
                        startActivity(intent);
                        break;
                }
                finish();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }
}
