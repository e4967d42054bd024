/*
 * Binds the views of PlayHomeFragment's layout to its fields and wires four clickable views to its
 * onViewClicked method, then undoes both in unbind. The constructor runs on the UI thread with the
 * inflated root as source. Each lookup throws if the id is absent, and the typed lookups also
 * throw if the view is of another class. The four clickable views are kept in this object's own
 * fields so unbind can detach their listeners, and unbind may be called only once.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class PlayHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a second unbind call is detected.
   */
  private PlayHomeFragment target;

  /**
   * Held only so unbind can remove the click listeners; the search and retry views have no field
   * on the fragment at all.
   */
  private View bossChangeView;
  private View babyChangeView;
  private View searchView;
  private View retryView;

  @UiThread
  public PlayHomeFragment_ViewBinding(final PlayHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mModeChangeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_play_mode_change, "field 'mModeChangeContainer'", ViewGroup.class);
    target.mModeSingle = Utils.findRequiredViewAsType(source, R.id.fragment_play_mode_single, "field 'mModeSingle'", TextView.class);
    target.fragmentPlayHeader = Utils.findRequiredViewAsType(source, R.id.fragment_play_header, "field 'fragmentPlayHeader'", RelativeLayout.class);
    // Looked up as a plain View first because the same instance serves both the mBossButton field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.play_home_boss_change, "field 'mBossButton' and method 'onViewClicked'");
    target.mBossButton = Utils.castView(view, R.id.play_home_boss_change, "field 'mBossButton'", RadioButton.class);
    bossChangeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession; all four
    // listeners pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_home_baby_change, "field 'mBabyButton' and method 'onViewClicked'");
    target.mBabyButton = Utils.castView(view, R.id.play_home_baby_change, "field 'mBabyButton'", RadioButton.class);
    babyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragment_play_container = Utils.findRequiredViewAsType(source, R.id.fragment_play_container, "field 'fragment_play_container'", FrameLayout.class);
    target.nonetLayout = Utils.findRequiredViewAsType(source, R.id.nonetLayout, "field 'nonetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_play_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryTv, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayHomeFragment target = this.target;
    // Clearing the target first makes any later unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModeChangeContainer = null;
    target.mModeSingle = null;
    target.fragmentPlayHeader = null;
    target.mBossButton = null;
    target.mBabyButton = null;
    target.fragment_play_container = null;
    target.nonetLayout = null;

    // Removing each listener drops the anonymous class that holds a reference to the fragment.
    bossChangeView.setOnClickListener(null);
    bossChangeView = null;
    babyChangeView.setOnClickListener(null);
    babyChangeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
