/*
 * Tests the voice-recording screen. One test records a take with a touch down and up on the ring.
 * Uploading then finishes the activity and returns the file path in the result. The other test
 * starts with an existing file, confirms the delete dialog, and checks that the file is gone, the
 * label reverts and backing out returns no path.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My voice: a take recorded on the ring is handed back; a kept voice is deleted after a confirm. */
@RunWith(HostRunner.class)
public class PersonVoiceTest {

    /**
     * Dispatches one touch event at (10, 10), with the down time and event time both set to now.
     */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to its pool once the view has handled it.
        e.recycle();
    }

    @Test
    public void recordAndHandBack() throws Exception {
        // Both permissions are granted before start, so recording and writing the file are not
        // blocked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device plays back whatever was recorded: a take of a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PersonVoiceActivity a = AppHost.start(PersonVoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonVoiceActivity.class));
        View ring = a.findViewById(R.id.iv_person_voice_record);
        // Down starts a take and up ends it; the idle below lets the work posted by the stop run.
        touch(ring, MotionEvent.ACTION_DOWN);
        touch(ring, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_person_voice_upload).performClick();
        // The upload click puts the take's path into the result under "voicePath" and finishes the
        // activity.
        String path = shadowOf(a).getResultIntent().getStringExtra("voicePath");
        assertTrue(path, path.endsWith(".mp3"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteTheKeptVoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.mp3");
        // `createNewFile` returns false when the file already exists, so a leftover file from an
        // earlier run still passes.
        assertTrue(voice.createNewFile() || voice.exists());
        PersonVoiceActivity a = AppHost.start(PersonVoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonVoiceActivity.class)
                .putExtra("voicePath", voice.getPath()));
        // Started with a path, the button label reads delete instead of upload.
        assertEquals(a.getString(R.string.person_voice_delete), ((TextView) a.findViewById(R.id.tv_person_voice_upload)).getText().toString());
        a.findViewById(R.id.iv_person_voice_upload).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file is removed only after the dialog's positive button is pressed and the looper
        // idles.
        assertFalse(voice.exists());
        assertEquals(a.getString(R.string.person_voice_upload), ((TextView) a.findViewById(R.id.tv_person_voice_upload)).getText().toString());
        a.onBackPressed();
        // After the delete, backing out returns no "voicePath" extra.
        assertNull(shadowOf(a).getResultIntent().getStringExtra("voicePath"));
    }
}
