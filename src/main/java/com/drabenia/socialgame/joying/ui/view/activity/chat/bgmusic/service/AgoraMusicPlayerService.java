/*
 * Plays a playlist of ExtendedRecord songs through an AudioMixer built on the app's RTC engine, as
 * a bound service that in-process clients reach through LocalBinder. playIndex, play, pause,
 * resume and stop move playState between stopped, preparing, playing and paused. next and previous
 * choose the following index from playMode and wrap at the ends. While playing, a one-second
 * ticker pushes the mixer position to the MusicPlayer listener. Error and completion commands
 * enter through postEvent and are handled on eventHandler, which moves on to another song;
 * media-button intents sent to onStartCommand map onto next, previous and togglePlayPause.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.MusicCommand;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.AudioMixer;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.MusicPlayer;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AgoraMusicPlayerService extends Service {

    private String        tag       = AgoraMusicPlayerService.class.getSimpleName();
    /**
     * Optional callback; every call on it in this class is guarded by a null check, so the service
     * runs with none set.
     */
    private MusicPlayer   listener;
    /**
     * Starts empty; setPlaylist stores the caller's list reference itself, so later changes the
     * caller makes to that list are seen here.
     */
    private List<ExtendedRecord> playlist;

    /**
     * Read only when play starts a song, so toggleMute takes effect on the next song, not the one
     * already playing.
     */
    private boolean  muted    = false;
    // 0 stopped, 1 preparing, 2 playing, 3 paused
    private int      playState = 0;
    private PlayMode playMode = PlayMode.LOOP;
    private ExtendedRecord currentSong;
    /**
     * Index of the current song in playlist; playIndex keeps it in range by wrapping at both ends.
     */
    private int position = 0;

    private final Handler progressHandler = new Handler();
    /**
     * Reposts itself every 1000 ms for as long as it stays queued, even while not playing; play
     * and resume post it, and only pause and onDestroy remove it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if(isPlaying()){
                if(listener != null){
                    listener.seekTo(getCurrentPosition());
                }
            }
            progressHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Built during field initialisation, so App.getInstance() must already return the application
     * with its RTC engine when the service object is constructed.
     */
    private AudioMixer    player     = new AudioMixer(App.getInstance().getRtcEngine());

    public AgoraMusicPlayerService(){
        playlist = new ArrayList<>();
    }

    /**
     * user interfaces
     */
    public void setPlaylist(List<ExtendedRecord> playlist){
        this.playlist = playlist;
    }

    public void setListener(MusicPlayer listener){
        this.listener = listener;
    }

    public void setPlayMode(PlayMode playMode){
        this.playMode = playMode;
    }

    public PlayMode getPlayMode() {
        return this.playMode;
    }

    public boolean isMuted(){
        return muted;
    }

    public void toggleMute(){
        this.muted = !(this.muted);
    }

    /**
     * Bind
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    public class LocalBinder extends Binder {
        public AgoraMusicPlayerService getService() {
            // Return this instance so clients can call public methods
            return AgoraMusicPlayerService.this;
        }
    }

    @Override
    public void onDestroy() {
        // Stop playback first, then drop any ticker still queued so it cannot run after the
        // service is destroyed.
        stop();
        progressHandler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    /**
     * Pauses only the mixer: unlike pause(), playState stays at playing, the ticker keeps running
     * and the listener is not told.
     */
    public void pausePlayback(){
        if(isPlaying())
            player.pause();
    }

    public void postEvent(MusicCommand cmd){
        if(cmd == null) return;
        // The command's index becomes msg.what, so it must match eventHandler's cases: 0 for a
        // playback error, 1 for a finished song; any other index is ignored.
        Message m = eventHandler.obtainMessage(cmd.getIndex());
        eventHandler.sendMessage(m);
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructed the service.
     */
    private Handler eventHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // playback error
                case 0:
                    stop();
                    if(listener != null){
                        listener.playPath("播放错误");
                    }
                    // In SINGLE mode next() would replay the same index, so on an error the code
                    // steps to position + 1 to move past the failing song.
                    if (playMode == PlayMode.SINGLE) {
                        playIndex(position + 1);
                    } else {
                        next();
                    }
                    break;
                // playback finished
                case 1:
                    stop();
                    if(listener != null){
                        listener.stop();
                    }
                    // next() calls stop() again, which does nothing here because the state is
                    // already stopped.
                    next();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh LocalBinder, and every one of them returns this same service
        // instance.
        return  new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an action is ignored, and unknown actions fall through the
        // switch.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.example.music.ACTION_MEDIA_NEXT":
                    next();
                    break;
                case "com.example.music.ACTION_MEDIA_PREVIOUS":
                    previous();
                    break;
                case "com.example.music.ACTION_MEDIA_PLAY_PAUSE":
                    togglePlayPause();
                    break;
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service by itself after killing
        // it.
        return START_NOT_STICKY;
    }

    public void togglePlayPause(){
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            resume();
        } else {
            // From stopped, playback restarts at the stored position, i.e. the song last played or
            // last chosen by next or previous.
            playIndex(getPosition());
        }
    }

    /**
     * basic controllers
     */
    public void playIndex(int idx) {
        // An empty playlist makes this a no-op. Out-of-range indices wrap: with 5 songs, -1
        // becomes 4 and 5 becomes 0, and any index of 5 or more also becomes 0.
        if (!playlist.isEmpty()) {
            if (idx < 0) {
                idx = playlist.size() - 1;
            } else if (idx >= playlist.size()) {
                idx = 0;
            }
            position = idx;
            play(playlist.get(position));
        }
    }

    public void play(ExtendedRecord song) {
        // Stopping first ends the previous song's mixer playback and ticker before the new one
        // starts.
        stop();
        currentSong = song;
        // The state is preparing only while player.play runs, then turns to playing at once
        // without waiting for any callback.
        playState = 1;
        player.play(song.getMd5(), muted);
        if(listener != null){
            listener.playMusic(song);
        }
        playState = 2;
        progressHandler.post(progressRunnable);
        if(listener != null){
            listener.pause();
        }
    }

    public void resume() {
        if (isPreparing() || isPaused()) {
            player.resume();
            playState = 2;
            progressHandler.post(progressRunnable);
            if(listener != null){
                listener.pause();
            }
        }
    }

    public void stop() {
        // pause() acts only when playing; it removes the ticker and notifies the listener before
        // the mixer stops.
        if (!isStopped()) {
            pause();
            player.stop();
            playState = 0;
        }
    }

    public void pause() {
        // A no-op unless playing, so pausing twice or while stopped changes nothing.
        if (isPlaying()) {
            player.pause();
            playState = 3;
            progressHandler.removeCallbacks(progressRunnable);
            if(listener != null){
                listener.resume();
            }
        }
    }

    public void next() {
        // Stops even when the playlist is empty, so the call always ends current playback.
        stop();
        if (!playlist.isEmpty()) {
            switch (playMode) {
                case SHUFFLE:
                    // Random index in [0, size); it can equal the current one, so shuffle may
                    // repeat a song.
                    position = new Random().nextInt(playlist.size());
                    playIndex(position);
                    break;
                case SINGLE:
                    playIndex(position);
                    break;
                default:
                    // LOOP and any other mode step forward; from the last index playIndex wraps
                    // back to 0.
                    playIndex(position + 1);
                    break;
            }
        }
    }

    public void previous() {
        stop();
        if (!playlist.isEmpty()) {
            switch (playMode) {
                case SHUFFLE:
                    position = new Random().nextInt(playlist.size());
                    playIndex(position);
                    break;
                case SINGLE:
                    playIndex(position);
                    break;
                default:
                    // Steps back; from index 0 playIndex wraps to the last song.
                    playIndex( position - 1);
                    break;
            }
        }
    }

    public void seekTo(int progress) {
        // Seeking is ignored while stopped or preparing; the same progress value goes to both the
        // mixer and the listener.
        if (isPlaying() || isPaused()) {
            player.seekTo(progress);
            if(listener != null){
                listener.seekTo(progress);
            }
        }
    }

    public void setVolume(int volume) {
        player.setVolume(volume);
    }

    public int getVolume() {
        return player.getVolume();
    }

    public boolean isPreparing() {
        return playState == 1;
    }

    public boolean isPlaying() {
        return playState == 2;
    }

    public boolean isPaused() {
        return playState == 3;
    }

    public boolean isStopped() {
        return playState == 0;
    }

    public int getPosition() {
        return position;
    }

    public ExtendedRecord getCurrentSong() {
        return currentSong;
    }

    public int getCurrentPosition() {
        return player.getPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

}
