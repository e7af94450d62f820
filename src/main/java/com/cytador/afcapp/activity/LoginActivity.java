/*
 * Runs the login screen: the user enters a mobile number and then, depending on the active mode,
 * an SMS code, a password or both, and the form is checked and posted to the login endpoint.
 * onCreate binds the views, reads the launch intent and the stored login settings in initValues,
 * wires the click handlers in initListener, and fetches an image verification code whose uuid is
 * later sent with the SMS request. The loginMode field is shared by updateLoginModeView,
 * checkLoginInput and doLogin, so all three must agree on which inputs each mode uses. A
 * successful SMS send stores a token that doLogin reads back in SMS mode, and a successful login
 * saves the account to config and opens the web activity.
 */
package com.cytador.afcapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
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

import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.param.BaseQuery;
import com.cytador.afcapp.bean.param.MessageParam;
import com.cytador.afcapp.bean.param.UserLoginParam;
import com.cytador.afcapp.bean.result.CodeResult;
import com.cytador.afcapp.bean.result.ImgVerifyResult;
import com.cytador.afcapp.bean.result.LoginBean;
import com.cytador.afcapp.bean.result.LoginResult;
import com.cytador.afcapp.util.AppUtil;
import com.cytador.afcapp.util.Base64Codec;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.http.HttpRequest;
import com.cytador.afcapp.util.http.JsonPostRequest;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.afcapp.view.TopView;
import com.cytador.smartorder.R;

import java.util.Calendar;

/**
 * 登录页：短信验证码登录、密码登录
 */
public class LoginActivity extends AppCompatActivity {

    // 登录模式：短信验证码+密码
    private static final int LOGIN_MODE_CHECK_CODE = 0;
    // 登录模式：密码
    private static final int LOGIN_MODE_PASSWORD = 1;
    // 登录模式：短信验证码
    private static final int LOGIN_MODE_SMS = 2;

