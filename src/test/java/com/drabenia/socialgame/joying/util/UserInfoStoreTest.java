/*
 * Checks that UserInfoStore.save copies a UserSession into AppConfig's static fields, where one
 * value can sit under several names. Either of the session's two field sets must land in the same
 * AppConfig values. The result must outlive a restart: the session is dropped from ServiceLocator
 * and AppConfig.init() is called without a context. UserInfoStore.clear must reset every value to
 * 0 or the empty string. AppConfig.init runs with the test application before each test.
 */
package com.drabenia.socialgame.joying.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving the session makes every AppConfig name of a value read it; clearing logs out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoStoreTest {

    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Each loop checks a group of AppConfig names that must all hold one value: five int names for
     * the uid, three for the auth token and four for the qiniu token. Note that AppConfig.remark
     * carries the netease token.
     */
    private static void assertConfig(int uid, String mobile, String nickname, String head, int vip,
                                     String auth, String im, String netease, String qiniu) {
        for (int v : new int[]{AppConfig.userId, AppConfig.uid, AppConfig.loginUid, AppConfig.spPrefix, AppConfig.FANS_TYPE}) {
            assertEquals(uid, v);
        }
        assertEquals(mobile, AppConfig.userName);
        for (String v : new String[]{AppConfig.phone, AppConfig.authorization, AppConfig.token}) {
            assertEquals(auth, v);
        }
        assertEquals(nickname, AppConfig.nickname);
        assertEquals(head, AppConfig.head);
        assertEquals(vip, AppConfig.vip);
        assertEquals(im, AppConfig.imToken);
        assertEquals(netease, AppConfig.remark);
        for (String v : new String[]{AppConfig.uploadToken, AppConfig.email, AppConfig.qiniuToken, AppConfig.UPLOAD_TOKEN}) {
            assertEquals(qiniu, v);
        }
    }

    @Test
    public void saveUnderEitherNameIsReadUnderEveryName() {
        UserSession session = ServiceLocator.get(UserSession.class);
        session.uid = 7;
        session.mobile = "13800000000";
        session.nickname = "nick";
        session.head = "h.png";
        session.vip = 2;
        session.authToken = "auth";
        session.imToken = "im";
        session.neteaseToken = "nt";
        UserInfoStore.save(session);
        // The qiniu group is expected as "" rather than null, because no qiniu value was set in
        // this session.
        assertConfig(7, "13800000000", "nick", "h.png", 2, "auth", "im", "nt", "");

        // The second set of names (as the account screen fills it) overwrites the same values.
        session = ServiceLocator.get(UserSession.class);
        // Traced through assertConfig below: avatarUrl lands in nickname, sessionToken in head,
        // level in vip, phone in the auth group, address in imToken, remark in the netease value
        // and email in the qiniu group.
        session.userId = 8;
        session.userName = "13900000000";
        session.avatarUrl = "nick2";
        session.sessionToken = "h2.png";
        session.level = 3;
        session.phone = "auth2";
        session.address = "im2";
        session.remark = "nt2";
        session.email = "qiniu";
        UserInfoStore.save(session);
        assertConfig(8, "13900000000", "nick2", "h2.png", 3, "auth2", "im2", "nt2", "qiniu");
        // Save also writes back into the session's first field set, and imAccount becomes the uid
        // as text ("8").
        assertEquals(8, session.uid);
        assertEquals("auth2", session.authToken);
        assertEquals("8", session.imAccount);

        // A restart reads the saved session back.
        ServiceLocator.put(UserSession.class, null);
        // With no session registered and no context passed, init must reload the saved values,
        // which shows save persisted them.
        AppConfig.init();
        assertConfig(8, "13900000000", "nick2", "h2.png", 3, "auth2", "im2", "nt2", "qiniu");
    }

    @Test
    public void clearForgetsTheUser() {
        UserSession session = ServiceLocator.get(UserSession.class);
        session.uid = 5;
        session.authToken = "auth";
        session.qiniuToken = "q";
        UserInfoStore.save(session);

        UserInfoStore.clear(RuntimeEnvironment.getApplication());
        // Every name reads 0 or "", never null.
        assertConfig(0, "", "", "", 0, "", "", "", "");
        // The session ServiceLocator hands out after clear carries uid 0.
        assertEquals(0, ServiceLocator.get(UserSession.class).uid);
        ServiceLocator.put(UserSession.class, null);
        AppConfig.init();
        // After a reload the stored copy is empty too, so clear wiped the persisted session and
        // not only the fields in memory.
        assertEquals("", AppConfig.phone);
    }
}
