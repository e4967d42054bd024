/*
 * Tests the image viewer. It uploads three small PNGs to the backend's file store and opens the
 * viewer on the second one. It checks that the title tracks the page as the pager moves. It then
 * saves the page shown and checks the file named in the toast.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image viewer: starts at the given page, pages through, saves the page shown as a PNG. */
@RunWith(HostRunner.class)
public class ImageCheckTest {

    @Test
    public void pagesAndSaves() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each bitmap is a different width (8, 9, 10), so the three PNGs differ.
            Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // `System.nanoTime()` in the key keeps each upload's key distinct.
            AppHost.backend().music.files.put("viewer" + i + System.nanoTime(), png.toByteArray());
        }
        // Collects URLs for at most three keys with the prefix, so the list stays at three entries
        // even when the store holds more such keys.
        for (String key : AppHost.backend().music.files.keySet()) if (key.startsWith("viewer") && images.size() < 3) images.add(AppHost.backend().music.url(key));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and the write permission are both set before the viewer starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // "current" is zero-based, so 1 opens the second image and the title reads 2/3.
        ImageCheckActivity a = AppHost.start(ImageCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageCheckActivity.class)
                .putStringArrayListExtra("image", images).putExtra("current", 1));
        TextView index = a.findViewById(R.id.navigation_title);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        a.findViewById(R.id.save).performClick();
        // Settling twice lets work posted during the first pass also run before the toast is read.
        AppHost.settle();
        AppHost.settle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功:"));
        // The toast text after the 保存成功: (saved) prefix is the saved file's path.
        File saved = new File(toast.substring("保存成功:".length()));
        assertTrue(saved.getPath().contains("/gvg/download/"));
        assertTrue(saved.length() > 0);
    }
}
