/*
 * Lets a user sign in by phone number with an SMS code, a password, or both, as set by loginMode,
 * which decides the fields shown, checked and sent. Text watchers recompute loginDisabled and the
 * button colour on each edit; a login tap then runs validateLoginInput and login. requestSmsCode
 * must succeed before an SMS login so that smsToken holds the token sent with it, and
 * SmsCountDownTimer blocks re-sending for a minute. A successful login stores the session and
 * credentials encrypted with DesCipher, then returns RESULT_OK. The protocol link downloads a
 * document through FileDownloadCallback.
 */
package com.cytador.afcapp.activity;

import android.content.Intent;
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

import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.param.BaseQuery;
import com.cytador.afcapp.bean.param.MessageParam;
import com.cytador.afcapp.bean.param.UserLoginParam;
import com.cytador.afcapp.bean.result.BaseResult;
import com.cytador.afcapp.bean.result.CodeResult;
import com.cytador.afcapp.bean.result.LoginBean;
import com.cytador.afcapp.bean.result.LoginResult;
import com.cytador.afcapp.listener.SimpleTextWatcher;
import com.cytador.afcapp.util.AppUtil;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.FilePathUtil;
import com.cytador.afcapp.util.Logger;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.http.HttpRequest;
import com.cytador.afcapp.util.http.JsonPostRequest;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.afcapp.view.TopView;
import com.cytador.smartorder.R;

import java.io.File;
import java.util.Calendar;

