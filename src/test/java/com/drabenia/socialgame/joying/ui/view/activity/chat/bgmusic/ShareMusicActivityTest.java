/*
 * Exercises the music screen reached from a room and its play-list page. It opens the screen as
 * the room owner, then plays, pauses, skips, switches play mode and lets songs run out. It also
 * removes one song and clears the rest. Play-list songs are seeded into the database through
 * MusicFixture before the screen opens. The service from MusicFixture.player() is the one whose
 * current song, state and mode the tests read. A song's end is simulated by advancing the main
 * looper past the length given when its file was made.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineParentFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music screen opened from a room, and its play list (play, pause, next, modes, remove, clear). */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ShareMusicActivityTest {

    @Before
    public void freshPlayer() {
        // The mode test assumes the player starts in list loop: the first song end wraps from
        // Three to One, and the first mode tap gives shuffle.
        MusicFixture.reset();
    }

    @Test
    public void theRoomOwnerOpensTheMusicScreen() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        Rooms.Room room = RoomFixture.room(me, "Music");
        AppHost.logIn(me.mobile, "secret1");
        Activity r = RoomFixture.enter(room.id);
        // The share-music button in the room; me is logged in and, through RoomFixture.room(me,
        // ...), is the host.
        r.findViewById(R.id.bgShareTv).performClick();
        AppHost.settle();
        Intent next = AppHost.nextStarted();
        assertEquals(ShareMusicActivity.class.getName(), next.getComponent().getClassName());
        // The player service is already registered with PlayerServiceHolder when the screen's
        // intent is started.
        assertNotNull(PlayerServiceHolder.getInstance().getService());

        ShareMusicActivity a = (ShareMusicActivity) AppHost.start(next);
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("暂无歌曲", "厅内播放", "播放列表", "在线音乐")));
        // Page 0 is the play list and page 1 the online music; the other music tests index
        // fragments the same way.
        assertTrue(a.fragments.get(0) instanceof PlayListFragment);
        assertTrue(a.fragments.get(1) instanceof OnLineParentFragment);
        a.findViewById(R.id.onLinelistRadio).performClick();
        AppHost.settle();
        // The online radio button moves the view pager to page 1.
        assertEquals(1, a.vp.getCurrentItem());
    }

    @Test
    public void thePlayListPlaysSkipsAndFollowsTheModeAtTheEndOfASong() throws Exception {
        DaoSession db = MusicFixture.db();
        // The length passed to file is what songEnds later waits out: 4000, 5000 and 6000 ms for
        // One, Two and Three.
        MusicFixture.inPlayList(db, "One", MusicFixture.file("One", 4000), 11);
        MusicFixture.inPlayList(db, "Two", MusicFixture.file("Two", 5000), 12);
        MusicFixture.inPlayList(db, "Three", MusicFixture.file("Three", 6000), 13);
        AgoraMusicPlayerService player = MusicFixture.player();
        ShareMusicActivity a = MusicFixture.openPlayer();
        RecyclerView list = MusicFixture.list(a.fragments.get(0).getView());
        // Rows come back in the order the records were inserted.
        assertEquals(Arrays.asList("One", "Two", "Three"), MusicFixture.names(list));

        MusicFixture.row(list, "Two").findViewById(R.id.playstatusImg).performClick();
        AppHost.settle();
        assertEquals("Two", player.getCurrentSong().getName());
        // The selected state of ivPlay follows whether the player is playing.
        assertTrue(player.isPlaying() && a.ivPlay.isSelected());
        assertEquals("Two", a.musicNameTv.getText().toString());
        a.ivPlay.performClick();
        AppHost.settle();
        // Tapping ivPlay while playing pauses the player and clears the selection.
        assertTrue(player.isPaused() && !a.ivPlay.isSelected());
        a.ivNext.performClick();
        AppHost.settle();
        // Next from Two goes to Three, the following row.
        assertEquals("Three", player.getCurrentSong().getName());

        // list loop: the end of the last song goes round to the first
        songEnds(6000);
        assertEquals("One", player.getCurrentSong().getName());
        // The end of a song starts the new one, not just selects it.
        assertTrue(player.isPlaying());

        a.ivMode.performClick();
        AppHost.settle();
        // From list loop, one tap gives shuffle and the next gives single repeat, in PlayMode's 0,
        // 1, 2 order.
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        a.ivMode.performClick();
        AppHost.settle();
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.SINGLE, player.getPlayMode());
        // The mode icon's drawable level is the mode's number; PlayerRulesTest maps 2 to SINGLE.
        assertEquals(2, a.ivMode.getDrawable().getLevel());
        songEnds(4000);
        // In single repeat, One ending after its 4000 ms starts One again rather than Two.
        assertEquals("One", player.getCurrentSong().getName());
        assertTrue(player.isPlaying());
    }

    @Test
    public void removeAndClearChangeTheStoredPlayList() throws Exception {
        DaoSession db = MusicFixture.db();
        MusicFixture.inPlayList(db, "One", MusicFixture.file("One", 4000), 21);
        MusicFixture.inPlayList(db, "Two", MusicFixture.file("Two", 5000), 22);
        MusicFixture.inPlayList(db, "Three", MusicFixture.file("Three", 6000), 23);
        AgoraMusicPlayerService player = MusicFixture.player();
        ShareMusicActivity a = MusicFixture.openPlayer();
        RecyclerView list = MusicFixture.list(a.fragments.get(0).getView());
        // One becomes the current song, so the removal below covers the playing-song case.
        MusicFixture.row(list, "One").findViewById(R.id.playstatusImg).performClick();
        AppHost.settle();

        // removing the song that plays moves on to the next one
        MusicFixture.row(list, "One").performLongClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        AppHost.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Two", player.getCurrentSong().getName());
        assertEquals(Arrays.asList("Two", "Three"), MusicFixture.names(list));
        // The database drops from three records to two, not just the adapter.
        assertEquals(2, db.getMusicDao().loadAll().size());

        // the list is kept: a new music screen reads it back
        a.finish();
        // A fresh screen after finish reads the two remaining records back from the database.
        ShareMusicActivity again = MusicFixture.openPlayer();
        list = MusicFixture.list(again.fragments.get(0).getView());
        assertEquals(Arrays.asList("Two", "Three"), MusicFixture.names(list));
        // clearTv is found in the first child row's view, so the clear is reached through row 0.
        list.getChildAt(0).findViewById(R.id.clearTv).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        AppHost.settle();
        assertEquals("清空完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getMusicDao().loadAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
        // After confirming, the stored records and the adapter are both empty and the empty-list
        // text shows.
        assertTrue(AppHost.texts(again).contains("暂无音乐"));
    }

    /** The mixed song plays to its end. */
    private static void songEnds(int ms) {
        // Advances the main looper by ms plus 10, so anything timed at the song length has run,
        // then settles what that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 10));
        AppHost.settle();
    }
}
