/*
 * Runs the launch screen: it reads an optional deep-link parameter, records the launch time and
 * decides when to move on to WebviewTransparentActivity. On first launch a privacy dialog is
 * shown, and either answer continues after one second. Later launches either continue at once or
 * first check whether the saved login is older than 30 days, logging out and clearing the push
 * alias and tags if so. All navigation goes through splashHandler messages, and onDestroy drops
 * any still pending.
 */
package com.cytador.afcapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.util.DateUtil;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.Logger;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.afcapp.view.PrivacyDialog;
import com.cytador.smartorder.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class SpalshActivity extends AppCompatActivity {
    private boolean isLoggedIn;
    private DialogManager loadingDialog;
    private String schemeType;
    private PrefsHelper prefs;

    /**
     * Message 3 opens WebviewTransparentActivity with schemeType under IntenKey and then finishes
     * this screen; message 2 only finishes it, with no animation.
     */
    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                case 3:
                    Intent intent = new Intent();
                    //设置跳转的activity
                    intent.setClass(getApplicationContext(), WebviewTransparentActivity.class);
                    intent.putExtra("IntenKey", schemeType);
                    startActivity(intent);
                    overridePendingTransition(R.anim.magnify_fade_in, R.anim.magnify_fade_out);
                    finish();
                    break;
            }
        }
    };

    private void checkFirstLaunch() {
        // FIRSTENTER defaults to true, so the dialog appears until the user has agreed once.
        boolean isFirst = prefs.getBoolean("FIRSTENTER",true);//true为默认值

        if(isFirst){
            new PrivacyDialog(this).show(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    splashHandler.sendEmptyMessageDelayed(3,1000);
                    // Only agreeing clears FIRSTENTER; rejecting also continues, but the dialog
                    // returns on the next launch.
                    prefs.putBoolean("FIRSTENTER",false);
                }

                @Override
                public void onReject() {
                    splashHandler.sendEmptyMessageDelayed(3,1000);
                }

                @Override
                public void onLinkClick(int type) {
                    Intent intent = new Intent(SpalshActivity.this,WebviewYGTActivity.class);
                    if(type==1) intent.putExtra("url",
                            "https://www.app.example/s/register-privacy");
                    if(type==2) intent.putExtra("url",
                            "https://www.app.example/s/app-privacy");
                    if(type==3) intent.putExtra("url",
                            "https://www.app.example/s/app-privacy#info-collection");
                    if(type==4) intent.putExtra("url",
                            "https://www.app.example/s/app-privacy#list-of-third-party-sdks");
                    startActivity(intent);
                }
            });
        }else{
            // When isLoggedIn is set, the screen moves on with no delay; otherwise the stored
            // login age is checked first.
            if (this.isLoggedIn) {
                splashHandler.sendEmptyMessageDelayed(3, 0);
            } else {
                Logger.info("SpalshActivity","autoLogin");
                checkLoginExpiry();
            }
        }
    }



    private void saveLoginTime() {
        //存ini
        ConfigBean.WriteIniString("Login", "LoginLastTime", DesCipher.encrypt(Calendar.getInstance().getTimeInMillis() + ""));
    }

    private void initListener() {

    }

    private void initValues() {
        this.loadingDialog = new DialogManager(this);
    }

    public void clearAliasAndTag() {
        // Nothing is removed when there is no login result; both JPush calls use sequence 1 and
        // remove the alias and the single tag prod.
        if(MyApplication.instance.getLoginResult()==null) return;
        // 清除 alias
        JPushInterface.deleteAlias( this, 1 );
        // 清除 tag
        HashSet<String> tags=new HashSet<>();
        tags.add("prod");
        JPushInterface.deleteTags(this, 1, tags);
    }

    public void checkLoginExpiry(){
        // With no login result there is no session to expire, so the app simply continues after
        // two seconds.
        if(MyApplication.instance.getLoginResult()==null){
            splashHandler.sendEmptyMessageDelayed(3,2000);
            return;
        }
        String loginLastTime = ConfigBean.GetIniString("Login","LoginLastTime","");
        loginLastTime =  DesCipher.decrypt(loginLastTime) ;
        // An empty decrypted time starts the 30-day window from now instead of logging out.
        if(TextUtils.isEmpty(loginLastTime)){
            saveLoginTime();
            splashHandler.sendEmptyMessageDelayed(3,2000);
            return;
        }
        Logger.info("AULogin loginLastTime",loginLastTime);
        try {
            Calendar av = Calendar.getInstance();
            Date ad = DateUtil.parse(loginLastTime);
            av.setTime(ad);
            // For a stored time T, the session expires at T plus 30 days. Checked 31 days after T,
            // the user is logged out; checked 29 days after T, the time is rewritten to now, so
            // each launch within the window extends it.
            av.add(Calendar.DAY_OF_YEAR, 30);
            Calendar curTime = Calendar.getInstance();
            curTime.setTime(new Date());
            Logger.info("AULogin loginCurTime",curTime.getTime().toString());
            if (curTime.after(av)) {
                clearAliasAndTag();
                MyApplication.instance.logout();
                splashHandler.sendEmptyMessageDelayed(3, 2000);
            }else{
                //刷新存储时间
                saveLoginTime();
                splashHandler.sendEmptyMessageDelayed(3,2000);
            }
        } catch (Exception e) {
            clearAliasAndTag();
            MyApplication.instance.logout();
            e.printStackTrace();
            splashHandler.sendEmptyMessageDelayed(3,2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("SpalshActivity",":onCreate");
        Uri data = getIntent().getData();
        if(data!=null){
            // schemeType stays null when the activity is started without a data URI, and it is
            // passed on unchanged to the next screen.
            schemeType = data.getQueryParameter("ygttozxgc");
        }
        Logger.debug("SpalshActivity",":onCreate schemeType" + schemeType);
        prefs = PrefsHelper.getInstance(this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        prefs.putLong("last_splash_show", System.currentTimeMillis());
        initValues();
        initListener();
        // Must follow the prefs assignment above, since checkFirstLaunch reads FIRSTENTER through
        // it.
        checkFirstLaunch();
    }

    @Override
    protected void onDestroy() {
        // Drops delayed navigation messages so that a destroyed splash does not start the next
        // screen or call finish.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
