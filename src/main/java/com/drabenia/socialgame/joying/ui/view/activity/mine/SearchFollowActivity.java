/*
 * Runs a search screen for follows by keeping two fragments in one container: search history at
 * index 0 and results at index 1. showFragment switches between them by hiding both and then
 * showing one. Submitting a non-empty query from the keyboard adds it to a per-user string set
 * stored through ServiceLocator under historyKey, switches to results and calls search on the
 * result fragment. Tapping a history entry does the same but does not save it again. Clearing the
 * field returns to history and reloads it. The order of the `fragments` list must match the
 * indices passed to showFragment.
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
import com.drabenia.socialgame.joying.ui.view.fragment.FollowsResultFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.HistoryFragment;
import com.drabenia.socialgame.joying.widget.ClearEditText;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFollowActivity extends BaseActivity {

    @BindView(R.id.clearView)
    ClearEditText clearView;

    HistoryFragment historyFragment;
    FollowsResultFragment resultFragment;

    /**
     * Order here defines showFragment's indices (0 history, 1 results); both fragments are added
     * once and after that are only hidden or shown.
     */
    List<LazyFragment> fragments = new ArrayList<>();

    /**
     * Prefixed with AppConfig.userId as it is when the activity is created, so each user has a
     * separate history set; HistoryFragment receives the same key so it reads the set this class
     * writes.
     */
    String historyKey = AppConfig.userId + "search_follow_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fans);
        ButterKnife.bind(this);

        historyFragment = new HistoryFragment();
        historyFragment.setHistoryKey(historyKey);
        historyFragment.setOnHistoryItemClickListener(new HistoryFragment.OnHistoryItemClickListener() {
            @Override
            public void onHistoryClick(String msg) {
                clearView.setText(msg);
                showFragment(1);
                resultFragment.search(msg);
            }
        });
        resultFragment = new FollowsResultFragment();

        fragments.add(historyFragment);
        fragments.add(resultFragment);

        if (savedInstanceState != null) {
            FragmentManager restoredManager = getSupportFragmentManager();
            Fragment restored;
            while ((restored = restoredManager.findFragmentById(R.id.container)) != null) {
                restoredManager.beginTransaction().remove(restored).commit();
                restoredManager.executePendingTransactions();
            }
        }

        // Both fragments go into the same container; showFragment(0) then hides the result
        // fragment so only history is visible at start.
        addFragment(historyFragment);
        addFragment(resultFragment);

        showFragment(0);

        clearView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action, including ones this listener
                // then ignores and returns false for.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    String searchText = v.getText().toString();
                    if(!TextUtils.isEmpty(searchText)){
                        // Builds a fresh set from the stored one and writes that back rather than
                        // changing the stored object; a HashSet drops duplicates, so searching
                        // "cat" twice leaves one entry, and insertion order is not kept.
                        Set<String> histories = new HashSet<>();
                        histories.addAll(ServiceLocator.getStringSet(historyKey));
                        // 记录搜索
                        histories.add(searchText);
                        ServiceLocator.putStringSet(historyKey, histories);
                        showFragment(1);
                        resultFragment.search(searchText);
                    }else {
                        ToastUtil.error(context, "请输入关键字").show();
                    }
                    // Search and done actions are consumed even when the text was empty; other
                    // actions return false so default handling goes on.
                    return true;
                }
                return false;
            }
        });
        clearView.setOnCahangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("setOnCahangeListener",text);
                // Only a fully empty string switches back; typing "a" after clearing leaves
                // whichever fragment was already visible.
                if ("".equals(text)){
                    showFragment(0);
                    historyFragment.loadHistory();
                }
            }
        });
    }

    @OnClick(R.id.cancleBtn)
    void click(View view) {
        finish();
    }

    /**
     * Each call commits its own transaction, and transactions run in commit order, so the later
     * hide/show commits apply after these adds.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment);

        transaction.commit();
    }

    /**
     * Commits two transactions, hide-all then show; for example showFragment(1) hides history and
     * results, then shows results. An index outside 0..1 throws from ArrayList.get.
     */
    private void showFragment(int index) {
        hideAllFragments();

        LazyFragment fragment = fragments.get(index);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    private void hideAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no fragments there is nothing to hide, so it returns before committing.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            LazyFragment fragment = fragments.get(i);

            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

}
