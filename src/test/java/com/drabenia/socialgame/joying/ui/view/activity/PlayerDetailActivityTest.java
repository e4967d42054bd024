/*
 * Drives the player detail screen through one listing: a rated listing is made, the screen is
 * started with its id, and the screen's texts are checked. Then the order button, the chat button,
 * and the share sheet's QQ and report entries are pressed. Each press is checked against the next
 * intent AppHost reports as started, so the clicks must stay in this order for each nextStarted
 * call to match its button.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderTestAccess;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class PlayerDetailActivityTest {

    @Test
    public void detailWithCommentsLeadsToOrderChatShareAndReport() throws Exception {
        Orders.Adder a = OrderTestAccess.ratedListing("陪得很开心");
        // The listing id goes in under play_id, the same key the order intent is later expected to
        // carry.
        Activity d = AppHost.start(PlayerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerDetailActivity.class).putExtra("play_id", a.id));
        // The screen's texts are passed as the failure message, so a failing check shows what the
        // screen did render.
        assertTrue(AppHost.texts(d).toString(), AppHost.texts(d).contains("稳定上分"));
        assertTrue(AppHost.texts(d).toString(), AppHost.texts(d).contains("陪得很开心"));

        OrderTestAccess.click(d, R.id.activity_player_go_order);
        // The order intent must target XiaDanActivity and pass the listing id on as play_id.
        Intent order = AppHost.nextStarted();
        assertEquals("com.drabenia.socialgame.joying.ui.view.activity.order.XiaDanActivity", order.getComponent().getClassName());
        assertEquals(a.id, order.getIntExtra("play_id", 0));

        OrderTestAccess.click(d, R.id.activity_player_chat);
        assertTrue(AppHost.nextStarted().getComponent().getClassName().endsWith("NimChatOrderActivity"));

        OrderTestAccess.click(d, R.id.activity_player_report);
        // shareDialog is private, so reflection reads the dialog that the report click left in the
        // field; its content view holds the share and report entries.
        Field f = PlayerDetailActivity.class.getDeclaredField("shareDialog");
        f.setAccessible(true);
        android.view.View sheet = ((CommonDialog) f.get(d)).getContentView();
        sheet.findViewById(R.id.qqTv).performClick(); // the ShareSDK stand-in finds no QQ client here
        // Settling lets the QQ share failure post its toast before the toast is read.
        AppHost.settle();
        assertEquals("分享QQ失败", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.jubaoTv).performClick();
        Intent report = AppHost.nextStarted();
        assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
        // The report intent names its kind with type "adder" and carries the listing's uid, not
        // its id, under id.
        assertEquals("adder", report.getStringExtra("type"));
        assertEquals(a.uid, report.getIntExtra("id", 0));
    }
}
