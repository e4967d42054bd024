/*
 * Runs the registration form: a phone number, a password typed twice, and an SMS code requested
 * through getCodeBtn. A successful code request starts a CodeCountDown whose callbacks post
 * messages to handler, which locks the button, shows the seconds left and unlocks it at the end.
 * submitRegister checks the fields in a fixed order and register sends them. On success, autoLogin
 * logs in with the same credentials, fills and saves the shared UserSession, and opens account
 * setup or the main screen before finishing. countdown is created in onCreate and cancelled in
 * onDestroy.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.BasicInfoBean;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socigalgame.joying.basic.UserSession;
import com.drabenia.socigalgame.joying.basic.util.CodeCountDown;
import com.drabenia.socigalgame.joying.basic.util.Encryptor;
import com.drabenia.socigalgame.joying.basic.util.ServiceLocator;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.util.UserInfoStore;

public class RegisteActivity extends BaseActivity {
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.passwordTv)
    EditText passwordTv;
    @BindView(R.id.showHiddBox)
    CheckBox showHiddBox;
    @BindView(R.id.passwordTv2)
    EditText passwordTv2;
    @BindView(R.id.showHiddBox2)
    CheckBox showHiddBox2;
    @BindView(R.id.codeTv)
    EditText codeTv;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    @BindView(R.id.RegisteBtn)
    Button RegisteBtn;


    /**
     * Created in onCreate and cancelled in onDestroy; sendCode starts it only after the server
     * accepts a code request.
     */
    private CodeCountDown countdown;
    @BindView(R.id.gotoLogin)
    TextView gotoLogin;
    /**
     * Built on the thread that creates the activity, so countdown callbacks reach getCodeBtn only
     * through messages handled there. what 0 locks the button at the start, 1 shows msg.obj as
     * seconds (a tick of 42 becomes 42s), and 2 unlocks it and restores the label.
     */
    private boolean counting;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    counting = true;
                    getCodeBtn.setEnabled(false);
                    getCodeBtn.setText("获取验证码");
                    break;
                case 1:
                    getCodeBtn.setText(msg.obj + "s");
                    break;
                case 2:
                    counting = false;
                    getCodeBtn.setEnabled(true);
                    getCodeBtn.setText("获取验证码");
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        ButterKnife.bind(this);
        // Must exist before any click can reach sendCode, and onDestroy calls cancel on it without
        // a null check.
        countdown = new CodeCountDown();
        gotoLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        gotoLogin.getPaint().setAntiAlias(true);
        phoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The code button is enabled only when the phone text is exactly 11 characters and
                // no countdown is running; 10 or 12 disables it.
                getCodeBtn.setEnabled(!counting && editable.length()==11);
            }
        });
        //fix Button layout size
        getCodeBtn.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the first layout pass because it was posted, so getWidth and
                // getHeight hold measured sizes. Pinning them as fixed params keeps the button
                // from resizing when its text switches between the label and a seconds count.
                ViewGroup.LayoutParams params=getCodeBtn.getLayoutParams();
                params.width=getCodeBtn.getWidth();
                params.height=getCodeBtn.getHeight();
                getCodeBtn.setLayoutParams(params);
            }
        });
        // Same show/hide toggle as on the login screen; each checkbox drives only its own password
        // field.
        showHiddBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                passwordTv.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordTv.setSelection(passwordTv.getText().length());
            }
        });
        showHiddBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                passwordTv2.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordTv2.setSelection(passwordTv2.getText().length());
            }
        });
        // Done on the confirmation field submits the form; returning false leaves the default
        // action handling in place.
        passwordTv2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i==EditorInfo.IME_ACTION_DONE){
                    submitRegister();
                }
                return false;
            }
        });
    }


    @OnClick({R.id.back,R.id.getCodeBtn,R.id.RegisteBtn,R.id.gotoLogin})
    void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.getCodeBtn:
                String phone=phoneTv.getText().toString();
                // Here only a length below 11 is rejected, whereas the text watcher enables the
                // button only at exactly 11; type 1 is passed on to sendCode unchanged.
                if(phone.length()<11) {
                    ToastUtil.error(context, "请输入正确的手机号").show();
                }else {
                    int type = 1;
                    sendCode(phone,type);
                }
                break;
            case R.id.RegisteBtn:
                submitRegister();
                break;
            case R.id.gotoLogin:
                // Opens a fresh LoginActivity and finishes this one instead of returning to the
                // screen that started it.
                LoginActivity.launch(context);
                finish();
                break;
            default:
                break;
        }
    }

    //发送验证码
    private void sendCode(String phone, int type) {
        ApiClient.getService().sendVerifyCode(phone,type).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context,response.getInfo()).show();
                // The countdown starts only after a successful reply; a failed request only shows
                // the error and leaves the button as it was.
                countdown.start(60, 1000, new CodeCountDown.CountDownListener() {
                    @Override
                    public void onStart() {
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onTick(int tick) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = tick;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onFinish() {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.sendToTarget();
                    }
                });
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    //提交注册
    private void submitRegister(){
        final String phone=phoneTv.getText().toString();
        String pwd=passwordTv.getText().toString();
        String pwdImpl=passwordTv2.getText().toString();
        String code=codeTv.getText().toString();
        // Checks stop at the first failure in this order: empty phone or password, empty code,
        // phone shorter than 11, password shorter than 6, confirmation mismatch. For example, an
        // 11-digit phone with the five-character password 12345 typed twice fails on length before
        // the two entries are compared.
        if(("").equals(phone) || ("").equals(pwd)){
            ToastUtil.error(context, "请填写账号或密码").show();
        }else if(("").equals(code)){
            ToastUtil.error(context, "请输入验证码").show();
        }else if(phone.length()<11){
            ToastUtil.error(context, "请输入正确的手机号").show();
        }else if(pwd.length()<6){
            ToastUtil.error(context, "请输入6-20位密码").show();
        }else if(!pwd.equals(pwdImpl)){
            ToastUtil.error(context, "两次密码不一致").show();
        }else{
            // register is called only when Encryptor.encrypt returns non-null, and it receives the
            // plain code, not encodeValue.
            String encodeValue = Encryptor.encrypt(code);
            Log.e("TAG","encodeValue:"+encodeValue);
            if(encodeValue==null){
                ToastUtil.error(context, "加密失败").show();
            }else {
                register(phone,pwd,code);
            }
        }
    }

    //注册接口
    private void register(final String phone, final String pwd, String code) {
        // phone and pwd are final so the callback can pass them on to autoLogin.
        ApiClient.getService().register(phone,pwd,code,"").enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context,response.getInfo()).show();
                // Logs in with the credentials just registered, so the user is signed in without
                // going back to LoginActivity.
                autoLogin(phone,pwd);
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    //自动登录
    private void autoLogin(String phone, String pwd) {
        ApiClient.getService().login(phone,pwd).enqueue(new ApiCallback<ApiResponse<BasicInfoBean>>() {
            @Override
            public void onSuccess(ApiResponse<BasicInfoBean> response) {
                ToastUtil.success(context, response.getInfo()).show();
                final BasicInfoBean bean=response.getT();
                if(bean!=null){
                    // Same session fill as LoginActivity: the shared UserSession is updated field
                    // by field and then persisted.
                    UserSession session=ServiceLocator.get(UserSession.class);
                    session.uid=bean.getUid();
                    session.mobile=bean.getMobile();
                    session.nickname=bean.getNickname();
                    session.authToken=bean.getAuth_token();
                    session.imToken=bean.getIm_token();
                    UserInfoStore.save(session);

                    // Both branches finish this screen afterwards; a null payload leaves the user
                    // here with only the toast.
                    if(TextUtils.isEmpty(bean.getNickname())){
                        ModifyAccountActivity2.start(RegisteActivity.this,1,0);
                    }else{
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }
                    RegisteActivity.this.finish();
                }
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    /**
     * Starts the form for a result; LoginActivity passes 1 and, on RESULT_OK, reads a phoneValue
     * extra.
     */
    public static void launchForResult(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,RegisteActivity.class),requestCode);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no more messages update getCodeBtn once the screen is gone.
        countdown.cancel();
    }

}
