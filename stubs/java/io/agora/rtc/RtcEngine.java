// Stand-in for Agora RTC SDK's io.agora.rtc.RtcEngine (the SDK is not served). A local engine with
// no network or audio device: it keeps the channel, role, profile, mute and audio-mixing state and
// calls the IRtcEngineEventHandler back on the main thread (join/leave, volume indications, mixing
// finished, error 701 when a mixing file cannot be opened). No remote user ever joins.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.Random;

public class RtcEngine {

    /** Returned (negated) for an argument out of range. */
    private static final int ERR_INVALID_ARGUMENT = 2;
    /** Returned (negated) when the call does not fit the current state. */
    private static final int ERR_NOT_READY = 3;
    /** Returned (negated) when joining while already in a channel. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    /** Reported through onError when the audio-mixing file cannot be opened. */
    private static final int ERR_AUDIO_MIXING_OPEN = 701;

    private static final String CHANNEL_NAME_EXTRA_CHARS = " !#$%&()+-:;<=.>?@[]^_{}|~,";

    private static final int MIX_STOPPED = 0;
    private static final int MIX_PLAYING = 1;
    private static final int MIX_PAUSED = 2;

    private final IRtcEngineEventHandler handler;
    /**
     * Every event is posted to the main looper in this stub, whereas the SDK calls the event
     * handler on its own worker thread.
     */
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());

    private int channelProfile = 0;
    private int clientRole = 2;
    private int audioProfile = 0;
    private int audioScenario = 0;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;

    private String channel;
    private int localUid;
    private long joinedAt;

    private int volumeInterval;
    private int volumeSmooth;

    private String mixPath;
    private boolean mixLoopback;
    private int mixCyclesLeft;
    private int mixState = MIX_STOPPED;
    private int mixDuration;
    private int mixStartPosition;
    private long mixResumedAt;
    private int mixVolume = 100;

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            synchronized (RtcEngine.this) {
                if (channel == null || volumeInterval <= 0) {
                    return;
                }
                local.uid = 0;
                // The local volume is derived only from the mixing state and mixVolume, because
                // this stub opens no microphone, so speech alone reads as 0; the SDK measures the
                // audio actually captured and sent.
                local.volume = localVolume();
                callbackHandler.postDelayed(this, volumeInterval);
            }
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
        }
    };

    private final Runnable mixingEnd = new Runnable() {
        @Override
        public void run() {
            synchronized (RtcEngine.this) {
                if (mixState != MIX_PLAYING) {
                    return;
                }
                if (mixCyclesLeft == -1 || --mixCyclesLeft > 0) {
                    mixStartPosition = 0;
                    mixResumedAt = SystemClock.elapsedRealtime();
                    scheduleMixingEnd();
                    return;
                }
                mixState = MIX_STOPPED;
            }
            handler.onAudioMixingFinished();
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || TextUtils.isEmpty(appId) || handler == null) {
            throw new IllegalArgumentException("RtcEngine needs a context, an app id and an event handler");
        }
        return new RtcEngine(handler);
    }

    public synchronized int setChannelProfile(int profile) {
        if (profile < 0 || profile > 2) {
            return -ERR_INVALID_ARGUMENT;
        }
        channelProfile = profile;
        return 0;
    }

    /** 1 broadcaster, 2 audience; only a broadcaster publishes in the live-broadcasting profile. */
    public synchronized int setClientRole(int role) {
        if (role != 1 && role != 2) {
            return -ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        if (profile < 0 || profile > 5 || scenario < 0 || scenario > 5) {
            return -ERR_INVALID_ARGUMENT;
        }
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    /** Reports the speakers' volumes every intervalMs while in a channel; 0 or less turns it off. */
    public synchronized int enableAudioVolumeIndication(int intervalMs, int smooth) {
        if (smooth < 0 || smooth > 10) {
            return -ERR_INVALID_ARGUMENT;
        }
        volumeInterval = intervalMs;
        // smooth is range-checked and stored but never changes the reported volumes here, while
        // the SDK uses it to smooth them.
        volumeSmooth = smooth;
        callbackHandler.removeCallbacks(volumeTick);
        if (channel != null && volumeInterval > 0) {
            callbackHandler.postDelayed(volumeTick, volumeInterval);
        }
        return 0;
    }

    /** uid 0 lets the engine pick one; the result arrives in onJoinChannelSuccess. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (!isValidChannelName(channelName)) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        localUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int uid = localUid;
        final long requestedAt = joinedAt;
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                // This is posted at once with no network round trip, so elapsed is close to 0; the
                // SDK calls onJoinChannelSuccess only after it has actually connected to the
                // channel.
                handler.onJoinChannelSuccess(joined, uid, (int) (SystemClock.elapsedRealtime() - requestedAt));
            }
        });
        if (volumeInterval > 0) {
            callbackHandler.removeCallbacks(volumeTick);
            callbackHandler.postDelayed(volumeTick, volumeInterval);
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // Always 1, since no remote user ever joins this stub; the SDK reports the users actually
        // in the channel.
        stats.users = 1;
        channel = null;
        localUid = 0;
        callbackHandler.removeCallbacks(volumeTick);
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /**
     * Plays a local file (or a URL) into the local stream. loopback true keeps it local; cycle is
     * the play count, -1 for endless. A file that cannot be opened is reported as error 701.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (TextUtils.isEmpty(filePath) || cycle == 0 || cycle < -1) {
            return -ERR_INVALID_ARGUMENT;
        }
        stopMixing();
        boolean remote = filePath.startsWith("http://") || filePath.startsWith("https://");
        if (!remote && !new File(filePath).canRead()) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onError(ERR_AUDIO_MIXING_OPEN);
                }
            });
            return 0;
        }
        // replace is ignored and no audio is decoded or played: only the file's length is used to
        // time the end of mixing. The SDK plays the file, and with replace true it sends the file
        // instead of the microphone audio.
        mixPath = filePath;
        mixLoopback = loopback;
        mixCyclesLeft = cycle;
        mixDuration = readDuration(filePath, remote);
        mixStartPosition = 0;
        mixResumedAt = SystemClock.elapsedRealtime();
        mixState = MIX_PLAYING;
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mixState != MIX_PLAYING) {
            return -ERR_NOT_READY;
        }
        mixStartPosition = currentMixPosition();
        mixState = MIX_PAUSED;
        callbackHandler.removeCallbacks(mixingEnd);
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixState != MIX_PAUSED) {
            return -ERR_NOT_READY;
        }
        mixResumedAt = SystemClock.elapsedRealtime();
        mixState = MIX_PLAYING;
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int stopAudioMixing() {
        stopMixing();
        return 0;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        if (mixState == MIX_STOPPED) {
            return -ERR_NOT_READY;
        }
        if (pos < 0 || (mixDuration > 0 && pos > mixDuration)) {
            return -ERR_INVALID_ARGUMENT;
        }
        mixStartPosition = pos;
        mixResumedAt = SystemClock.elapsedRealtime();
        if (mixState == MIX_PLAYING) {
            scheduleMixingEnd();
        }
        return 0;
    }

    /** 0 to 100. */
    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return -ERR_INVALID_ARGUMENT;
        }
        mixVolume = volume;
        return 0;
    }

    /** Milliseconds, or a negative error code when nothing is mixing. */
    public synchronized int getAudioMixingCurrentPosition() {
        if (mixState == MIX_STOPPED) {
            return -ERR_NOT_READY;
        }
        return currentMixPosition();
    }

    /** Milliseconds (0 when the length cannot be read), or a negative error code when nothing is mixing. */
    public synchronized int getAudioMixingDuration() {
        if (mixState == MIX_STOPPED) {
            return -ERR_NOT_READY;
        }
        return mixDuration;
    }

    private void stopMixing() {
        mixState = MIX_STOPPED;
        mixPath = null;
        callbackHandler.removeCallbacks(mixingEnd);
    }

    private int currentMixPosition() {
        if (mixState != MIX_PLAYING) {
            return mixStartPosition;
        }
        long position = mixStartPosition + (SystemClock.elapsedRealtime() - mixResumedAt);
        return (int) (mixDuration > 0 ? Math.min(position, mixDuration) : position);
    }

    /** With an unknown length the mixing runs until stopped. */
    private void scheduleMixingEnd() {
        callbackHandler.removeCallbacks(mixingEnd);
        if (mixDuration > 0) {
            callbackHandler.postDelayed(mixingEnd, Math.max(0, mixDuration - currentMixPosition()));
        }
    }

    /** The mixed music is heard in the local stream unless kept local, muted or not published. */
    private int localVolume() {
        boolean publishing = channelProfile != 1 || clientRole == 1;
        if (mixState != MIX_PLAYING || mixLoopback || localAudioMuted || !publishing) {
            return 0;
        }
        return mixVolume * 255 / 100;
    }

    private static int readDuration(String path, boolean remote) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(path, new java.util.HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static boolean isValidChannelName(String name) {
        if (TextUtils.isEmpty(name) || name.length() >= 64) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (!plain && CHANNEL_NAME_EXTRA_CHARS.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }
}
