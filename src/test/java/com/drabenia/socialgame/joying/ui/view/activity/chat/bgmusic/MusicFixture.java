/*
 * Shared helpers for the background music tests. reset clears the service held by
 * PlayerServiceHolder and grants storage permissions. player then creates AgoraMusicPlayerService
 * once the app's RTC engine exists and stores it in the holder, so reset comes before player in a
 * test. Other helpers write song files with a reported duration, and insert play list rows through
 * a second DAO session on the app database. One uploads a song as another account through the
 * backend's upload endpoint, and the rest find lists, names and rows in the music screens' views.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoMaster;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** The music screens' setting: the player bound as the room binds it, song files, the app's play list table. */
public class MusicFixture {

    /**
     * The application is read fresh on each call; db() relies on this to notice when the
     * application has changed.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh process: no player bound yet; storage permissions granted. */
    static void reset() {
        // Clearing the holder means no service from an earlier test counts as bound.
        PlayerServiceHolder.getInstance().setService(null);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The player service, bound and kept as the room screen keeps it (once the app's engine is up). */
    static AgoraMusicPlayerService player() throws InterruptedException {
        // Waits up to 100 x 20 ms, about 2 s, for the engine; if it is still null, the service is
        // created anyway.
        for (int i = 0; i < 100 && ((App) app()).getRtcEngine() == null; i++) Thread.sleep(20);
        AgoraMusicPlayerService s = Robolectric.buildService(AgoraMusicPlayerService.class).create().get();
        // The service goes into the same holder the room screen fills after binding.
        PlayerServiceHolder.getInstance().setService(s);
        return s;
    }

    /** The music screen, started with the intent the room screen sends. */
    static ShareMusicActivity openPlayer() {
        return AppHost.start(ShareMusicActivity.class, new Intent(app(), ShareMusicActivity.class));
    }

    /**
     * dbOf records which application the cached session was opened for.
     */
    private static Application dbOf;
    private static DaoSession db;

    /** The app's database, as another connection to it. */
    static DaoSession db() {
        // The session is reopened whenever the current application differs from the one it was
        // opened for, and reused otherwise.
        if (dbOf != app()) {
            dbOf = app();
            db = new DaoMaster(new DaoMaster.DevOpenHelper(app(), "app_db_release", null).getWritableDatabase()).newSession();
        }
        return db;
    }

    static byte[] bytes(String seed, int size) {
        // The content is pseudo-random but fixed per seed: the same title always gives the same
        // bytes, so their MD5 is stable from run to run.
        byte[] data = new byte[size];
        new Random(seed.hashCode()).nextBytes(data);
        return data;
    }

    /** A song file on the device, with the length the media reader reports. */
    static String file(String title, int durationMs) throws Exception {
        // Song files go under songs/ on external storage and are 2048 bytes each.
        File f = new File(Environment.getExternalStorageDirectory(), "songs/" + title + ".mp3");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes(title, 2048));
        }
        // The duration is registered with the metadata shadow for this path, so a
        // MediaMetadataRetriever reading the file reports durationMs.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return f.getPath();
    }

    /** A play list row written by an earlier run of the app. */
    static void inPlayList(DaoSession db, String title, String path, long musicId) {
        ExtendedRecord r = new ExtendedRecord();
        // The fields are filled as follows: setUrl gets "artist " plus the title, setMd5 gets the
        // file path, setCreateTime gets the music id, and priority is 1.
        r.setName(title);
        r.setUrl("artist " + title);
        r.setMd5(path);
        r.setCreateTime(musicId);
        r.setPriority(1);
        db.getMusicDao().insert(r);
    }

    static String md5(byte[] data) throws Exception {
        // The digest is read as a positive BigInteger and zero-padded to 32 hex digits, so leading
        // zero bytes still show as zeros.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    /** Another account uploads a song to the library (file through the upload host, then the report). */
    static long shared(RoomFixture.Other who, String title, byte[] data) throws Exception {
        // An upload token is fetched with the other account's token first; the multipart body
        // below sends it as the token field next to the file.
        String token = Api.call(AppHost.backend(), "GET", "qiniutoken", null, who.token).data().s("token");
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + "qiniu").openConnection();
        c.setDoOutput(true);
        // The boundary is the fixed word part; the body is written by hand in the matching form
        // and ends with --part--.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--part\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token
                    + "\r\n--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + title + ".mp3\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
            out.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 stops the fixture before the key is read.
        if (c.getResponseCode() != 200) throw new IllegalStateException("upload " + c.getResponseCode());
        String key;
        try (InputStream in = c.getInputStream()) {
            // The upload reply is JSON whose key field names the stored file; that key becomes the
            // src of the report.
            key = new org.json.JSONObject(new String(readAll(in), StandardCharsets.UTF_8)).getString("key");
        }
        // The report sends the title, a desc of "by" plus the uploader's uid, an empty cover, the
        // key, and the MD5 and byte count of the same data.
        Api.Json r = who.post("user/userUploadMusic?title=" + title + "&desc=by" + who.uid + "&cover=&src=" + key
                + "&md5=" + md5(data) + "&size=" + data.length);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
        // Returns the library id that the report gives the new song.
        return r.data().i("id");
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads in 4 KB chunks until read returns -1 or 0.
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** The first list under a view. */
    static RecyclerView list(View root) {
        // Searches depth-first with children in order, so it returns the first RecyclerView in
        // layout order, or null if there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The song names of a list's rows, top down. */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only the list's current child views are read, so rows that are not laid out are left
        // out; every row must contain musicNameTv.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(com.drabenia.socialgame.joying.R.id.musicNameTv)).getText().toString());
        }
        return out;
    }

    /** The row that shows a song. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(com.drabenia.socialgame.joying.R.id.musicNameTv);
            if (name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        // The error lists the names that were shown, to tell a missing row from a wrongly named
        // one.
        throw new AssertionError("no row " + name + " in " + names(list));
    }
}
