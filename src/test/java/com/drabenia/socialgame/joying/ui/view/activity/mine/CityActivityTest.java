/*
 * Opens CityActivity as a logged-in user with coarse location granted, taps the row whose text is
 * 广州 through EditProfileTest.clickRow, and checks that the screen finishes with RESULT_OK carrying
 * that city's id and name.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a city: the server's list, indexed; a tap returns its id and name; the location line shows what AMap answers. */
@RunWith(HostRunner.class)
public class CityActivityTest {

    @Test
    public void pickACity() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        // The permission is granted before the activity starts, so any check made during creation
        // already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CityActivity a = AppHost.start(CityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
        EditProfileTest.clickRow((RecyclerView) a.findViewById(R.id.cityList), "广州");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // 3 is the id the test backend's list gives this city; the default 0 would mean no id came
        // back.
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("cityId", 0));
        assertEquals("广州", shadowOf(a).getResultIntent().getStringExtra("cityName"));
    }
}
