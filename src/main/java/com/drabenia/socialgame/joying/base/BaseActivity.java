/*
 * Base class for the app's activities. Each instance joins a static ActivityStack and registers
 * with EventBus in onCreate, and undoes both in onDestroy. The resumed flag is true from onResume
 * until onStop and decides whether an incoming StringHolder event acts. When it does, the activity
 * leaves the chat room and shows a dialog that cannot be cancelled. Confirming that dialog clears
 * stored user info, finishes every tracked activity and starts LoginActivity in a fresh task. The
 * class also provides loading dialogs, wiring for the nav-bar back button and title, and closing
 * an activity by its class.
 */
package com.drabenia.socialgame.joying.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.widget.loading.LVCircularSmile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    /**
     * Simple name of the runtime subclass, for example "LoginActivity".
     */
    protected String className = getClass().getSimpleName();
    protected boolean resumed;
    private CommonDialog loadingDialog;
    private CommonDialog joinDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        // EventBus throws if an object registers twice, so registration is checked first. Every
        // live activity subscribes, so all of them receive each StringHolder event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe
    public void recivedKickoutEvent(StringHolder stringHolder) {
        if (stringHolder != null) {
            Log.e("TAG", "显示1");
            // Only activities between onResume and onStop act. For example, with A in front and B
            // stopped behind it, only A leaves the room and shows the dialog.
            if (resumed) {
                Log.e("TAG", "显示2");
                ChatRoomManager.leaveRoom();
                showOtherClientDialog(stringHolder.getText());
            }
        }
    }

    @Override
    protected void onResume() {
        // Stats page tracking; it is paired with StatService.onPause in onPause.
        StatService.onResume(this);
        super.onResume();
        resumed = true;

        // Layouts without navigation_back skip the wiring. The listener is set again on every
        // resume.
        @Nullable View back = findViewById(R.id.navigation_back);
        if (null != back) {
            back.setOnClickListener(v -> BaseActivity.this.finish());
        }
    }

    @Override
    protected void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so an activity that is paused but still visible
        // can still show the kick-out dialog.
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissJoinLoading();
        // pop removes this activity from the stack and calls finish on it, which is already in
        // progress at this point.
        ActivityStack.getInstance().pop(this);
        if (otherClientDialog != null && otherClientDialog.isShowing()) {
            otherClientDialog.dismiss();
        }
    }

    protected void setNavTitle(String title) {
        @Nullable View titleView = findViewById(R.id.navigation_title);
        if (null != titleView && titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * Matches the exact runtime class, so subclasses of c do not match. Only the first match in
     * creation order is finished and removed. Returning right away means the loop never continues
     * over the list after removing from it.
     */
    public void closeActivity(Class<?> c) {
        if (ActivityStack.activities != null) {
            for (Activity activity : ActivityStack.activities) {
                if (activity.getClass().equals(c)) {
                    activity.finish();
                    ActivityStack.getInstance().pop(activity);
                    return;
                }
            }
        }
    }

    protected void showLoading() {
        // The dialog is built and its animation started once. Later calls show the same dialog
        // again, and hideLoading keeps it for reuse.
        if (loadingDialog == null) {
            loadingDialog = new CommonDialog.Builder(this).setGravity(Gravity.CENTER)
                    .setLayoutId(R.layout.popu_loading).build();
            LVCircularSmile loading = loadingDialog.getContentView().findViewById(R.id.popu_loading_view);
            loading.setViewColor(getResources().getColor(R.color.color_232323));
            loading.startAnim();
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showJoinLoading(Context context) {
        if (joinDialog == null) {
            joinDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.loading_join_layout)
                    .build();
        }
        // The image in loading_join_layout must hold an AnimationDrawable, or the cast throws. The
        // animation is restarted on each call.
        ImageView imageView = joinDialog.getContentView().findViewById(R.id.img);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        joinDialog.show();
    }

    protected void dismissJoinLoading() {
        // joinDialog is cleared after the dismiss so the next show makes a new one.
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
    }


    private void showOtherClientDialog(String msg) {
        Log.e("TAG", "显示3");
        if (otherClientDialog == null) {
            // The dialog is built once at 70% of the screen width, for example 756 px on a 1080 px
            // screen. It cannot be cancelled, so only the confirm button closes it.
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            int widthPixels = outMetrics.widthPixels;
            otherClientDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.layout_otherclient)
                    .setGravity(Gravity.CENTER)
                    .setWidth((int) (widthPixels * 0.7))
                    .setCancelable(false)
                    .build();
        }
        View dialogView = otherClientDialog.getContentView();
        TextView titleTextView = dialogView.findViewById(R.id.titleTv);
        titleTextView.setText(msg);
        TextView confirmText = dialogView.findViewById(R.id.confirmBtn);
        // The click listener and message are set again on each call, so the reused dialog shows
        // the latest text.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherClientDialog.dismiss();
                // The static loginActive flag means that while it is true, a second confirm (from
                // this dialog or another activity's dialog) does nothing.
                if (!LoginActivity.loginActive) {
                    LoginActivity.loginActive = true;
                    UserInfoStore.clear(context);
                    ActivityStack.getInstance().finishAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // These flags clear the existing task, so LoginActivity starts as its only
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        });
        otherClientDialog.show();
    }

    private CommonDialog otherClientDialog;

    /**
     * Static list of activities in creation order. Each is added in onCreate and removed in
     * onDestroy or closeActivity. pop also calls finish on the activity it removes.
     */
    public static class ActivityStack {

        private static ActivityStack instance = new ActivityStack();
        private static List<Activity> activities = new ArrayList<>();

        private ActivityStack() {

        }

        public static ActivityStack getInstance() {
            return instance;
        }

        public void push(Activity activity) {
            activities.add(activity);
        }

        public void pop(Activity activity) {
            activities.remove(activity);
            activity.finish();
        }

        /**
         * finish does not remove entries right away (that happens later in onDestroy through pop),
         * so the index loop sees a stable list. Activities already finishing are skipped.
         */
        public void finishAll() {
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i) != null && !activities.get(i).isFinishing())
                    activities.get(i).finish();
            }
        }

    }
}
