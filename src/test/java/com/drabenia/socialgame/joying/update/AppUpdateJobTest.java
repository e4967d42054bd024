/*
 * Publishes a version one code newer than the installed app, with a 200 KiB payload served by the
 * backend, and checks the full update flow. Starting `MainActivity` shows the confirm dialog,
 * confirming downloads the file, and an install intent follows. The published version is swapped
 * into backend state and restored in `finally`, whether or not the test passes.
 */
package com.drabenia.socialgame.joying.update;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer published version is offered at the start, downloaded from the backend and handed to the installer. */
@RunWith(HostRunner.class)
public class AppUpdateJobTest {

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        Backend b = AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission and the ability to request installs are granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Adding 1 to the installed version code makes the published version strictly newer.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // A 200 KiB payload filled with a constant byte; only its length is compared after the
        // download.
        byte[] apk = new byte[200 * 1024];
        Arrays.fill(apk, (byte) 7);
        State.Version published = new State.Version();
        published.versionCode = installed + 1;
        published.since = "2.0.0";
        published.content = "修复已知问题";
        // The download URL points back at the backend, which serves `messages.apk`.
        published.downloadUrl = b.baseUrl() + "download/app.apk";
        State.Version before = b.state.version;
        b.messages.apk = apk;
        b.state.version = published;
        try {
            AppHost.logIn(AppHost.newAccount("secret1"), "secret1");
            AppHost.start(MainActivity.class, new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfirmDialog);
            // The dialog title joins the version name and the change text with a newline.
            assertEquals("2.0.0\n修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_confirm_title)).getText().toString());

            // Earlier intents are drained, so the loop below sees only what the confirm click
            // leads to.
            while (AppHost.nextStarted() != null) { }
            dialog.findViewById(R.id.dialog_confirm_sure).performClick();
            Intent install = null;
            // The download completes asynchronously, so settling is retried up to ten times; if no
            // intent appears, `install` stays null and the next line throws.
            for (int i = 0; i < 10 && install == null; i++) {
                AppHost.settle();
                install = AppHost.nextStarted();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is shared through the app's file provider authority rather than as a plain
            // file URI.
            assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
            // Uses the external files dir when there is one, else internal files, and expects
            // "update_" plus the version code plus ".apk" there.
            File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
            assertEquals(apk.length, new File(dir, "update_" + published.versionCode + ".apk").length());
        } finally {
            b.state.version = before;
        }
    }
}
