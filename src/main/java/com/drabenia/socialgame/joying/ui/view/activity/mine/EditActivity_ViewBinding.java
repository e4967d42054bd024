/*
 * Looks up every view EditActivity needs in the inflated layout, stores each into the activity's
 * fields, and wires eight of them to one shared click method. The constructor does all of this at
 * once on the UI thread. A missing or mistyped view aborts it with an exception whose message
 * quotes the description string passed in. The eight clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind reverses the setup
 * once: it nulls the activity fields, removes the listeners and refuses a second call.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  private EditActivity target;

  /**
   * From here down, only views that get a click listener are kept, so unbind can clear exactly
   * those listeners. Views bound without a listener need no entry here.
   */
  private View tvSaveView;
  private View rlNicknameView;
  private View llWomanView;
  private View llManView;
  private View rlAgeView;
  private View rlAdressView;
  private View rlSpeakView;
  private View rlSignView;

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    // Reused scratch reference. Each clickable view is first found untyped, then cast and stored,
    // and then its listener is set on that same object.
    View view;
    target.navigationBack = Utils.findRequiredViewAsType(source, R.id.navigation_back, "field 'navigationBack'", ImageButton.class);
    // The description names both the field and the method because this view serves both. It only
    // appears in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing wrapper keeps a quick double tap from calling onViewClicked twice. Every
    // clickable view routes to the same method and passes itself as the argument, so that method
    // receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
    target.dived = Utils.findRequiredView(source, R.id.dived, "field 'dived'");
    target.tvTitleNickname = Utils.findRequiredViewAsType(source, R.id.tv_title_nickname, "field 'tvTitleNickname'", TextView.class);
    target.ivNickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'ivNickname'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    // The woman and man rows are separate clickable views that both call onViewClicked. Nothing in
    // this binding links the two.
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    llWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    llManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex row itself gets no listener, unlike the other rl rows. Only its two option rows
    // above are clickable.
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rlAdress' and method 'onViewClicked'");
    target.rlAdress = Utils.castView(view, R.id.rl_adress, "field 'rlAdress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.divedSpeak = Utils.findRequiredView(source, R.id.dived_speak, "field 'divedSpeak'");
    target.ivAdress = Utils.findRequiredViewAsType(source, R.id.iv_adress, "field 'ivAdress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_speak, "field 'rlSpeak' and method 'onViewClicked'");
    target.rlSpeak = Utils.castView(view, R.id.rl_speak, "field 'rlSpeak'", RelativeLayout.class);
    rlSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text fields have no listener. If an id earlier in the constructor is missing, it
    // throws before these fields are ever set.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // call always fails the check.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later use of these fields inside
    // it sees null.
    target.navigationBack = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.rvPhotos = null;
    target.tvPrompt = null;
    target.dived = null;
    target.tvTitleNickname = null;
    target.ivNickname = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvSex = null;
    target.ivWoman = null;
    target.tvWoman = null;
    target.llWoman = null;
    target.ivMan = null;
    target.tvMan = null;
    target.llMan = null;
    target.rlSex = null;
    target.rlAge = null;
    target.rlAdress = null;
    target.divedSpeak = null;
    target.ivAdress = null;
    target.rlSpeak = null;
    target.ivSign = null;
    target.rlSign = null;
    target.tvAge = null;
    target.tvSign = null;
    target.tvCity = null;

    // Listeners are removed as well, because each anonymous listener captures the activity. Each
    // setOnClickListener(null) runs before its field is cleared, since afterwards the view can no
    // longer be reached.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    llWomanView.setOnClickListener(null);
    llWomanView = null;
    llManView.setOnClickListener(null);
    llManView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    rlSpeakView.setOnClickListener(null);
    rlSpeakView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
  }
}
