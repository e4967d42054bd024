/*
 * Drives ModifyAccountActivity2 the way a user would and checks what reaches the backend user
 * record. Helpers lay lists out at a fixed size so every row is bound, take each for-result launch
 * from the shadow, start it through AppHost, and feed its result back with receiveResult; the
 * registration test reuses setNickname and addAlbumPhoto. The main test edits every field, saves,
 * checks the backend and the Mine tab, and then reopens the editor to see sex locked. A second
 * test checks the age picker after the activity is recreated.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my profile from the Mine tab: nickname, sex, age, city, a photo uploaded; the Mine tab shows them. */
@RunWith(HostRunner.class)
public class EditProfileTest {

    /**
     * An exact 1080 by 20000 measure and layout gives the list room to bind every row that fits in
     * 20000 px, so findViewHolderForAdapterPosition returns a holder for those positions instead
     * of null.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        layOut(list);
        // Walks the adapter positions in order and clicks the first row whose text views contain
        // text as a whole string; List.contains compares with equals, so a substring does not
        // match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppHostTexts.of(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // Reaching here means no row matched, and the test fails naming the missing text.
        throw new AssertionError("no row " + text);
    }

    /** Gives the profile editor a nickname through the text editor that its row opens. */
    public static void setNickname(ModifyAccountActivity2 edit, String name) {
        ShadowActivity shadow = shadowOf(edit);
        edit.findViewById(R.id.nickNameLayout).performClick();
        // The nickname row launches its editor for a result; the intent is taken from the shadow
        // and started by hand through AppHost.
        Intent toEditor = shadow.getNextStartedActivityForResult().intent;
        Activity editor = AppHost.start(toEditor);
        ((EditText) editor.findViewById(R.id.editTv)).setText(name);
        editor.findViewById(R.id.saveBtn).performClick();
        // The editor's own result intent is delivered back to the profile editor with RESULT_OK,
        // as a return from that screen would.
        shadow.receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** Adds a photo to the profile editor's grid from the album (the grid's add tile). */
    public static void addAlbumPhoto(ModifyAccountActivity2 edit) throws Exception {
        ShadowActivity shadow = shadowOf(edit);
        // Storage and camera permissions are granted first, so the photo dialog can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a 4x4 PNG into the cache directory to serve as the picked image;
            // try-with-resources closes the stream before the file is used.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView photos = edit.findViewById(R.id.rv_photos);
        layOut(photos);
        // The last grid position is the add tile; after one photo is added, the count becomes 2.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        // claumbBtn is the dialog button that leads to the album launch read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.claumbBtn).performClick();
        // Idling lets the album launch that the button posted happen before it is read from the
        // shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toAlbum = shadow.getNextStartedActivityForResult().intent;
        // The PNG's file Uri comes back as the picked image's data.
        shadow.receiveResult(toAlbum, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void editFromTheMineTab() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        // A reference to the backend record itself, so the assertions after saving read the values
        // the save wrote.
        State.User me = AppHost.backend().state.users.get(AppConfig.userId);
        ActivityController<MainActivity> mainC = AppHost.launch(MainActivity.class, new Intent());
        MainActivity main = mainC.get();
        main.findViewById(R.id.bottom_navi_mine).performClick();
        AppHost.settle();
        // Drains the launches from starting MainActivity, so the next one read comes from the
        // avatar tap.
        while (AppHost.nextStarted() != null) { }
        main.findViewById(R.id.avtorImg).performClick();
        ModifyAccountActivity2 edit = (ModifyAccountActivity2) AppHost.start(AppHost.nextStarted());
        ShadowActivity shadow = shadowOf(edit);

        // nickname through the text editor
        setNickname(edit, "新名字");
        assertEquals("新名字", ((TextView) edit.findViewById(R.id.nickNameTv)).getText().toString());

        // city from the city list
        edit.findViewById(R.id.areaLayout).performClick();
        Intent toCity = shadow.getNextStartedActivityForResult().intent;
        Activity city = AppHost.start(toCity);
        clickRow((RecyclerView) city.findViewById(R.id.cityList), "上海");
        // The city screen's own result, holding cityId and cityName, is passed back unchanged.
        shadow.receiveResult(toCity, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("上海", ((TextView) edit.findViewById(R.id.areaTv)).getText().toString());

        // sex, once: a warning first
        edit.findViewById(R.id.womanRadio).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // age from the time picker's answer
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -20);
        // Calls the picker's callback directly with a date twenty years back, passing null as the
        // first argument; the Mine tab later shows 20.
        edit.onTimeSelected(null, born.getTimeInMillis());

        // a photo from the album
        addAlbumPhoto(edit);
        // One photo plus the add tile makes 2.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv_photos)).getAdapter().getItemCount());

        // Idling before the save lets the work posted by the photo result run first.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals("新名字", me.nickname);
        // Choosing the woman radio button stores sex as 2.
        assertEquals(2, me.sex);
        assertEquals("上海", me.city);
        // The single uploaded photo becomes both the only album image and the head picture.
        assertEquals(1, me.images.size());
        assertEquals(me.images.get(0), me.head);
        // The file key is the text after the last slash of the head URL, and it must be present in
        // the backend's music.files map.
        String key = me.head.substring(me.head.lastIndexOf('/') + 1);
        assertTrue(AppHost.backend().music.files.containsKey(key));
        assertTrue(edit.isFinishing());

        // Pausing and resuming MainActivity makes the Mine tab reload and show the new nickname
        // and the computed age of 20.
        mainC.pause().resume();
        AppHost.settle();
        assertEquals("新名字", ((TextView) main.findViewById(R.id.nickNameTv)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.ageTv)).getText().toString());

        // sex is chosen once: the editor opens with it fixed
        shadowOf(Looper.getMainLooper()).idle();
        while (AppHost.nextStarted() != null) { }
        main.findViewById(R.id.avtorImg).performClick();
        ModifyAccountActivity2 again = (ModifyAccountActivity2) AppHost.start(AppHost.nextStarted());
        android.widget.RadioButton woman = again.findViewById(R.id.womanRadio);
        assertTrue(woman.isChecked());
        // Once sex is set, both radio buttons are disabled and the woman button stays checked.
        assertTrue(!woman.isEnabled() && !again.findViewById(R.id.manRadio).isEnabled());
        assertEquals("上海", ((TextView) again.findViewById(R.id.areaTv)).getText().toString());
        // The saved photo reloads into the grid, again as one photo plus the add tile.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }

    @Test
    public void theAgePickerClosesOnARotation() throws Exception {
        AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
        ActivityController<ModifyAccountActivity2> c = AppHost.launch(ModifyAccountActivity2.class, new Intent());
        // Opens the age picker, a fragment tagged "age".
        c.get().findViewById(R.id.ageLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate the picker fragment is gone rather than restored, and tapping the row
        // again shows a new, visible one.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, c.get().getSupportFragmentManager().findFragmentByTag("age"));
        c.get().findViewById(R.id.ageLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("age").isVisible());
    }

    /**
     * Collects the text of every TextView in a view tree, depth first, so a row's texts can be
     * matched without knowing its layout ids.
     */
    static class AppHostTexts {
        static java.util.List<String> of(View v) {
            java.util.List<String> out = new java.util.ArrayList<>();
            collect(v, out);
            return out;
        }

        private static void collect(View v, java.util.List<String> out) {
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
