/*
 * Thin wrapper over an Agora RtcEngine's audio mixing calls: start, pause, resume, stop, seek,
 * volume, position and duration. It also remembers the last volume set, and getVolume returns that
 * stored value rather than asking the engine.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player;

import android.util.Log;

import io.agora.rtc.RtcEngine;

public class AudioMixer {
    private RtcEngine engine;
    /**
     * Stays at 50 until setVolume is first called. The engine's own level is never read back.
     */
    private int volume = 50;

    public AudioMixer(RtcEngine engine) {
        this.engine = engine;
    }

    public void play(String path, boolean playLoop) {
        //播放次数为1，播放1次后停止混音
        Log.e("TAG", "code:" + engine.startAudioMixing(path, playLoop, false, 1));
    }

    public void pause() {
        engine.pauseAudioMixing();
    }

    public void resume() {
        engine.resumeAudioMixing();
    }

    public void stop() {
        engine.stopAudioMixing();
    }

    public void seekTo(int millisecond) {
        engine.setAudioMixingPosition(millisecond);
    }

    /**
     * 设置音乐的音量
     */
    public void setVolume(int volume) {
        engine.adjustAudioMixingVolume(volume);
        this.volume = volume;
    }

    /**
     * 音乐文件的播放位置，单位为毫秒
     */
    public int getPosition() {
        return engine.getAudioMixingCurrentPosition();
    }

    public int getDuration() {
        return engine.getAudioMixingDuration();
    }

    public int getVolume() {
        return volume;
    }

}
