/*
 * Wires the views of an account-editing screen into fields of a ModifyAccountActivity and sends
 * their clicks to methods on it, then undoes all of it in unbind. The constructor looks up each
 * required view under source and casts it where a field needs a narrower type. It keeps every
 * clickable view in a private field, and also resolves two colors from resources. unbind may run
 * once after the constructor: it nulls the target's view fields and detaches each stored listener,
 * and a second call throws.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is how a repeated unbind is detected.
   */
  private ModifyAccountActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can detach their listeners,
   * including back, save and add, which have no field on the target.
   */
  private View viewHead;

  private View viewAge;

  private View viewBind;

  private View viewMale;

  private View viewFemale;

  private View viewBack;

  private View viewSave;

  private View viewAdd;

  /**
   * Runs on the UI thread; a lookup throws if an id is missing from source or its view has the
   * wrong type, so the layout must define every id used here.
   */
  @UiThread
  public ModifyAccountActivity_ViewBinding(final ModifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'titleView'", TextView.class);
    // One lookup serves both the headView field and the modiyHead click handler; the description
    // names both so the error for a missing id points at each use.
    view = Utils.findRequiredView(source, R.id.account_info_head, "field 'headView' and method 'modiyHead'");
    target.headView = Utils.castView(view, R.id.account_info_head, "field 'headView'", CircleImageView.class);
    viewHead = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // reaches modiyHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modiyHead();
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.account_info_input_name, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_info_age, "field 'ageView' and method 'selecteAge'");
    target.ageView = Utils.castView(view, R.id.account_info_age, "field 'ageView'", TextView.class);
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selecteAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind, "field 'bindAccount' and method 'bindSocialAccount'");
    target.bindAccount = Utils.castView(view, R.id.account_bind, "field 'bindAccount'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindSocialAccount();
      }
    });
    // maleCheckBox and femaleCheckBox are bound as TextView, so the target can only use TextView
    // methods on them.
    view = Utils.findRequiredView(source, R.id.account_sex_male, "field 'maleCheckBox' and method 'checkMale'");
    target.maleCheckBox = Utils.castView(view, R.id.account_sex_male, "field 'maleCheckBox'", TextView.class);
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_sex_female, "field 'femaleCheckBox' and method 'checkFemale'");
    target.femaleCheckBox = Utils.castView(view, R.id.account_sex_female, "field 'femaleCheckBox'", TextView.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkFemale();
      }
    });
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.account_filechoose, "field 'imageContainer'", LinearLayout.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.account_image_count, "field 'imageCount'", TextView.class);
    // navigation_back, account_save and account_filechoose_add have no target field; only their
    // click listeners are bound and stored.
    view = Utils.findRequiredView(source, R.id.navigation_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_filechoose_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });

  // Colors are resolved once, at bind time, from the source view's context, so black and bgColor
  // keep these values for the life of the binding.
  Context context = source.getContext();
  target.black = ContextCompat.getColor(context, R.color.color_232323);
  target.bgColor = ContextCompat.getColor(context, R.color.transparent_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything else, so a repeated unbind throws before touching
    // any field.
    ModifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.headView = null;
    target.nameEt = null;
    target.ageView = null;
    target.bindAccount = null;
    target.maleCheckBox = null;
    target.femaleCheckBox = null;
    target.imageContainer = null;
    target.imageCount = null;

    // Listeners are removed as well as references, so a click arriving after unbind cannot call
    // into the released activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
