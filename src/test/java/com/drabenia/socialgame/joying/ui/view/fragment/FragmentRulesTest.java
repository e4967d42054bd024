/*
 * Hosts two fragments in a bare activity and checks the rules they apply. For the splash fragment,
 * the image becomes a square 110 narrower than the width it is given, or keeps its layout size
 * when the width is too small. For the history fragment, deleting one entry or clearing all of
 * them writes through to the string set in `ServiceLocator` and empties the list.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentRulesTest {

    /**
     * The activity is built through `setup()` so it is resumed and can take fragment transactions
     * at once.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void splashImageBecomesASquare110NarrowerThanTheGivenWidth() {
        FragmentActivity activity = host();
        // Given 720, the image is expected at 720 - 110 = 610 for both width and height.
        SplashFragment wide = SplashFragment.newInstance(720, "", "标题", "正文");
        // With 100, subtracting 110 would give -10, and the test expects the image to keep its
        // layout width of 200dp instead.
        SplashFragment narrow = SplashFragment.newInstance(100, "", "", "");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, wide).add(android.R.id.content, narrow).commitNow();

        ViewGroup.LayoutParams params = wide.img.getLayoutParams();
        assertEquals(610, params.width);
        assertEquals(610, params.height);
        assertEquals("标题", wide.title.getText().toString());
        assertEquals("正文", wide.text.getText().toString());
        // 200dp is converted to pixels with the screen density, because layout params hold pixels.
        int layoutSize = (int) (200 * activity.getResources().getDisplayMetrics().density);
        assertEquals(layoutSize, narrow.img.getLayoutParams().width);
    }

    @Test
    public void deletingAnEntryRemovesItFromStorageAndClearingEmptiesIt() {
        // `ServiceLocator` must be initialised with the application before any value is stored
        // through it.
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        ServiceLocator.putStringSet("search_key", new HashSet<>(Arrays.asList("cat", "dog")));
        FragmentActivity activity = host();
        HistoryFragment fragment = new HistoryFragment();
        // The key is set before the commit, so the fragment reads the seeded "cat" and "dog" set
        // when it loads.
        fragment.setHistoryKey("search_key");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper lets the RecyclerView lay out its rows, so that the children
        // searched below exist.
        ShadowLooper.idleMainLooper();

        RecyclerView list = (RecyclerView) fragment.findViewById(R.id.history_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View catRow = null;
        // Rows are searched by text because a `HashSet` gives no fixed order for "cat" and "dog";
        // if no row matches, `catRow` stays null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("cat".equals(((TextView) row.findViewById(R.id.wordsTV)).getText().toString())) catRow = row;
        }
        catRow.findViewById(R.id.clearImage).performClick();

        // Storage is updated by the click itself, before the list is reloaded.
        assertEquals(new HashSet<>(Arrays.asList("dog")), ServiceLocator.getStringSet("search_key"));
        // The adapter count is checked only after this explicit reload, so the list is rebuilt
        // from storage.
        fragment.loadHistory();
        assertEquals(1, list.getAdapter().getItemCount());

        // The reloaded list must be laid out again before `getChildAt(0)` returns a row.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.clearwords).performClick();
        assertTrue(ServiceLocator.getStringSet("search_key").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
