/*
 * Runs a phone-number registration screen through three server calls. On create it fetches an
 * image captcha, whose uuid is kept in imgVerifyUuid. The send-code button checks the agreement
 * box and phone, then requests an SMS code carrying that uuid and the typed captcha text. A
 * successful send sets codeSent and starts a 60-second countdown that blocks further sends until
 * it ends. The register button runs validateRegisterInput and, if it passes, posts the phone, SMS
 * code and AES-encrypted password; on success the phone and plain password go back to the calling
 * activity and the screen closes.
 */
package com.cytador.afcapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.cytador.afcapp.bean.param.BaseQuery;
import com.cytador.afcapp.bean.param.MessageParam;
import com.cytador.afcapp.bean.param.UserRegisterParam;
import com.cytador.afcapp.bean.result.BaseResult;
import com.cytador.afcapp.bean.result.CodeResult;
import com.cytador.afcapp.bean.result.ImgVerifyResult;
import com.cytador.afcapp.util.AppUtil;
import com.cytador.afcapp.util.Base64Codec;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.http.HttpRequest;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.smartorder.R;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the bound fields may be touched
 * before that call.
 */
public class RegistActivity extends AppCompatActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_sensor)
    RelativeLayout llSensor;
    @BindView(R.id.et_mobilenum)
    EditText etMobilenum;
    @BindView(R.id.tv_mobilenum)
    TextView tvMobilenum;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.check_protocol)
    CheckBox check_protocol;
    @BindView(R.id.cbDisplayPassword)
    CheckBox mCbDisplayPassword;
    @BindView(R.id.cbDisplayPassword2)
    CheckBox mCbDisplayPassword2;
    @BindView(R.id.et_imgVerify)
    EditText et_imgVerify;
    @BindView(R.id.iv_imgVerify)
    ImageView iv_imgVerify;
    /**
     * Built in initValues and started only after a successful SMS send; onDestroy cancels it, so
     * it must exist before the activity can be destroyed.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * True from a successful SMS send until the countdown's onFinish, and while true sendSmsCode
     * returns without doing anything.
     */
    private boolean codeSent;
    /**
     * Holds the agreement label text; initValues appends to it once, so calling initValues again
     * would duplicate the text.
     */
    private SpannableStringBuilder protocolText = new SpannableStringBuilder();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // From API 23 the status bar is made white, and the light-status flag switches its icons
        // to a dark colour so they stay visible on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initValues must come first: it creates loadingDialog and countDownTimer, which
        // loadImgVerify and the click handlers use.
        initValues();
        initListener();
        initImgVerify();

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no pending tick rewrites the button text after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * false：验证失败 true：验证成功
     */
    private boolean validateRegisterInput() {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // returns false; only input that passes every check returns true.
        if (!check_protocol.isChecked()) {
            AppUtil.showToast(RegistActivity.this, "请先同意注册协议");
            return false;
        }
        if (etMobilenum.getText().toString().isEmpty()) {
            etMobilenum.requestFocus();
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return false;
        } else if (!AppUtil.isValidPhone(etMobilenum.getText().toString())) {
            AppUtil.showToast(RegistActivity.this, "手机号输入有误，请重新输入");
            return false;
        } else if (etCheckcode.getText().toString().isEmpty()) {
            ToastUtil.showBottomToast(RegistActivity.this, "短信验证码不能为空");
            etCheckcode.requestFocus();
            return false;
        } else if (etCheckcode.getText().toString().length() < 6) {
            ToastUtil.showBottomToast(RegistActivity.this, "短信验证码输入有误，请重新输入");
            etCheckcode.requestFocus();
            return false;
        }

        String pwd = etPassword.getText().toString();

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showBottomToast(RegistActivity.this, "密码不能为空");
            etPassword.requestFocus();
            return false;
        } else if (pwd.length() < 8 || pwd.length() > 16) {
            ToastUtil.showBottomToast(RegistActivity.this, "密码输入有误，请输入8～16位密码");
            return false;
        } else if (!AppUtil.isValidPassword(pwd)) {
            ToastUtil.showBottomToast(RegistActivity.this, "密码格式不正确");
            return false;
        }

        String pwd2 = etPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showBottomToast(RegistActivity.this, "请再次输入密码");
            etPasswordAgain.requestFocus();
            return false;
        } else if (!pwd.equals(pwd2)) {
            ToastUtil.showBottomToast(RegistActivity.this, "两次密码输入不一致，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Ignores taps while a countdown is running, so at most one code is requested per
        // 60-second window.
        if (codeSent) {
            return;
        }

        if (!check_protocol.isChecked()) {
            AppUtil.showToast(this, "请先同意注册协议");
            return;
        }
        String num = etMobilenum.getText().toString();
        if (num.isEmpty()) {
            ToastUtil.showBottomToast(RegistActivity.this, "手机号不能为空");
            return;
        } else if (!AppUtil.isValidPhone(num)) {
            ToastUtil.showBottomToast(RegistActivity.this, "手机号输入有误，请重新输入");
            return;
        }
        // Type "01" is sent as given; the captcha text and imgVerifyUuid pair the request with the
        // last captcha image loaded, and the uuid stays null until a captcha load succeeds.
        MessageParam request = new MessageParam();
        request.setPhone(num.trim());
        request.setType("01");
        request.setImgVerifyCode(et_imgVerify.getText().toString().trim());
        request.setUuid(imgVerifyUuid);
        // The progress dialog is dismissed in both callbacks, so every request path closes it.
        loadingDialog.showProgress();

        new HttpRequest<MessageParam>(this).post(request,
                "https://www.appserver.example/api/base/sms/sendToAppUser",
                new HttpRequest.RequestCallback() {

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismissProgress();
                        ToastUtil.showBottomToast(RegistActivity.this, getString(R.string.error_connect_net));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        loadingDialog.dismissProgress();
                        CodeResult result = JSON.toJavaObject(response, CodeResult.class);
                        if (result != null) {
                            // Only code "0000" counts as success and starts the countdown; any
                            // other code shows the server's message and leaves codeSent false so
                            // the user can retry at once.
                            if ("0000".equals(result.getCode())) {
                                ToastUtil.showBottomToast(RegistActivity.this, "获取验证码成功");
                                codeSent = true;
                                countDownTimer.start();
                            } else {
                                ToastUtil.showBottomToast(RegistActivity.this, result.getMessage());
                            }
                        } else {
                            ToastUtil.showBottomToast(RegistActivity.this, "数据解析错误");
                        }
                    }
                });
    }

    private void initListener() {
        mCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the trimmed text; for "abc  " (length 5) it lands at 3, before the trailing
                    // spaces.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
                    String text = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        etPassword.setSelection(text.trim().length());
                    }
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
                    String text = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        etPassword.setSelection(text.trim().length());
                    }
                }
            }
        });
        mCbDisplayPassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    String text = etPasswordAgain.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        etPasswordAgain.setSelection(text.trim().length());
                    }
                } else {
                    // 隐藏密码
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    String text = etPasswordAgain.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        etPasswordAgain.setSelection(text.trim().length());
                    }
                }
            }
        });
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick filters out rapid repeat taps so the same page is not opened twice.
                if (AppUtil.isFastClick()) {
                    return;
                }
                // WebviewYGTActivity receives the page address in the "url" extra.
                Intent intent = new Intent(RegistActivity.this, WebviewYGTActivity.class);
                intent.putExtra("url", "https://www.appserver.example/s/register-privacy");
                startActivity(intent);
            }
        });

        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(RegistActivity.this, WebviewYGTActivity.class);
                intent.putExtra("url", "https://www.appserver.example/s/app-privacy");
                startActivity(intent);
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                sendSmsCode();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // Submission happens only after every local check has passed; a failing check has
                // already shown its own toast.
                if (validateRegisterInput()) {
                    submitRegister();
                }

            }
        });
        iv_imgVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // Tapping the captcha image fetches a new one, and the new uuid replaces the old
                // in imgVerifyUuid.
                loadImgVerify();
            }
        });
    }

    private void initValues() {
        // Created before any request, since sendSmsCode, submitRegister and loadImgVerify all show
        // and dismiss this dialog.
        loadingDialog = new DialogManager(this);
        // 60000 ms total with a 1000 ms interval gives roughly one tick per second across a
        // one-minute countdown.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        protocolText.append("我已阅读并同意《示例应用注册协议》");
        // Span 0 to 7 covers the first seven characters, "我已阅读并同意", in the operator colour,
        // leaving the title in brackets in the default colour.
        protocolText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(protocolText);
        // A separate local builder shadows the field; its span 0 to 1 colours only the leading "和"
        // of the privacy link text.
        SpannableStringBuilder protocolText = new SpannableStringBuilder();
        protocolText.append("和《隐私协议》");
        protocolText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_private.setText(protocolText);

    }

    /**
     * Drives the send-code button label during the resend lockout and ends it in onFinish.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ending the countdown is the only place codeSent goes back to false after a
            // successful send.
            codeSent = false;
            btnCheck.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms remaining shows "59s".
            btnCheck.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 提交注册
     */
    public void submitRegister() {
        UserRegisterParam request = new UserRegisterParam();
        request.setMobile(etMobilenum.getText().toString().trim());
        // The trimmed plain password is kept for the result intent, while only its AES form from
        // SignUtil.encryptAes is sent to the server.
        final String password = etPassword.getText().toString().trim();
        request.setPassword(SignUtil.encryptAes(password.trim()));
        request.setRegCode(etCheckcode.getText().toString().trim());

        loadingDialog.showProgress();
        new HttpRequest<UserRegisterParam>(this).post(request,
                "https://www.appserver.example/api/user/reg/appUserRegister",
                new HttpRequest.RequestCallback() {

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismissProgress();
                        ToastUtil.showBottomToast(RegistActivity.this, getString(R.string.error_connect_net));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        loadingDialog.dismissProgress();
                        BaseResult result = JSON.toJavaObject(response, BaseResult.class);
                        if (result != null) {
                            if ("0000".equals(result.getCode())) {
                                ToastUtil.showBottomToast(RegistActivity.this, "注册成功");
                                Intent intent = new Intent();
                                // The caller receives the trimmed phone as "num" and the plain
                                // password as "pwd" with RESULT_OK before this screen finishes.
                                intent.putExtra("num", etMobilenum.getText().toString().trim());
                                intent.putExtra("pwd", password);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                loadingDialog.dismissProgress();
                                // An empty server message falls back to a generic failure toast so
                                // the user always sees a reason.
                                if (TextUtils.isEmpty(result.getMessage())) {
                                    ToastUtil.showBottomToast(RegistActivity.this, "注册失败");
                                } else {
                                    ToastUtil.showBottomToast(RegistActivity.this, result.getMessage());
                                }
                            }
                        } else {
                            loadingDialog.dismissProgress();
                            ToastUtil.showBottomToast(RegistActivity.this, "数据解析错误");
                        }
                    }
                });
    }

    /**
     * Set while a captcha request is in flight and cleared in both callbacks, so repeated taps
     * cannot start overlapping loads.
     */
    private boolean imgVerifyLoading;
    /**
     * Uuid of the captcha image shown, sent with the SMS request so the server can match the typed
     * captcha text.
     */
    private String imgVerifyUuid;
    DialogManager loadingDialog;

    private void initImgVerify() {
        loadImgVerify();
    }

    public void loadImgVerify() {
        if (imgVerifyLoading) {
            return;
        }
        BaseQuery request = new BaseQuery();
        imgVerifyLoading = true;
        loadingDialog.showProgress();
        // A GET with an empty BaseQuery and an empty third argument; the reply carries a uuid and
        // a Base64 image.
        new HttpRequest<BaseQuery>(this).get(request, "https://www.appserver.example/api/user/reg/imgVerify", "", new HttpRequest.RequestCallback() {

            @Override
            public void onFailure(String error) {
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                ToastUtil.showBottomToast(RegistActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject response) {
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                ImgVerifyResult result = JSON.toJavaObject(response, ImgVerifyResult.class);
                if (result != null) {
                    if ("0000".equals(result.getCode())) {
                        // The uuid is stored before decoding, so it matches the image that is
                        // about to be shown.
                        imgVerifyUuid = result.getResult().getUuid();
                        byte[] b = Base64Codec.decode(result.getResult().getImg());
                        // decodeByteArray gives null for bytes that are not an image, and
                        // setImageBitmap(null) then clears the captcha view.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                        iv_imgVerify.setImageBitmap(bitmap);
                    } else {
                        ToastUtil.showBottomToast(RegistActivity.this, result.getMessage());
                    }
                } else {
                    // A reply that cannot be mapped to ImgVerifyResult leaves the previous image
                    // and uuid in place.
                    ToastUtil.showBottomToast(RegistActivity.this, "数据解析错误");
                }
            }
        });
    }
}
