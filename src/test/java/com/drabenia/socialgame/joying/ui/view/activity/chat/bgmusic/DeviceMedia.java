package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The device's media store, as the host: audio files on external storage with their MediaStore rows
 * (an SQLite table with the columns that queries name, answering the query as it is sent) and album
 * art under content://media/external/audio/albumart/{album id}. Files get a length that the media
 * reader reports.
 */
public class DeviceMedia extends ContentProvider {

    private SQLiteDatabase db;
    private static DeviceMedia current;

    /** Installs the media store on this device. */
    public static DeviceMedia install() {
        current = Robolectric.buildContentProvider(DeviceMedia.class).create("media").get();
        return current;
    }

    /** A song file of size bytes (random content) and its MediaStore row; returns its path. */
    public static String addSong(String title, String artist, long albumId, int sizeBytes, int durationMs, boolean music) throws IOException {
        File file = new File(pathOf(title));
        file.getParentFile().mkdirs();
        byte[] data = new byte[sizeBytes];
        new Random(title.hashCode()).nextBytes(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ContentValues v = new ContentValues();
        v.put("is_music", music ? 1 : 0);
        v.put("title", title);
        v.put("title_key", title.toLowerCase());
        v.put("artist", artist);
        v.put("album", title);
        v.put("album_id", albumId);
        v.put("_data", file.getPath());
        v.put("_display_name", file.getName());
        v.put("_size", sizeBytes);
        v.put("duration", durationMs);
        current.db.insert("audio", null, v);
        return file.getPath();
    }

    /** Where a song added by addSong lies. */
    public static String pathOf(String title) {
        return new File(Environment.getExternalStorageDirectory(), title + ".mp3").getPath();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, is_music INTEGER, title TEXT, title_key TEXT,"
                + " artist TEXT, album TEXT, album_id INTEGER, _data TEXT, _display_name TEXT, _size INTEGER, duration INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (!uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) return null;
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    /** Album art: none is stored, as for songs without embedded art. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException("no album art for " + ContentUris.parseId(uri));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
