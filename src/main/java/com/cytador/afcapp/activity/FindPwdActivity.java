/*
 * Drives a password-recovery screen in three network steps: it loads an image captcha on start,
 * sends an SMS code once the phone and captcha are filled in, then submits the new password with
 * that code. Each request shows the shared loadingDialog and parses the reply with fastjson, and
 * the code treats a result code of "0000" as success. The captcha request stores a uuid that the
 * later SMS request sends along with the typed captcha text. A 60-second SendCodeTimer and the
 * codeSent flag stop repeat SMS sends. On a successful reset the phone number and plain password
 * go back to the caller as the activity result.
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
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.cytador.afcapp.bean.param.BaseQuery;
import com.cytador.afcapp.bean.param.FindPwdParam;
import com.cytador.afcapp.bean.param.MessageParam;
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

public class FindPwdActivity extends AppCompatActivity {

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
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.cbDisplayPassword)
    CheckBox mCbDisplayPassword;
    @BindView(R.id.et_imgVerify)
    EditText et_imgVerify;
    @BindView(R.id.iv_imgVerify)
    ImageView iv_imgVerify;

    /**
     * Shared progress dialog created in initValues; each request shows it before posting, and each
     * callback dismisses it first, on both the failure and the success path.
     */
    DialogManager loadingDialog;
    /**
     * Set true only when the server accepts the SMS request, and cleared only by
     * SendCodeTimer.onFinish; while it is true, taps on btnCheck return silently without any
     * toast.
     */
    private boolean codeSent; // 标识验证码是否已经发送，防止计时器重置
    private SpannableStringBuilder spannableText = new SpannableStringBuilder();
    /**
     * One timer instance is created in initValues and restarted after each accepted SMS request.
     */
    private SendCodeTimer sendCodeTimer;

    private boolean imgVerifyLoading; //标识图形验证码加载状态
    /**
     * Stays null until the first successful image load, and is overwritten by every later load.
     */
    private String imgVerifyUuid; //图形验证码对应的UUID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        // Must run before initValues, initListener and loadInitialData, because all three touch
        // the bound view fields.
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so the white bar with dark icons is
        // applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initValues must come before loadInitialData, since loadImgVerify calls
        // loadingDialog.showProgress at once.
        initValues();
        initListener();
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to btnCheck after the screen is gone; sendCodeTimer is
        // non-null here because onCreate created it.
        sendCodeTimer.cancel();
        super.onDestroy();
    }

    /*
        验证手机号码、验证码及密码是否有误
        @return true 格式无误  false 存在错误
     */
    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // returns false: phone, image code, SMS code, then password.
        if (etMobilenum.getText().toString().isEmpty()) {
            etMobilenum.requestFocus();
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return false;
        }
        if (!AppUtil.isValidPhone(etMobilenum.getText().toString())) {
            AppUtil.showErrorToast(this, "手机号输入有误，请重新输入");
            return false;
        }
        if (et_imgVerify.getText().toString().isEmpty()) {
            ToastUtil.showBottomToast(this, "图形验证码不能为空");
            et_imgVerify.requestFocus();
            return false;
        }
        if (etCheckcode.getText().toString().isEmpty()) {
            ToastUtil.showBottomToast(this, "短信验证码不能为空");
            etCheckcode.requestFocus();
            return false;
        }
        // Only a minimum is checked, so a 5-character code fails while a 7-character one passes.
        if (etCheckcode.getText().toString().length() < 6) {
            ToastUtil.showBottomToast(this, "短信验证码输入有误，请重新输入");
            etCheckcode.requestFocus();
            return false;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showBottomToast(this, "密码不能为空");
            etPassword.requestFocus();
            return false;
        }
        // Length must be between 8 and 16 inclusive; for example, 7 or 17 characters fail and 8
        // passes, before the format rule in AppUtil is applied.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtil.showBottomToast(this, "密码输入有误，请输入8～16位密码");
            return false;
        }
        if (!AppUtil.isValidPassword(password)) {
            ToastUtil.showBottomToast(this, "密码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // A countdown is running from an earlier accepted send, so nothing is sent and no message
        // is shown.
        if (codeSent) {
            return;
        }
        String phone = etMobilenum.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showBottomToast(this, "手机号不能为空");
            return;
        }
        if (!AppUtil.isValidPhone(phone)) {
            ToastUtil.showBottomToast(this, "手机号输入有误，请重新输入");
            return;
        }
        // The SMS request carries the typed image code, so an empty one is rejected here before
        // any network call; this method does not check the SMS code or password.
        if (et_imgVerify.getText().toString().isEmpty()) {
            ToastUtil.showBottomToast(this, "图形验证码不能为空");
            return;
        }
        MessageParam param = new MessageParam();
        param.setPhone(phone);
        param.setType("03");
        param.setImgVerifyCode(et_imgVerify.getText().toString().trim()); //图形验证码
        // Null if no captcha image has loaded successfully yet.
        param.setUuid(imgVerifyUuid); //图形验证码对应的UUID

        // If showProgress is reached, one of the two callbacks below always dismisses the dialog.
        loadingDialog.showProgress();
        new HttpRequest<CodeResult>(this).post(param, "https://www.app.example/api/base/sms/sendToAppUser", new HttpRequest.RequestCallback() {

            @Override
            public void onFailure(String msg) {
                loadingDialog.dismissProgress();
                ToastUtil.showBottomToast(FindPwdActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject jsonElement) {
                CodeResult result;
                loadingDialog.dismissProgress();
                // A reply that fastjson cannot map yields null and falls to the parse-error toast.
                result = JSON.toJavaObject(jsonElement, CodeResult.class);
                if (result != null) {
                    // The countdown starts only after the server accepts the request, so a
                    // rejected send lets the user retry at once.
                    if ("0000".equals(result.getCode())) {
                        ToastUtil.showBottomToast(FindPwdActivity.this, "获取验证码成功");
                        codeSent = true;
                        sendCodeTimer.start();
                    } else {
                        ToastUtil.showBottomToast(FindPwdActivity.this, result.getMessage());
                    }
                } else {
                    ToastUtil.showBottomToast(FindPwdActivity.this, "数据解析错误");
                }
            }
        });
    }

    /*
           各类事件监听（密码显示监听、发送验证码事件监听、重置密码事件监听、图形验证码事件监听）
       */
    private void initListener() {
        mCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Both branches keep TYPE_CLASS_TEXT and switch only the variation between
                    // visible and masked.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    String password = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        // The cursor goes to the length of the trimmed text; for example, "abcd  "
                        // (6 chars) puts it at 4, before the trailing spaces.
                        etPassword.setSelection(password.trim().length());
                    }
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    String password = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        etPassword.setSelection(password.trim().length());
                    }
                }
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AppUtil.isFastClick decides when a tap comes too soon after an earlier one; such
                // taps are dropped, here and in the two listeners below.
                if (AppUtil.isFastClick()) {
                    return;
                }
                sendSmsCode();
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                // resetPassword itself does no checks, so it is only reached through
                // validateInput.
                if (validateInput()) {
                    resetPassword();
                }
            }
        });
        // Tapping the captcha image requests a new one; loadImgVerify ignores the tap while a load
        // is in progress.
        iv_imgVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    return;
                }
                loadImgVerify();
            }
        });
    }

    /**
     * 初始化加载对话框和倒计时器
     */
    private void initValues() {
        loadingDialog = new DialogManager(this);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down from about 59s.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
    }

    /**
     * 装载初始数据
     **/
    private void loadInitialData() {
        loadImgVerify();
    }

    /**
     * Inner class, so it can write btnCheck's text and the outer codeSent flag directly.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is the only thing that lets sendSmsCode send again.
            codeSent = false;
            btnCheck.setText("发送验证码");
        }

        @Override
        public void onTick(long l) {
            // Integer division drops the fraction, so 59400 ms left shows "59s" and 999 ms shows
            // "0s".
            btnCheck.setText(l / 1000 + "s");
        }
    }

    /*
       找回密码
    */
    public void resetPassword() {
        FindPwdParam param = new FindPwdParam();
        param.setMobile(etMobilenum.getText().toString());
        // Captured as a final local so the callback returns the password as it was when submitted,
        // even if the field is edited during the request.
        final String password = etPassword.getText().toString();
        // 对密码进行加密
        param.setPassword(SignUtil.encryptAes(password));
        param.setRegCode(etCheckcode.getText().toString());

        loadingDialog.showProgress();
        // Posted with an empty token string.
        new HttpRequest<BaseResult>(this).postWithToken(param, "https://www.app.example/api/user/reg/forgotPassword", "", new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String msg) {
                loadingDialog.dismissProgress();
                ToastUtil.showBottomToast(FindPwdActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject jsonElement) {
                BaseResult result;
                loadingDialog.dismissProgress();
                result = JSON.toJavaObject(jsonElement, BaseResult.class);
                if (result != null) {
                    if ("0000".equals(result.getCode())) {
                        ToastUtil.showBottomToast(FindPwdActivity.this, result.getMessage());
                        Intent intent = new Intent();
                        // The phone number is read from the field again when the reply arrives,
                        // while "pwd" is the unencrypted password captured above.
                        intent.putExtra("num", etMobilenum.getText().toString());
                        intent.putExtra("pwd", password);

                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // An empty server message is replaced by a generic failure toast.
                        if (TextUtils.isEmpty(result.getMessage())) {
                            ToastUtil.showBottomToast(FindPwdActivity.this, "修改密码失败");
                        } else {
                            ToastUtil.showBottomToast(FindPwdActivity.this, result.getMessage());
                        }
                    }
                } else {
                    ToastUtil.showBottomToast(FindPwdActivity.this, "数据解析错误");
                }
            }
        });
    }

    /**
     * 获取图形验证码
     * 返回的是UUID和图形验证码
     */
    public void loadImgVerify() {
        // Stops overlapping captcha requests, whether from onCreate or from taps on the image.
        if (imgVerifyLoading) {
            return;
        }

        BaseQuery query = new BaseQuery();

        // Set before the post and cleared at the start of both callbacks, so a failed load still
        // lets the user retry.
        imgVerifyLoading = true;
        loadingDialog.showProgress();
        new HttpRequest<ImgVerifyResult>(FindPwdActivity.this).postWithToken(query, "https://www.app.example/api/user/reg/imgVerify", "", new HttpRequest.RequestCallback() {
            @Override
            public void onFailure(String msg) {
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                ToastUtil.showBottomToast(FindPwdActivity.this, getString(R.string.error_connect_net));
            }

            @Override
            public void onSuccess(JSONObject jsonElement) {
                ImgVerifyResult result;
                loadingDialog.dismissProgress();
                imgVerifyLoading = false;
                result = JSON.toJavaObject(jsonElement, ImgVerifyResult.class);
                if (result != null) {
                    if ("0000".equals(result.getCode())) {
                        imgVerifyUuid = result.getResult().getUuid();
                        // The reply holds the uuid and the image as Base64 text, which is decoded
                        // to raw bytes here.
                        byte[] buffer = Base64Codec.decode(result.getResult().getImg());
                        // BitmapFactory.decodeByteArray returns null if the bytes are not a
                        // decodable image, and setImageBitmap(null) then clears the view.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        iv_imgVerify.setImageBitmap(bitmap);
                    } else {
                        ToastUtil.showBottomToast(FindPwdActivity.this, result.getMessage());
                    }
                } else {
                    ToastUtil.showBottomToast(FindPwdActivity.this, "数据解析错误");
                }
            }
        });
    }
}
