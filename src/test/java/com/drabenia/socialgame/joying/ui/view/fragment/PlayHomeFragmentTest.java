package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Intent;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class PlayHomeFragmentTest {

    @Test
    public void firstLoad() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        MainActivity a = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        System.out.println("TEXTS " + AppHost.texts(a));
    }
}
