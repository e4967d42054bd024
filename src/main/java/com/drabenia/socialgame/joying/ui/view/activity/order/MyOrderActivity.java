/*
 * Shows the user's orders as tabs: each RadioGroup button maps by child position to a
 * MyOrderFragment created on first selection. A new fragment gets a "type" argument of tab
 * position + 1, is added to the container once, and is then shown while every other fragment is
 * hidden. The check-change listener must be set before onCreate checks the first button, because
 * that check is what creates and shows the first tab. A bottom dialog, built on first use, lists
 * status filters that are passed to whichever fragment is current.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.DialoListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.fragment.MyOrderFragment;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Indexed by tab position; slots for tabs not opened yet hold null and are filled only by the
     * check-change listener.
     */
    private List<MyOrderFragment> fragments = new ArrayList<>();

    /**
     * Last fragment shown by showFragment; the category dialog sends its filter here.
     */
    private MyOrderFragment currentFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Example: checking the third button gives position 2, and a first visit to it
                // creates a fragment with type 3.
                int position = findCheckedIndex(group, checkedId);
                MyOrderFragment fragment = null;
                try {
                    // get throws when the list is shorter than position; the catch leaves fragment
                    // null, just as a null slot does, so both cases build a new fragment below.
                    fragment = fragments.get(position);
                } catch (Exception e) {
                    // fragment for this tab not created yet
                } finally {
                    if (fragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", position + 1);
                        MyOrderFragment newFragment = MyOrderFragment.newInstance(bundle);
                        // Pads with nulls so set(position) is in range. Example: empty list and
                        // position 2 add three nulls, then index 2 is replaced.
                        while (fragments.size() <= position) {
                            fragments.add(null);
                        }
                        fragments.set(position, newFragment);
                        // The add is committed before showFragment's transactions; commits run in
                        // order, so the fragment is attached before it is shown.
                        addFragment(newFragment);
                    }
                    showFragment(position);
                }
            }
        });

        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

    }

    /**
     * Returns the child index whose id equals checkId, or 0 when none matches; the loop does not
     * stop early, so with duplicate ids the last match wins.
     */
    private int findCheckedIndex(RadioGroup group, int checkId) {
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkId == group.getChildAt(i).getId()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Built on the first category tap and then reused, so the adapter and list are set up once.
     */
    private CommonDialog categoryDialog;

    @OnClick(R.id.navigation_category)
    void sowCategory() {
        if (categoryDialog == null) {

            categoryDialog = new CommonDialog
                    .Builder(context)
                    .setLayoutId(R.layout.custom_dialo)
                    .setGravity(Gravity.BOTTOM)
                    .build();
            RecyclerView recyclerView = (RecyclerView)categoryDialog.getContentView().findViewById(R.id.recyvlerview);
            DialoListAdapter adapter = new DialoListAdapter(context,R.layout.dial_item);
            final List<String> categories = new ArrayList<>();
            categories.add("全部");
            categories.add("未完成");
            categories.add("已完成");
            categories.add("取消");

            adapter.setItems(categories);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override public void onItemClick(View view, int adapterPosition) {

                    categoryDialog.dismiss();

                    // The last entry, "取消", only closes the dialog. Indexes 0 to 2 go to the
                    // current fragment as the status; for example, "已完成" sends 2.
                    if ( adapterPosition != categories.size()-1 ){
                        currentFragment.setStatus(adapterPosition);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

        }
        categoryDialog.show();


    }

    @OnClick(R.id.navigation_back)
    void back(){
        finish();

    }

    private void addFragment(Fragment fragment) {
        // Each call commits its own transaction; nothing here stops the same fragment from being
        // added twice, so callers add only for a newly created one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Hides everything in one transaction and shows the target in a second one; since commits
     * apply in order, the target ends up visible.
     */
    private void showFragment(int position) {
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = fragments.get(position);
        transaction.show(currentFragment);
        transaction.commit();
    }

    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments == null || fragments.size() == 0) return;
        for (int i = 0; i < fragments.size(); i++) {
            // Null slots belong to tabs never opened and have no fragment to hide.
            MyOrderFragment f = fragments.get(i);
            if (f != null)
                transaction.hide(f);
        }
        transaction.commit();
    }
}
