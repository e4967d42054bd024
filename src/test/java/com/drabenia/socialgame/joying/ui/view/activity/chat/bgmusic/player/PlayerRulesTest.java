/*
 * Unit checks on two player pieces under plain Robolectric with a bare Application. PlayMode maps
 * stored ints 0 to 2 to its modes, and any other value falls back to LOOP. AudioMixer keeps its
 * volume and seek position over an RtcEngine created in the test.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerRulesTest {

    @Test
    public void playModeMapsStoredIntsAndFallsBackToLoop() {
        assertEquals(PlayMode.LOOP, PlayMode.valueOf(0));
        assertEquals(PlayMode.SHUFFLE, PlayMode.valueOf(1));
        assertEquals(PlayMode.SINGLE, PlayMode.valueOf(2));
        assertEquals(PlayMode.LOOP, PlayMode.valueOf(3));
        assertEquals(PlayMode.LOOP, PlayMode.valueOf(-1));
        for (PlayMode mode : PlayMode.values()) {
            assertEquals(mode, PlayMode.valueOf(mode.value()));
        }
    }

    @Test
    public void mixerKeepsVolumeAndSeeksTheMixedFile() throws Exception {
        File song = File.createTempFile("song", ".mp3");
        // A zero-length temp file is all that play is given.
        new FileOutputStream(song).close();
        AudioMixer mixer = new AudioMixer(RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        }));
        // A new mixer starts at volume 50.
        assertEquals(50, mixer.getVolume());
        mixer.setVolume(30);
        assertEquals(30, mixer.getVolume());

        mixer.play(song.getPath(), true);
        mixer.seekTo(1500);
        // The position set by seekTo is reported back while playing, and again after pause.
        assertEquals(1500, mixer.getPosition());
        mixer.pause();
        mixer.seekTo(400);
        assertEquals(400, mixer.getPosition());
        mixer.stop();
        // stop keeps the volume set earlier.
        assertEquals(30, mixer.getVolume());
    }
}
