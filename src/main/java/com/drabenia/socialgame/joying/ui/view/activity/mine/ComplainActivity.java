/*
 * Feedback form (opened from Settings and the order screens). The complaint types come from the
 * server (GET complaint/type) and fill a spinner; the user picks a type, writes the content and
 * submits it (POST complaint/opinion with content and type). The type sent is the position of the
 * chosen entry, as ComplaintTypeAdapter gives item ids equal to positions. Success shows the
 * server's message and closes the screen; errors only show a toast.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.ComplaintTypeAdapter;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.ComplaintTypeData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseActivity {

    private Spinner typeSpinner;
    private EditText contentEdit;
    private Button submitBtn;

    /**
     * Shared with the adapter; filled in place when the types arrive.
     */
    private List<ComplaintTypeData> types = new ArrayList<>();
    private ComplaintTypeAdapter typeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        setNavTitle("意见反馈");
        typeSpinner = (Spinner) findViewById(R.id.complainTypeSpinner);
        contentEdit = (EditText) findViewById(R.id.complainEdit);
        submitBtn = (Button) findViewById(R.id.complainSubmit);

        typeAdapter = new ComplaintTypeAdapter(this, types, R.layout.item_complaint_type);
        typeSpinner.setAdapter(typeAdapter);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadTypes();
    }

    private void loadTypes() {
        ApiClient.getService().getComplaintTypes().enqueue(new ApiCallback<ApiResponse<List<ComplaintTypeData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ComplaintTypeData>> response) {
                types.clear();
                if (response.getT() != null) {
                    types.addAll(response.getT());
                }
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void showError(String error) {
                ToastUtil.error(context, error).show();
            }
        });
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (types.isEmpty() || typeSpinner.getSelectedItemPosition() < 0) {
            ToastUtil.error(context, "请选择反馈类型").show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.error(context, "请输入反馈内容").show();
            return;
        }
        int type = (int) typeSpinner.getSelectedItemId();
        submitBtn.setEnabled(false);
        ApiClient.getService().submitOpinion(content, type).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context, response.getInfo()).show();
                finish();
            }

            @Override
            public void showError(String error) {
                submitBtn.setEnabled(true);
                ToastUtil.error(context, error).show();
            }
        });
    }
}
