/*
 * Start screen with a register link and a login link and no other content. start opens it from any
 * Context; click picks the target screen by which view was tapped.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.LoginActivity;
import com.drabenia.socialgame.joying.ui.view.activity.login.RegisteActivity;

/**
 * @describe 启动页
 */

public class SplashActivity_New extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah_new);
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen from any Context with a plain explicit Intent.
     */
    public static void start(Context context) {
        Intent startIntent = new Intent(context, SplashActivity_New.class);
        context.startActivity(startIntent);
    }

    @OnClick({R.id.regisTv, R.id.loginTv})
    void click(View view) {

        switch (view.getId()) {
            case R.id.regisTv:
                // Registration is started for a result with request code 0, so it can report back
                // to this activity.
                RegisteActivity.launchForResult(this, 0);
                break;
            case R.id.loginTv:
                LoginActivity.launch(context);
                break;
        }
    }
}
