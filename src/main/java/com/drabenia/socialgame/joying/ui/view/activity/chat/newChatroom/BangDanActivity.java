/*
 * Shows a chat room's ranking boards as a row of radio-button tabs over a ViewPager of
 * BangDanTagFrament pages. start packs the room id, category, starting tab and role into the
 * Intent. onCreate reads them back, builds one tab and one fragment per board in the same order,
 * and hands the fragment list to BangDanFragmentAdapter. Checking a tab finds its child index in
 * the group and moves the pager to that page, so tab order and fragment order must stay aligned.
 * Category 0 yields two boards and category 1 yields three.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleB;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractC;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BasicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.BangDanFragmentAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.BangDanTagFrament;

import java.util.ArrayList;
import java.util.List;

public class BangDanActivity extends MvpActivity<BasicPresenter> implements ChatRoomContractC.View2 {
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.bangdanRadioGroup)
    RadioGroup bangdanRadioGroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * One fragment per tab, in tab order: index i is page i of the pager and child i of
     * bangdanRadioGroup.
     */
    List<Fragment> fragments = new ArrayList<>();

    int chatRoomId;

    /**
     * 0 shows the contribution and charm boards, and 1 adds the guild board in front of them.
     */
    int category;

    /**
     * Child index of the tab checked at startup. For example, 2 with category 1 opens the charm
     * board.
     */
    int select;
    int role;

    BangDanFragmentAdapter adapter;

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the Dagger subcomponent with a module that holds this activity, then injects this
        // activity's members.
        appComponent.createBangDanActivitySubcomponent(new PresenterModuleB(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bangdan;
    }

    public static void start(Context context, int category, int chatRoomId, int select, int role) {
        Intent intent = new Intent(context, BangDanActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("chatRoomId", chatRoomId);
        intent.putExtra("select", select);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra falls back to 0, which gives the first tab of category 0.
        chatRoomId = getIntent().getIntExtra("chatRoomId", 0);
        category = getIntent().getIntExtra("category", 0);
        select = getIntent().getIntExtra("select", 0);
        role = getIntent().getIntExtra("role", 0);
        switch (category) {
            case 0://只显示贡献榜和魅力榜
                // The loop runs i = 1..2 and maps it to board types 2 and 3, so the pages get
                // parentType 2 (contribution) and then 3 (charm).
                for (int i = 1; i <= 2; i++) {
                    addTab(i + 1, R.drawable.bangdantxt_slt, R.drawable.bangitem_slt);
                    // Each page gets its own Bundle carrying the room, the board type, the
                    // category and the role.
                    Bundle path = new Bundle();
                    path.putInt("chatRoomId", chatRoomId);
                    path.putInt("parentType", i + 1);
                    path.putInt("category", category);
                    path.putInt("role", role);
                    fragments.add(BangDanTagFrament.newInstance(path));
                }
                break;
            case 1://公会榜、贡献榜、魅力榜
                // Here the type equals i: guild 1, contribution 2, charm 3.
                for (int i = 1; i <= 3; i++) {
                    addTab(i, R.drawable.bangdantxt_slt, R.drawable.bangitem_slt);
                    Bundle path = new Bundle();
                    path.putInt("chatRoomId", chatRoomId);
                    path.putInt("parentType", i);
                    path.putInt("category", category);
                    path.putInt("role", role);
                    fragments.add(BangDanTagFrament.newInstance(path));
                }
                break;
        }
        // Built after the switch so the adapter receives the complete fragment list.
        adapter = new BangDanFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // The listener is attached before the initial setChecked below, so that first check
        // already moves the pager to the chosen page.
        bangdanRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Turns the checked button id into its child position, which is also the fragment
                // index.
                int position = indexOfChildId(radioGroup, i);
                Log.e("TAG", "position:" + position + ",count:" + viewpager.getAdapter().getCount());
                viewpager.setCurrentItem(position);
            }
        });
        ((RadioButton) bangdanRadioGroup.getChildAt(select)).setChecked(true);
    }

    /**
     * Scans the children linearly, comparing ids, and returns -1 when none matches. RadioGroup
     * gives a generated id to each added button that has none, and those are the ids compared
     * here.
     */
    private int indexOfChildId(RadioGroup radioGroup, int id) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    // type 公会榜：1，贡献榜：2，魅力榜：3
    private void addTab(int type, int textColorId, int backgroudId) {
        // Builds one styled tab button and appends it to bangdanRadioGroup, so the order of calls
        // sets the tab order.
        RadioButton rb = new RadioButton(context);
        rb.setBackgroundResource(backgroudId);
        rb.setTextColor(getResources().getColorStateList(textColorId));
        rb.setTextSize(19);
        // An empty BitmapDrawable replaces the radio circle, so only the background and the text
        // show.
        rb.setButtonDrawable(new BitmapDrawable());
        // A type outside 1 to 3 leaves the label empty.
        String name = "";
        switch (type) {
            case 1:
                name = "公会榜";
                break;
            case 2:
                name = "贡献榜";
                break;
            case 3:
                name = "魅力榜";
                break;
        }
        rb.setText(name);
        // Each tab is as wide as its label and as tall as the group. The margins are in pixels.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.leftMargin = 8;
        params.rightMargin = 8;
        bangdanRadioGroup.addView(rb, params);
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        // Closes the screen. The generated view binding wires this to backBtn.
        finish();
    }
}
