// Stand-in for Agora RTC SDK's io.agora.rtc.IRtcEngineEventHandler (the SDK is not served): the
// callbacks the app overrides, with the two data classes they carry.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of one channel session, handed to onLeaveChannel. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        /** Users in the channel when the stats were taken. */
        public int users;
    }

    /** Volume of one speaker; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        /** 0 (silent) to 255 (loudest). */
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingFinished() {
    }

    public void onError(int err) {
    }

    public void onConnectionBanned() {
    }
}