//使用手机号验证码登录的界面
public class LoginByCodeActivity extends AppCompatActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so every init
     * method must run after it.
     */
    @BindView(R.id.top)
    TopView topView;
    @BindView(R.id.tv_egt)
    TextView tvEgt;
    @BindView(R.id.et_mobilenum)
    EditText etMobilenum;
    @BindView(R.id.rl_checkcode)
    RelativeLayout rlCheckcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_check)
    Button btnCheck;

    @BindView(R.id.activity_main)
    LinearLayout activityMain; // 主界面
    @BindView(R.id.ll_sensor)
    RelativeLayout llSensor; // 传感器
    @BindView(R.id.tv_username)
    TextView tvMobilenum;                                //手机号显示的部分
    @BindView(R.id.tv_password)
    TextView tvPassword;                                 //密码显示的部分
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd; //忘记密码
    @BindView(R.id.view_checkcode)
    View viewCheckcode;                 //验证码的横线
    @BindView(R.id.check_eGt)
    CheckBox checkEGT;                    //EGT按钮
    @BindView(R.id.tv_findpasswd)
    TextView tvFindpasswd;                                 //找回密码按钮
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;                                  //服务条约协议
    @BindView(R.id.checkboxAutosave)
    CheckBox checkBoxAutosave;                           //保存密码的文本按钮
    @BindView(R.id.view_password)
    View viewPassword;                      //密码框的横线


    private SpannableStringBuilder protocolText = new SpannableStringBuilder(); // 协议文本

    private int loginMode = 2; // 登录类型：0 密码+短信验证码，1 密码，2 短信验证码

    /**
     * Starts true, so the login button ignores taps until a text watcher or updateFormVisibility
     * finds the required fields filled.
     */
    private boolean loginDisabled = true; // 登录按钮是否不可用


    /**
     * Created in initValues with a one-minute span and one-second tick; onDestroy cancels it, so
     * initValues must have run before the activity is destroyed.
     */
    private SmsCountDownTimer smsTimer; // 倒计时
    @BindView(R.id.cbDisplayPassword)
    CheckBox mCbDisplayPassword;
    // 验证码
    private boolean smsCooldown; // 验证码是否在倒计时
    /**
     * Set only when the SMS request returns code "0000"; login sends it only in mode 2.
     */
    private String smsToken; // 验证码发送时附带的token

    /**
     * Progress dialog shared with OpenDownloadedFileTask and ShowDownloadFailedTask, which reach
     * it through the activity, hence package access; each request shows it and its callbacks
     * dismiss it.
     */
    DialogManager loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initValues and initListener, which both use the injected views.
        ButterKnife.bind(this);
        // A white status bar with dark icons needs API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 白色状态栏，深色状态栏图标
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initValues restores saved text before initListener attaches the text watchers, so the
        // restored phone and password do not fire them and loginDisabled stays true until the user
        // edits a field.
        initValues();
        initListener();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the field layout for loginMode each time the screen comes back to the front,
        // then queries the service.
        refreshConfig();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer no longer writes to btnCheck after the activity is
        // gone.
        smsTimer.cancel();
        super.onDestroy();
    }

    private void initViews() {
    }

    /**
     * Restores saved login fields from the ini config, decrypting them with DesCipher, hooks the
     * autosave checkbox, colours the protocol text and creates the SMS timer.
     */
    private void initValues() {
        loadingDialog = new DialogManager(this);
        //登录界面手机号密码显示
        String phoneNumber = ConfigBean.GetIniString("Login", "Username", "");
        // The stored phone is decrypted before display; with no stored entry the box keeps its
        // layout text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etMobilenum.setText(DesCipher.decrypt(phoneNumber));
        }
        // A missing Autosave key counts as 1, so the stored password is restored unless the user
        // has turned autosave off.
        if (ConfigBean.GetIniInt("Login", "Autosave", 1) == 1) {
            String pwd = ConfigBean.GetIniString("Login", "Password", "");
            etPassword.setText(DesCipher.decrypt(pwd));
        }
        checkBoxAutosave.setChecked(ConfigBean.GetIniInt("Login", "Autosave", 1) == 1);

        // Persists the choice at once, so it is kept even if login never succeeds; login reads
        // isChecked again to decide whether to store the password.
        checkBoxAutosave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxAutosave.isChecked()) {
                    ConfigBean.WriteIniInt("Login", "Autosave", 1);//选中保存密码
                } else {
                    ConfigBean.WriteIniInt("Login", "Autosave", 0);//没选中保存密码
                }
            }
        });

        //协议文本
        protocolText.append("登录或注册即表示已阅读并同意《示例应用注册协议》");
        // Colours the first 14 characters, the lead-in sentence, leaving the bracketed agreement
        // title in the default colour.
        protocolText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(protocolText);

        // Shows the whole seconds left on btnCheck once a second for one minute, then restores the
        // send label.
        smsTimer = new SmsCountDownTimer(60 * 1000, 1000); // 倒计时


    }



    /**
     * Wires every control: the password visibility toggle, the click handlers, most of which
     * return early when AppUtil.isFastClick reports true, and three text watchers that recompute
     * loginDisabled and the button background for the current loginMode.
     */
    private void initListener() {

        //设置密码是否可见
        mCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Changing the input type resets the cursor, so both branches move it back to the
                // end of the trimmed text; for "abc " the cursor lands at 3, before the trailing
                // space.
                if (checked) {
                    // 显示为普通文本
                    etPassword.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT
                    );

                    // 光标定位到末尾
                    String str = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(str)) {
                        etPassword.setSelection(str.trim().length());
                    }
                } else {
                    // 显示为密码形式
                    etPassword.setInputType(
                            InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT
                    );

                    // 光标定位到末尾
                    String str = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(str)) {
                        etPassword.setSelection(str.trim().length());
                    }
                }
            }
        });


        //关联协议文件
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // This link has no ".html", so downloadDocument downloads it to a temp file and
                // opens it instead of showing a web page.
                downloadDocument("https://www.service.example/oss/smartorder/565b26e0d9bb0408e6d80a6903a899be.docx");
            }
        });

        //发送验证码(重要)
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // requestSmsCode does its own cooldown and phone checks, so this handler only
                // filters fast clicks.
                requestSmsCode();
            }
        });

        //登录按钮
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The disabled state is checked first; validateLoginInput still re-checks the
                // fields before login, since the watchers test lengths only.
                if (loginDisabled) return;
                if (AppUtil.isFastClick()) {
                    return;
                }
                if (validateLoginInput()) {
                    login();
                }
            }
        });

        //注册跳转 RegistActivity
        topView.setOperateClickListener(new TopView.OnOperateClickListener() {

            @Override
            public void onOperateClick() {
                if (AppUtil.isFastClick()) {
                    return;
                }
                //当点击注册时
                Intent intent = new Intent(LoginByCodeActivity.this, RegistActivity.class);
                // Request code 1; onActivityResult fills phone and password from the returned
                // "num" and "pwd" extras.
                startActivityForResult(intent, 1);
            }
        });

        //切换成短信登录 LoginByCodeOriActivity
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginByCodeActivity.this, LoginByCodeOriActivity.class);
                // Opens the other SMS login screen under request code 3.
                startActivityForResult(intent, 3);
            }
        });

        //忘记密码
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginByCodeActivity.this, FindPwdActivity.class);
                // Request code 2; a returned phone and password are filled in by onActivityResult.
                startActivityForResult(intent, 2);
            }
        });


        //监听手机号输入框
        etMobilenum.addTextChangedListener(new SimpleTextWatcher() {
            // Phone watcher: the phone must be exactly 11 characters after trimming; mode 1 also
            // needs any password, mode 0 a code of at least 5 characters and a password, mode 2
            // only the code. In mode 2, an 11-character number with code "12345" turns the button
            // blue and clears loginDisabled, while a 10-character number leaves it gray.
            @Override
            public void handleText(String text) {
                if (loginMode == 1) {//密码登录

                    // 用户名输入框有文本 - 校验
                    if (!TextUtils.isEmpty(text) && text.trim().length() == 11
                            // 密码输入框有文本
                            && !TextUtils.isEmpty(etPassword.getText().toString())
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                } else if (loginMode == 0) {

                    // 用户名输入框有文本 - 校验
                    // 验证码输入框有文本
                    // 密码输入框有文本
                    if (!TextUtils.isEmpty(text) && text.trim().length() == 11
                            && !TextUtils.isEmpty(etCheckcode.getText().toString()) && etCheckcode.getText().toString().trim().length() >= 5
                            && !TextUtils.isEmpty(etPassword.getText().toString())
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                } else if (loginMode == 2) {
                    // 用户名输入框有文本 - 校验
                    // 验证码输入框有文本
                    if (!TextUtils.isEmpty(text) && text.trim().length() == 11
                            && !TextUtils.isEmpty(etCheckcode.getText().toString()) && etCheckcode.getText().toString().trim().length() >= 5
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                }
            }
        });

        //验证码输入框
        etCheckcode.addTextChangedListener(new SimpleTextWatcher() {
            // Code watcher: a code of at least 5 trimmed characters plus a phone of at least 11;
            // mode 0 also needs a password. Mode 1 has no branch here, so edits to the hidden code
            // box leave the button as it was.
            @Override
            public void handleText(String text) {
                if (loginMode == 0) {
                    if (!TextUtils.isEmpty(text) && text.trim().length() >= 5
                            && !TextUtils.isEmpty(etMobilenum.getText().toString()) && etMobilenum.getText().toString().trim().length() >= 11
                            && !TextUtils.isEmpty(etPassword.getText().toString())
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                } else if (loginMode == 2) {
                    if (!TextUtils.isEmpty(text) && text.trim().length() >= 5
                            && !TextUtils.isEmpty(etMobilenum.getText().toString()) && etMobilenum.getText().toString().trim().length() >= 11
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                }
            }
        });


        //密码输入框
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            // Password watcher: any non-empty password plus a phone of at least 11 characters, and
            // in mode 0 also a code of at least 5. In mode 2, where the password row is hidden,
            // edits here change nothing.
            @Override
            public void handleText(String text) {
                if (loginMode == 1) {

                    // 密码输入框有文本
                    if (!TextUtils.isEmpty(text)
                            // 用户名输入框有文本 - 校验
                            && !TextUtils.isEmpty(etMobilenum.getText().toString()) && etMobilenum.getText().toString().trim().length() >= 11
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                } else if (loginMode == 0) {

                    // 密码输入框有文本
                    // 验证码输入框有文本
                    // 用户名输入框有文本 - 校验
                    if (!TextUtils.isEmpty(text)
                            && !TextUtils.isEmpty(etCheckcode.getText().toString()) && etCheckcode.getText().toString().trim().length() >= 5
                            && !TextUtils.isEmpty(etMobilenum.getText().toString()) && etMobilenum.getText().toString().trim().length() >= 11
                    ) {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                        loginDisabled = false;
                    } else {
                        btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                        loginDisabled = true;
                    }
                }

            }
        });
    }


    //请求发送短信验证码
    private void requestSmsCode() {
        // A send is refused while the countdown runs; smsCooldown is cleared only by
        // SmsCountDownTimer.onFinish.
        if (smsCooldown) {
            return;
        }
        String phone = etMobilenum.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return;
        }
        // The format check is left to AppUtil.isMobileNumber; the untrimmed text is what goes into
        // the request.
        if (!AppUtil.isMobileNumber(phone)) {
            ToastUtil.showBottomToast(this, "手机号输入有误，请重新输入");
            return;
        }

        MessageParam param = new MessageParam();
        param.setPhone(phone);
        param.setType("02");

        // Every path through the callback below dismisses this dialog first.
        loadingDialog.showProgress();
        //调用短信验证码接口

        new JsonPostRequest<>(this).post(param,
                "https://www.service.example/api/base/sms/sendToAppUser",
                new JsonPostRequest.PostCallback() {
                    // A network failure only dismisses the dialog and shows the connection error;
                    // no countdown starts, so the user can retry at once.
                    @Override
                    public void onFailure(String errorMessage) {
                        //网络连接失败
                        loadingDialog.dismissProgress();
                        ToastUtil.showBottomToast(LoginByCodeActivity.this,
                                LoginByCodeActivity.this.getString(R.string.error_connect_net));
                    }

                    @Override
                    public void onSuccess(JSONObject result, String token) {
                        loadingDialog.dismissProgress();
                        //返回去获取验证码的结果
                        CodeResult codeResult = JSON.toJavaObject(result, CodeResult.class);
                        if (codeResult != null) {
                            // The callback's token is kept only on code "0000"; any other code
                            // shows the server message and starts no countdown.
                            if ("0000".equals(codeResult.getCode())) {

                                ToastUtil.showBottomToast(LoginByCodeActivity.this, "获取验证码成功");
                                // 进行到倒计时
                                smsToken = token; // 保存token
                                smsCooldown = true;
                                smsTimer.start(); // 启动倒计时

                            } else {
                                ToastUtil.showBottomToast(LoginByCodeActivity.this, codeResult.getMessage());
                            }
                        } else {
                            ToastUtil.showBottomToast(LoginByCodeActivity.this, "数据解析错误");
                        }
                    }
                });

    }

    /**
     * Runs on each onResume: applies the layout for loginMode, then sends a GET to the service.
     */
    private void refreshConfig() {
        updateFormVisibility();
        BaseQuery param = new BaseQuery();
        new HttpRequest<>(this).get(param, "https://www.service.example/api", new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onSuccess(JSONObject result) {
                BaseResult baseResult = JSON.toJavaObject(result, BaseResult.class);
                if (baseResult != null && "0000".equals(baseResult.getCode())) {

                }
            }
        });

    }


    /**
     * A link containing ".html" opens in WebviewYGTActivity; any other is downloaded to a temp
     * path and, through FileDownloadCallback, opened or reported failed on the UI thread. An empty
     * link does nothing.
     */
    private void downloadDocument(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.contains(".html")) {
            Intent intent = new Intent(this, WebviewYGTActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            // The file name is the last path segment: a link ending in "/docs/terms.docx" gives
            // "terms.docx" when File.separator is "/".
            String docName = url.split(File.separator)[url.split(File.separator).length - 1];
            Logger.debug("docName->", docName);
            String filePath = FilePathUtil.createTempFilePath(this, docName);

            // Dismissed by OpenDownloadedFileTask or ShowDownloadFailedTask once the download
            // reports back.
            loadingDialog.showProgress();

            new HttpRequest<>(this).download(url, filePath,
                    new FileDownloadCallback(this, filePath));

        }
    }


    /**
     * An inner class so that it can clear smsCooldown and relabel btnCheck on the activity.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the flag is what lets requestSmsCode send again.
            smsCooldown = false;
            btnCheck.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 利用毫秒数表示的倒计时时间
            // Integer division drops the fraction: 45 600 ms left shows "45s".
            btnCheck.setText((millisUntilFinished / 1000) + "s");
        }
    }

    // 登录输入验证
    public boolean validateLoginInput() {
        // Checks run in order and the first failure wins: empty phone, bad format, then the code
        // for modes 0 and 2, then the password for modes 0 and 1. In mode 2, a valid phone with an
        // empty code shows the code toast, focuses the code box and returns false; the format
        // error moves no focus.
        if (etMobilenum.getText().toString().isEmpty()) {
            AppUtil.showTip(this, "手机号不能为空");
            etMobilenum.requestFocus();
            return false;
        } else if (!AppUtil.isMobileNumber(etMobilenum.getText().toString())) {
            AppUtil.showTip(this, "手机号码格式错误");
            return false;
        } else if ((loginMode == 0 || loginMode == 2) && etCheckcode.getText().toString().isEmpty()) {    // 需要短信验证码的登录方式
            ToastUtil.showBottomToast(this, "验证码不能为空");
            etCheckcode.requestFocus();
            return false;
        } else if ((loginMode == 0 || loginMode == 1) && etPassword.getText().toString().isEmpty()) {
            AppUtil.showTip(this, "密码不能为空");
            etPassword.requestFocus();
            return false;
        }


        return true;
    }

    /**
     * Shows the code row for modes 0 and 2 and the password row for modes 0 and 1, each with its
     * divider. Only mode 1 also sets the button, which stays gray only when both phone and
     * password are empty.
     */
    void updateFormVisibility() {
        if (loginMode == 0) { // 密码+短信验证码
            rlCheckcode.setVisibility(View.VISIBLE);
            viewCheckcode.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);
            viewPassword.setVisibility(View.VISIBLE);
        } else if (loginMode == 1) { // 密码
            rlCheckcode.setVisibility(View.GONE);
            viewCheckcode.setVisibility(View.GONE);
            rlPassword.setVisibility(View.VISIBLE);
            viewPassword.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etMobilenum.getText().toString()) &&
                    TextUtils.isEmpty(etPassword.getText().toString())) {
                btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_gray));
                loginDisabled = true;
            } else {
                btnLogin.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
                loginDisabled = false;
            }
        } else if (loginMode == 2) { // 短信验证码
            rlCheckcode.setVisibility(View.VISIBLE);
            viewCheckcode.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
            viewPassword.setVisibility(View.GONE);
        }
    }


    // App应用登录接口（短信登录）
    public void login() {
        // Builds the request by mode: the password, passed through SignUtil.encryptAes, for modes
        // 0 and 1, and the SMS code for modes 0 and 2; all values are trimmed.
        loadingDialog.showProgress();


        UserLoginParam param = new UserLoginParam();
        final String username = etMobilenum.getText().toString().trim();
        param.setUsername(username);

        if (loginMode == 0 || loginMode == 1) {
            String pwd = etPassword.getText().toString().trim();
            param.setPassword(SignUtil.encryptAes(pwd));
        }
        if (loginMode == 0 || loginMode == 2) {
            param.setSmsVerifyCode(etCheckcode.getText().toString().trim());
        }

        new HttpRequest<>(this).postWithToken(param, "https://www.service.example/api/auth/login",
                loginMode == 2 ? smsToken : null, //短信验证码登录时附带发送验证码返回的token
                new HttpRequest.RequestCallback() {
                    @Override
                    public void onFailure(String errorMessage) {
                        loadingDialog.dismissProgress();
                        // An empty error message falls back to the generic network-error string.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtil.showBottomToast(LoginByCodeActivity.this,
                                    LoginByCodeActivity.this.getString(R.string.error_connect_net));
                        } else {
                            ToastUtil.showBottomToast(LoginByCodeActivity.this, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        loadingDialog.dismissProgress();
                        // A null parse result shows a parse-error toast and leaves the screen
                        // open.
                        LoginResult loginResult = JSON.toJavaObject(result, LoginResult.class);
                        if (loginResult != null) {
                            // Code "0000" counts as success: the session goes to MyApplication,
                            // the user id to prefs, the user record to LoginBean and the
                            // credentials to the ini config before RESULT_OK is returned.
                            if ("0000".equals(loginResult.getCode())) {
                                ToastUtil.showBottomToast(LoginByCodeActivity.this, loginResult.getMessage());
                                MyApplication.instance.setLoginResult(loginResult);
                                PrefsHelper.getInstance(LoginByCodeActivity.this).putInt("user_id", loginResult.getResult().getUserId());
                                LoginBean.saveOrUpdate(loginResult.getResult()); // 记录登录用户
                                //记录登录信息
                                ConfigBean.WriteIniString("Login", "Username", DesCipher.encrypt(username));
                                // An SMS-only login keeps any stored password; otherwise the
                                // password is saved encrypted when autosave is checked and set to
                                // an empty string when it is not.
                                if (loginMode != 2) {
                                    ConfigBean.WriteIniString("Login", "Password", checkBoxAutosave.isChecked() ? DesCipher.encrypt(etPassword.getText().toString().trim()) : "");
                                }
                                // Stores the current epoch milliseconds as a decimal string
                                // encrypted with DesCipher.
                                ConfigBean.WriteIniString("Login", "LoginLastTime", DesCipher.encrypt(Calendar.getInstance().getTimeInMillis() + ""));
                                //返回界面
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if (TextUtils.isEmpty(loginResult.getMessage())) {
                                ToastUtil.showBottomToast(LoginByCodeActivity.this, LoginByCodeActivity.this.getString(R.string.error_connect_net));
                            } else {
                                ToastUtil.showBottomToast(LoginByCodeActivity.this, loginResult.getMessage());
                            }
                        } else {
                            ToastUtil.showBottomToast(LoginByCodeActivity.this, "解析参数错误");
                        }
                    }
                });
    }


    /**
     * Request codes 1 and 2 return "num" and "pwd" extras for the phone and password boxes;
     * setting them fires the text watchers, which recompute the login button. With no data nothing
     * is filled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data == null) return;
                String num = data.getStringExtra("num");
                String pwd = data.getStringExtra("pwd");
                etMobilenum.setText(num);
                etPassword.setText(pwd);
            case 2:
                if (data == null) return;
                num = data.getStringExtra("num");
                pwd = data.getStringExtra("pwd");
                etMobilenum.setText(num);
                etPassword.setText(pwd);
        }
    }


}
