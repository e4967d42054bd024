/*
 * Lets the user record, play back, clear or delete a personal voice clip, and returns the chosen
 * clip's path to the calling screen. Recording and playback go through the shared VoiceRecorder
 * instance, while the RingLayout control reports start, pause and finish through a listener that
 * either records or plays depending on its mode. A recorder playback listener moves the screen
 * into its recorded state once a duration is known. The hasRecording and saveOnExit flags decide
 * whether the upload button deletes or uploads, and what onBackPressed sends back. A full-screen
 * overlay blocks touches until microphone access is confirmed.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.placeholder.RemoveVoiceEvent;
import com.drabenia.socialgame.joying.widget.record.RingLayout;
import com.drabenia.socialgame.joying.widget.record.VoiceRecorder;
import com.drabenia.socialgame.joying.widget.record.WaveView;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

public class PersonVoiceActivity extends BaseActivity {
    private final String simpleName = PersonVoiceActivity.class.getSimpleName();
    @BindView(R.id.iv_person_voice_back)
    ImageView ivPersonVoiceBack;
    @BindView(R.id.tv_person_voice_notice)
    TextView tvPersonVoiceNotice;
    @BindView(R.id.iv_person_voice_wave)
    WaveView ivPersonVoiceWave;
    @BindView(R.id.iv_person_voice_clear)
    ImageView ivPersonVoiceClear;
    @BindView(R.id.iv_person_voice_upload)
    ImageView ivPersonVoiceUpload;
    @BindView(R.id.iv_person_voice_record)
    RingLayout ivPersonVoiceRecord;
    @BindView(R.id.ll_person_voice_control)
    LinearLayout llControl;
    @BindView(R.id.tv_person_voice_upload)
    TextView tvPersonVoiceUpload;
    @BindView(R.id.tv_person_voice_play)
    TextView tvPersonVoicePlay;
    @BindView(R.id.fl_permission)
    FrameLayout flPermission;
    @BindView(R.id.fl_person_voice_permission)
    RelativeLayout flPersonVoicePermission;
    /**
     * True only while the screen shows a clip that was passed in through the voicePath extra;
     * while it is set the upload button acts as a delete button.
     */
    private boolean hasRecording = false;
    /**
     * Set by deleteRecord and cleared by upload; when true, onBackPressed posts a RemoveVoiceEvent
     * and returns the recorder's current path as the result.
     */
    private boolean saveOnExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_voice);
        ButterKnife.bind(this);
        checkPermission();
        initView();
    }

    /**
     * Last known outcome of the permission check; the RxPermissions branch writes it from its
     * subscriber, so it may change after checkPermission has returned.
     */
    boolean permissionGranted = false;

    /**
     * Shows or hides the flPermission overlay depending on whether recording is possible and
     * returns permissionGranted as it stands when the method exits. It is called once from
     * onCreate and again on each ACTION_DOWN on the overlay.
     */
    @SuppressLint("CheckResult")
    private boolean checkPermission() {
        // When the system property named here is non-empty, access is probed by trying to open the
        // microphone instead of asking for runtime permissions.
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            permissionGranted = isMicAvailable();
            if (permissionGranted) {
                flPermission.setVisibility(View.GONE);
            } else {
                flPermission.setVisibility(View.VISIBLE);
            }
        } else {
            // Requests both permissions together; the subscriber receives a single boolean that is
            // true only if every requested permission was granted.
            new RxPermissions(this)
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            flPermission.setVisibility(View.GONE);
                        } else {
                            ToastUtil.makeText(context, getString(R.string.person_voice_permission)).show();
                            flPermission.setVisibility(View.VISIBLE);
                            // After a refusal the user is sent to this app's system settings page,
                            // because the dialog may not be shown again.
                            openAppSettings();
                        }
                        permissionGranted = granted;
                    });
        }
        return permissionGranted;
    }

    private void openAppSettings() {
        try {
            // Opens the system details page for this package; any failure to start it is only
            // logged, so the screen stays as it is.
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri localUri = Uri.fromParts("package", getPackageName(), null);
            localIntent.setData(localUri);
            startActivity(localIntent);
        } catch (Exception localException) {
            ThrowableExtension.printStackTrace(localException);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The overlay consumes touches while permission is missing; each press re-runs the check,
        // so granting access in settings and tapping again clears the overlay.
        flPermission.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // let the touch through only once permission is granted
                        return !checkPermission();
                }
                // Every action other than ACTION_DOWN is consumed here, whatever the permission
                // state.
                return true;
            }
        });
        // Registered on the shared recorder, so it must be removed in onDestroy. When a clip's
        // duration is known, the ring is set to that duration, made inactive so it no longer
        // records, and switched to the pause icon while the wave animates.
        VoiceRecorder.getInstance().setPlaybackListener(new VoiceRecorder.PlaybackListener() {

            @Override
            public void onDurationReady(int duration) {
                showRecordedState(true);
                llControl.setVisibility(View.VISIBLE);
                ivPersonVoiceRecord.setValue(duration);
                ivPersonVoiceRecord.setActive(false);
                ivPersonVoiceRecord.setCenter(R.drawable.record_pause);
                ivPersonVoiceWave.startAnimation();
            }

            @Override
            public void onPlaybackCompleted() {
                // Ends the ring cycle, which leads to onFinish with recording false.
                ivPersonVoiceRecord.finish();
            }
        });
        // The ring calls these with recording true while it is in record mode and false while it
        // is in playback mode; each callback branches on that flag.
        ivPersonVoiceRecord.setRingStateChangeListener(new RingLayout.RingStateChangeListener() {
            @Override
            public void onStart(boolean recording) {
                ivPersonVoiceWave.startAnimation();
                if (!recording) {
                    llControl.setVisibility(View.VISIBLE);
                    ivPersonVoiceRecord.setCenter(R.drawable.record_pause);
                    VoiceRecorder.getInstance().startPlayback();
                }
                if (recording) {
                    VoiceRecorder.getInstance().startRecording();
                }
            }

            @Override
            public int getElapsed() {
                // Reports the recorder's current position so the ring can draw progress.
                return VoiceRecorder.getInstance().getCurrentPosition();
            }

            @Override
            public void onPause(boolean recording) {
                ivPersonVoiceWave.setStatic();
                if (!recording) {
                    ivPersonVoiceRecord.setCenter(R.drawable.record_start);
                    VoiceRecorder.getInstance().pausePlayback();
                }
                // Stopping a recording immediately starts playing it back, which in turn lets
                // onDurationReady switch the ring into playback mode.
                if (recording) {
                    VoiceRecorder.getInstance().stopRecording();
                    ivPersonVoiceWave.stop();
                    VoiceRecorder.getInstance().startPlayback();
                }
            }

            @Override
            public void onFinish(boolean recording) {
                ivPersonVoiceWave.stop();
                if (!recording) {
                    String filePath = VoiceRecorder.getInstance().getFilePath();
                    // With no file path there is nothing to play, so the ring is returned to
                    // record control with the touch icon.
                    if (TextUtils.isEmpty(filePath)) { // empty voice
                        // need to start again
                        ivPersonVoiceRecord.setControl(true);
                        ivPersonVoiceRecord.setCenter(R.drawable.record_touch);
                    } else {
                        ivPersonVoiceRecord.setCenter(R.drawable.record_start);
                        VoiceRecorder.getInstance().stopPlayback();
                    }
                }
                if (recording) {
                    VoiceRecorder.getInstance().stopRecording();
                }
            }
        });
        // An existing clip passed in by startForResult opens the screen in playback mode with the
        // upload button turned into delete.
        String voicePath = getIntent().getStringExtra("voicePath");
        if (!TextUtils.isEmpty(voicePath)) {
            showRecordedState(true);
            VoiceRecorder.getInstance().setFilePath(voicePath);
            // Puts the ring into playback control before finish so its next start plays the clip
            // instead of recording.
            ivPersonVoiceRecord.setControl(false);
            ivPersonVoiceRecord.finish();
            hasRecording = true;
            updateUploadButton(false);
            llControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * recorded state or normal state
     */
    private void showRecordedState(boolean recorded) {
        // INVISIBLE rather than GONE keeps the layout from shifting when the play label is hidden.
        tvPersonVoicePlay.setVisibility(recorded ? View.VISIBLE : View.INVISIBLE);
        if (recorded) {
            tvPersonVoiceNotice.setText(R.string.person_voice_notice_recorded);
        } else {
            tvPersonVoiceNotice.setText(R.string.person_voice_notice_normal);
        }
    }

    /**
     * The second argument is passed to startActivityForResult as the request code; oldPath may be
     * empty, in which case the screen starts in record mode.
     */
    public static void startForResult(AppCompatActivity activity, int resultCode, String oldPath) {
        Intent intent = new Intent(activity, PersonVoiceActivity.class);
        intent.putExtra("voicePath", oldPath);
        activity.startActivityForResult(intent, resultCode);
    }


    @OnClick({R.id.iv_person_voice_back, R.id.iv_person_voice_clear, R.id.iv_person_voice_upload,
            R.id.iv_person_voice_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_person_voice_back:
                onBackPressed();
                break;
            case R.id.iv_person_voice_clear:
                showClearDialog();
                break;
            case R.id.iv_person_voice_upload:
                // The same button deletes a clip that was passed in and uploads a newly recorded
                // one, as chosen by hasRecording.
                if (hasRecording) {
                    showDeleteDialog();
                } else {
                    upload();
                }
                break;
        }
    }

    /**
     * delete the record
     */
    private void deleteRecord() {
        // Playback is stopped before the file is deleted. saveOnExit is set so that leaving the
        // screen tells the caller the clip was removed.
        VoiceRecorder.getInstance().stopPlayback();
        VoiceRecorder.getInstance().deleteRecording();
        hasRecording = false;
        updateUploadButton(true);
        showRecordedState(false);
        llControl.setVisibility(View.INVISIBLE);
        ivPersonVoiceRecord.finish();
        saveOnExit = true;
    }

    private void updateUploadButton(boolean upload) {
        if (upload) {
            ivPersonVoiceUpload.setImageResource(R.drawable.record_upload);
            tvPersonVoiceUpload.setText(R.string.person_voice_upload);
        } else {
            ivPersonVoiceUpload.setImageResource(R.drawable.record_delete);
            tvPersonVoiceUpload.setText(R.string.person_voice_delete);
        }
    }

    /**
     * upload
     */
    private void upload() {
        // Clearing saveOnExit stops onBackPressed from deleting the recording and overwriting this
        // result.
        saveOnExit = false;
        setResultPath();
        onBackPressed();
    }

    private void setResultPath() {
        // The result bundle always carries the recorder's current path under voicePath, which may
        // be empty after a delete.
        String filePath = VoiceRecorder.getInstance().getFilePath();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("voicePath", filePath);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    /**
     * clear the record
     */
    private void resetRecord() {
        // Unlike deleteRecord, this leaves the recorded file and saveOnExit untouched and only
        // returns the UI and ring to record mode.
        showRecordedState(false);
        VoiceRecorder.getInstance().stopPlayback();
        VoiceRecorder.getInstance().stopRecording();
        ivPersonVoiceRecord.setValue(10000);
        ivPersonVoiceRecord.setActive(true);
        ivPersonVoiceRecord.setCenter(R.drawable.record_touch);
        ivPersonVoiceWave.stop();
        llControl.setVisibility(View.INVISIBLE);
        hasRecording = false; // delete flag
        updateUploadButton(true);
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) null);
        builder.setMessage(R.string.person_voice_tip_clear);
        // Clears only after confirmation; the negative button just dismisses the dialog.
        builder.setPositiveButton(R.string.person_voice_sure, (dialog, which) -> {
            resetRecord();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle((CharSequence) null);
        builder.setMessage(R.string.person_voice_tip_delete);
        builder.setPositiveButton(R.string.person_voice_sure, (dialog, which) -> {
            deleteRecord();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the ring when the screen leaves the foreground so recording or playback does not
        // continue in the background.
        ivPersonVoiceRecord.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and replaces the listener set in initView with null, so the shared
        // recorder no longer holds callbacks into this screen's views.
        VoiceRecorder.getInstance().stopPlayback();
        VoiceRecorder.getInstance().setPlaybackListener(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Posts the removal event, deletes the file, then sets the result before the activity
        // finishes.
        if (saveOnExit) {
            RemoveVoiceEvent event = new RemoveVoiceEvent();
            EventBus.getDefault().post(event);
            VoiceRecorder.getInstance().deleteRecording();
            setResultPath();
        }
        super.onBackPressed();
    }

    /**
     * is microphone permission granted
     */
    private boolean isMicAvailable() {
        // Probes the microphone by opening an AudioRecord at 44100 Hz, stereo, 16-bit PCM and
        // trying to start it. A start failure is only logged; the recording state then decides the
        // answer.
        int minBufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        try {
            audioRecord.startRecording();
        } catch(IllegalStateException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Either way the recorder is released, so the probe never keeps the microphone open.
        if(audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING){
            audioRecord.release();
            return false;
        }else{
            audioRecord.stop();
            audioRecord.release();
            return true;
        }
    }

    public static String getSystemProperty(String paramString) {
        BufferedReader localBufferedReader = null;
        Process localProcess = null;
        try {
            // Runs the getprop shell command and returns the first line of its output, null when
            // there is no output, or null on an IOException. The finally block closes the reader
            // and destroys the process on every path.
            localProcess = Runtime.getRuntime().exec("getprop " + paramString);
            localBufferedReader = new BufferedReader(new InputStreamReader(localProcess.getInputStream()), 1024);
            String line = localBufferedReader.readLine();
            localBufferedReader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (localProcess != null) {
                localProcess.destroy();
            }
        }
    }
}
