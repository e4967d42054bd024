/*
 * Tests the adapters inside a RecyclerView on a bare Activity. show sets the adapter, then
 * measures and lays the list out at 1080x1920 so that rows are created and bound, and each test
 * calls it before reading rows with getChildAt. The tests cover text binding, tapped and
 * long-tapped positions, the default handling of quick repeated taps, a subclass's bindItem hook
 * for prices and limits, and a raw subclass whose holder comes from its own nested class.
 */
package com.drabenia.socialgame.joying.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.AmountAdapter;
import com.drabenia.socialgame.joying.adapter.GridPwdAdapter;
import com.drabenia.socialgame.joying.adapter.MyPlayEditAdapter;
import com.drabenia.socialgame.joying.bean.AmountBean;
import com.drabenia.socialgame.joying.bean.MyPlayData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The platform Application is used, so the app's own Application does not run for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseAdaptersTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * RecyclerView creates child views only during layout; without measure and layout, getChildAt
     * would return null.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs whatever the adapter or layout posted to the main looper before the test reads the
        // rows.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recycleAdapterBindsRowsAndReportsTappedPositions() {
        List<Integer> taps = new ArrayList<>();
        List<Integer> longTaps = new ArrayList<>();
        // Three strings give three rows, at positions 0 to 2.
        GridPwdAdapter adapter = new GridPwdAdapter(activity, R.layout.item_grid_pwd, Arrays.asList("1", "2", "3"));
        adapter.setOnItemClickListener(taps::add);
        adapter.setOnItemLongClickListener(longTaps::add);
        show(adapter);

        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.itemTv)).getText().toString());
        list.getChildAt(2).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(0).performLongClick();
        // the PIN pad turns debouncing off, so quick repeated taps all count
        assertEquals(Arrays.asList(2, 2), taps);
        assertEquals(Arrays.asList(0), longTaps);
    }

    @Test
    public void recycleAdapterCountsQuickRepeatedTapsOnceByDefault() {
        List<Integer> taps = new ArrayList<>();
        AmountAdapter adapter = new AmountAdapter(activity, R.layout.item_layout_pop,
                Arrays.asList(new AmountBean(10, "ten", false), new AmountBean(20, "twenty", false)));
        adapter.setOnItemClickListener(taps::add);
        show(adapter);

        // The row shows the amount, 20, rather than the label "twenty".
        assertEquals("20", ((TextView) list.getChildAt(1).findViewById(R.id.amountTv)).getText().toString());
        // The main looper is not run between these two taps; only the first, position 1, is
        // recorded.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void baseAdapterRunsTheHookItsSubclassOverrides() {
        MyPlayEditAdapter adapter = new MyPlayEditAdapter(activity, R.layout.item_my_play_edit);
        MyPlayData.DiffPriceData usable = new MyPlayData.DiffPriceData();
        usable.is_satisfied = 1;
        // A price of 1250 is shown as "¥ 12.5元", so prices are kept in hundredths.
        usable.price = 1250;
        MyPlayData.DiffPriceData locked = new MyPlayData.DiffPriceData();
        // The row that is not satisfied shows its limit, here "3" as "接单3次", and the limit view is
        // visible.
        locked.limit_count = "3";
        adapter.setItems(Arrays.asList(usable, locked));
        List<Integer> taps = new ArrayList<>();
        // This adapter's listener takes both the view and the position, unlike the single-argument
        // listeners above.
        adapter.setOnItemClickListener((view, position) -> taps.add(position));
        show(adapter);

        TextView lockedLimit = list.getChildAt(1).findViewById(R.id.item_limit);
        assertEquals("接单3次", lockedLimit.getText().toString());
        assertEquals(View.VISIBLE, lockedLimit.getVisibility());
        assertEquals("¥ 12.5元", ((TextView) list.getChildAt(0).findViewById(R.id.item_price)).getText().toString());
        // Taps on rows 0 and then 1 record only position 0.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0), taps);
    }

    /** Raw like the publish tag list and the chat message adapters: its holder comes from its own nested class. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class RawTagAdapter extends BaseAdapter {
        public RawTagAdapter(android.content.Context context, int layout) {
            super(context, layout);
        }

        // The cast relies on the base adapter building the holder from the nested TagHolder; the
        // last test checks this.
        @Override
        protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
            ((TagHolder) holder).tag.setText((String) item);
        }

        // Looks up item_tag once, when the holder is built, so that binding only sets the text.
        static class TagHolder extends BaseViewHolder {
            final TextView tag;

            TagHolder(View itemView) {
                super(itemView);
                tag = itemView.findViewById(R.id.item_tag);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rawSubclassGetsTheHolderItDeclares() {
        RawTagAdapter adapter = new RawTagAdapter(activity, R.layout.item_publish_tag);
        // One item gives one row, at position 0.
        adapter.setItems(Arrays.asList("rank"));
        show(adapter);

        // The text being shown means the base adapter created a TagHolder; with any other holder,
        // the cast in bindItem would throw.
        TextView shown = list.getChildAt(0).findViewById(R.id.item_tag);
        assertEquals("rank", shown.getText().toString());
    }
}