    @BindView(R.id.top_view)
     TopView topView;
    @BindView(R.id.check_protocol)
      CheckBox check_protocol;
    @BindView(R.id.tv_protocol)
      TextView tvProtocol;
    @BindView(R.id.et_mobilenum)
    EditText etMobilenum;//手机号
    @BindView(R.id.txt_mobilenum)
    TextView tvMobilenum;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;//验证码
    @BindView(R.id.txt_checkcode)
        TextView tvYzm;
    @BindView(R.id.view_checkcode)
            View viewCheckcode;
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.txt_password)
    TextView tvPassword;
    @BindView(R.id.view_password)
    View viewPassword;
    @BindView(R.id.rl_checkCode)
    RelativeLayout rlCheckcode;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.btn_check)
    Button btnCheck;//发送验证码
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;//密码框
    @BindView(R.id.ivCb_displayPassword)
    CheckBox mCbDisplayPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_password)
    TextView tv_pwd;
    @BindView(R.id.tv_user)
    TextView tv_register;
    @BindView(R.id.txt_hang1)
    TextView tvFindpasswd;//忘记密码
    @BindView(R.id.ll_sensor)
    RelativeLayout llSensor;
    @BindView(R.id.tv_egt)
    TextView tvEgt;
    @BindView(R.id.checkbox_egt)
    CheckBox checkEGT;
    @BindView(R.id.checkbox_autosave)
    CheckBox checkBoxAutosave;
    @BindView(R.id.tv_forget_pwd)
            TextView tvForgetPwd;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Created in initValues; sendSmsCode, loadImgVerify and doLogin all show it before a request
     * and dismiss it in both the failure and the success callbacks.
     */
    DialogManager loadingDialog;
    /**
     * Starts as SMS mode, but initValues overwrites it from the launch intent before any handler
     * can read it.
     */
    private int loginMode = LOGIN_MODE_SMS;
    /**
     * Filled only inside doLogin, from the encrypted config entry that sendSmsCode writes, and
     * passed to the login request only in SMS mode.
     */
    private String smsToken;
    private SmsCountDownTimer countDownTimer;
    /**
     * Set true when the server accepts an SMS request and set false by the timer's onFinish; while
     * it is true, sendSmsCode returns at once.
     */
    private boolean smsCounting;//记录发送短信验证码是否开始计时
    /**
     * Replaced on every successful loadImgVerify and sent with the SMS request, so the server can
     * match the typed image code to the image it issued; it stays null until the first fetch
     * succeeds.
     */
    private String imgVerifyUuid;//图片验证码uuid
    @BindView(R.id.et_imgVerify)
    EditText et_imgVerify;//图片验证码
    @BindView(R.id.rl_imgVerify)
    View rl_imgVerify;//图片验证码框
    @BindView(R.id.view_imgVerify)
    View view_imgVerify;//图片验证码横线
    @BindView(R.id.iv_imgVerify)
    ImageView iv_imgVerify;//图片验证码图片
    private SpannableStringBuilder protocolText = new SpannableStringBuilder();
    /**
     * Guards loadImgVerify against overlapping fetches; both request callbacks clear it so a later
     * tap can fetch again.
     */
    private boolean imgVerifyLoading; // 图片验证码是否拉取中

    /**
     * Counts down the resend delay on the send-code button; initValues creates it with 60 000 ms
     * in total and 1000 ms ticks, and only a server-accepted SMS request starts it.
     */
    class SmsCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Shows whole seconds left; the integer division truncates, so 59 400 ms remaining
            // shows "59s".
            btnCheck.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets sendSmsCode send again; it also restores the
            // button's original label.
            smsCounting = false;
            btnCheck.setText("发送验证码");
        }
    }

    /**
     * Checks the agreement box, then that the phone is non-empty, then its format, stopping at the
     * first failure; only then does it post the phone with the image code and uuid, and start the
     * countdown when the server replies "0000".
     */
    private void sendSmsCode() {
        // Extra taps during the 60 s countdown are ignored silently, with no message.
        if (smsCounting) {
            return;
        }
        //同意注册协议
        if(!check_protocol.isChecked()) {
            AppUtil.showTip(this, "请先同意注册协议");
            return;
        }
        String phone = etMobilenum.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return;
        }
        if(AppUtil.isMobileNumber(phone)==false){
            ToastUtil.showBottomToast(this, "手机号输入有误，请重新输入");
            return;
        }
        MessageParam param = new MessageParam();
        param.setPhone(phone);
        // The type is fixed to "02" for this request; the typed image code is trimmed before it is
        // sent.
        param.setType("02");
        param.setImgVerifyCode(et_imgVerify.getText().toString().trim());
        param.setUuid(imgVerifyUuid);
        // The progress dialog is dismissed in both callbacks, so it never stays up after a reply
        // or a network failure.
        loadingDialog.showProgress();
        new JsonPostRequest<CodeResult>(this).post(param, "https://www.app.example/api/base/sms/sendToAppUser", new JsonPostRequest.PostCallback() {
            @Override
            public void onFailure(String error) {
                loadingDialog.dismissProgress();
                ToastUtil.showBottomToast(LoginActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject json, String errorNo) {
                loadingDialog.dismissProgress();
                CodeResult codes = JSON.toJavaObject(json, CodeResult.class);
                if (codes != null) {
                    // Only the code "0000" counts as sent; any other code shows the server message
                    // and leaves the countdown idle, so the user can retry at once.
                    if ("0000".equals(codes.getCode())) {
                        ToastUtil.showBottomToast(LoginActivity.this, codes.getMessage());
                        // The errorNo value passed to this callback is stored encrypted under
                        // Login/SmsToken; doLogin decrypts it and sends it with the login request
                        // when the mode is SMS.
                        ConfigBean.WriteIniString("Login", "SmsToken", DesCipher.encrypt(errorNo));
                        // The flag is raised together with the timer start, so a tap arriving
                        // after this reply is blocked until onFinish clears it.
                        smsCounting = true;
                        countDownTimer.start();
                    } else {
                        ToastUtil.showBottomToast(LoginActivity.this, codes.getMessage());
                    }
                } else {
                    ToastUtil.showBottomToast(LoginActivity.this, "数据解析错误");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The light status bar flag needs API 23; below that the status bar keeps its default
        // colour and icons.
        if (Build.VERSION.SDK_INT >= 23){
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));//设置状态栏的背景颜色
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//改变字体颜色
        }
        // initValues has to run before loadImgVerifyOnStart, because it creates loadingDialog,
        // which loadImgVerify shows at once; it also creates the countdown timer that sendSmsCode
        // later starts.
        initValues();
        initListener();
        loadImgVerifyOnStart();
    }

    /**
     * 页面传值
      */
    private void initValues() {
        // "1" selects password mode, "2" SMS mode and "3" the combined mode; a missing extra or
        // any other value falls back to SMS mode.
        String type = getIntent().getStringExtra("loginType");
        if ("1".equals(type)) {
            loginMode = LOGIN_MODE_PASSWORD;
        } else if ("2".equals(type)) {
            loginMode = LOGIN_MODE_SMS;
        } else if ("3".equals(type)){
            loginMode = LOGIN_MODE_CHECK_CODE;
        }else {
            loginMode = LOGIN_MODE_SMS;
        }
        // Touches only the bound views, so it is safe to call here, before loadingDialog and the
        // timer exist.
        updateLoginModeView();

        loadingDialog = new DialogManager(this);
        //自动保存登录账号和密码
        String userName = ConfigBean.GetIniString("Login", "Username", "");
        if(!TextUtils.isEmpty(userName)){
            userName=DesCipher.decrypt(userName);
            etMobilenum.setText(userName);
        }
        // Autosave defaults to 1 when nothing is stored, so the password field is filled from
        // config unless the user has unticked the box.
        if(ConfigBean.GetIniInt("Login", "Autosave",1) == 1){
            String password = ConfigBean.GetIniString("Login", "Password", "");
            etPassword.setText(DesCipher.decrypt(password));
        }
        checkBoxAutosave.setChecked((ConfigBean.GetIniInt("Login", "Autosave", 1))==1);
        // Writes the box state on every click, whatever the login outcome; doLogin reads the box
        // again after a successful login to decide whether to keep the password.
        checkBoxAutosave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBoxAutosave.isChecked())
                    ConfigBean.WriteIniInt("Login", "Autosave",1);
                else
                    ConfigBean.WriteIniInt("Login", "Autosave",0);
            }
        });
        protocolText.append("我已阅读并同意《智序港城注册协议》");
        // Characters 0 to 6, the lead-in before the bracketed title, take the operator colour; the
        // end index 7 is exclusive, so the title keeps the view's default colour.
        protocolText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本
        tvProtocol.setText(protocolText);

        SpannableStringBuilder registText = new SpannableStringBuilder();

        registText.append("和《隐私协议》");
        // Only the first character, the joining word before the bracketed title, is coloured; the
        // span covers indices 0 to 1, end exclusive.
        registText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 1,
           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_private.setText(registText);

        // 60 000 ms in 1000 ms steps gives 60 ticks, shown as about 59s down to 1s before onFinish
        // resets the label.
        countDownTimer = new SmsCountDownTimer(60_000, 1000);
    }

    private void loadImgVerifyOnStart() {
        // Fetches the first image code while the screen opens, so one is showing before the user
        // asks for an SMS.
        loadImgVerify();
    }

    /**
     * 检验登录输入信息
     * @return
     */
    public boolean checkLoginInput(){
        if(!check_protocol.isChecked()){ //先同意注册协议
            AppUtil.showTip(this, "请先同意注册协议");
            etMobilenum.requestFocus();
            return false;
        }
        if(etMobilenum.getText().toString().isEmpty()){//手机号
            AppUtil.showTip(this, "手机号不能为空");
            etMobilenum.requestFocus();
            return false;
        }
        if(AppUtil.isMobileNumber(etMobilenum.getText().toString())==false){
            AppUtil.showTip(this, "手机号输入有误，请重新输入");
            return false;
        }
        // Combined and SMS modes both need an SMS code; any code shorter than 6 characters is
        // rejected, while a longer one passes this check.
        if (loginMode == LOGIN_MODE_CHECK_CODE
                || loginMode == LOGIN_MODE_SMS) {//短信验证码
            if(etCheckcode.getText().toString().isEmpty()){
                ToastUtil.showBottomToast(this, "短信验证码不能为空");
                etCheckcode.requestFocus();
                return false;
            }
            if(etCheckcode.getText().toString().length() < 6){
                ToastUtil.showBottomToast(this, "短信验证码输入有误，请重新输入");
                etCheckcode.requestFocus();
                return false;
            }
        }
        // Combined and password modes need a password; only emptiness is checked here, not length
        // or format.
        if (loginMode == LOGIN_MODE_CHECK_CODE
                || loginMode == LOGIN_MODE_PASSWORD) {//密码
            if(etPassword.getText().toString().isEmpty()){
                AppUtil.showTip(this, "密码不能为空");
                etPassword.requestFocus();
                return false;
            }
        }
        return true;

    }
    /**
     * 绑定按钮监听
     */
    private void initListener() {
        // 标题栏返回
        topView.setOnBackClickListener(new TopView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Back opens the transparent web activity instead of finishing this screen; this
                // activity is not finished here.
                Intent intent = new Intent(LoginActivity.this, WebviewTransparentActivity.class);
                startActivity(intent);
            }
        });
        mCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // After the input type is switched, the caret is placed at the trimmed length
                    // of the text, which is the end unless the text has leading or trailing
                    // spaces.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    String password = etPassword.getText().toString();
                    if(!TextUtils.isEmpty(password)) {
                        etPassword.setSelection(password.trim().length());
                    }

                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    String password = etPassword.getText().toString();
                    if(!TextUtils.isEmpty(password)) {
                        etPassword.setSelection(password.trim().length());
                    }
                }

            }
        });


        //服务协议-注册跳转H5
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that AppUtil.isFastClick reports are dropped here, as in the other click
                // handlers below.
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, WebviewYGTActivity.class);
                intent.putExtra("url", "https://www.app.example/s/register-privacy");
                startActivity(intent);
            }
        });
        //隐私协议-注册跳转H5
        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, WebviewYGTActivity.class);
                intent.putExtra("url", "https://www.app.example/s/app-privacy");
                startActivity(intent);
            }
        });
        // 点击验证码发送
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtil.isFastClick()){
                    return;
                }
                sendSmsCode();
            }
        });

        // 点击登录按钮
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(AppUtil.isFastClick()){
                    return;
                }

                // doLogin runs only when checkLoginInput returns true, so a request is never built
                // from a form that failed validation.
                if(checkLoginInput()) {
                    doLogin();
                }
            }
        });
        // 点击注册
        topView.setOperateClickListener(new TopView.OnOperateClickListener() {
            @Override
            public void onOperateClick() {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent2 = new Intent(LoginActivity.this, RegistActivity.class);
                // Request code 1 marks the register screen and 2 the forgot-password screen;
                // onActivityResult uses them to refill the phone and password fields.
                startActivityForResult(intent2, 1);
            }
        });
        //跳转至注册页
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtil.isFastClick()){
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        //点击密码登录
        tv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two handlers toggle only between password and SMS mode; the combined mode
                // is reached only through the "3" launch extra. loginMode has to be set before
                // updateLoginModeView reads it.
                loginMode = LOGIN_MODE_PASSWORD;
                tv_pwd.setVisibility(View.GONE);
                tvYzm.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                updateLoginModeView();
            }
        });
        //点击短信验证码
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginMode = LOGIN_MODE_SMS;
                tv_pwd.setVisibility(View.VISIBLE);
                tvYzm.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.GONE);
                updateLoginModeView();
            }
        });

        //忘记密码
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, FindPwdActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        //刷新图片验证码
        iv_imgVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // A manual refresh; loadImgVerify ignores it while an earlier fetch is still
                // pending.
                loadImgVerify();
            }
        });
    }

    /**
     * 拉取图片验证码
     */
    public void loadImgVerify() {
        // Skips the call while a fetch is in flight, so repeated taps cannot stack several
        // requests or dialogs.
        if(imgVerifyLoading) {
            return;
        }
        BaseQuery param = new BaseQuery();
        imgVerifyLoading = true;
        loadingDialog.showProgress();
        new HttpRequest<ImgVerifyResult>(this).load(param, "https://www.app.example/api/user/reg/imgVerify", "", new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String error) {
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                ToastUtil.showBottomToast(LoginActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject response) {
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                ImgVerifyResult result = JSON.toJavaObject(response, ImgVerifyResult.class);
                if (result != null) {
                    if ("0000".equals(result.getCode())) {
                        // The uuid and the image are replaced together only on success, so the
                        // uuid sent with the SMS request belongs to the image currently shown.
                        imgVerifyUuid = result.getResult().getUuid();
                        // The image arrives as Base64 text; it is decoded to bytes and then to a
                        // Bitmap for the ImageView.
                        byte[] img = Base64Codec.decode(result.getResult().getImg());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                        iv_imgVerify.setImageBitmap(bitmap);
                    } else {
                        ToastUtil.showBottomToast(LoginActivity.this, result.getMessage());
                    }
                } else {
                    ToastUtil.showBottomToast(LoginActivity.this, "数据解析错误");
                }
            }
        });
    }

    /**
     * 更新登录模式显示
     */
    void updateLoginModeView() {
        // Combined mode shows the image code, SMS code and password rows; password mode hides the
        // image and SMS rows; SMS mode hides the password row. Any other value leaves the views as
        // they are.
        if (loginMode == LOGIN_MODE_CHECK_CODE) {
            view_imgVerify.setVisibility(View.VISIBLE);//图片验证码横线
            rl_imgVerify.setVisibility(View.VISIBLE);//图片验证码布局
            rlCheckcode.setVisibility(View.VISIBLE);
            viewCheckcode.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);
            viewPassword.setVisibility(View.VISIBLE);
            tvYzm.setVisibility(View.GONE);
            tv_pwd.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.VISIBLE);

        } else if (loginMode == LOGIN_MODE_PASSWORD) {
            view_imgVerify.setVisibility(View.GONE);//图片验证码横线
            rl_imgVerify.setVisibility(View.GONE);//图片验证码布局
            rlCheckcode.setVisibility(View.GONE);
            viewCheckcode.setVisibility(View.GONE);
            rlPassword.setVisibility(View.VISIBLE);
            viewPassword.setVisibility(View.VISIBLE);
            tvYzm.setVisibility(View.VISIBLE);
            tv_pwd.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.VISIBLE);

        } else if (loginMode == LOGIN_MODE_SMS) {
            view_imgVerify.setVisibility(View.VISIBLE);//图片验证码横线
            rl_imgVerify.setVisibility(View.VISIBLE);//图片验证码布局
            rlCheckcode.setVisibility(View.VISIBLE);
            viewCheckcode.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
            viewPassword.setVisibility(View.GONE);
            tvYzm.setVisibility(View.GONE);
            tv_pwd.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.GONE);
        }
    }

    /**
     * 登陆
     */
    public void doLogin() {
        // Builds the request from the current mode: the password is added in combined and password
        // modes, the SMS code in combined and SMS modes, and the username is always added.
        loadingDialog.showProgress();
        UserLoginParam param = new UserLoginParam();
        String username = etMobilenum.getText().toString().trim();
        param.setUsername(username);
        if (loginMode == LOGIN_MODE_CHECK_CODE
                || loginMode == LOGIN_MODE_PASSWORD) {
            String password=etPassword.getText().toString().trim();
            // The trimmed password is passed through SignUtil.encryptAes before it goes into the
            // request.
            param.setPassword(SignUtil.encryptAes(password));
        }

        if (loginMode == LOGIN_MODE_CHECK_CODE
                || loginMode == LOGIN_MODE_SMS) {
            param.setSmsVerifyCode(etCheckcode.getText().toString().trim());
        }

        if(loginMode == LOGIN_MODE_SMS) {
            // The token comes from the config entry written by sendSmsCode; if no SMS has been
            // sent, the stored default is passed to decrypt.
            smsToken= DesCipher.decrypt(ConfigBean.GetIniString("Login", "SmsToken",""));
        }

        // The third argument is the stored SMS token in SMS mode and null in the other two modes.
        new HttpRequest<LoginResult>(this).submit(param, "https://www.app.example/api/auth/login", (loginMode == LOGIN_MODE_SMS ? smsToken : null), new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String error) {
                loadingDialog.dismissProgress();
                    // An empty error falls back to the generic network message; otherwise the text
                    // from the request layer is shown.
                    if(TextUtils.isEmpty(error)) {
                        ToastUtil.showBottomToast(LoginActivity.this, getString(R.string.error_connect_net));
                    } else {
                        ToastUtil.showBottomToast(LoginActivity.this, error);
                    }
            }

            @Override
            public void onSuccess(JSONObject response) {
                loadingDialog.dismissProgress();
                LoginResult result = JSON.toJavaObject(response, LoginResult.class);
                if (result != null) {
                    if ("0000".equals(result.getCode())) {
                        ToastUtil.showBottomToast(LoginActivity.this, result.getMessage());



                        // On success the result is handed to the application instance, the user id
                        // goes to preferences, and the result bean is saved through LoginBean
                        // before the config entries are written.
                        MyApplication.instance.setLoginResult(result);

                        PrefsHelper.getInstance(LoginActivity.this).putInt("user_id", result.getResult().getUserId());

                        LoginBean.saveOrUpdate(result.getResult());

                        // The username is saved in every mode. The password entry is written only
                        // outside SMS mode, and it becomes an empty string when the autosave box
                        // is unticked.
                        ConfigBean.WriteIniString("Login", "Username", DesCipher.encrypt(username));
                        if (loginMode != LOGIN_MODE_SMS) {
                            ConfigBean.WriteIniString("Login", "Password", checkBoxAutosave.isChecked() ? DesCipher.encrypt(etPassword.getText().toString().trim()) : "");
                        }
                        // The login time is saved as the encrypted decimal string of the current
                        // epoch milliseconds.
                        ConfigBean.WriteIniString("Login", "LoginLastTime", DesCipher.encrypt(""+ Calendar.getInstance().getTimeInMillis()));

                        Intent intent = new Intent(LoginActivity.this, WebviewTransparentActivity.class);
                        startActivity(intent);
                        // Finishing here means pressing back from the web activity does not return
                        // to this login screen.
                        LoginActivity.this.finish();
                    } else {
                        // A failure code with no message shows the generic network text instead of
                        // an empty toast.
                        if(TextUtils.isEmpty(result.getMessage())) {
                            ToastUtil.showBottomToast(LoginActivity.this, getString(R.string.error_connect_net));
                        } else {
                            ToastUtil.showBottomToast(LoginActivity.this, result.getMessage());
                        }
                    }
                } else {
                    // Reached only when the response cannot be mapped to LoginResult; neither the
                    // fields nor the config are changed.
                    ToastUtil.showBottomToast(LoginActivity.this, "解析参数错误");
                }
            }
        });
    }

    /**
     * 忘记密码，注册成功，更新数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes copy the "num" and "pwd" extras into the phone and password fields;
        // resultCode is not checked, and a null Intent leaves the fields untouched.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                //注册成功，更新数据
                if (data == null) {
                    return;
                }
                String num = data.getStringExtra("num");//用户名
                String pwd = data.getStringExtra("pwd");//密码
                etMobilenum.setText(num);
                etPassword.setText(pwd);
                break;
            }
            case 2: {
                //忘记密码，更新数据
                if (data == null) {
                    return;
                }
                String num = data.getStringExtra("num");//用户名
                String pwd = data.getStringExtra("pwd");//密码
                etMobilenum.setText(num);
                etPassword.setText(pwd);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
