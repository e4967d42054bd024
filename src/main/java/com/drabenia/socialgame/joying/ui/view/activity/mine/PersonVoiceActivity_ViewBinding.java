/*
 * Wires PersonVoiceActivity to its layout: the constructor finds each required view by id, casts
 * it to the declared field type and stores it on the activity. The back, clear, upload and record
 * views also get click listeners that forward to onViewClicked. Those four views are kept in
 * fields so that unbind can detach their listeners later. unbind reverses the work by nulling
 * every bound field and listener, and it may run only once.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.widget.record.RingLayout;
import com.drabenia.socialgame.joying.widget.record.WaveView;

/**
 * Holds the bound activity until unbind; a null target means the bindings were already cleared.
 */
public class PersonVoiceActivity_ViewBinding implements Unbinder {
    private PersonVoiceActivity target;

    /**
     * These four references exist only so unbind can remove the click listeners it added.
     */
    private View backView;
    private View clearView;
    private View uploadView;
    private View recordView;

    @UiThread
    public PersonVoiceActivity_ViewBinding(final PersonVoiceActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception whose message names the field and method in
        // this string, rather than causing a later null dereference.
        view = Utils.findRequiredView(source, R.id.iv_person_voice_back, "field 'ivPersonVoiceBack' and method 'onViewClicked'");
        target.ivPersonVoiceBack = Utils.castView(view, R.id.iv_person_voice_back, "field 'ivPersonVoiceBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.tvPersonVoiceNotice = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_notice, "field 'tvPersonVoiceNotice'", TextView.class);
        target.ivPersonVoiceWave = Utils.findRequiredViewAsType(source, R.id.iv_person_voice_wave, "field 'ivPersonVoiceWave'", WaveView.class);
        view = Utils.findRequiredView(source, R.id.iv_person_voice_clear, "field 'ivPersonVoiceClear' and method 'onViewClicked'");
        target.ivPersonVoiceClear = Utils.castView(view, R.id.iv_person_voice_clear, "field 'ivPersonVoiceClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_person_voice_upload, "field 'ivPersonVoiceUpload' and method 'onViewClicked'");
        target.ivPersonVoiceUpload = Utils.castView(view, R.id.iv_person_voice_upload, "field 'ivPersonVoiceUpload'", ImageView.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_person_voice_record, "field 'ivPersonVoiceRecord' and method 'onViewClicked'");
        target.ivPersonVoiceRecord = Utils.castView(view, R.id.iv_person_voice_record, "field 'ivPersonVoiceRecord'", RingLayout.class);
        recordView = view;
        // The record view forwards its clicks to onViewClicked like the other three.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_person_voice_control, "field 'llControl'", LinearLayout.class);
        target.tvPersonVoiceUpload = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_upload, "field 'tvPersonVoiceUpload'", TextView.class);
        target.tvPersonVoicePlay = Utils.findRequiredViewAsType(source, R.id.tv_person_voice_play, "field 'tvPersonVoicePlay'", TextView.class);
        target.flPermission = Utils.findRequiredViewAsType(source, R.id.fl_permission, "field 'flPermission'", FrameLayout.class);
        // Binds the permission overlay that PersonVoiceActivity toggles and listens to for
        // touches.
        target.flPersonVoicePermission = Utils.findRequiredViewAsType(source, R.id.fl_person_voice_permission, "field 'flPersonVoicePermission'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second call throws
        // instead of clearing the bindings twice.
        PersonVoiceActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonVoiceBack = null;
        target.tvPersonVoiceNotice = null;
        target.ivPersonVoiceWave = null;
        target.ivPersonVoiceClear = null;
        target.ivPersonVoiceUpload = null;
        target.ivPersonVoiceRecord = null;
        target.llControl = null;
        target.tvPersonVoiceUpload = null;
        target.tvPersonVoicePlay = null;
        target.flPermission = null;
        target.flPersonVoicePermission = null;

        // Listeners are detached so the views no longer refer back to the activity through this
        // binding.
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
