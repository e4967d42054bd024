/*
 * Connects an IdCardReviewActivity to the views of its layout. The constructor finds each required
 * view by id, casts it into the matching activity field, and sends clicks on five views to the
 * activity's single click(View) method through debouncing listeners. It keeps its own references
 * to those five clickable views so unbind can detach their listeners later. The constructor must
 * run before the activity reads any of these fields. unbind can run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class IdCardReviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a second unbind
   * call is detected.
   */
  private IdCardReviewActivity target;

  /**
   * References to the clicked views, kept here because navigation_back and submitBtn are never
   * stored on the activity, so unbind could not reach them otherwise.
   */
  private View idCardZView;
  private View idCardFView;
  private View handImageContainerView;
  private View navigationBackView;
  private View submitBtnView;

  @UiThread
  public IdCardReviewActivity_ViewBinding(IdCardReviewActivity target, View source) {
    this.target = target;

    View view;
    target.navigation_title = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigation_title'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    // The lookup and the cast are separate steps so that one View object is both stored in the
    // field and given the click listener; the description string is used in the error raised if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.id_z, "field 'idcardZ' and method 'click'");
    target.idcardZ = Utils.castView(view, R.id.id_z, "field 'idcardZ'", ImageView.class);
    idCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_f, "field 'idcardF' and method 'click'");
    target.idcardF = Utils.castView(view, R.id.id_f, "field 'idcardF'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The container is cast to ViewGroup and receives the click, while handImage inside it is
    // bound below without a listener.
    view = Utils.findRequiredView(source, R.id.hand_idCard_image, "field 'handImageContainer' and method 'click'");
    target.handImageContainer = Utils.castView(view, R.id.hand_idCard_image, "field 'handImageContainer'", ViewGroup.class);
    handImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.handImage = Utils.findRequiredViewAsType(source, R.id.hand_image, "field 'handImage'", ImageView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'click'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'click'");
    submitBtnView = view;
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
    // Read into a local, fail if already cleared, then clear the field before nulling views, so a
    // repeated call throws IllegalStateException instead of touching null views.
    IdCardReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_title = null;
    target.realNameTv = null;
    target.phoneTv = null;
    target.idcardZ = null;
    target.idcardF = null;
    target.handImageContainer = null;
    target.handImage = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that call back into the activity.
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    handImageContainerView.setOnClickListener(null);
    handImageContainerView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
