/*
 * Publishes gift patches on the test backend and checks the files unpacked under the app's
 * external files directory at gift/<patch id>. A NIM broadcast from "admin" with content "2"
 * triggers a fetch without a dialog. Posting UpDataGiftMesssageEvent(false) triggers a fetch that
 * shows the update dialog, which is no longer showing once the newer version is unpacked. A patch
 * flagged missing is not unpacked, and the next broadcast fetches it once the flag is cleared.
 * Each test removes its patch in finally, so the shared backend list returns to its earlier
 * contents.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Messages;
import com.drabenia.socialgame.joying.ui.event.UpDataGiftMesssageEvent;
import com.netease.nimlib.local.NimServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Gift resource patches published on the backend are fetched and unpacked; the update dialog shows the progress. */
@RunWith(HostRunner.class)
public class GiftUpdateTest {

    /**
     * Builds the expected path by hand from the external storage root and the package name.
     */
    private static File giftDir(Activity a, int id) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + a.getPackageName() + "/files/gift/" + id);
    }

    @Test
    public void publishedPatchesAreFetchedAndUnpacked() throws Exception {
        Backend b = AppHost.backend();
        Messages.Patch patch = new Messages.Patch();
        // Offsetting the id by the list size keeps it apart from patches already on the shared
        // backend. For example, it is 700 with an empty list and 701 with one patch.
        patch.id = 700 + b.messages.patches.size();
        patch.version = 1;
        patch.files.put("effect.json", "{\"frames\":12}");
        b.messages.patches.add(patch);
        try {
            AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
            Activity main = AppHost.start(MainActivity.class, new Intent());

            // the operator's broadcast: a forced update, fetched without a dialog
            NimServer.broadcast("admin", "2");
            // Two settle passes leave time for any work queued during the first pass.
            AppHost.settle();
            AppHost.settle();
            File unpacked = new File(giftDir(main, patch.id), "effect.json");
            assertEquals("{\"frames\":12}", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));

            // a newer version, asked for with the dialog
            patch.version = 2;
            // Raising the version and changing the content makes the second fetch visible in the
            // same file.
            patch.files.put("effect.json", "{\"frames\":24}");
            EventBus.getDefault().post(new UpDataGiftMesssageEvent(false));
            AppHost.settle();
            AppHost.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("更新中", ((TextView) dialog.findViewById(R.id.dialog_tip)).getText().toString());
            // The dialog still holds its progress text but is no longer showing once the update
            // has finished.
            assertFalse(dialog.isShowing());
            assertEquals("{\"frames\":24}", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        } finally {
            b.messages.patches.remove(patch);
        }
    }

    @Test
    public void aFailedDownloadIsFetchedAgainOnTheNextSync() throws Exception {
        Backend b = AppHost.backend();
        Messages.Patch patch = new Messages.Patch();
        patch.id = 800 + b.messages.patches.size();
        patch.version = 1;
        patch.files.put("effect.json", "{\"frames\":6}");
        // With missing set, the first sync is expected to leave nothing unpacked; the test clears
        // the flag before the second sync.
        patch.missing = true;
        b.messages.patches.add(patch);
        try {
            AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
            Activity main = AppHost.start(MainActivity.class, new Intent());
            NimServer.broadcast("admin", "2");
            AppHost.settle();
            AppHost.settle();
            File unpacked = new File(giftDir(main, patch.id), "effect.json");
            assertFalse(unpacked.exists());

            patch.missing = false;
            NimServer.broadcast("admin", "2");
            AppHost.settle();
            AppHost.settle();
            assertEquals("{\"frames\":6}", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        } finally {
            b.messages.patches.remove(patch);
        }
    }
}
