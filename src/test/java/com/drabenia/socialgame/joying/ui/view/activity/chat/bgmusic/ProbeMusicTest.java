package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Rooms;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.RoomFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class ProbeMusicTest {
    @Test
    public void probe() throws Exception {
        RoomFixture.Other me = RoomFixture.account();
        AppHost.logIn(me.mobile, "secret1");
        Rooms.Room room = RoomFixture.room(me, "Music");
        Activity a = RoomFixture.enter(room.id);
        System.out.println("ROOM " + a + " " + AppHost.texts(a));
        android.view.View bg = a.findViewById(R.id.bgShareTv);
        System.out.println("BG vis " + bg.getVisibility());
        bg.performClick();
        AppHost.settle();
        Intent next = AppHost.nextStarted();
        System.out.println("NEXT " + next);
        Activity m = AppHost.start(next);
        System.out.println("MUSIC " + AppHost.texts(m));
    }
}
