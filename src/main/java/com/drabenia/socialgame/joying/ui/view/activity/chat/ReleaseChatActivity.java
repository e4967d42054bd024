/*
 * Lets the user fill in a chat room's title, description, cover and type, and submit them.
 * loadData asks ReleasePresenter for release data, which comes back through showReleaseResult and
 * fills the inputs, the cover image and the type grid. chatData and selectedType carry that state
 * between callbacks. Tapping the image asks the presenter to pick one, and the submit button sends
 * the trimmed title, the stored cover key, the selected type id and the trimmed description to
 * presenter.uploadAndRelease.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.RxActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.adapter.ReleaseTypeAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ReleaseChatContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ReleasePresenter;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class ReleaseChatActivity extends RxActivity<ReleasePresenter> implements ReleaseChatContract.View2 {

    @BindView(R.id.navigation_title)
    TextView mNaviTitle;
    @BindView(R.id.release_title_input)
    EditText mTitleInput;
    @BindView(R.id.release_title_count)
    TextView mTitleCount;
    @BindView(R.id.release_explain_input)
    EditText mExplainInput;
    @BindView(R.id.release_explain_count)
    TextView mExplainCount;
    @BindView(R.id.release_image)
    ImageView mImage;
    @BindView(R.id.release_type)
    RecyclerView mTypeRecyclerView;

    /**
     * Holds the last data passed to showReleaseResult and stays null until then. Submit falls back
     * to an empty cover key when it is null, and a type tap reads typesArray from it.
     */
    private ReleaseChatData chatData;
    private ReleaseTypeAdapter typeAdapter;

    /**
     * Holds the chosen type's id, not its grid position. It starts at 0 and is the value sent on
     * submit.
     */
    private int selectedType;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showReleaseResult(ReleaseChatData data) {
        if (data != null) {
            this.chatData = data;
            // Without a type set, default to the first available one
            if (this.chatData.type == 0 && this.chatData.typesArray != null && this.chatData.typesArray.size() > 0) {
                this.chatData.type = this.chatData.typesArray.get(0).id;
            }
            // Copied out so that later grid taps change only selectedType and leave chatData.type
            // as it was received.
            selectedType = this.chatData.type;
            mTitleInput.setText(this.chatData.title);
            mExplainInput.setText(this.chatData.intro);
            Glide.with(context)
                .load(this.chatData.cover)
                .placeholder(R.drawable.icon_release_chat_image_placeholder)
                .into(mImage);
            typeAdapter.setSelectedId(selectedType);
            typeAdapter.setItems(this.chatData.typesArray);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_chat;
    }

    @Override
    protected void initView() {
        mNaviTitle.setTextColor(0xffffffff);
        mNaviTitle.setText("发起聊天室");
        // The adapter is created here so that it already exists when showReleaseResult pushes
        // items into it. The grid shows four types per row.
        typeAdapter = new ReleaseTypeAdapter(context, R.layout.item_release_chat_type);
        typeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is mapped back to an id through chatData.typesArray, so
                // positions must line up with the list given to setItems.
                selectedType = chatData.typesArray.get(position).id;
                typeAdapter.setSelectedId(selectedType);
                typeAdapter.notifyDataSetChanged();
            }
        });
        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mTypeRecyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void loadData() {
        presenter.loadReleaseData();
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.release_title_input)
    void afterTitleChanged(Editable editable) {
        if (editable != null) {
            // The counter shows the trimmed length against 20, so "  abc " gives (3/20). The count
            // is only displayed, and nothing here stops longer input.
            mTitleCount.setText("(" + editable.toString().trim().length() + "/20)");
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.release_explain_input)
    void afterExplainChanged(Editable editable) {
        if (editable != null) {
            // Works the same way for the description against 500, and leading and trailing spaces
            // are not counted.
            mExplainCount.setText("(" + editable.toString().trim().length() + "/500)");
        }
    }

    @Override
    public void showReleaseError(String message) {
        Glide.with(context)
            .load(message)
            .into(mImage);
    }

    @OnClick({R.id.navigation_back, R.id.release_go, R.id.release_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.release_image:
                presenter.pickImage();
                break;
            case R.id.release_go:
                // Only the title is required. A blank or all-space title shows an error toast and
                // nothing is sent, while an empty description is allowed.
                if (TextUtils.isEmpty(mTitleInput.getText().toString().trim())) {
                    ToastUtil.error(context, "请输入标题").show();
                } else {
                    // Both texts are trimmed again, so what is sent matches what the counters
                    // showed. qiniu_cover, not cover, is passed as the image argument.
                    presenter.uploadAndRelease(
                            mTitleInput.getText().toString().trim(),
                            chatData != null ? chatData.qiniu_cover : "",
                            selectedType,
                            mExplainInput.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
