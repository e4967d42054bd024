/*
 * Connects PeachStatementActivity's layout to its fields and click handlers. The constructor looks
 * up each required view by id and casts it into the matching field. Clicks on the two date labels
 * go to selectTime, clicks on the three presets go to special, and clicks on the query and back
 * views go to query and back. Each clicked view is also kept here so unbind can detach its
 * listener. unbind clears the activity's fields and every listener, and throws if it is called a
 * second time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PeachStatementActivity_ViewBinding implements Unbinder {
    private PeachStatementActivity target;

    /**
     * These hold the same view objects as the activity's fields, and are kept only so unbind can
     * remove the listeners after the fields are nulled.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewOneWeek;
    private View viewOneMonth;
    private View viewThreeMonth;
    private View viewQuery;
    private View viewBack;

    @UiThread
    public PeachStatementActivity_ViewBinding(final PeachStatementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.peach_statement_starttime, "field 'mTvStartTime' and method 'selectTime'");
        target.mTvStartTime = Utils.castView(view, R.id.peach_statement_starttime, "field 'mTvStartTime'", TextView.class);
        viewStartTime = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap cannot open
        // the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectTime(v);
            }
        });
        // Both date labels share selectTime, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.peach_statement_endtime, "field 'mTvEndTime' and method 'selectTime'");
        target.mTvEndTime = Utils.castView(view, R.id.peach_statement_endtime, "field 'mTvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectTime(v);
            }
        });
        // The three presets share special, which also branches on the clicked id.
        view = Utils.findRequiredView(source, R.id.peach_statement_oneweek, "field 'mTvOneWeek' and method 'special'");
        target.mTvOneWeek = Utils.castView(view, R.id.peach_statement_oneweek, "field 'mTvOneWeek'", TextView.class);
        viewOneWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.special(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.peach_statement_onemonth, "field 'mTvOneMonth' and method 'special'");
        target.mTvOneMonth = Utils.castView(view, R.id.peach_statement_onemonth, "field 'mTvOneMonth'", TextView.class);
        viewOneMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.special(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.peach_statement_threemonth, "field 'mTvThreeMonth' and method 'special'");
        target.mTvThreeMonth = Utils.castView(view, R.id.peach_statement_threemonth, "field 'mTvThreeMonth'", TextView.class);
        viewThreeMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.special(v);
            }
        });
        // The query and back views have no fields, only click listeners.
        view = Utils.findRequiredView(source, R.id.peach_statement_query, "method 'query'");
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.query();
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeachStatementActivity target = this.target;
        // A missing target means unbind already ran, so a second call fails here instead of
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views once it is unbound.
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvOneWeek = null;
        target.mTvOneMonth = null;
        target.mTvThreeMonth = null;

        // Each listener holds the activity, so it is detached before the stored view reference is
        // dropped.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewOneWeek.setOnClickListener(null);
        viewOneWeek = null;
        viewOneMonth.setOnClickListener(null);
        viewOneMonth = null;
        viewThreeMonth.setOnClickListener(null);
        viewThreeMonth = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
