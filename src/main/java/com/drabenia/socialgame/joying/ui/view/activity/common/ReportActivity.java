/*
 * Lets the user write a complaint about an item whose id arrives in the Intent, shows a live
 * character count, and posts the text with that id through ApiClient. setupReport checks the id
 * and wires the counter; onViewClicked handles closing and submitting. After a successful submit
 * the screen closes itself.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.report_edit)
    EditText mEdit;
    @BindView(R.id.report_count)
    TextView mCount;

    /**
     * Holds the reported item's id; -1 means the extra was absent or invalid.
     */
    private int id;
    private String type;

    @BindView(R.id.navigation_back)
    ImageButton mBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        setupReport();
    }

    private void setupReport() {
        // The id is assigned inside the condition; a missing extra yields the default -1, so a
        // missing id and an explicit -1 both close the screen with an error toast.
        if (getIntent() != null && (id = getIntent().getIntExtra("id", -1)) != -1) {
            setNavTitle("举报");
            type = getIntent().getStringExtra("type");
            // On this screen the back button shows a close icon instead.
            mBack.setImageResource(R.drawable.btn_close);
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null)
                        return;
                    // The counter shows the String length in UTF-16 units over 1000; for example,
                    // typing "hello" shows "5/1000".
                    mCount.setText(s.toString().length() + "/1000");
                }
            });
        } else {
            ToastUtil.error(this, "ID错误").show();
            finish();
        }
    }

    @OnClick({R.id.navigation_back, R.id.report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.report:
                // Trimming makes text made only of spaces count as empty, so it is refused before
                // any request is sent.
                String msg = mEdit.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.error(context, "请输入举报内容").show();
                    break;
                }
                // The id is sent as its decimal text, so 42 becomes "42".
                ApiClient.getService().submitComplaint(msg, id + "").enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        // The toast shows the info text from the server's response, and then the
                        // screen closes.
                        ToastUtil.success(context, model.getInfo()).show();
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
                break;
        }
    }
}
