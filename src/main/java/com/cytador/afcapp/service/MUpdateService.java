package com.cytador.afcapp.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.afcapp.util.FilePathUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK named by extra "key_apk_url", posts its progress (0..100) to the web shell's
 * handler as "currentPosition", then opens the installer.
 */
public class MUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("key_apk_url");
        if (url == null) {
            WebviewTransparentActivity.isUpdateing = false;
            stopSelf();
            return START_NOT_STICKY;
        }
        final String dest = FilePathUtil.createTempApkPath(this);
        new Thread(() -> {
            boolean ok = download(HttpRequest.resolve(url), new File(dest));
            WebviewTransparentActivity.handler.post(() -> {
                WebviewTransparentActivity.isUpdateing = false;
                if (ok) install(new File(dest));
                else ToastUtil.showBottomToast(this, "下载失败");
                stopSelf();
            });
        }).start();
        return START_NOT_STICKY;
    }

    private void postProgress(int position) {
        Message msg = WebviewTransparentActivity.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("currentPosition", position);
        msg.setData(data);
        WebviewTransparentActivity.handler.sendMessage(msg);
    }

    private boolean download(String url, File file) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            long total = conn.getContentLengthLong();
            postProgress(0);
            int last = 0;
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 99 / total) : 0;
                    if (percent > last) postProgress(last = percent);
                }
            }
            postProgress(100);
            return true;
        } catch (Exception e) {
            postProgress(100);
            return false;
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
