/*
 * Shows a feedback form for one order. On creation it reads the order id from the launching intent
 * and fetches that order's appeal reasons into appealList, which the reason adapter displays. On
 * submit, click checks that a reason is chosen and a contact phone is filled in. If no image is
 * waiting to upload, it submits at once with an empty image string. Otherwise uploadImages uploads
 * the images first and submits from the upload callback, passing the returned keys joined by
 * commas. A failed upload opens a full-screen retry popup; a successful submission returns
 * RESULT_OK, closes the screen and posts an AppealEvent on the default EventBus.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ItemClickListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.event.AppealEvent;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.SingleChoiceAdapter2;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;
import com.drabenia.socialgame.joying.widget.editorview.CaculateEditLayout;
import com.drabenia.socialgame.joying.widget.editorview.EditParams;
import com.drabenia.socialgame.joying.widget.fileupload.FileChooseContainer;
import com.drabenia.socialgame.joying.widget.fileupload.UploadFile;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFeedBackActivity extends BaseActivity {
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.reasonList)
    RecyclerView reasonList;
    @BindView(R.id.reasonEditLayout)
    CaculateEditLayout reasonEditLayout;
    @BindView(R.id.publish_image)
    FileChooseContainer mImageChoose;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    /**
     * Created in onCreate; both click and the upload callback read the array returned by
     * adapter.getSelectedPositions(), so the adapter must exist before either runs.
     */
    private SingleChoiceAdapter2 adapter;
    /**
     * Shared by reference with the adapter, so adding to it and calling notifyDataSetChanged is
     * enough to show new reasons; keys of the adapter.getSelectedPositions() array are used as positions in this
     * list.
     */
    private List<AppealData> appealList = new ArrayList<>();
    /**
     * Kept so the same launching intent can be handed back through setResult after a successful
     * submission.
     */
    private Intent intent;
    /**
     * Each successful upload callback replaces this list rather than appending to it.
     */
    private ArrayList<UploadFile> selectedImages = new ArrayList<>();

    /**
     * Defaults to 0 when the launching intent has no orderId extra.
     */
    private int orderId;//订单id
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsorder);
        ButterKnife.bind(this);

        intent = getIntent();
        orderId = intent.getIntExtra("orderId",0);

        navigationTitle.setText("问题反馈");

        // The supplementary note is capped at 100 characters by these edit parameters.
        EditParams params = new EditParams.EditParamsBuilder()
                .setMaxLength(100)
                .setHint("输入补充说明")
                .setHintColor(R.color.colorhint)
                .build();
        reasonEditLayout.setEditTextParam(params);
        reasonList.setLayoutManager(new LinearLayoutManager(context));

        com.lhalcyon.adapter.helper.ChoiceHelper.Config config = new com.lhalcyon.adapter.helper.ChoiceHelper.Builder()
                .checkableId(R.id.checkbox).choiceMode(1).layoutId(R.layout.item_order_reason_single).build();

        adapter = new SingleChoiceAdapter2(config, appealList);

        // The item callback does nothing; the chosen reason is read later from the array returned
        // by adapter.getSelectedPositions().
        adapter.setOnItemClickListener(reasonList, new ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {

            }
        });
        reasonList.setAdapter(adapter);
        // Runs asynchronously, so the list stays empty and nothing can be chosen until the request
        // succeeds.
        loadAppealReasons(orderId);
    }

    /**
     * Uploads the images held by mImageChoose and completes the submission from the success
     * callback. It is reached from click when at least one image is pending, and again from the
     * retry button of the failure popup.
     */
    private void uploadImages() {
        mImageChoose.upload(new FileChooseContainer.ChooseCallback() {
            @Override
            public void onSuccess(ArrayList<UploadFile> type) {
                selectedImages = type;

                int id = 0;
                // Takes the first key whose value is true as a position in appealList; for example
                // {0:false, 2:true} gives appealList.get(2).getId(). If the array is non-empty but
                // no value is true, id stays 0 and that value is submitted.
                SparseBooleanArray array = adapter.getSelectedPositions();
                if (array.size() != 0) {
                    for (int i = 0; i < array.size(); i++) {
                        int t = array.keyAt(i);
                        if (array.get(t)) {
                            id = appealList.get(t).getId();
                            break;
                        }
                    }
                } else {
                    // An empty array ends the callback here without submitting.
                    ToastUtil.error(context, "请选择反馈原因").show();
                    return;
                }
                Log.e("AA", "选中问题id: " + id);

                String reasonMsg = reasonEditLayout.getEditValue();//可为空 但要发送
                Log.e("AA", "reasonMsg: " + reasonMsg);

                // Rejecting a null or empty list also ensures the builder below is non-empty
                // before its last character is removed.
                if (selectedImages == null || selectedImages.size() == 0) {
                    ToastUtil.error(context, "请选择图片").show();
                    return;
                }

                // Joins the upload keys with commas: keys k1 and k2 build "k1,k2," and
                // deleteCharAt drops the trailing comma to give "k1,k2".
                StringBuilder img = new StringBuilder();
                for (int i = 0; i < selectedImages.size(); i++) {
                    img.append(selectedImages.get(i).key + ",");
                }
                img.deleteCharAt(img.length() - 1);
                Log.e("AA", "img:" + img);

                String phone = phoneEdit.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only input passes.
                if ("".equals(phone)) {
                    ToastUtil.error(context, "请填写联系方式").show();
                    return;
                }
                Log.e("AA", "phone: " + phone);

                submitFeedback(orderId, id, reasonMsg, phone, img.toString());
            }

            @Override
            public void onError(String key) {
                showPublishFailedDialog();
            }
        });
    }

    /**
     * Builds a full-screen PopupWindow from dialog_publish_failed and shows it over the decor
     * view; continue calls uploadImages again and cancel only dismisses.
     */
    private void showPublishFailedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_publish_failed, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Any touch that reaches the popup's root view dismisses it; returning false leaves the
        // event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        view.findViewById(R.id.dialog_continue_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                uploadImages();
            }
        });

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Together with focusable and outside-touchable, the background drawable lets outside
        // touches and the back key close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Both the back and submit buttons are routed here by the generated binding, and the view id
     * picks the branch.
     */
    @OnClick({R.id.navigation_back, R.id.submitBtn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.navigation_back://返回
                finish();
                break;
            case R.id.submitBtn://提交
                // -1 means no reason is chosen; the loop uses the same first-true-key rule as the
                // upload callback.
                int appealId = -1;
                StringBuffer isSelect = new StringBuffer("");

                SparseBooleanArray array = adapter.getSelectedPositions();
                for (int i = 0; i < array.size(); i++) {
                    int key = array.keyAt(i);
                    if (array.get(key)) {
                        appealId = appealList.get(key).getId();
                        break;
                    }
                }
                if (appealId == -1) {
                    ToastUtil.error(context, "请选择反馈原因").show();
                    return;
                }

                Log.e("AA", "选中问题: " + isSelect);

                String reasonMsg = reasonEditLayout.getEditValue();
                Log.e("AA", "reasonMsg: " + reasonMsg);

                String phone = phoneEdit.getText().toString();
                if ("".equals(phone)) {
                    ToastUtil.error(context, "请填写联系方式").show();
                    return;
                }
                Log.e("AA", "phone: " + phone);

                // With nothing to upload, the request goes out at once with an empty image string;
                // otherwise the reason and phone checks run again inside the upload callback
                // before it submits.
                if (mImageChoose.getUploadCount() <= 0) {
                    submitFeedback(orderId, appealId, reasonMsg, phone, "");
                } else {
                    uploadImages();
                }
                break;
        }
    }

    //获取申诉原因
    private void loadAppealReasons(int orderId) {
        // On success the reasons are appended to the existing list, not swapped in, and the
        // adapter is refreshed; on failure the server message is shown and the list keeps what it
        // had.
        ApiClient.getService().getOrderProblemsCall(orderId)
                .enqueue(new ApiCallback<ApiResponse<List<AppealData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<AppealData>> listApiResponse) {
                        Log.e("AA", "onSuccess: " + listApiResponse.toString());
                        appealList.addAll(listApiResponse.getT());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void showError(String apiExceptionBean) {
                        ToastUtil.error(context, apiExceptionBean).show();
                    }
                });
    }

    //提交反馈
    private void submitFeedback(int orderId, int appealId, String msg, String phone, String images) {
        // The loading indicator is shown before the request and hidden in both callbacks.
        showLoading();
        ApiClient.getService().submitFeedback(orderId, appealId, msg, phone, images)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse iResponse) {
                        Log.e("AA", "onSuccess: " + iResponse.toString());
                        hideLoading();
                        ToastUtil.success(context, iResponse.getInfo()).show();

                        // setResult comes before finish so the caller gets RESULT_OK with the
                        // original intent; the AppealEvent is posted afterwards for other
                        // subscribers.
                        setResult(RESULT_OK, intent);
                        finish();
                        EventBus.getDefault().post(new AppealEvent(false));
                    }

                    @Override
                    public void showError(String apiExceptionBean) {
                        ToastUtil.error(context, apiExceptionBean).show();
                        hideLoading();
                    }
                });
    }
}
