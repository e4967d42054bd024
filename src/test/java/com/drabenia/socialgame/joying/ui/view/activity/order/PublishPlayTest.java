/*
 * Robolectric tests of the listing flow in MyPlayActivity: publishing in three step screens, and
 * then changing a listing through the action sheet opened by a long press on its row. Each screen
 * hands over to the next by starting an activity, which the test launches itself through
 * AppHost.nextStarted. Results are checked in the backend's Orders.adders, found by the content
 * text. publish is public and static so that other tests can create a listing through the screens.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.ui.view.activity.MyPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class PublishPlayTest {

    /**
     * The list is laid out at 1080×1920 so the view holder at this position exists. If that
     * position is not bound, findViewHolderForAdapterPosition returns null and the click throws.
     */
    static void clickItem(Activity a, RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Publishes the first service of the first game in three steps; returns the listing. */
    public static Orders.Adder publish(String content) {
        Activity my = AppHost.start(MyPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlayActivity.class));
        my.findViewById(R.id.my_play_publish).performClick();
        Activity first = AppHost.start(AppHost.nextStarted());
        // The first child of the container is the first game's section, and item 0 of its list is
        // that game's first service.
        ViewGroup section = (ViewGroup) ((ViewGroup) first.findViewById(R.id.activity_publish_play_container)).getChildAt(0);
        clickItem(first, (RecyclerView) section.findViewById(R.id.layout_publish_play_recyclerview), 0);
        first.findViewById(R.id.activity_publish_play_next).performClick();
        Activity second = AppHost.start(AppHost.nextStarted());
        // The second step is left at its defaults.
        second.findViewById(R.id.activity_publish_play_next).performClick();
        Activity third = AppHost.start(AppHost.nextStarted());
        // The tag at position 1 is expected to be stored as tag 2, the first entry of a.tags in
        // the first test.
        clickItem(third, (RecyclerView) third.findViewById(R.id.activity_publish_tag_recyclerview), 1);
        ((EditText) third.findViewById(R.id.activity_publish_content)).setText(content);
        third.findViewById(R.id.activity_publish_play_next).performClick();
        AppHost.settle();
        // The third step finishes only after the listing was submitted successfully.
        assertTrue(third.isFinishing());
        Orders.Adder found = null;
        // The listing is found by its content text. The last match wins, and null is returned if
        // none matches.
        for (Orders.Adder x : AppHost.backend().orders.adders.values()) if (content.equals(x.content)) found = x;
        return found;
    }

    @Test
    public void publishInThreeStepsThenMyPlaysListsIt() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Orders.Adder a = publish("带你上王者");
        assertEquals(1, a.gameId);
        assertEquals(11, a.serviceId);
        assertEquals(Integer.valueOf(2), a.tags.get(0));
        Activity my = AppHost.start(MyPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlayActivity.class));
        // A new listing waits for review, so the list shows "审核中".
        assertTrue(AppHost.texts(my).contains("审核中"));
    }

    private static View row(Activity my) {
        RecyclerView list = my.findViewById(R.id.my_play_recyclerview);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Long-presses the first listing and taps one action of the sheet. */
    private static void sheet(Activity my, int action) {
        // A long press on the row opens the action sheet as its own activity, which is started
        // here before the action is tapped.
        row(my).findViewById(R.id.item_normal_root).performLongClick();
        Activity sheet = AppHost.start(AppHost.nextStarted());
        sheet.findViewById(action).performClick();
        AppHost.settle();
    }

    @Test
    public void aServiceWithACoverUploadsItFirst() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Activity my = AppHost.start(MyPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlayActivity.class));
        my.findViewById(R.id.my_play_publish).performClick();
        Activity first = AppHost.start(AppHost.nextStarted());
        ViewGroup section = (ViewGroup) ((ViewGroup) first.findViewById(R.id.activity_publish_play_container)).getChildAt(0);
        // Service 1 of the first section needs a cover photo. The listing it produces is asserted
        // to have gameId 2.
        clickItem(first, (RecyclerView) section.findViewById(R.id.layout_publish_play_recyclerview), 1);
        first.findViewById(R.id.activity_publish_play_next).performClick();
        Activity second = AppHost.start(AppHost.nextStarted());
        clickItem(second, (RecyclerView) second.findViewById(R.id.activity_publish_play_content_container), 1);
        second.findViewById(R.id.activity_publish_play_next).performClick();
        Activity third = AppHost.start(AppHost.nextStarted());
        ((EditText) third.findViewById(R.id.activity_publish_content)).setText("带你吃鸡");
        third.findViewById(R.id.activity_publish_play_next).performClick();
        AppHost.settle();
        // Submitting without a cover is refused with "请上传技能封面照" and no listing is created.
        assertEquals("请上传技能封面照", ShadowToast.getTextOfLatestToast());

        // A 40×40 JPEG is written to the cache directory to serve as the picked cover.
        File cover = new File(third.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Write permission is granted before the add tap so the picker is launched instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        third.findViewById(R.id.activity_publish_add).performClick();
        AppHost.settle();
        Intent pick = shadowOf(third).getNextStartedActivityForResult().intent;
        // The picker's result carries the file URI, fed back by hand because Robolectric launches
        // no picker.
        shadowOf(third).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        AppHost.settle();
        third.findViewById(R.id.activity_publish_play_next).performClick();
        // The cover upload and the publish request take more than one settle round, so settling
        // repeats up to five times until the screen finishes.
        for (int i = 0; i < 5 && !third.isFinishing(); i++) AppHost.settle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), third.isFinishing());
        Orders.Adder a = null;
        for (Orders.Adder x : AppHost.backend().orders.adders.values()) if ("带你吃鸡".equals(x.content)) a = x;
        assertEquals(2, a.gameId);
        // A non-empty servicePath shows that the cover was uploaded before the listing was saved.
        assertTrue(a.servicePath.length() > 0);
    }

    @Test
    public void editContentChangePriceAndDeleteReachTheList() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        Orders.Adder a = publish("第一版介绍");
        // The listing is approved before the list opens so that it appears with its action sheet
        // and order toggle.
        AppHost.backend().orders.review(a.id, true);
        // An ActivityController is kept so that pause().resume() can make the list reload after
        // each change.
        ActivityController<MyPlayActivity> c = Robolectric.buildActivity(MyPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPlayActivity.class)).setup();
        AppHost.settle();
        MyPlayActivity my = c.get();
        // a price can only change while the listing takes no orders
        sheet(my, R.id.popup_price);
        // The listing still takes orders, so the price action is refused with "请停止接单".
        assertEquals("请停止接单", ShadowToast.getTextOfLatestToast());
        row(my).findViewById(R.id.item_operate).performClick();
        AppHost.settle();
        // The order toggle on the row sets stopOrder to 1, after which the price action is
        // allowed.
        assertEquals(1, a.stopOrder);

        sheet(my, R.id.popup_price);
        Activity price = AppHost.start(AppHost.nextStarted());
        // Price row 1 is expected to show in the list as "¥ 15.0元" after the reload.
        clickItem(price, (RecyclerView) price.findViewById(R.id.popu_recyclerview), 1);
        price.findViewById(R.id.popu_ok).performClick();
        AppHost.settle();
        c.pause().resume();
        AppHost.settle();
        assertTrue(AppHost.texts(my).toString(), AppHost.texts(my).contains("¥ 15.0元"));

        sheet(my, R.id.popup_edit);
        Activity edit = AppHost.start(AppHost.nextStarted());
        // The edit screen opens prefilled with the current content. Saving it writes the new text
        // to the same listing.
        assertEquals("第一版介绍", ((EditText) edit.findViewById(R.id.activity_publish_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.activity_publish_content)).setText("第二版介绍");
        edit.findViewById(R.id.activity_publish_play_next).performClick();
        AppHost.settle();
        assertEquals("第二版介绍", a.content);

        sheet(my, R.id.popup_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        AppHost.settle();
        // After the delete and a reload the list is empty, so the no-data view is visible.
        assertEquals(View.VISIBLE, my.findViewById(R.id.fragment_peach_nodata).getVisibility());
    }
}
