/*
 * Runs the settings screen. It shows the app version name and opens the feedback, password-change
 * and about screens. The clear-cache entry runs two calls on a background thread and then posts a
 * toast. Logout first shows a full-screen loading popup. If ChatRoomManager reports a room id, it
 * exits that room through the API and sends a room message before signing out; otherwise it signs
 * out directly. When sign-out succeeds it clears stored user info, finishes every activity in
 * ActivityStack and launches the login screen.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.UpdatePwdActivity;
import com.drabenia.socialgame.joying.util.UserInfoStore;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socigalgame.joying.basic.widget.loading.LVCircularSmile;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity {

  @BindView(R.id.settings_cache)
  TextView cache;

  @BindView(R.id.navigation_title)
  TextView title;

  @BindView(R.id.settings_login_out)
  Button button;

  @BindColor(R.color.color_232323)
  int black;
  @BindColor(R.color.transparent_background)
  int bgColor;

  @BindView(R.id.versionTv)
  TextView versionTv;

  /**
   * Created during construction on the main thread, so posts from the cache thread run back on the
   * main thread where the toast can be shown.
   */
  Handler handler = new Handler();

  public static void start(Context context) {
    Intent starter = new Intent(context, SettingsActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);
    title.setText("设置");
    // If the package lookup throws, the exception is passed on and versionTv keeps its layout
    // text.
    try {
      PackageManager manager = context.getPackageManager();
      PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
      versionTv.setText("v" + info.versionName);
    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  @OnClick(R.id.navigation_back)
  void back() {
    finish();
  }

  @OnClick(R.id.settings_feedback)
  void feedBack() {
    startActivity(new Intent(this, ComplainActivity.class));
  }

  @OnClick(R.id.settings_share)
  void share() {

  }

  @OnClick(R.id.settings_modify_password)
  void modifyPassword() {
    // Passes 1 and the current AppConfig.userName to the password screen.
    UpdatePwdActivity.start(this, 1, AppConfig.userName);
  }

  @OnClick(R.id.settings_clear_cache)
  void clearCache() {
    // The disk cache is cleared off the main thread; the success toast is posted whether or not
    // that threw, because the catch only hands the exception on.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Glide.get(getApplicationContext()).clearDiskCache();
        } catch (Exception e) {
          e.printStackTrace();
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Glide clears its memory cache only on the main thread.
            Glide.get(getApplicationContext()).clearMemory();
            ToastUtil.success(getApplicationContext(), "清除缓存成功!").show();
          }
        });
      }
    }).start();

  }

  @OnClick(R.id.settings_about_us)
  void aboutUs() {
    startActivity(new Intent(this, AboutUsActivity.class));
  }

  /**
   * A new popup is built on each showLogoutLoading call; logout's callbacks dismiss it, so logout
   * assumes showLogoutLoading ran first.
   */
  private PopupWindow loadingPopup;

  private void showLogoutLoading() {
    View popView = LayoutInflater.from(this).inflate(R.layout.popu_loading, null);
    // MATCH_PARENT in both directions with a background colour makes it cover the whole window as
    // a modal loading layer.
    loadingPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    LVCircularSmile loadingView = (LVCircularSmile) popView.findViewById(R.id.popu_loading_view);
    loadingView.setViewColor(black);
    loadingView.startAnim();
    TextView textView = (TextView) popView.findViewById(R.id.popu_loading_text);
    textView.setText("正在退出...");
    loadingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        loadingView.stopAnim();
      }
    });
    // Together with the background drawable set below, outside touches and focus go to the popup,
    // so back and outside taps dismiss it.
    loadingPopup.setOutsideTouchable(true);
    loadingPopup.setTouchable(true);
    //设置PopupWindow可获得焦点
    loadingPopup.setFocusable(true);
    loadingPopup.setBackgroundDrawable(new ColorDrawable(bgColor));
    // The button only supplies a window token; position 0,0 with NO_GRAVITY places the popup at
    // the window's top-left corner.
    loadingPopup.showAtLocation(button, Gravity.NO_GRAVITY, 0, 0);
  }

  @OnClick(R.id.settings_login_out)
  void loginOut() {
    showLogoutLoading();
    // An empty string means the user is not in a room; any other value must parse as an int for
    // exitRoom.
    String roomId = ChatRoomManager.getRoomId();
    if (!"".equals(roomId)) {
      // The room message with shot_uid is sent, and sign-out starts, only after exitRoom succeeds;
      // on error the popup is dismissed and a toast is shown.
      ApiClient.getService().quitChatRoom(Integer.parseInt(roomId)).enqueue(new ApiCallback<ApiResponse>() {
        @Override
        public void onSuccess(ApiResponse response) {
          Map<String, Object> paramss = new HashMap<>();
          paramss.put("shot_uid", AppConfig.userId + "");
          NimAbsChatFragment.sendTransform(context, 1033, paramss);
          logout();
        }

        @Override
        public void showError(String error) {
          loadingPopup.dismiss();
          ToastUtil.error(context, error).show();
        }
      });
    } else {
      logout();
    }
  }

  /**
   * Both callbacks dismiss the popup. On success, user info is cleared before all activities are
   * finished and login is launched, so the login screen starts with no stored user.
   */
  private void logout() {
    ApiClient.getService().logout().enqueue(new ApiCallback<ApiResponse>() {
      @Override
      public void onSuccess(ApiResponse response) {
        loadingPopup.dismiss();
        UserInfoStore.clear(context);
        ActivityStack.getInstance().finishAll();
        LoginActivity.launch(context);
      }

      @Override
      public void showError(String error) {
        loadingPopup.dismiss();
        ToastUtil.error(context, error).show();
      }
    });
  }

}
