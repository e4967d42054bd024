/*
 * Attaches ShareMusicActivity's views. The constructor looks up every bound id in source, checks
 * its type and assigns the field; unbind clears those fields, and can run only once. No click
 * listeners are set here, because the activity wires its own through RxView and a seek-bar
 * listener.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.viewpager.SViewPager;
import com.drabenia.socialgame.joying.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareMusicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. After that it is null, which marks the bindings as cleared.
   */
  private ShareMusicActivity target;

  @UiThread
  public ShareMusicActivity_ViewBinding(ShareMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, and
    // this description string names the field in that message.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageButton.class);
    target.listRadioGroup = Utils.findRequiredViewAsType(source, R.id.listRadioGroup, "field 'listRadioGroup'", RadioGroup.class);
    // vp is bound as an SViewPager, so the view at R.id.vp in the layout must be of that type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.avtorImg = Utils.findRequiredViewAsType(source, R.id.avtorImg, "field 'avtorImg'", CircleImageView.class);
    target.musicNameTv = Utils.findRequiredViewAsType(source, R.id.musicNameTv, "field 'musicNameTv'", TextView.class);
    target.uploadUserNameTv = Utils.findRequiredViewAsType(source, R.id.uploadUserNameTv, "field 'uploadUserNameTv'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.uploadMusicTv = Utils.findRequiredViewAsType(source, R.id.uploadMusicTv, "field 'uploadMusicTv'", TextView.class);
    // checkbox is bound as a TextView, matching the field's type in the activity.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMusicActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so that the activity stops referencing its
    // views. No listener is removed here, so those the activity set stay on the views.
    target.backImg = null;
    target.listRadioGroup = null;
    target.vp = null;
    target.avtorImg = null;
    target.musicNameTv = null;
    target.uploadUserNameTv = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.volumeSeekBar = null;
    target.tvTotalTime = null;
    target.ivMode = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.uploadMusicTv = null;
    target.checkbox = null;
  }
}
