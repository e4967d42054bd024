package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.support.v7.widget.RecyclerView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.Backend;
import com.drabenia.socialgame.joying.backend.Orders;
import com.drabenia.socialgame.joying.backend.State;

import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.widget.fileupload.FileChooseContainer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/** Accounts and listings that the order tests start from, set up as their owners would. */
class OrderFixtures {

    /** The log-in token of the last buyer. */
    static String buyerToken;

    /** A companion (another client) with an approved listing: 王者荣耀 陪练, 10 yuan a 局. */
    static Orders.Adder listing() throws Exception {
        String mobile = AppHost.newAccount("seller1");
        return listing(Api.post(AppHost.backend(), "user/login", "mobile=" + mobile + "&password=seller1", null).data().s("auth_token"),
                AppHost.backend().state.byMobile(mobile).uid);
    }

    /** That listing, published by the logged-in companion with this token and uid. */
    static Orders.Adder listing(String token, int uid) throws Exception {
        Backend b = AppHost.backend();
        Api.Json r = Api.post(b, "adder/releaseadder", "game_id=1&adder_game_id=11&adder_service_id=1"
                + "&adder_service_price_id=1&tag=1,3&content=稳定上分&service_path=&code=&is_display_position=1", token);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
        for (Orders.Adder a : b.orders.adders.values()) {
            if (a.uid == uid) {
                b.orders.review(a.id, true);
                return a;
            }
        }
        throw new IllegalStateException("no listing");
    }

    /** The buyer (logged in through AppHost) orders one unit of the listing, paying with the balance. */
    static Orders.Order order(Orders.Adder a, String buyerToken) throws Exception {
        String begin = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 15 * 60000));
        Api.Json r = Api.post(AppHost.backend(), "adder/" + a.id + "/store/order", "begin_time=" + begin
                + "&num=1&red_packet_id=0&pay_type=3&message=晚上见", buyerToken);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
        return AppHost.backend().orders.orders.get(r.data().i("id"));
    }

    /** The order goes through service and the buyer rates it (both clients act over HTTP). */
    static void serveAndRate(Orders.Order o, String buyerToken, String comment) throws Exception {
        Backend b = AppHost.backend();
        State.User seller = b.state.users.get(o.seller);
        String sellerToken = Api.post(b, "user/login", "mobile=" + seller.mobile + "&password=seller1", null).data().s("auth_token");
        Api.post(b, "adder/order/" + o.id + "/receive", "test=0", sellerToken);
        o.beginTime = System.currentTimeMillis() / 1000 - 60;
        Api.post(b, "adder/order/" + o.id + "/complete", "test=0", buyerToken);
        Api.Json r = Api.post(b, "adder/order/" + o.id + "/comment", "tags_id=1&star=5&content=" + comment + "&is_anonymous=0", buyerToken);
        if (r.status != 200) throw new IllegalStateException(r.s("info"));
    }

    /** Logs the app in as the companion who owns the listing. */
    static void asSeller(Orders.Adder a) throws Exception {
        AppHost.logIn(AppHost.backend().state.users.get(a.uid).mobile, "seller1");
    }

    /** The order detail as the app opens it. */
    static Activity detail(Orders.Order o, int orderType) {
        return AppHost.start(OrderDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetialActivity.class)
                .putExtra("orderId", o.id).putExtra("orderType", orderType));
    }

    /** Taps the action button with this text in the order detail's button bar. */
    static void action(Activity detail, String text) {
        ViewGroup bar = detail.findViewById(R.id.bottomLayout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            Button b = (Button) ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            if (text.equals(b.getText().toString())) {
                b.performClick();
                AppHost.settle();
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + AppHost.texts(detail));
    }

    /** Logs the app in as a new buyer holding the given balance (yuan). */
    static State.User buyer(int money) throws Exception {
        String mobile = AppHost.newAccount("buyer1");
        buyerToken = AppHost.logIn(mobile, "buyer1");
        State.User u = AppHost.backend().state.byMobile(mobile);
        if (money > 0) AppHost.backend().wallet.move(u, "money", money, "充值", 1, 0);
        return u;
    }

    /** A small photo, picked through the image grid's first free cell. */
    static void pickPhoto(Activity a, FileChooseContainer grid) throws Exception {
        File photo = new File(a.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildView(grid.getChildCount() - 1).findViewById(R.id.place_holder).performClick();
        AppHost.settle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();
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
