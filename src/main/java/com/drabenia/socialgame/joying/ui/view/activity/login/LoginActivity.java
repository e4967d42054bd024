/*
 * Shows the phone-and-password login screen, pre-filling the phone from AppConfig.userName and
 * clearing the earlier push alias and chat room when created. The login button and the keyboard
 * Done action both go through attemptLogin, which checks the fields locally before doLogin sends
 * the request. A reply with a user payload fills the shared UserSession from ServiceLocator and
 * persists it through UserInfoStore. It then opens ModifyAccountActivity2 when the nickname is
 * empty, or MainActivity otherwise, and finishes this screen. Registration and password reset
 * start from here and can hand a phone number back through onActivityResult.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager.ChatRoomManager;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.util.UserInfoStore;

public class LoginActivity extends BaseActivity {
    /**
     * Public static flag that is reset to false each time this screen is created; nothing in this
     * class sets it to true.
     */
    public static boolean loginActive=false;
    @BindView(R.id.passwordTv)
    EditText passwordTv;
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.showHiddBox)
    CheckBox showHiddBox;
    @BindView(R.id.updatePwdTv)
    TextView updatePwdTv;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.gotoRegiste)
    TextView gotoRegiste;

    /**
     * Starts the screen with a plain Intent and no extras, so the phone field is always seeded
     * from AppConfig.userName.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initViews, which reads the bound fields; any later and those
        // fields would still be null.
        ButterKnife.bind(this);
        loginActive=false;
        initViews();
        initServices();
    }

    private void initViews() {
        String account = AppConfig.userName;
        phoneTv.setText(account);
        // Puts the cursor after the pre-filled number so typing appends to it.
        phoneTv.setSelection(phoneTv.getText().length());
        updatePwdTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        updatePwdTv.getPaint().setAntiAlias(true);
        gotoRegiste.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        gotoRegiste.getPaint().setAntiAlias(true);
        // Checked shows the password as plain text and unchecked masks it; resetting the selection
        // keeps the cursor at the end after the transformation is swapped.
        showHiddBox.setOnCheckedChangeListener((compoundButton, b) -> {
            passwordTv.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            passwordTv.setSelection(passwordTv.getText().length());
        });
        // Done on the password keyboard submits just like the login button; returning false leaves
        // the default handling of the action in place.
        passwordTv.setOnEditorActionListener((textView, i, keyEvent) -> {
            if(i==EditorInfo.IME_ACTION_DONE){
                attemptLogin();
            }
            return false;
        });
    }

    //初始化服务
    private void initServices() {
        JPushInterface.deleteAlias(this,0);//删除原来绑定的别名
        ChatRoomManager.logout(getApplication(),ChatRoomManager.getRoomId(),false);
    }

    @OnClick({R.id.back,R.id.loginBtn,R.id.updatePwdTv,R.id.gotoRegiste})
    void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.loginBtn:
                attemptLogin();
                break;
            case R.id.updatePwdTv:
                // Passes 2 and the phone as currently typed; 2 is also a request code that
                // onActivityResult accepts when reading back a phone number.
                UpdatePwdActivity.start(this,2,phoneTv.getText().toString());
                break;
            case R.id.gotoRegiste:
                // Request code 1 sends the registration result into the case 1 branch of
                // onActivityResult.
                RegisteActivity.launchForResult(this,1);
                break;
            default:
                break;
        }
    }

    //尝试登录
    private void attemptLogin() {
        String phone=phoneTv.getText().toString();
        String pwd=passwordTv.getText().toString();
        // The empty check runs first, so an empty phone shows the fill-in toast and never reaches
        // the length rule. Only a length under 11 is rejected, so any entry of 11 or more
        // characters goes on to doLogin.
        if(("").equals(phone) || ("").equals(pwd)){
            ToastUtil.error(context, "请填写账号或密码").show();
        }else if(phone.length()<11){
            ToastUtil.error(context, "请输入正确的手机号").show();
        }else{
            doLogin(phone,pwd);
        }
    }

    //登录
    private void doLogin(String phone, String pwd) {
        // Stays disabled until one of the callbacks runs, so a second tap cannot start a parallel
        // request; onSuccess and showError both turn it back on.
        loginBtn.setEnabled(false);
        ApiClient.getService().login(phone,pwd).enqueue(new ApiCallback<ApiResponse<BasicInfoBean>>() {
            @Override
            public void onSuccess(ApiResponse<BasicInfoBean> response) {
                loginBtn.setEnabled(true);
                // The server's info text is shown even when the payload is null, and in that case
                // the user stays on this screen with the button enabled again.
                ToastUtil.success(context, response.getInfo()).show();
                final BasicInfoBean bean=response.getT();
                if(bean!=null){
                    // The UserSession instance is shared through ServiceLocator, so other readers
                    // of it see these fields, which UserInfoStore.save then persists.
                    UserSession session=ServiceLocator.get(UserSession.class);
                    session.uid=bean.getUid();
                    session.mobile=bean.getMobile();
                    session.nickname=bean.getNickname();
                    session.authToken=bean.getAuth_token();
                    session.imToken=bean.getIm_token();
                    UserInfoStore.save(session);

                    Log.e("AAA","msg:"+ServiceLocator.get(UserSession.class).mobile+","+ AppConfig.userName);
                    // An empty or null nickname routes to account setup with arguments 1 and 0
                    // instead of the main screen; both branches end this screen.
                    if(TextUtils.isEmpty(bean.getNickname())){
                        ModifyAccountActivity2.start(LoginActivity.this,1,0);
                        LoginActivity.this.finish();
                    }else{
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
                loginBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are read; request codes 1 and 2 both carry the phone in the
        // phoneValue extra, which replaces the phone field's text.
        if (resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                case 2:
                    String codeValue = data.getStringExtra("phoneValue");
                    phoneTv.setText(codeValue);
                    break;
                default:
                    break;
            }
        }
    }

}
