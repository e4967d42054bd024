/*
 * Binds the views of XiaDanActivity: the constructor finds each required view in source, stores it
 * in the activity's field, and routes clicks on four views to target.click. unbind reverses this
 * by clearing the fields and removing those listeners. The view fields exist only so that unbind
 * can reach the clickable views again. The binder must be constructed before the activity touches
 * any bound field, and unbind may be called only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XiaDanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which is how a second unbind is detected.
   */
  private XiaDanActivity target;

  private View view2131755242;

  private View view2131755585;

  private View view2131755589;

  private View view2131755577;

  @UiThread
  public XiaDanActivity_ViewBinding(final XiaDanActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error reported if the view is missing or has
    // the wrong type.
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.order_avtor = Utils.findRequiredViewAsType(source, R.id.order_avtor, "field 'order_avtor'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.matchType = Utils.findRequiredViewAsType(source, R.id.matchType, "field 'matchType'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.matchTimeTv, "field 'matchTimeTv'", TextView.class);
    target.matchNumTv = Utils.findRequiredViewAsType(source, R.id.matchNumTv, "field 'matchNumTv'", TextView.class);
    target.matchMoneyTv = Utils.findRequiredViewAsType(source, R.id.matchMoneyTv, "field 'matchMoneyTv'", TextView.class);
    target.matchTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.matchTotalMoneyTv, "field 'matchTotalMoneyTv'", TextView.class);
    target.complain_suggestion = Utils.findRequiredViewAsType(source, R.id.complain_suggestion, "field 'complain_suggestion'", EditText.class);
    // discussBtn is both a field and a click source, so it is found untyped first for the listener
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.discussBtn, "field 'discussBtn' and method 'click'");
    target.discussBtn = Utils.castView(view, R.id.discussBtn, "field 'discussBtn'", Button.class);
    view2131755589 = view;
    // The debouncing wrapper drops rapid repeat taps, so one tap leads to a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hblayout, "field 'hblayout' and method 'click'");
    target.hblayout = Utils.castView(view, R.id.hblayout, "field 'hblayout'", LinearLayout.class);
    view2131755585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hashbTv = Utils.findRequiredViewAsType(source, R.id.hashbTv, "field 'hashbTv'", TextView.class);
    target.syhbTv = Utils.findRequiredViewAsType(source, R.id.syhbTv, "field 'syhbTv'", TextView.class);
    // navigation_back and choice_time_number_layout have no field in the activity. They are looked
    // up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_time_number_layout, "method 'click'");
    view2131755577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaDanActivity target = this.target;
    // Throws if unbind has already run. The target is cleared before the fields, so a repeated
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.order_avtor = null;
    target.userName = null;
    target.matchType = null;
    target.matchTimeTv = null;
    target.matchNumTv = null;
    target.matchMoneyTv = null;
    target.matchTotalMoneyTv = null;
    target.complain_suggestion = null;
    target.discussBtn = null;
    target.hblayout = null;
    target.hashbTv = null;
    target.syhbTv = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // target.click.
    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755585.setOnClickListener(null);
    view2131755585 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755577.setOnClickListener(null);
    view2131755577 = null;
  }
}
