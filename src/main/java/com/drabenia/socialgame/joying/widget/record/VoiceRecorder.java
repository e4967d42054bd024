/*
 * Records microphone audio to a timestamp-named file on external storage and plays a file back
 * through a MediaPlayer, with both sharing one filePath. getInstance hands out one lazily created
 * object whose constructor prepares the record directory. startRecording points filePath at the
 * new take, so a later startPlayback plays it unless play or setFilePath chose another path.
 * Playback prepares asynchronously: onPrepared reports the duration and starts, and onCompletion
 * releases the player and notifies the PlaybackListener. The paused flag makes startPlayback, or
 * play with the same path, resume a paused player instead of reopening the file.
 */
package com.drabenia.socialgame.joying.widget.record;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;


import java.io.File;
import java.io.IOException;

/**
 * 语音录制 & 播放
 *
 */
public class VoiceRecorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private final String tag = VoiceRecorder.class.getSimpleName();
    private static VoiceRecorder instance;

    private MediaRecorder recorder;
    private String fileName;
    private String filePath;

    private MediaPlayer player;
    private String recordDir;
    /**
     * Set only when pausePlayback pauses a player that was actually playing.
     */
    private boolean paused = false;
    private PlaybackListener playbackListener;


    public interface PlaybackListener {
        void onPlaybackCompleted();

        void onDurationReady(int millis);
    }

    /**
     * 单例
     *
     * @return VoiceRecorder
     */
    public static VoiceRecorder getInstance() {
        // The second null check inside the lock makes concurrent first calls create one object.
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder();
                }
            }
        }
        return instance;
    }

    private VoiceRecorder() {
        prepareDirectory();
    }

    /**
     * 创建录音消息存放目录
     */
    private void prepareDirectory() {
        try {
            // recordDir is set only while storage is mounted; otherwise it keeps its earlier
            // value, null before any success. mkdirs also creates missing parent folders.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdDir = Environment.getExternalStorageDirectory();
                File dir = new File(sdDir, "taobaobao/record");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                recordDir = dir.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始录制
     */
    public void startRecording() {
        prepareDirectory();
        // The millisecond timestamp gives each take a new file, and earlier takes stay on disk.
        fileName = System.currentTimeMillis() + ".mp3";
        filePath = recordDir + "/" + fileName;
        recorder = new MediaRecorder();
        try {
            recorder.setOutputFile(filePath);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Mono AAC at 44100 Hz and 192000 bits per second.
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(192000);
            //限制录制最长时间（毫秒）
            recorder.setMaxDuration(10000);
            // If prepare throws IOException, the recorder is released and nulled, so stopRecording
            // then does nothing.
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }


    /**
     * 停止录制
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                // stop() throws if recording never produced data, for example after a very short
                // take. The catch then releases the recorder.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    public void startPlayback() {
        try {
            Log.d(tag, "startPlay - " + filePath);
            // After pausePlayback, this resumes the same player instead of reopening the file. The
            // paused flag is cleared by stopPlayback and when play is given a different path.
            if (!paused) {
                // A null or empty path makes the call do nothing.
                if (!TextUtils.isEmpty(filePath)) {
                    if (player != null) {
                        // Any earlier player is released first, so only one player holds the
                        // audio.
                        player.release();
                    }
                    player = new MediaPlayer();
                    player.setOnPreparedListener(this);
                    player.setOnCompletionListener(this);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.reset();
                    player.setDataSource(filePath);
                    // Returns before the file is ready; onPrepared starts playback.
                    player.prepareAsync();
                }
            } else {
                player.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A file that can't be opened is reported as completed, so listeners can leave their
            // playing state.
            if (player != null) {
                player.release();
                player = null;
            }
            if (playbackListener != null) {
                playbackListener.onPlaybackCompleted();
            }
        }
    }

    public void play(String path) {
        // Example: after pausing a.mp3, play(a.mp3) resumes at the paused position, while
        // play(b.mp3) clears paused and opens b from the start.
        if (!TextUtils.equals(filePath, path)) {
            paused = false;
        }
        filePath = path;
        startPlayback();
    }

    public void pausePlayback() {
        Log.d(tag, "---------------pausePlay---------------");
        if (player != null) {
            // A player that is preparing or already stopped is left alone, so paused stays false.
            if (player.isPlaying()) {
                player.pause();
                paused = true;
            }
        }
    }

    public void stopPlayback() {
        if (player != null) {
            paused = false;
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Deletes whatever filePath names, which may be a path given to play or setFilePath rather
     * than the last recording, then clears it so startPlayback does nothing until a new path is
     * set.
     */
    public void deleteRecording() {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns 0 when no player exists or the query throws.
     */
    public int getCurrentPosition() {
        int position = 0;
        if (player != null) {
            try {
                position = player.getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return position;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        Log.d(tag, "------------------ duration = " + duration);
        if (playbackListener != null) {
            playbackListener.onDurationReady(duration);
        }
        // start() is called on the argument, the player that finished preparing.
        mediaPlayer.start();
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(tag, "-----------------------onCompletion");
        // Releases the player and clears paused, so a later play of the same path starts over.
        stopPlayback();
        if (playbackListener != null) {
            playbackListener.onPlaybackCompleted();
        }
    }
}
