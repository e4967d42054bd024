package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;

import com.drabenia.socialgame.joying.backend.Orders;

/** The order fixtures, for the tests of screens in other packages. */
public class OrderTestAccess {

    /** An approved listing with one order served and rated with this comment; the app is logged in as that buyer. */
    public static Orders.Adder ratedListing(String comment) throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        OrderFixtures.buyer(50);
        OrderFixtures.serveAndRate(OrderFixtures.order(a, OrderFixtures.buyerToken), OrderFixtures.buyerToken, comment);
        return a;
    }

    /** An order of a new buyer (the app's session) that the companion accepted and whose begin time has come. */
    public static Orders.Order inService() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        OrderFixtures.buyer(50);
        Orders.Order o = OrderFixtures.order(a, OrderFixtures.buyerToken);
        o.status = 3;
        o.beginTime = System.currentTimeMillis() / 1000 - 60;
        return o;
    }

    /** An order that a new buyer paid with the balance; the app is logged in as the companion. */
    public static Orders.Order paidOrder() throws Exception {
        Orders.Adder a = OrderFixtures.listing();
        OrderFixtures.buyer(50);
        Orders.Order o = OrderFixtures.order(a, OrderFixtures.buyerToken);
        OrderFixtures.asSeller(a);
        return o;
    }

    public static String buyerToken() {
        return OrderFixtures.buyerToken;
    }

    public static void click(Activity a, int id) {
        OrderFixtures.click(a, id);
    }
}
