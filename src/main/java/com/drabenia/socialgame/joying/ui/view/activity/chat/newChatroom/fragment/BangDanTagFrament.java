/*
 * Shows a row of ranking tabs, each paired with a TargetBangDanFrament page in a ViewPager, inside
 * a status layout that switches between loading, content, empty and error views. On lazy view
 * creation it reads its arguments, builds the status layout and the pager, and asks the presenter
 * to load the type ids. The presenter answers through showIds, which creates one radio button and
 * one page per id. Checking a button moves the pager to the page at the same position.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleC;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragment;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractB;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.TypePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.BangDanFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BangDanTagFrament extends MvpFragment<TypePresenter> implements ChatRoomContractB.View2 {

    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    RadioGroup tagRadioGroup;
    ViewPager viewPager;
    int chatRoomId;
    int parentType;
    int category;
    int role;
    /**
     * This list is shared with the adapter: showIds appends pages here and then notifies the
     * adapter, so it must stay the same list instance.
     */
    List<Fragment> fragments = new ArrayList<>();
    BangDanFragmentAdapter adapter;
    StatusLayoutManager statusLayoutManager;

    /**
     * The bundle should carry category, chatRoomId, parentType and role, because onCreateViewLazy
     * reads each of them and a missing key reads as 0.
     */
    public static BangDanTagFrament newInstance(Bundle bundle) {
        BangDanTagFrament fragment =new BangDanTagFrament();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the subcomponent with this fragment passed to PresenterModuleC, then injects into
        // this fragment.
        appComponent.createBangDanTagFramentSubcomponent(new PresenterModuleC(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bangdantag;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle bundle = getArguments();
        category = bundle.getInt("category");
        chatRoomId = bundle.getInt("chatRoomId");
        parentType = bundle.getInt("parentType");
        role = bundle.getInt("role");
        // Retry repeats the initial load with the same arguments and is wired to the view with id
        // button_try in the error layouts.
        statusLayoutManager = StatusLayoutManager.newBuilder(context)
                .contentView(R.layout.layout_bangdantag_content)
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_error)
                .retryViewId(R.id.button_try)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        presenter.loadTypes(chatRoomId, parentType, 0);
                    }
                }).build();
        contentLayout.addView(statusLayoutManager.getRootLayout());
        // These views belong to layout_bangdantag_content, which enters the view tree only through
        // the status root added above, so they are looked up after that addView.
        tagRadioGroup = (RadioGroup) findViewById(R.id.tagRadioGroup);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new BangDanFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons and pages are added in the same loop and in the same order, so a
                // button's child index is also its page index.
                int index = findChildIndexById(group, checkedId);
                viewPager.setCurrentItem(index);
            }
        });
        presenter.loadTypes(chatRoomId, parentType, 0);
    }

    @Override
    public void showIds(List<Integer> ids) {
        statusLayoutManager.showContent();
        int size=ids.size();
        for (int i = 0; i < ids.size(); i++) {
           Integer id = ids.get(i);
            if(i==0){
                // Example: ids [1, 2, 3] give a left, a center and a right button, and pages with
                // data_type 1, 2 and 3. A single id gets only the left background.
                addTagButton(size,id,R.drawable.draw_bangdantag_tcolor,R.drawable.draw_bangdantag_t_bg_left);
            }
            else  if(i==ids.size()-1){
                addTagButton(size,id,R.drawable.draw_bangdantag_tcolor,R.drawable.draw_bangdantag_t_bg_right);
            }
            else {
                addTagButton(size,id,R.drawable.draw_bangdantag_tcolor,R.drawable.draw_bangdantag_t_bg_center);
            }
            // Each page gets this fragment's arguments plus data_type set to the id.
            Bundle bundle = new Bundle();
            bundle.putInt("chatRoomId", chatRoomId);
            bundle.putInt("parentType", parentType);
            bundle.putInt("data_type", id);
            bundle.putInt("category", category);
            bundle.putInt("role", role);
            fragments.add(TargetBangDanFrament.newInstance(bundle));
        }
        adapter.notifyDataSetChanged();
        // With an empty list there is no child 0, so nothing is checked.
        RadioButton radioButton = (RadioButton)tagRadioGroup.getChildAt(0);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }


    /**
     * Weight is the id count for every button, so all weights are equal and the buttons split the
     * space evenly.
     */
    private void addTagButton(int weight, int tag,int colorId, int bg) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setBackgroundResource(bg);
        radioButton.setTextColor(getResources().getColorStateList(colorId));
        // An empty drawable replaces the radio indicator, leaving only the background and the
        // text.
        radioButton.setButtonDrawable(new BitmapDrawable());
        String name = "";
        // Tags 1 to 4 get fixed labels, and any other tag leaves the text empty.
        switch (tag) {
            case 1:
                name = "日榜";
                break;
            case 2:
                name = "周榜";
                break;
            case 3:
                name = "月榜";
                break;
            case 4:
                name = "总榜";
                break;
        }
        radioButton.setText(name);
        radioButton.setTag( tag);
        radioButton.setGravity(Gravity.CENTER);
        RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.MATCH_PARENT);
        params.weight=weight;
        params.gravity=Gravity.CENTER;
        tagRadioGroup.addView(radioButton, params);
    }




    /**
     * Scans the group's children in order and returns -1 when no child carries the id.
     */
    private int findChildIndexById(RadioGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onFail() {
        statusLayoutManager.showLoading();
    }

    @Override
    public void onComplete() {
        statusLayoutManager.showError();
    }
}
