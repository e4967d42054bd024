/*
 * Routes the app's launch to its first real screen. On create it goes full screen when the app is
 * not already running and registers deep-link handlers. It then either routes the launch URI or
 * waits for the store-link check before looking in the launch intent for a chat notification. Each
 * route is a Destination whose proceed opens the screen directly and whose fallback asks the
 * injected presenter for an ad page. navigate chooses between them from AppConfig.phone, whether
 * the app is running and a stored first-launch flag. The BundleContract.View2 callbacks onBundleA
 * and onBundleB start the next activity and then finish this one.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.veltelio.MLinkAPIFactory;
import cn.veltelio.VelteLioSDK;
import cn.veltelio.mlink.MLinkIntentBuilder;
import cn.veltelio.mlink.YYBCallback;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.SplashAdPresenter;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleX;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socialgame.joying.util.AppUtils;

import java.util.ArrayList;

public class StartupActivity extends MvpActivity<SplashAdPresenter> implements
    BundleContract.View2 {

  @Override
  public void setTheme(int resId) {
    // The incoming resId is always replaced: the translucent startup style when AppUtils reports
    // the app running, otherwise the plain startup style.
    resId = AppUtils.isAppRunning(this) ? R.style.Startup_Translucent : R.style.Startup;
    super.setTheme(resId);
  }

  @Override
  protected void initComponent(AppComponent appComponent) {
    // Supplies the presenter field that navigate and every fallback below call.
    appComponent.createStartupActivitySubcomponent(new PresenterModuleX(this)).inject(this);
  }

  @Override
  protected int getLayoutId() {
    // No layout id is given, because this screen only routes and then finishes.
    return 0;
  }

  @Override
  public void onBundleA(int type, Bundle extras) {
    // The type is written into the same bundle, so ADActivity receives both the route code and any
    // route data such as chatroom_id.
    extras.putInt("type", type);
    ADActivity.start(this, extras);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    finish();
  }

  @Override
  public void onBundleB(int type, Bundle extras) {
    // Route codes: 0 opens login, 1 opens SplashActivity_New, 2 opens the main screen, 3 opens a
    // chatroom and 4 opens an order chat, both over the main screen. Any other code starts nothing
    // but still finishes. For 3 and 4, extras must not be null.
    switch (type) {
      case 0:
        LoginActivity.launch(context);
        break;
      case 1:
        SplashActivity_New.start(context);
        break;
      case 2:
        MainActivity.startMainActivity(context);
        break;
      case 3:

        // MainActivity and the chat screen are started in one startActivities call, so the chat
        // opens with MainActivity beneath it.
        int chatroomId = extras.getInt("chatroom_id");
        // 重新压栈
        startActivities(new Intent[]{
            new Intent(context, MainActivity.class),
            new Intent(context, GoingChatRoomActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("chatroom_id", chatroomId)
        }, null);
        break;
      case 4:

        int account = extras.getInt("account");
        startActivities(new Intent[]{
            new Intent(context, MainActivity.class),
            new Intent(context, NimChatOrderActivity.class)
                .putExtra("account", account)
        }, null);

        break;
    }
    // finish runs for every type, so this screen never stays on the back stack after it routes.
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The running check is made again here, independently of setTheme, so full screen applies only
    // when the app is not already running.
    if (!AppUtils.isAppRunning(this)) {
      //开启全屏
      getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN
      );
    }

    handleDeepLink();
  }

  private void handleDeepLink() {
    // 处理deeplink
    if (VelteLioSDK.a) {
      Log.e("TAG", "VelteLioSDK");
      // 注册deeplink注解函数
      MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
      // Default link handler: proceed builds an intent for MainActivity from the link params, and
      // fallback requests ad type 2, the code onBundleB maps to MainActivity.
      MLinkAPIFactory.createAPI(context).registerDefault((params, uri, context) -> {
        Log.e("TAG", "跳转到默认界面");
        this.navigate(new StartupActivity.Destination() {
          @Override
          public void proceed() {
            MLinkIntentBuilder.buildIntent(params, context, MainActivity.class);
          }

          @Override
          public void fallback() {
            presenter.showAd(StartupActivity.this, 2, new Bundle());
          }
        });

      });
      MLinkAPIFactory.createAPI(context).register("chatroom", (params, uri, context) -> {
        Log.e("TAG", "跳转到指定界面");
        this.navigate(new StartupActivity.Destination() {
          @Override
          public void proceed() {
            // chatroom_id is used only when it is present, non-empty and digits-only after string
            // concatenation. For example, "123" opens chatroom 123 over the
            // main screen, while "12a" goes to the main screen alone.
            if (params != null && params.get("chatroom_id") != null && isValidChatroomId(params.get("chatroom_id"))) {

              // 重新压栈
              startActivities(new Intent[]{
                  new Intent(StartupActivity.this.context, MainActivity.class),
                  new Intent(StartupActivity.this.context, GoingChatRoomActivity.class)
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                      .putExtra("chatroom_id", Integer.parseInt((String) params.get("chatroom_id")))
              }, null);

            } else {
              // 跳转到首页
              MainActivity.startMainActivity(StartupActivity.this.context);
            }

          }

          @Override
          public void fallback() {
            // Checks the same condition as proceed, but invalid input opens MainActivity without
            // an ad. Valid input becomes ad type 3 carrying chatroom_id, which onBundleB reads
            // back.
            if (params == null || params.get("chatroom_id") == null || !isValidChatroomId(params.get("chatroom_id"))) {
              MainActivity.startMainActivity(StartupActivity.this.context);
              finish();
              return;
            }
            Bundle extras = new Bundle();
            extras.putInt("chatroom_id", Integer.parseInt((String) params.get("chatroom_id")));
            presenter.showAd(StartupActivity.this, 3, extras);
          }
        });

      });
    }
    // A data URI means the launch came from a link. One fixed URI goes to login or the main screen
    // depending on AppConfig.phone. Any other URI is handed to the MLink router, and this screen
    // finishes at once.
    if (getIntent().getData() != null) {
      Log.e("TAG", "通过Schema跳转:" + getIntent().getData());
      if ("mtaautotrack.your-mta-app-key://autotrack".equalsIgnoreCase(getIntent().getData().toString())) {
        Log.e("TAG", "去登录");
        if ("".equalsIgnoreCase(AppConfig.phone)) {
          LoginActivity.launch(context);
        } else {
          MainActivity.startMainActivity(context);
        }
        finish();
      } else {
        MLinkAPIFactory.createAPI(this).router(this, getIntent().getData());
        finish();
      }
    } else {
      Log.e("TAG", "通过(微信)应用宝或者其他方式跳转");
      // With no URI, the store-link check runs first, and handleNotification follows on both
      // success and failure. Notification routing therefore always waits for this callback.
      MLinkAPIFactory.createAPI(this).checkYYB(context, new YYBCallback() {
        @Override
        public void onFailed(Context context) {
          Log.e("TAG", "通过(微信)应用宝或者其他方式跳转:onFailed");
          handleNotification();
        }

        @Override
        public void onSuccess() {
          Log.e("TAG", "应用宝链接跳转成功");
          handleNotification();
        }
      });
    }

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls, such as the one in handleNotification, see the newest
    // launch intent rather than the first.
    setIntent(intent);
  }

  /**
   * 处理通知（IM 推送消息）
   */
  private void handleNotification() {

    boolean isRunning = AppUtils.isAppRunning(this);
    Log.e("TAG", isRunning ? "当前app正在运行" : "当前app没有运行");
    //获取Intent
    Intent intent = getIntent();
    if (intent != null) {
      Log.e("TAG", "有intent:" + intent.getExtras());
      if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a list of exactly one message is routed to its session. A null, empty or
        // multi-message list takes the plain main-screen route in the else branch.
        if (messages != null && !messages.isEmpty() && messages.size() <= 1) {
          // 获取第一个
          IMMessage message = messages.get(0);
          Log.e("TAG", "messages不为空:" + message.getSessionId());
          // admin消息
          if ("admin".equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
            this.navigate(new Destination() {
              @Override
              public void proceed() {
                MainActivity.startMainActivity(context);
              }

              @Override
              public void fallback() {
                presenter.showAd(StartupActivity.this, 2, new Bundle());
              }
            });
          } else {

            switch (message.getSessionType()) {
              case P2P:
                // 跳转到NimChatOrderActivity
                this.navigate(new Destination() {
                  @Override
                  public void proceed() {
                    startActivities(new Intent[]{
                        new Intent(context, MainActivity.class),
                        new Intent(context, NimChatOrderActivity.class)
                            .putExtra("account", Integer.parseInt(message.getSessionId()))
                    }, null);
                  }

                  @Override
                  public void fallback() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("account", Integer.parseInt(message.getSessionId()));
                    presenter.showAd(StartupActivity.this, 4, bundle);
                  }
                });
                break;
            }
          }
        } else {
          Log.e("TAG", "messages为空");
          // 跳转到MainActivity
          this.navigate(new Destination() {
            @Override
            public void proceed() {
              MainActivity.startMainActivity(context);
            }

            @Override
            public void fallback() {
              presenter.showAd(StartupActivity.this, 2, new Bundle());
            }
          });
        }
      } else {
        // 其他通知普通处理（点击icon）
        Log.e("TAG", "其他通知:" + intent.hasExtra("from_notification"));
        this.navigate(new Destination() {
          @Override
          public void proceed() {
            MainActivity.startMainActivity(context);
          }

          @Override
          public void fallback() {
            presenter.showAd(StartupActivity.this, 2, new Bundle());
          }
        });
      }
    } else {
      Log.e("TAG", "没有intent");
      this.navigate(new Destination() {
        @Override
        public void proceed() {
          MainActivity.startMainActivity(context);
        }

        @Override
        public void fallback() {
          presenter.showAd(StartupActivity.this, 2, new Bundle());
        }
      });
    }
  }

  private static boolean isValidChatroomId(Object value) {
    String s = "" + value;
    return !s.isEmpty() && TextUtils.isDigitsOnly(s);
  }

  /**
   * Holds the two routes for one target: navigate calls exactly one of them, or neither when
   * AppConfig.phone is empty.
   */
  public interface Destination {
    void proceed();

    void fallback();
  }

  /**
   * 已登录时根据 app 是否在运行直接跳转或先展示广告；未登录时根据是否首次启动展示对应广告页
   *
   * @param fallback 跳转目标
   */
  public void navigate(Destination fallback) {
    // If the phone is non-empty, proceed runs when the app is already running and fallback runs
    // otherwise. If it is empty, the Destination is ignored: the first call ever stores
    // isFirst=false and shows ad type 1, and every later call shows type 0.
    if (!"".equals(AppConfig.phone)) {
      if (AppUtils.isAppRunning(context)) {
        fallback.proceed();
        finish();

      } else {
        fallback.fallback();
      }
    } else {
      SharedPreferences shared = context.getSharedPreferences("record", Activity.MODE_PRIVATE);
      // The default of true means a missing preference counts as a first launch. commit writes
      // synchronously, so the flag is stored before the ad is requested.
      boolean isFirst = shared.getBoolean("isFirst", true);
      if (isFirst) {
        SharedPreferences.Editor editor = shared.edit();
        // 存入数据
        editor.putBoolean("isFirst", false);
        // 提交修改
        editor.commit();
        //第一次启动的广告页
        presenter.showAd(this, 1, new Bundle());

      } else {
        //需要授权登录的广告页
        presenter.showAd(this, 0, new Bundle());

      }
    }
  }
}
