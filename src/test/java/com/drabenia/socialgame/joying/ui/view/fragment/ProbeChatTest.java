package com.drabenia.socialgame.joying.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class ProbeChatTest {
    @Test
    public void probe() throws Exception {
        System.setProperty("backend.trace","1"); org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity a = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        a.findViewById(R.id.bottom_navi_chatroom).performClick();
        AppHost.settle();
        System.out.println("TEXTS " + AppHost.texts(a));
    }
}
