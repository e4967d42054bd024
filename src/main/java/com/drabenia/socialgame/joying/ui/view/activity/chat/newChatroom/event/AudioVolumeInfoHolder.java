/*
 * Carries the array of Agora RTC audio volume readings it was built with; getVolumeInfos returns
 * that same array, not a copy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

import io.agora.rtc.IRtcEngineEventHandler;

public class AudioVolumeInfoHolder {

    private IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos;

    public AudioVolumeInfoHolder(IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos) {
        this.volumeInfos = volumeInfos;
    }

    public IRtcEngineEventHandler.AudioVolumeInfo[] getVolumeInfos() {
        return volumeInfos;
    }
}
