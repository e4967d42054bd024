/*
 * Covers the upload screen's local page, fed by a fake media store that DeviceMedia installs and
 * fills before each test. It checks which device songs are listed, that adding one to the play
 * list happens only once, and local search. For uploads, one whose bytes match a library song by
 * md5 is refused. A new one is stored on the backend with its md5, artist and bytes, marked as
 * uploaded on its row and on later screens, and listed on the music screen's online tab.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Music;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Local songs from the media store added to the play list, and a local song uploaded to the library. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class UploadMusicActivityTest {

    @Before
    public void device() throws Exception {
        MusicFixture.reset();
        DeviceMedia.install();
        // Of the five songs, only Alpha and Beta are expected in the list. Jingle's 4000 is under
        // 5 s, Ringtone's flag is false, and Memo's 500000 is under 1 MiB (1048576 bytes).
        DeviceMedia.addSong("Alpha", "Ann", 1, 1100000, 200000, true);
        DeviceMedia.addSong("Beta", "Bob", 2, 1200000, 180000, true);
        DeviceMedia.addSong("Jingle", "Jo", 3, 1100000, 4000, true);
        DeviceMedia.addSong("Ringtone", "Ro", 4, 1100000, 30000, false);
        DeviceMedia.addSong("Memo", "Me", 5, 500000, 60000, true);
    }

    private UploadMusicActivity open() {
        // Starts the upload screen directly rather than through another screen.
        return AppHost.start(UploadMusicActivity.class, new Intent(MusicFixture.app(), UploadMusicActivity.class));
    }

    private static RecyclerView local(UploadMusicActivity a) {
        // Page 0 of the upload screen holds the local songs list.
        return MusicFixture.list(a.fragments.get(0).getView());
    }

    private static String addLabel(RecyclerView list, String name) {
        // The row's add label, whose text changes once the song is in the play list.
        return ((android.widget.TextView) MusicFixture.row(list, name).findViewById(R.id.addstatusTv)).getText().toString();
    }

    private static boolean shownUploaded(RecyclerView list, String name) {
        // The upload status text is visible only on rows already uploaded.
        return MusicFixture.row(list, name).findViewById(R.id.uploadstatusTv).getVisibility() == View.VISIBLE;
    }

    @Test
    public void localSongsAreListedSearchedAndAddedOnce() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        UploadMusicActivity a = open();
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("本地音乐", "电脑传歌")));
        RecyclerView list = local(a);
        // music of at least 1 MiB and 5 s, by title
        assertEquals(Arrays.asList("Alpha", "Beta"), MusicFixture.names(list));

        MusicFixture.row(list, "Alpha").findViewById(R.id.addstatusTv).performClick();
        AppHost.settle();
        assertEquals("添加播放列表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已添加", addLabel(list, "Alpha"));
        // Only the tapped row's label changes; Beta still shows the plain add label.
        assertEquals("添加", addLabel(list, "Beta"));
        MusicFixture.row(list, "Alpha").findViewById(R.id.addstatusTv).performClick();
        AppHost.settle();
        List<ExtendedRecord> stored = MusicFixture.db().getMusicDao().loadAll();
        // Tapping Alpha a second time does not store a second record.
        assertEquals(1, stored.size());
        assertEquals("Alpha", stored.get(0).getName());
        // The record's getMd5 holds the local file path, ending in the song's file name.
        assertTrue(stored.get(0).getMd5().endsWith("Alpha.mp3"));

        // search the local songs
        a.fragments.get(0).getView().findViewById(R.id.searchLayout).performClick();
        Intent search = AppHost.nextStarted();
        // Search from the local page passes type "2"; the online page passes "1".
        assertEquals("2", search.getStringExtra("type"));
        SearchOnLineMusicActivity s = (SearchOnLineMusicActivity) AppHost.start(search);
        ((EditText) s.findViewById(R.id.searchEdit)).setText("bet");
        s.findViewById(R.id.searchTv).performClick();
        AppHost.settle();
        // Only Beta matches "bet".
        assertEquals(Arrays.asList("Beta"), MusicFixture.names(MusicFixture.list(s.findViewById(R.id.container))));
    }

    @Test
    public void anUploadIsCheckedByMd5AndThenShowsOnline() throws Exception {
        RoomFixture.Other other = RoomFixture.account();
        byte[] alpha = Files.readAllBytes(new File(DeviceMedia.pathOf("Alpha")).toPath());
        // Another account shares Alpha's exact bytes, so the library already holds a song with
        // Alpha's md5.
        MusicFixture.shared(other, "Alpha", alpha);
        String mobile = AppHost.newAccount("secret1");
        AppHost.logIn(mobile, "secret1");
        Music music = AppHost.backend().music;
        // Library size before any upload, used to count what the taps add.
        int before = music.songs.size();

        UploadMusicActivity a = open();
        RecyclerView list = local(a);
        MusicFixture.row(list, "Alpha").findViewById(R.id.progressImgview).performClick();
        AppHost.settle();
        assertEquals("该歌曲已存在", ShadowToast.getTextOfLatestToast());
        // The refused duplicate adds nothing to the library.
        assertEquals(before, music.songs.size());

        MusicFixture.row(list, "Beta").findViewById(R.id.progressImgview).performClick();
        AppHost.settle();
        // Settled twice, as in the online download helper, before the upload's toast and stored
        // song are checked.
        AppHost.settle();
        assertEquals("[Beta]上传服务器成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, music.songs.size());
        Music.Song song = null;
        // Beta's id is not known here, so the library is scanned by title.
        for (Music.Song x : music.songs.values()) if (x.title.equals("Beta")) song = x;
        byte[] beta = Files.readAllBytes(new File(DeviceMedia.pathOf("Beta")).toPath());
        assertEquals(MusicFixture.md5(beta), song.md5);
        assertEquals("Bob", song.desc);
        // The song's src is the key under which the backend keeps the uploaded bytes.
        assertArrayEquals(beta, music.files.get(song.src));
        assertTrue(shownUploaded(list, "Beta"));

        // a new upload screen knows which song went up
        a.finish();
        list = local(open());
        assertTrue(shownUploaded(list, "Beta"));
        // Alpha was refused, so its row stays unmarked.
        assertTrue(!shownUploaded(list, "Alpha"));

        // and the library lists it
        MusicFixture.player();
        ShareMusicActivity player = MusicFixture.openPlayer();
        player.findViewById(R.id.onLinelistRadio).performClick();
        AppHost.settle();
        assertTrue(MusicFixture.names(MusicFixture.list(player.fragments.get(1).getView())).contains("Beta"));
    }
}
