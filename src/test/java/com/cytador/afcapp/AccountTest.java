/*
 * Drives the account screens (password and SMS login, registration, password reset and the two
 * code-login screens) against a local server that most tests start. Each test then checks what the
 * screen started or returned, and what ended up in the ini config, preferences or on the server.
 * open builds a screen and waits for its captcha image, type fills fields, and click or tap
 * presses buttons. Because server replies arrive asynchronously, results are polled with
 * waitUntil. requestCode is the shared path to a valid SMS code, read back from the server by
 * phone and code type. The last test checks the UserBeanCopy table with no screen at all.
 */
package com.cytador.afcapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytador.afcapp.activity.FindPwdActivity;
import com.cytador.afcapp.activity.LoginActivity;
import com.cytador.afcapp.activity.LoginByCodeActivity;
import com.cytador.afcapp.activity.LoginByCodeOriActivity;
import com.cytador.afcapp.activity.MainActivity;
import com.cytador.afcapp.activity.RegistActivity;
import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.afcapp.activity.WebviewYGTActivity;
import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.UserBeanCopy;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.smartorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extending AppTestSupport means each test starts with fresh preferences, a fresh database and a
 * reset click guard, and any server started here is stopped after the test.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {
    /**
     * The phone passes the screens' format check, unlike the five-digit value in the input-error
     * test. The server keeps users and issued codes under this phone.
     */
    private static final String PHONE = "13800138000";

    /**
     * setup creates, starts and resumes the screen with the given intent. If the screen has a
     * captcha image and is not LoginByCodeActivity, the method waits until that image has a
     * drawable. This guarantees the server has served a captcha before requestCode reads its text.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ImageView captcha = activity.findViewById(R.id.iv_imgVerify);
        if (captcha != null && !(activity instanceof LoginByCodeActivity)) waitUntil(() -> captcha.getDrawable() != null);
        return activity;
    }

    /**
     * Sets the text directly, with no key events. It throws if the id is absent from the screen or
     * is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls until something is started or the screen is finishing, then pops that intent, which is
     * null if the screen only finished. Without the wait, an activity started after an
     * asynchronous server reply would be missed.
     */
    private static Intent nextStarted(Activity a) throws Exception {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null || a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Waits for an exact toast that appears only after a server reply. Local validation toasts are
     * read straight after the click instead.
     */
    private static void waitToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Requests an SMS code the way each screen does: captcha read off the image, then "get code". */
    private String requestCode(Activity a, String type) throws Exception {
        type(a, R.id.et_mobilenum, PHONE);
        // A captcha is typed only on screens that have the field, and that field must be visible,
        // so a hidden captcha fails the test.
        if (a.findViewById(R.id.et_imgVerify) != null) {
            assertTrue(a.findViewById(R.id.et_imgVerify).isShown());
            type(a, R.id.et_imgVerify, server.lastCaptchaText());
        }
        click(a.findViewById(R.id.btn_check));
        // A countdown ending in "s" on the button means the server accepted the request, so the
        // code exists before smsCode reads it.
        waitUntil(() -> ((android.widget.Button) a.findViewById(R.id.btn_check)).getText().toString().endsWith("s"));
        // The type selects which issued code is returned: these tests use "01" to register, "02"
        // to log in and "03" to reset.
        return server.smsCode(PHONE, type);
    }

    @Test
    public void passwordLoginKeepsTheUserAndOpensTheShell() throws Exception {
        // The server stores the password in SignUtil's AES form, the same form the register test
        // reads back, so the plain text typed below matches it.
        startServer().addUser(PHONE, SignUtil.encryptAes("abc12345"));
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("loginType", "1"));
        type(a, R.id.et_mobilenum, PHONE);
        type(a, R.id.et_password, "abc12345");
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        // The assertions below expect no saved password, so this toggle must leave auto-save off.
        click(a.findViewById(R.id.checkBoxAutosave));
        // tap rather than click, so the login button must also be fully on screen after scrolling.
        tap(a.findViewById(R.id.btn_login));

        assertEquals(WebviewTransparentActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("no password is kept without auto-save", "", ConfigBean.GetIniString("Login", "Password", ""));
        int userId = MyApplication.instance.getLoginResult().getResult().getUserId();
        assertEquals(userId, PrefsHelper.getInstance(a).getInt("user_id", 0));
        // Username and last login time are kept DES-encrypted in the ini config. Decrypting them
        // must give the phone and a non-empty time.
        assertEquals(PHONE, DesCipher.decrypt(ConfigBean.GetIniString("Login", "Username", "")));
        assertFalse(DesCipher.decrypt(ConfigBean.GetIniString("Login", "LoginLastTime", "")).isEmpty());
    }

    @Test
    public void smsLoginSendsTheTokenOfTheCodeRequest() throws Exception {
        startServer();
        // A saved password with auto-save off is stored before the screen opens. It must still
        // decrypt to the same text after the SMS login, so that login leaves it in place.
        ConfigBean.WriteIniInt("Login", "Autosave", 0);
        ConfigBean.WriteIniString("Login", "Password", DesCipher.encrypt("abc12345"));
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("loginType", "1"));
        // This switches the login screen to SMS mode, where the code field is used instead of the
        // password.
        click(a.findViewById(R.id.tv_yzm));
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        String code = requestCode(a, "02");
        type(a, R.id.et_checkcode, code);
        click(a.findViewById(R.id.btn_login));

        assertEquals(WebviewTransparentActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The phone had no user before, so the successful SMS login leaves one on the server.
        assertTrue(server.hasUser(PHONE));
        assertEquals("abc12345", DesCipher.decrypt(ConfigBean.GetIniString("Login", "Password", "")));
    }

    @Test
    public void loginInputErrorsShowTheirMessageAndLogNobodyIn() throws Exception {
        startServer().addUser(PHONE, SignUtil.encryptAes("abc12345"));
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("loginType", "1"));
        // Checks run in a fixed order: consent, then empty phone, then phone format. Each toast is
        // shown synchronously.
        click(a.findViewById(R.id.btn_login));
        assertEquals("请先同意注册协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        click(a.findViewById(R.id.btn_login));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_mobilenum, "12345");
        click(a.findViewById(R.id.btn_login));
        assertEquals("手机号输入有误，请重新输入", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_mobilenum, PHONE);
        // A well-formed but wrong password reaches the server, so its toast comes later.
        // Afterwards there is no login result and nothing has been started.
        type(a, R.id.et_password, "wrong1234");
        click(a.findViewById(R.id.btn_login));
        waitToast("用户名或密码错误");
        assertNull(MyApplication.instance.getLoginResult());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void smsLoginRejectsShortAndWrongCodes() throws Exception {
        startServer();
        // Without the loginType extra the screen takes an SMS code straight away, with no mode
        // switch.
        LoginActivity a = open(LoginActivity.class, new Intent());
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        String code = requestCode(a, "02");
        // Three digits are rejected locally before any request is made.
        type(a, R.id.et_checkcode, "123");
        click(a.findViewById(R.id.btn_login));
        assertEquals("短信验证码输入有误，请重新输入", ShadowToast.getTextOfLatestToast());
        // This guarantees a six-digit code that differs from the real one: if the server issued
        // "000000" the test sends "111111", otherwise "000000". The server must then answer with
        // the wrong-code toast.
        type(a, R.id.et_checkcode, code.equals("000000") ? "111111" : "000000");
        click(a.findViewById(R.id.btn_login));
        waitToast("短信验证码错误");
        assertNull(MyApplication.instance.getLoginResult());
    }

    @Test
    public void wrongCaptchaGetsNoCode() throws Exception {
        startServer();
        LoginActivity a = open(LoginActivity.class, new Intent());
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        type(a, R.id.et_mobilenum, PHONE);
        // "x" cannot match the captcha, so the server refuses and issues no login code, and
        // smsCode returns null.
        type(a, R.id.et_imgVerify, "x");
        click(a.findViewById(R.id.btn_check));
        waitToast("图形验证码错误");
        assertNull(server.smsCode(PHONE, "02"));
    }

    @Test
    public void loginLinksOpenRegisterResetAndPolicyAndResultsFillTheForm() throws Exception {
        startServer();
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("loginType", "1"));
        // Each link starts its screen at once, so no wait is needed. Each getNextStartedActivity
        // call pops one intent, so the next assertion sees the next screen.
        click(a.findViewById(R.id.tv_register));
        assertEquals(RegistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_forget_pwd));
        assertEquals(FindPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_private));
        assertEquals(WebviewYGTActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // This feeds the screen an OK result carrying num and pwd extras, the same extras the
        // register and reset screens return. The screen copies both into its phone and password
        // fields.
        shadowOf(a).receiveResult(new Intent(a, FindPwdActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("num", PHONE).putExtra("pwd", "new12345"));
        assertEquals(PHONE, ((EditText) a.findViewById(R.id.et_mobilenum)).getText().toString());
        assertEquals("new12345", ((EditText) a.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void registerCreatesTheUserAndReturnsPhoneAndPassword() throws Exception {
        startServer();
        RegistActivity a = open(RegistActivity.class, new Intent());
        ((android.widget.CheckBox) a.findViewById(R.id.check_protocol)).setChecked(true);
        String code = requestCode(a, "01");
        type(a, R.id.et_checkcode, code);
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_password_again, "abc12346");
        click(a.findViewById(R.id.btn_register));
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // The confirmation is still "abc12346", so both checks fail here, yet the format message
        // appears. The format check therefore runs before the match check.
        type(a, R.id.et_password, "abcdefgh");
        click(a.findViewById(R.id.btn_register));
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_password_again, "abc12345");
        click(a.findViewById(R.id.btn_register));

        // Registration finishes the screen with RESULT_OK and returns the plain phone and
        // password. The server keeps the AES form.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(PHONE, shadowOf(a).getResultIntent().getStringExtra("num"));
        assertEquals("abc12345", shadowOf(a).getResultIntent().getStringExtra("pwd"));
        assertEquals(SignUtil.encryptAes("abc12345"), server.passwordOf(PHONE));
    }

    @Test
    public void resetPasswordChangesItOnTheServer() throws Exception {
        startServer().addUser(PHONE, SignUtil.encryptAes("old12345"));
        FindPwdActivity a = open(FindPwdActivity.class, new Intent());
        String code = requestCode(a, "03");
        type(a, R.id.et_checkcode, code);
        type(a, R.id.et_password, "new12345");
        // The reset screen has no consent box to tick. Completing finishes the screen, replaces
        // the server's password and returns the phone.
        click(a.findViewById(R.id.btn_complete));

        waitUntil(a::isFinishing);
        assertEquals(SignUtil.encryptAes("new12345"), server.passwordOf(PHONE));
        assertEquals(PHONE, shadowOf(a).getResultIntent().getStringExtra("num"));
    }

    @Test
    public void codeLoginReturnsOkToItsCaller() throws Exception {
        startServer();
        LoginByCodeActivity a = open(LoginByCodeActivity.class, new Intent());
        String code = requestCode(a, "02");
        type(a, R.id.et_checkcode, code);
        // Success here means the screen finishes with RESULT_OK rather than starting another
        // screen, and the app holds a login result.
        tap(a.findViewById(R.id.btn_login));

        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(MyApplication.instance.getLoginResult());
    }

    @Test
    public void originalCodeScreenRequestsACodeAndOpensMain() throws Exception {
        startServer();
        LoginByCodeOriActivity a = open(LoginByCodeOriActivity.class, new Intent());
        String code = requestCode(a, "02");
        // A code has already been requested, so this toast is about the empty field alone, and
        // nothing is started.
        click(a.findViewById(R.id.btn_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.et_checkcode, code);
        click(a.findViewById(R.id.btn_login));
        // This screen goes to MainActivity, not the web shell that the login screen opens.
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void savedUserIsFoundByOperatorIdWithItsDepartment() {
        // The table is created with UserBeanCopy's own statement on the database opened in setup.
        // saveOrUpdate then writes the row that queryUserById finds by operator id.
        com.cytador.afcapp.db.DatabaseManager.getInstance().getDatabase().execSQL(UserBeanCopy.CREATETABLE);
        UserBeanCopy user = new UserBeanCopy();
        user.setOperatorId("op7");
        user.setDeptName("调度");
        UserBeanCopy.saveOrUpdate(user);
        UserBeanCopy found = UserBeanCopy.queryUserById("op7");
        assertNotNull(found);
        assertEquals("调度", found.getDeptName());
    }
}
