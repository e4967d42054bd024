/*
 * Provides a single-field editor screen. The caller passes a bundle with "value", "title" and
 * "limit", and the user edits text capped at limit characters. Save sends the title and text to
 * InputCheckPresenter. If the presenter accepts the text it calls showQMessage, which returns
 * the text as "value" with RESULT_OK; if it rejects the text it calls showQError and the
 * screen stays open. The two static starters launch the screen for a result from either an
 * activity or a fragment.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractQ;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.InputCheckPresenter;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleV;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class SetActivity extends MvpActivity<InputCheckPresenter> implements ChatRoomContractQ.View2 {


    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.saveBtn)
    TextView saveBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.editTv)
    EditText editTv;
    @BindView(R.id.limitTv)
    TextView limitTv;
    private String value;
    private String title;
    private int limit;

    /**
     * Injects the presenter through PresenterModuleV, giving it this activity as its view.
     */
    @Override
    protected void initComponent(AppComponent mAppComponent) {
        mAppComponent.createSetActivitySubcomponent(new PresenterModuleV(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras; both starters always attach a
        // bundle.
        Bundle extras = getIntent().getExtras();
        value = extras.getString("value","");
        title = extras.getString("title","");
        // A missing limit gives 0, so LengthFilter(0) below blocks all typing and the hint reads a
        // limit of 0.
        limit = extras.getInt("limit",0);
        titleTv.setText(title);
        editTv.setText(value);
        editTv.setHint("请输入" + title);
        limitTv.setText("最多输入" + limit + "个字符");
        editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

    public static void startFromActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, SetActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startFromFragment(Fragment fragment, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SetActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.backBtn, R.id.saveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.saveBtn:
                // Validation is left to the presenter; the result comes back through
                // showQMessage or showQError.
                presenter.checkInput(title,editTv.getText().toString());
                break;
        }
    }

    @Override
    public void showQMessage(String text) {
        // Reuses the launching intent, so the original title and limit extras go back too, with
        // "value" replaced by the checked text.
        Intent intent = getIntent();
        intent.putExtra("value",text);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showQError(String errorMsg) {
        ToastUtil.error(context,errorMsg).show();
    }
}
