/*
 * Runs a fan search screen that switches between a search history list and a result list inside
 * one container. Both fragments are added once, and only one is shown at a time by hiding all and
 * then showing the chosen index. Submitting a non-empty keyword from the keyboard saves it to a
 * string-set history stored under historyKey and runs the search in the result fragment. Tapping a
 * history entry does the same without saving, and clearing the text returns to the reloaded
 * history.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.FansResultFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.HistoryFragment;
import com.drabenia.socialgame.joying.widget.ClearEditText;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFansActivity extends BaseActivity {


    @BindView(R.id.clearView)
    ClearEditText clearView;

    /**
     * Index 0 is the history fragment and index 1 is the result fragment; showFragment relies on
     * this order.
     */
    List<LazyFragment> fragments = new ArrayList<LazyFragment>();

    HistoryFragment historyFragment;
    FansResultFragment resultFragment;
    int userId;
    /**
     * Preference key for the stored history set; HistoryFragment is given the same key so it reads
     * what this screen writes.
     */
    String historyKey = AppConfig.spPrefix + "search_fans_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fans);
        ButterKnife.bind(this);
        // Missing uid falls back to 0, which is passed on unchanged to the result fragment's
        // arguments.
        userId = getIntent().getIntExtra("uid", 0);
        historyFragment = new HistoryFragment();
        historyFragment.setHistoryKey(historyKey);
        historyFragment.setOnHistoryItemClickListener(new HistoryFragment.OnHistoryItemClickListener() {
            @Override
            public void onHistoryClick(String keyword) {
                clearView.setText(keyword);
                // The result fragment must be visible before search is called so its results show
                // at once.
                showFragment(1);
                resultFragment.search(keyword);
            }
        });
        resultFragment = new FansResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        resultFragment.setArguments(bundle);
        fragments.add(historyFragment);
        fragments.add(resultFragment);
        addFragment(historyFragment);
        addFragment(resultFragment);
        showFragment(0);
        clearView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, including those that are not
                // handled below.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    String keyword = v.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The stored set is copied into a new set before adding, so the one
                        // returned by getStringSet is not changed in place. A repeated keyword is
                        // stored once, and no order is kept.
                        Set<String> historySet = new HashSet<String>();
                        historySet.addAll(ServiceLocator.getStringSet(historyKey));
                        historySet.add(keyword);
                        ServiceLocator.putStringSet(historyKey, historySet);

                        showFragment(1);
                        resultFragment.search(keyword);

                    }
                    // Search and done are consumed even when the text is empty; other actions
                    // return false and fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        clearView.setOnCahangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(String s) {
                Log.e("setOnCahangeListener", s);
                // Only a fully empty field switches back to history, for example after the clear
                // control is used; partial edits keep the results shown.
                if ("".equals(s)) {
                    showFragment(0);
                    historyFragment.loadHistory();
                }
            }
        });
    }

    @OnClick(R.id.cancleBtn)
    void click(View v) {
        finish();
    }

    /**
     * Each fragment is tagged with its class name. A fragment already registered under that tag,
     * such as one restored after recreation, is removed in the same transaction so the container
     * never holds two copies.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = fragment.getClass().getName();
        Fragment restored = fm.findFragmentByTag(tag);
        if (restored != null) {
            ft.remove(restored);
        }
        ft.add(R.id.container, fragment, tag);
        ft.commit();
    }

    private void showFragment(int index) {
        // Hiding and showing are committed as two separate transactions, hide first, so the chosen
        // fragment ends up the only visible one.
        hideAllFragments();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragments.get(index));
        ft.commit();
    }

    private void hideAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // With no fragments the begun transaction is dropped without a commit.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }
}
