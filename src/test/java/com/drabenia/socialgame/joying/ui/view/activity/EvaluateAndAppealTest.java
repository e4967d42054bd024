/*
 * Walks one order through the appeal screen and then the rating screen under HostRunner, reading
 * the backend's Order object directly to check what each submit stored. The appeal refuses a
 * submit with no tag, then accepts the third tag plus text. That moves the order to status 6, with
 * the tag text and the typed text joined by a colon. The buyer then cancels the feedback and
 * completes the order through the API (status 5). The rating screen refuses a submit with no
 * stars, then stores 3 stars and tag id 2 and sets status 99 and anonymous.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderTestAccess;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second rating and appeal screens (opened from the boss order card and the order chat). */
@RunWith(HostRunner.class)
public class EvaluateAndAppealTest {

    @Test
    public void appealThenRateWithTagsAndStars() throws Exception {
        Orders.Order o = OrderTestAccess.inService();
        // The extras type 1 and order_id are what the appeal screen is opened with here.
        Activity appeal = AppHost.start(AppealActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class)
                .putExtra("type", 1).putExtra("order_id", o.id));
        OrderTestAccess.click(appeal, R.id.activity_appeal_commit);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        ((TagFlowLayout) appeal.findViewById(R.id.activity_appeal_tag)).getChildAt(2).performClick();
        ((EditText) appeal.findViewById(R.id.activity_appeal_edit)).setText("和介绍不一样");
        OrderTestAccess.click(appeal, R.id.activity_appeal_commit);
        // Lets the submit request and its reply finish before the order is read.
        AppHost.settle();
        assertEquals(6, o.status);
        assertEquals("技术与描述不符:和介绍不一样", o.feedbackText);

        // the buyer withdraws the appeal and completes the order (from the order detail), then rates it here
        String token = OrderTestAccess.buyerToken();
        // Both calls go straight to the backend with the buyer's token, skipping the UI. The
        // cancel needs the feedbackId that the appeal created.
        Api.post(AppHost.backend(), "adder/order/" + o.id + "/feedback/" + o.feedbackId + "/cancel", "test=0", token);
        Api.post(AppHost.backend(), "adder/order/" + o.id + "/complete", "test=0", token);
        assertEquals(5, o.status);
        Activity rate = AppHost.start(EvaluateOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class)
                .putExtra("order_id", o.id));
        OrderTestAccess.click(rate, R.id.activity_evalute_commit);
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());
        ((ScaleRatingBar) rate.findViewById(R.id.activity_rating)).setRating(3);
        ((TagFlowLayout) rate.findViewById(R.id.activity_tag)).getChildAt(1).performClick();
        OrderTestAccess.click(rate, R.id.activity_evalute_commit);
        AppHost.settle();
        assertEquals(99, o.status);
        assertEquals(3, o.star);
        // The second tag clicked (index 1) is expected to be stored as tag id 2.
        assertEquals(Integer.valueOf(2), o.commentTags.get(0));
        assertTrue(o.anonymous);
    }
}
