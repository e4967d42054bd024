/*
 * Exercises SplashAdPresenter.showAd against a real database session from AppModule, with a view
 * that records which of its two callbacks fired and the code and Bundle passed to it. Before each
 * test, setUp empties the StartUpAD table and injects the session into the presenter's daoSession
 * field. Rows are inserted with start and end times in epoch seconds relative to now. The tests
 * expect onBundleA, with the row stored under "ad", when a row's window contains the current
 * second, and onBundleB otherwise.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.drabenia.socialgame.joying.dagger.module.AppModule;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start ad is shown only for a StartUpAD row whose time window (seconds) holds now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdPresenterTest {

    private DaoSession session;
    private SplashAdPresenter presenter;
    private String called;
    private int code;
    private Bundle bundle;

    @Before
    public void setUp() {
        session = new AppModule(RuntimeEnvironment.getApplication()).provideDatabase();
        // Clearing first makes each test start from an empty table, whatever the database held
        // before.
        session.getStartUpADDao().deleteAll();
        presenter = new SplashAdPresenter(new BundleContract.View2() {
            @Override
            public void onBundleA(int c, Bundle b) {
                called = "ad"; code = c; bundle = b;
            }

            @Override
            public void onBundleB(int c, Bundle b) {
                called = "jump"; code = c; bundle = b;
            }
        });
        // The presenter reads ads through this field, so the test assigns the session to it
        // directly.
        presenter.daoSession = session;
    }

    @After
    public void tearDown() {
        session.getDatabase().close();
    }

    /**
     * Epoch seconds, the unit used for the StartUpAD start and end columns here. For example, a
     * window from now()-100 to now()+100 holds now.
     */
    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void insert(long id, long start, long end) {
        session.getStartUpADDao().insert(new StartUpAD(id, "img" + id, "t" + id, "", 1, 0, start, end));
    }

    private void showAd() {
        called = null;
        // The code 3 passed here is expected back as the callback code in both branches.
        presenter.showAd(null, 3, new Bundle());
    }

    @Test
    public void emptyTableJumps() {
        showAd();
        assertEquals("jump", called);
        assertEquals(3, code);
        assertFalse(bundle.containsKey("ad"));
    }

    @Test
    public void onlyRowsOutsideTheirWindowJump() {
        insert(1, now() - 200, now() - 100);
        insert(2, now() + 100, now() + 200);
        showAd();
        assertEquals("jump", called);
        assertNull(bundle.getSerializable("ad"));
    }

    @Test
    public void validRowIsShownEvenAmongExpiredOnes() {
        insert(1, now() - 200, now() - 100);
        insert(2, now() - 300, now() - 250);
        insert(3, now() + 100, now() + 200);
        insert(4, now() - 100, now() + 100);
        // Every one of the thirty calls must pick row 4. A choice that ever landed on one of the
        // three rows outside their windows would fail.
        for (int i = 0; i < 30; i++) {
            showAd();
            assertEquals("ad", called);
            assertEquals(3, code);
            assertEquals(Long.valueOf(4), ((StartUpAD) bundle.getSerializable("ad")).getId());
        }
    }
}
