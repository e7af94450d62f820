/*
 * Sets up the application on start: it opens the database, keeps the signed-in user's login data
 * in memory, and starts the push, phone verification, map and navigation SDKs. onCreate stores the
 * static instance, calls DatabaseManager.init and switches JCollectionAuth off. It then runs
 * initSdks only when the FIRSTENTER preference is stored as false; in any other case other code
 * has to call initSdks later. Login data is loaded lazily from the user_id preference and cached
 * until logout or setLoginResult replaces it.
 */
package com.cytador.afcapp.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.cytador.afcapp.NaviConfig;
import com.cytador.afcapp.bean.result.LoginBean;
import com.cytador.afcapp.bean.result.LoginResult;
import com.cytador.afcapp.db.DatabaseManager;
import com.cytador.afcapp.util.Logger;
import com.cytador.afcapp.util.PrefsHelper;

public class MyApplication extends Application {

    /**
     * Cached login data; null means nothing has been loaded yet or the user has logged out.
     */
    private LoginResult loginResult;//登录数据

    /**
     * Assigned in onCreate, so it stays null until the application object has been created.
     */
    public static MyApplication instance = null ; //Application单例

    //加载登录信息
    private LoginResult loadLoginResult(int id) {
        // When LoginBean.queryUserById returns null this returns null; otherwise the record is
        // wrapped in a new LoginResult.
        LoginResult result = null ;
        LoginBean bean = LoginBean.queryUserById(id);
        if(bean!=null) {
            result = new LoginResult();
            result.setResult(bean);
        }
        return result ;
    }

    //初始化百度
    private void initBaiduNavi()
    {
        // The early return keeps a second initSdks call from initialising navigation again.
        if(BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) return ;
        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void initStart() {
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);
                    }

                    @Override
                    public void initSuccess() {
                        // TTS is set up only after navigation init succeeds, so a failed init
                        // never starts it.
                        initTts();
                    }

                    @Override
                    public void initFailed(int code) {
                    }

                    @Override
                    public void onAuthResult(int status, String msg) {
                        final String resMsg;
                        // Status 0 is logged as a passed key check; any other status logs a
                        // failure with the SDK message appended.
                        if (0 == status) {
                            resMsg = "key校验成功!";
                        } else {
                            resMsg = "key校验失败, " + msg;
                        }
                        Logger.log(MyApplication.class.getName(),resMsg);
                    }
                })
                .build();
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this, config);
    }

    //初始化百度Tts
    private void initTts() {
        BNTTsInitConfig config ;
        config = new BNTTsInitConfig.Builder()
                .context(this.getApplicationContext())
                .appId(NaviConfig.getAppId())
                .appKey(NaviConfig.getAppKey())
                .secretKey(NaviConfig.getSecretKey())
                .authSn(NaviConfig.getAuthSn())
                .build();
        BaiduNaviManagerFactory.getTTSManager().initTTS(config);
    }

    public LoginResult getLoginResult() {
        // A user_id of 0, the default when the preference is missing, means nobody is signed in,
        // so the cache stays null. Example: with user_id 7 and an empty cache, record 7 is loaded
        // once and later calls return the cached object.
        if(loginResult==null && PrefsHelper.getInstance(this).getInt("user_id",0)!=0){
           loginResult = loadLoginResult(PrefsHelper.getInstance(this).getInt("user_id",0));
        }
        return loginResult;
    }

    public String getDeviceModel() {
        return Build.MODEL ;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE ;
    }

    public String getAppVersion() {
        // Stays null, and null is returned, when the lookup throws; NameNotFoundException prints
        // its stack trace and any other exception is dropped silently.
        String versionName = null ;
        PackageInfo packageInfo;
        try {
            packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
        }
        return versionName ;
    }

    //初始化Sdks
    public void initSdks() {
        final JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
        builder.mac(false);
        JPushInterface.setCollectControl(this, builder.build());

        // Turns collection auth on, reversing the off setting made in onCreate, before the
        // verification SDK starts.
        JCollectionAuth.setAuth(this, true);

        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        final JVerifyCollectControl.Builder verifyBuilder = new JVerifyCollectControl.Builder();
        verifyBuilder.mac(false);
        JVerificationInterface.setCollectControl(this, verifyBuilder.build());

        SDKInitializer.setCoordType(CoordType.BD09LL);
        // Privacy consent is recorded before initialize, as the Baidu map SDK requires, and BD09LL
        // is set first so it applies from initialization.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        initBaiduNavi();
    }

    public void logout() {
        // Clears both the cache and the stored id, so the next getLoginResult returns null instead
        // of reloading.
        loginResult = null ;
        PrefsHelper.getInstance(this).putInt("user_id",0);
    }

    /**
     * Only the cache changes; user_id is not written, so after a restart the result depends on
     * whatever id is stored.
     */
    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this ;
        DatabaseManager.init(this);
        JCollectionAuth.setAuth(this, false);
        // Defaults to true, so when no value is stored the SDKs are not started here.
        boolean b = PrefsHelper.getInstance(this).getBoolean("FIRSTENTER",true);
        if(!b) initSdks();
    }
}
