package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.State;

import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Accounts and listings that the order tests start from, set up as their owners would. */
class OrderFixtures {

    /** A companion (another client) with an approved listing: 王者荣耀 陪练, 10 yuan a 局. */
    static Orders.Adder listing() throws Exception {
        Backend b = AppHost.backend();
        String mobile = AppHost.newAccount("seller1");
        String token = Api.post(b, "user/login", "mobile=" + mobile + "&password=seller1", null).data().s("auth_token");
        Api.Json r = Api.post(b, "adder/releaseadder", "game_id=1&adder_game_id=11&adder_service_id=1"
                + "&adder_service_price_id=1&tag=1,3&content=稳定上分&service_path=&code=&is_display_position=1", token);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
        int uid = b.state.byMobile(mobile).uid;
        for (Orders.Adder a : b.orders.adders.values()) {
            if (a.uid == uid) {
                b.orders.review(a.id, true);
                return a;
            }
        }
        throw new IllegalStateException("no listing");
    }

    /** Logs the app in as a new buyer holding the given balance (yuan). */
    static State.User buyer(int money) throws Exception {
        String mobile = AppHost.newAccount("buyer1");
        AppHost.logIn(mobile, "buyer1");
        State.User u = AppHost.backend().state.byMobile(mobile);
        if (money > 0) AppHost.backend().wallet.move(u, "money", money, "充值", 1, 0);
        return u;
    }

    /** A tap: ButterKnife lets the next tap through once the main looper has run. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickItem(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the default begin time (in 15 minutes) and one unit in the order screen. */
    static void pickTime(Activity xiadan) throws Exception {
        click(xiadan, R.id.choice_time_number_layout);
        Field f = XiaDanActivity.class.getDeclaredField("timeDialog");
        f.setAccessible(true);
        ((CommonDialog) f.get(xiadan)).getContentView().findViewById(R.id.confirmBtn).performClick();
    }
}
