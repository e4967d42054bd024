/*
 * Builds an update offer with `UpdateBuilder` and starts it on a plain activity. A version code of
 * 0 shows no dialog at all. A code of 5 shows the confirm dialog with the version name and
 * content, and because the update is forced, declining it finishes the activity.
 */
package com.drabenia.socialgame.joying.update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateBuilderTest {

    /**
     * The download URL names a local port that the test never serves, and the progress display is
     * turned off.
     */
    private static UpdateBuilder update(Activity activity, int versionCode, boolean force) {
        return UpdateBuilder.from(activity).setVersionCode(versionCode).setSince("2.0")
                .setDownloadUrl("http://127.0.0.1:1/app.apk").setShowProgress(false).setForce(force)
                .setContent("fixes");
    }

    @Test
    public void onlyANewerVersionIsOfferedAndDecliningAForcedOneClosesTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A version code of 0 is not treated as newer, so no dialog appears.
        update(activity, 0, true).start(activity);
        assertNull(ShadowDialog.getLatestDialog());

        // With version code 5 the offer is shown, titled with "2.0" and "fixes" joined by a
        // newline.
        update(activity, 5, true).start(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.0\nfixes", ((TextView) dialog.findViewById(R.id.dialog_confirm_title)).getText().toString());
        // Declining a forced update makes the host activity finish.
        dialog.findViewById(R.id.dialog_confirm_cancle).performClick();
        assertTrue(activity.isFinishing());
    }
}
