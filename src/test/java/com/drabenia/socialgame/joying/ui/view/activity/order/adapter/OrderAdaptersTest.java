/*
 * Drives four list adapters directly under Robolectric, with no activity around them. Each test
 * builds its beans from JSON with Gson, creates a holder against a shared RecyclerView parent,
 * binds positions and reads the row's views back. Most tests rebind one holder to several
 * positions in turn, so the assertions also check that each bind overwrites what the previous bind
 * set. The tests cover status-to-label mapping, cent formatting, tag selection with click
 * reporting, and bottom margins.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.TixianRecordData;
import com.drabenia.socialgame.joying.ui.view.activity.order.decorRation.DecorationItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderAdaptersTest {

    /**
     * Field initializers and the instance block run in source order, so the parent exists before
     * the block gives it a layout manager; JUnit creates a new instance for each test, so no test
     * shares a parent with another.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecyclerView parent = new RecyclerView(app);

    {
        parent.setLayoutManager(new LinearLayoutManager(app));
    }
    private final Gson gson = new Gson();

    /**
     * Reads a TextView's text inside the holder's row. It throws ClassCastException if the id
     * names another kind of view and NullPointerException if the row lacks that id.
     */
    private static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void orderRowsNameTheStatusAndShowThePaidAmount() {
        List<DecorationItem> orders = new ArrayList<>();
        // Four orders are identical except for status: 1 is expected to give the pending label, 5
        // and 99 the finished label, and 42 no label at all.
        for (int status : new int[]{1, 5, 99, 42}) {
            orders.add(gson.fromJson("{\"number\":\"A1\",\"nums\":2,\"units\":\"局\",\"price\":\"10\","
                    + "\"order_payment_price\":\"18.5\",\"status\":" + status + "}", DecorationItem.class));
        }
        OrderListAdapter adapter = new OrderListAdapter(app, R.layout.item_order, orders);
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(parent, 0);
        // Expected colours come from the resources, so the comparison follows whatever values
        // those colour resources hold.
        int pending = app.getResources().getColor(R.color.color_e8b4381);
        int finished = app.getResources().getColor(R.color.hscolor);

        adapter.onBindViewHolder(h, 0);
        assertEquals("待支付", text(h, R.id.orderStatus));
        assertEquals(pending, ((TextView) h.itemView.findViewById(R.id.orderStatus)).getCurrentTextColor());
        assertEquals("实付:18.5", text(h, R.id.payAll));
        assertEquals("10元/局", text(h, R.id.price));
        adapter.onBindViewHolder(h, 1);
        assertEquals("已完成", text(h, R.id.orderStatus));
        assertEquals(finished, ((TextView) h.itemView.findViewById(R.id.orderStatus)).getCurrentTextColor());
        adapter.onBindViewHolder(h, 2);
        assertEquals("已完成", text(h, R.id.orderStatus));
        // Status 42 has no label, and the colour checked afterwards is still the finished one,
        // which this same holder showed for status 99.
        adapter.onBindViewHolder(h, 3);
        assertEquals("", text(h, R.id.orderStatus));
        assertEquals(finished, ((TextView) h.itemView.findViewById(R.id.orderStatus)).getCurrentTextColor());
    }

    @Test
    public void recordRowsShowCentsAsYuanAndOnlyWithdrawalsShowStatus() {
        // money and original_money are cents: 12345 shows as 123.45 and 5 as 0.05, which is
        // division by 100 shown to two decimals.
        List<TixianRecordData> records = Arrays.asList(
                gson.fromJson("{\"remark\":\"\",\"status\":2,\"money\":12345,\"original_money\":5,\"time\":0}", TixianRecordData.class),
                gson.fromJson("{\"remark\":\"bad card\",\"status\":0,\"money\":100,\"original_money\":0,\"time\":0}", TixianRecordData.class));
        RecordListAdapter adapter = new RecordListAdapter(app, R.layout.item_tixian_record, records);
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(parent, 0);

        // The record type must be set before binding; type 1 prefixes the amount with 提现, and type
        // 2, rebound at the end, prefixes it with 收入.
        adapter.setRecordType(1);
        adapter.onBindViewHolder(h, 0);
        assertEquals("提现123.45元 余额:0.05元", text(h, R.id.tx_detaileTv));
        assertEquals("已驳回", text(h, R.id.tx_statusTv));
        // The rejected first record has an empty remark and its reason row is hidden; the second
        // record, in review with remark "bad card", shows the row with that text.
        assertEquals(View.GONE, h.itemView.findViewById(R.id.reasonLayout).getVisibility());
        adapter.onBindViewHolder(h, 1);
        assertEquals("审核中", text(h, R.id.tx_statusTv));
        assertEquals(Color.parseColor("#ff5857"), ((TextView) h.itemView.findViewById(R.id.tx_statusTv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.reasonLayout).getVisibility());
        assertEquals("bad card", text(h, R.id.tx_reason));

        adapter.setRecordType(2);
        adapter.onBindViewHolder(h, 0);
        assertEquals("收入123.45元 余额:0.05元", text(h, R.id.tx_detaileTv));
    }

    @Test
    public void tagAdapterBuildsAndMarksSelectedTags() {
        PublishThirdTagAdapter adapter = new PublishThirdTagAdapter(app, R.layout.item_publish_tag);
        adapter.setItems(Arrays.asList(gson.fromJson("{\"title\":\"a\",\"is_select\":1}", PublishPlayTagData.class),
                gson.fromJson("{\"title\":\"b\",\"is_select\":0}", PublishPlayTagData.class)));
        final List<Integer> clicked = new ArrayList<>();
        // The listener records positions so the click below can be compared with the last bound
        // position.
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        PublishThirdTagAdapter.TagHolder h = adapter.onCreateViewHolder(parent, 0);

        adapter.onBindViewHolder(h, 0);
        assertTrue(h.mTag.isSelected());
        adapter.onBindViewHolder(h, 1);
        assertEquals("b", h.mTag.getText().toString());
        assertFalse(h.mTag.isSelected());
        // Clicking the root after binding position 1 reports 1, so the click carries the position
        // the holder was last bound to.
        h.mRoot.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void dialogRowsGetThinGapsAndTheSecondToLastAWideOne() {
        DialoListAdapter adapter = new DialoListAdapter(app, R.layout.dial_item);
        adapter.setItems(Arrays.asList("a", "b", "c", "d", "e"));
        // Each position is bound into a fresh holder, so a margin set on one row cannot leak into
        // the next; position 4, the last of five, is not checked.
        int[] margins = new int[4];
        for (int i = 0; i < 4; i++) {
            DialoListAdapter.DoaloHolder h = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(h, i);
            // The cast succeeds only if the adapter gives the row LinearLayout.LayoutParams.
            margins[i] = ((LinearLayout.LayoutParams) h.itemView.getLayoutParams()).bottomMargin;
        }
        assertEquals("[1, 1, 1, 10]", Arrays.toString(margins));
    }
}
