/*
 * Opens a greenDAO database through DaoMaster's DropAllOpenHelper. It writes three StartUpAD rows,
 * with windows before, around and after now, plus one ExtendedRecord through MusicDao. It then
 * reads them back through a second session with a current-window query, a musicId lookup and a
 * LIKE search, checking that each stored column comes back as written.
 */
package com.drabenia.socialgame.joying.table.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.StartUpAD;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tables the helper creates store the entities and answer the queries the presenters run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoMasterTest {

    @Test
    public void storedAdsAndMusicAreFoundByTheirQueries() {
        DaoMaster.SchemaOpenHelper helper =
                new DaoMaster.DropAllOpenHelper(RuntimeEnvironment.getApplication(), "app_db_test", null);
        DaoSession writer = new DaoMaster(helper.getWritableDatabase()).newSession();
        // Epoch seconds, matching the start and end times stored below.
        long now = System.currentTimeMillis() / 1000;
        // insertInTx writes the three rows in one transaction.
        writer.getStartUpADDao().insertInTx(Arrays.asList(
                new StartUpAD(1L, "old.png", "Old", "http://old", 4, 0, now - 200, now - 100),
                new StartUpAD(2L, "now.png", "Now", "http://now", 3, 42, now - 100, now + 100),
                new StartUpAD(3L, "next.png", "Next", "http://next", 4, 0, now + 100, now + 200)));
        // The record id is passed as null; the later assertNotNull shows the database filled it in
        // on insert.
        writer.getMusicDao().insert(new ExtendedRecord(null, 77L, "Song", "u", "p", "m", 5L, 1, 0.5, 2));

        // A second session has its own identity scope, so it reads the rows back from the database.
        DaoSession reader = new DaoMaster(helper.getWritableDatabase()).newSession();
        // The strict lt and gt comparisons mean a row whose start or end equals now exactly is not
        // current. Only row 2 (now-100 to now+100) matches, and limit(1) keeps unique from
        // throwing if more did.
        StartUpAD current = reader.getStartUpADDao().queryBuilder()
                .where(StartUpADDao.Properties.StartTime.lt(now), StartUpADDao.Properties.EndTime.gt(now))
                .limit(1).unique();
        assertEquals(Long.valueOf(2L), current.getId());
        assertEquals("now.png", current.getImgpic());
        assertEquals("http://now", current.getAddress());
        assertEquals(3, current.getType());
        assertEquals(42, current.getUrlid());
        assertEquals(3, reader.getStartUpADDao().count());

        ExtendedRecord song = reader.getMusicDao().queryBuilder()
                .where(MusicDao.Properties.musicId.eq(77L)).unique();
        assertNotNull(song.getRecordId());
        assertEquals("Song", song.getName());
        assertEquals(0.5, song.getRatio(), 0);
        assertEquals(2, song.getPriority());
        // The pattern %on% matches "Song", the only music row, so there is one result.
        assertEquals(1, reader.getMusicDao().queryBuilder()
                .where(MusicDao.Properties.Name.like("%on%")).list().size());
    }
}
