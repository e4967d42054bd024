/*
 * Screen for resetting an account password with an SMS code. onCreate binds the views and
 * pre-fills the phone from the launching intent. It also installs listeners that enable the code
 * button only for an 11-character phone, toggle password visibility and submit on the keyboard's
 * done action. Requesting a code starts a countdown whose callbacks become messages for
 * countdownHandler, which disables and relabels the button until the countdown finishes.
 * Submitting validates the inputs, calls the password update service and, on success, returns the
 * phone to the caller in the result intent.
 */
package com.drabenia.socialgame.joying.ui.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.util.CodeCountDown;
import com.drabenia.socigalgame.joying.basic.util.Encryptor;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

/**
 * 修改密码的界面
 */
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    @BindView(R.id.codeTv)
    EditText codeTv;
    @BindView(R.id.passwordTv)
    EditText passwordTv;
    @BindView(R.id.showHiddBox)
    CheckBox showHiddBox;
    /**
     * Created in onCreate and cancelled in onDestroy; the code-request success callback starts it.
     */
    private CodeCountDown countdown;
    /**
     * True from the countdown's start message until its finish message; handled on the main thread.
     */
    private boolean counting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        // The "phone" extra is put there by start().
        phoneTv.setText(getIntent().getStringExtra("phone"));
        // Places the cursor after the pre-filled number.
        phoneTv.setSelection(phoneTv.getText().length());

        countdown = new CodeCountDown();

        phoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only at exactly 11 characters and when no countdown is running,
                // so both shorter and longer input disable it. The watcher is added after the pre-fill,
                // so the initial text never updates the button; the click handler's own length check
                // covers that case.
                getCodeBtn.setEnabled(!counting && s.length() == 11);
            }
        });

        // 固定按钮尺寸，文字变化时大小不变
        getCodeBtn.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when getWidth and getHeight return measured sizes. Pinning
                // them as fixed layout params stops the button resizing when its label switches
                // between the prompt and countdown text such as "59s".
                ViewGroup.LayoutParams layoutParams = getCodeBtn.getLayoutParams();
                layoutParams.width = getCodeBtn.getWidth();
                layoutParams.height = getCodeBtn.getHeight();
                getCodeBtn.setLayoutParams(layoutParams);
            }
        });

        showHiddBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it.
                passwordTv.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the transformation changes.
                passwordTv.setSelection(passwordTv.getText().length());
            }
        });

        passwordTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUpdate();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for done still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.getCodeBtn, R.id.back, R.id.updateBtn})
    void click(View view) {
        // One handler for all bound clicks, dispatched by view id.
        switch (view.getId()) {
            case R.id.getCodeBtn:
                String phone = phoneTv.getText().toString();
                // Rejects phones shorter than 11 characters before any request is made; longer
                // input passes this check.
                if (phone.length() < 11) {
                    ToastUtil.error(context, "请输入正确的手机号").show();
                    return;
                }
                // The second argument is passed unchanged to sendCode as its type.
                requestSmsCode(phone, 2);
                break;
            case R.id.updateBtn:
                submitUpdate();
                break;
            case R.id.gotoLogin:
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode(String phone, int type) {
        // The countdown starts only in onSuccess, so a failed send leaves the button enabled and
        // usable again.
        ApiClient.getService().sendVerifyCode(phone, type).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(UpdatePwdActivity.this.context, response.getInfo()).show();
                // start receives 60 and 1000. Each listener callback only posts a message: what 0
                // on start, 1 on each tick with the value in obj, and 2 on finish. All view
                // changes are left to countdownHandler.
                countdown.start(60, 1000, new CodeCountDown.CountDownListener() {
                    @Override
                    public void onStart() {
                        Message message = countdownHandler.obtainMessage();
                        message.what = 0;
                        message.sendToTarget();
                    }

                    @Override
                    public void onTick(int millisInFuture) {
                        Message message = countdownHandler.obtainMessage();
                        message.what = 1;
                        message.obj = millisInFuture;
                        message.sendToTarget();
                    }

                    @Override
                    public void onFinish() {
                        Message message = countdownHandler.obtainMessage();
                        message.what = 2;
                        message.sendToTarget();
                    }
                });
            }

            @Override
            public void showError(String errorMessage) {
                ToastUtil.error(UpdatePwdActivity.this.context, errorMessage).show();
            }
        });
    }

    /**
     * Built as a field while the activity is constructed on the main thread, so its messages are
     * handled there and can touch views whatever thread the countdown listener runs on. Code 0
     * disables the button, 1 shows the count with an "s" suffix (42 becomes "42s"), and 2
     * re-enables it with the original label.
     */
    private Handler countdownHandler = new Handler() {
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

    /**
     * Checks run in a fixed order and stop at the first failure: empty phone or password, empty
     * code, phone under 11 characters, password under 6. For phone "1380013", password "abc123"
     * and code "1234", the first two checks pass and the phone-length check shows its toast.
     */
    private void submitUpdate() {
        String phone = phoneTv.getText().toString();
        String password = passwordTv.getText().toString();
        String code =codeTv.getText().toString();

        if ("".equals(phone) || "".equals(password)) {
            ToastUtil.error(context, "请填写账号或密码").show();
        } else {
            if ("".equals(code)) {
                ToastUtil.error(context, "请输入验证码").show();
            } else if (phone.length() < 11) {
                ToastUtil.error(context, "请输入正确的手机号").show();
            } else if (password.length() < 6) {
                ToastUtil.error(context, "请输入6-20位密码").show();
            } else {
                String encodeValue = Encryptor.encrypt(code);
                Log.e("TAG","encodeValue:"+encodeValue);
                // A null result from Encryptor.encrypt aborts with a toast before any request is
                // sent.
                if (encodeValue == null) {
                    ToastUtil.error(context, "加密失败").show();
                    return;
                }
                updatePassword(phone, password, code);
            }
        }
    }

    /**
     * phone is final because the success callback reads it after the request completes.
     */
    private void updatePassword(final String phone, String password, String code) {
        ApiClient.getService().resetPassword(phone, password, code).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(UpdatePwdActivity.this.context, response.getInfo()).show();
                // Reuses the launching intent as the result and adds "phoneValue", so the caller
                // of start() receives the phone with RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("phoneValue", phone);
                UpdatePwdActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void showError(String errorMessage) {
                ToastUtil.error(UpdatePwdActivity.this.context, errorMessage).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking once the screen is destroyed.
        countdown.cancel();
    }

    /**
     * Launches this screen for a result; requestCode identifies the reply and phone pre-fills the
     * number field.
     */
    public static void start(Activity activity, int requestCode, String phone) {
        Intent intent = new Intent(activity, UpdatePwdActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }
}
