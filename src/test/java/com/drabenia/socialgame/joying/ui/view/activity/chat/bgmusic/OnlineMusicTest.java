/*
 * Drives the music screen's online tab end to end against the in-process backend. Another account
 * shares songs, then the logged-in user sees them on the hot and new pages, searches them,
 * downloads one and plays it. A second case checks that tapping play on a song whose play-list
 * record and file are both gone starts nothing. Each test builds accounts and songs first, then
 * logs in and opens the screen. The helpers below find an online page by its type argument,
 * compare list order, and tap a row's download icon.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Music;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The online library (hot, new, search), downloading a song into the play list and playing it. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class OnlineMusicTest {

    @Before
    public void freshPlayer() {
        // Each test relies on starting with no current song, which the second test checks with
        // assertNull at its end.
        MusicFixture.reset();
    }

    /** The online page of a type ("0" hot, "1" new) on the music screen. */
    private static RecyclerView online(ShareMusicActivity a, String type) {
        // fragments.get(1) is the online parent page. Its child fragments hold one
        // OnLineListFragment per type, told apart by the "type" argument, and the first match's
        // list is returned.
        for (Fragment f : a.fragments.get(1).getChildFragmentManager().getFragments()) {
            if (f instanceof OnLineListFragment && type.equals(f.getArguments().getString("type"))) return MusicFixture.list(f.getView());
        }
        // Reached when no child page carries that type; it fails the test and names the type.
        throw new AssertionError("no online page " + type);
    }

    private static ShareMusicActivity onlineTab() {
        ShareMusicActivity a = MusicFixture.openPlayer();
        // Opens the music screen and switches to the online tab, settling so the tab's pages exist
        // before callers look them up.
        a.findViewById(R.id.onLinelistRadio).performClick();
        AppHost.settle();
        return a;
    }

    /** Both are listed, the first above the second. */
    private static boolean before(List<String> names, String first, String second) {
        // False when either name is missing: contains covers second and indexOf(first) >= 0 covers
        // first. For example, [Rain, Snow] gives true for (Rain, Snow) and false for (Snow, Rain).
        return names.contains(second) && names.indexOf(first) >= 0 && names.indexOf(first) < names.indexOf(second);
    }

    private static void download(RecyclerView list, String name) {
        // Taps the row's download icon. The second settle gives work posted during the first pass
        // a chance to run too, before the caller checks the file and play-list record.
        MusicFixture.row(list, name).findViewById(R.id.progressImgview).performClick();
        AppHost.settle();
        AppHost.settle();
    }

    @Test
    public void theLibraryIsListedSearchedDownloadedAndPlayed() throws Exception {
        RoomFixture.Other other = RoomFixture.account();
        byte[] rain = MusicFixture.bytes("rain", 300000);
        long rainId = MusicFixture.shared(other, "Rain", rain);
        MusicFixture.shared(other, "Snow", MusicFixture.bytes("snow", 200000));
        // Two posts on Rain's download counter, plus the tap below, make the count of 3 checked
        // later. Snow gets none, and the hot page is expected to show Rain above it.
        other.post("user/musicDownloads?id=" + rainId);
        other.post("user/musicDownloads?id=" + rainId);
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        AgoraMusicPlayerService player = MusicFixture.player();

        ShareMusicActivity a = onlineTab();
        assertTrue(AppHost.texts(a).containsAll(Arrays.asList("热门", "最新")));
        RecyclerView hot = online(a, "0");
        assertTrue(before(MusicFixture.names(hot), "Rain", "Snow"));
        a.fragments.get(1).getView().findViewById(R.id.newlistRadio).performClick();
        AppHost.settle();
        // Snow was shared after Rain, and the new page is expected to list it first.
        assertTrue(before(MusicFixture.names(online(a, "1")), "Snow", "Rain"));

        a.fragments.get(1).getView().findViewById(R.id.searchLayout).performClick();
        Intent search = AppHost.nextStarted();
        // The online search is started with type "1"; the local search in the upload test gets
        // "2".
        assertEquals("1", search.getStringExtra("type"));
        SearchOnLineMusicActivity s = (SearchOnLineMusicActivity) AppHost.start(search);
        ((EditText) s.findViewById(R.id.searchEdit)).setText("sno");
        s.findViewById(R.id.searchTv).performClick();
        AppHost.settle();
        // The partial text "sno" matches Snow only.
        assertEquals(Arrays.asList("Snow"), MusicFixture.names(MusicFixture.list(s.findViewById(R.id.container))));
        s.finish();

        // Back to the hot page, so the hot list captured earlier is the one on screen for the
        // download.
        a.fragments.get(1).getView().findViewById(R.id.hotlistRadio).performClick();
        AppHost.settle();
        download(hot, "Rain");
        assertEquals("歌曲下载完成", ShadowToast.getTextOfLatestToast());
        // The download is saved under external storage as name_id.mp3, here Rain_ followed by
        // rainId, byte for byte as shared.
        File saved = new File(Environment.getExternalStorageDirectory(), "Rain_" + rainId + ".mp3");
        assertArrayEquals(rain, Files.readAllBytes(saved.toPath()));
        Music.Song song = AppHost.backend().music.songs.get(rainId);
        // 2 posted downloads + 1 from the tap = 3.
        assertEquals(3, song.downloads);
        List<ExtendedRecord> playList = MusicFixture.db().getMusicDao().loadAll();
        assertEquals(1, playList.size());
        // The play-list record keeps the song id in getCreateTime and the saved path in getMd5.
        assertEquals(rainId, playList.get(0).getCreateTime());
        assertEquals(saved.getPath(), playList.get(0).getMd5());

        View play = MusicFixture.row(hot, "Rain").findViewById(R.id.playstatusImg);
        // Once the download is done, the row's play icon is shown.
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        AppHost.settle();
        assertEquals("Rain", player.getCurrentSong().getName());
        assertTrue(player.isPlaying());
        // Playing from the online page also puts the song on the play-list page, fragments.get(0).
        assertEquals(Arrays.asList("Rain"), MusicFixture.names(MusicFixture.list(a.fragments.get(0).getView())));
    }

    @Test
    public void aDownloadWhoseFileIsGoneIsNotPlayed() throws Exception {
        DaoSession db = MusicFixture.db();
        // Old stays in the play list throughout, so the play list is not empty when Hail's record
        // goes.
        MusicFixture.inPlayList(db, "Old", MusicFixture.file("Old", 5000), 9001);
        RoomFixture.Other other = RoomFixture.account();
        long hailId = MusicFixture.shared(other, "Hail", MusicFixture.bytes("hail", 100000));
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        AgoraMusicPlayerService player = MusicFixture.player();
        ShareMusicActivity a = onlineTab();
        RecyclerView hot = online(a, "0");
        download(hot, "Hail");

        // taken off the play list earlier, then the file was deleted from the device
        for (ExtendedRecord r : db.getMusicDao().loadAll()) if (r.getName().equals("Hail")) db.getMusicDao().delete(r);
        // delete() returning true shows the downloaded file existed until this point.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Hail_" + hailId + ".mp3").delete());
        MusicFixture.row(hot, "Hail").findViewById(R.id.playstatusImg).performClick();
        AppHost.settle();
        // With neither record nor file left, the tap leaves the player with no current song.
        assertNull(player.getCurrentSong());
    }
}
