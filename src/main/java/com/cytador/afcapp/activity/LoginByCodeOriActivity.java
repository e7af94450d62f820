/*
 * Login screen where the user enters a phone number, requests an SMS code, and then moves on to
 * MainActivity. onCreate binds the views and then calls initValues, which creates the loading
 * dialog and the 60-second timer, restores the saved phone number and autosave flag, and builds
 * the agreement text. It then calls initListener to wire the buttons. sendCode and
 * CodeCountdownTimer share the codeSending flag. The flag becomes true on a successful send and
 * false when the countdown ends, so a new code can't be requested during the countdown.
 */
package com.cytador.afcapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.param.MessageParam;
import com.cytador.afcapp.bean.result.BaseResult;
import com.cytador.afcapp.util.AppUtil;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.http.HttpRequest;
import com.cytador.afcapp.view.TopView;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.smartorder.R;

public class LoginByCodeOriActivity extends AppCompatActivity {
    /**
     * True from a successful send until the countdown finishes; while it is true, sendCode returns
     * immediately.
     */
    private boolean codeSending;
    /**
     * Created in initValues and cancelled in onDestroy; sendCode starts it after a successful
     * response.
     */
    private CodeCountdownTimer countDownTimer;
    DialogManager loadingDialog;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.checkBoxAutosave)
    CheckBox checkBoxAutosave;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.et_mobilenum)
    EditText etMobilenum;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_sensor)
    RelativeLayout llSensor;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_egt)
    TextView tvEgt;
    @BindView(R.id.tv_findpasswd)
    TextView tvFindpasswd;
    @BindView(R.id.tv_login_bypwd)
    TextView tvLoginBypwd;
    @BindView(R.id.tv_mobilenum)
    TextView tvMobilenum;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    private SpannableStringBuilder protocolText = new SpannableStringBuilder();

    /**
     * The checks run in order: an empty phone number, then the AppUtil format check, and only then
     * the network request. codeSending flips to true only on a successful response, so it does not
     * cover the time the request is in flight.
     */
    private void sendCode() {
        if (this.codeSending) {
            return;
        }
        String phone = this.etMobilenum.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return;
        }
        if (!AppUtil.isMobileNumber(phone)) {
            ToastUtil.showBottomToast(this, "手机号输入有误，请重新输入");
            return;
        }
        MessageParam messageParam = new MessageParam();
        messageParam.setPhone(phone);
        messageParam.setType("02");
        // The progress dialog is shown before the request, and both callbacks dismiss it first, so
        // it closes on failure, on a server error code and on a parse failure alike.
        this.loadingDialog.showProgress();
        new HttpRequest<>(this).request(messageParam, "https://www.app-server.example/api/base/sms/sendToAppUser", new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String message) {
                LoginByCodeOriActivity.this.loadingDialog.dismissProgress();
                Activity activity = LoginByCodeOriActivity.this;
                ToastUtil.showBottomToast(activity, activity.getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject response) {
                LoginByCodeOriActivity.this.loadingDialog.dismissProgress();
                // The response is converted to BaseResult. A null result shows a parse-error
                // toast. Only the code "0000" counts as success. Any other code shows the server's
                // message and leaves codeSending false, so the user can tap again.
                BaseResult baseResult = JSON.toJavaObject(response, BaseResult.class);
                if (baseResult != null) {
                    if ("0000".equals(baseResult.getCode())) {
                        ToastUtil.showBottomToast(LoginByCodeOriActivity.this, "获取验证码成功");
                        LoginByCodeOriActivity.this.codeSending = true;
                        LoginByCodeOriActivity.this.countDownTimer.start();
                        return;
                    }
                    ToastUtil.showBottomToast(LoginByCodeOriActivity.this, baseResult.getMessage());
                    return;
                }
                ToastUtil.showBottomToast(LoginByCodeOriActivity.this, "数据解析错误");
            }
        });
    }

    private void initListener() {
        // Each listener here first asks AppUtil.isFastClick and drops the click when it returns
        // true.
        this.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                LoginByCodeOriActivity.this.sendCode();
            }
        });
        this.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                LoginByCodeOriActivity loginByCodeOriActivity = LoginByCodeOriActivity.this;
                // Login here validates the fields locally through checkInput and then opens
                // MainActivity. The entered code is not sent in this handler.
                if (LoginByCodeOriActivity.this.checkInput()) {
                    loginByCodeOriActivity.startActivity(new Intent(loginByCodeOriActivity, MainActivity.class));
                }
            }
        });
        this.topView.setOperateClickListener(new TopView.OnOperateClickListener() {
            @Override
            public void onOperateClick() {
                if (AppUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(LoginByCodeOriActivity.this, RegistActivity.class);
                // The registration screen is opened with request code 1.
                LoginByCodeOriActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    private void initOthers() {
    }

    private void initValues() {
        this.loadingDialog = new DialogManager(this);
        // The phone number is stored encrypted under section "Login", key "Username".
        // DesCipher.decrypt runs only when that value is non-empty; otherwise the field stays
        // blank.
        String savedUsername = ConfigBean.GetIniString("Login", "Username", "");
        if (!TextUtils.isEmpty(savedUsername)) {
            this.etMobilenum.setText(DesCipher.decrypt(savedUsername));
        }
        // With nothing stored, the default of 1 leaves the box checked. Each click then writes 1
        // or 0 back at once, based on the state after the click.
        this.checkBoxAutosave.setChecked(ConfigBean.GetIniInt("Login", "Autosave", 1) == 1);
        this.checkBoxAutosave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginByCodeOriActivity.this.checkBoxAutosave.isChecked()) {
                    ConfigBean.WriteIniInt("Login", "Autosave", 1);
                } else {
                    ConfigBean.WriteIniInt("Login", "Autosave", 0);
                }
            }
        });
        this.protocolText.append("登录或注册即表示已阅读并同意《示例应用注册协议》");
        // colour the leading sentence, up to the agreement title
        this.protocolText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_item_operator_color)), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tvProtocol.setText(this.protocolText);
        // 60000 ms in total with a tick every 1000 ms, which drives the seconds shown on btnCheck.
        this.countDownTimer = new CodeCountdownTimer(60000L, 1000L);
    }

    /**
     * Returns true only when all three checks pass, in this order: non-empty phone, valid phone
     * format, non-empty code. An empty field gets focus; a badly formatted number shows a tip
     * without moving focus.
     */
    public boolean checkInput() {
        if (this.etMobilenum.getText().toString().isEmpty()) {
            AppUtil.showTip(this, "手机号不能为空");
            this.etMobilenum.requestFocus();
            return false;
        } else if (!AppUtil.isMobileNumber(this.etMobilenum.getText().toString())) {
            AppUtil.showTip(this, "手机号码格式错误");
            return false;
        } else if (this.etCheckcode.getText().toString().isEmpty()) {
            AppUtil.showTip(this, "验证码不能为空");
            this.etCheckcode.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_bycodeori);
        ButterKnife.bind(this);
        // The white status bar is set only on API 23 and later; older versions keep the theme
        // default.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            // dark status bar icons on the white status bar
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        // initValues must run before initListener. The click handlers use loadingDialog and
        // countDownTimer, which are created there.
        initValues();
        initListener();
        initOthers();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to btnCheck after the activity is gone.
        // countDownTimer is non-null here because onCreate always runs initValues.
        this.countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach btnCheck and codeSending; it also holds the
     * activity until cancelled.
     */
    class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the flag and restoring the label lets sendCode run again.
            LoginByCodeOriActivity.this.codeSending = false;
            LoginByCodeOriActivity.this.btnCheck.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59998 ms left gives 59998 / 1000 = 59 and
            // the label "59s".
            LoginByCodeOriActivity.this.btnCheck.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
