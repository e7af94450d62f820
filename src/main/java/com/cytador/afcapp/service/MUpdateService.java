/*
 * Runs as a started service. Each start reads the APK address, downloads the file to a temp path
 * through HttpRequest, and relays progress to WebviewTransparentActivity's static handler. The
 * shared static flag isUpdateing is reset on every exit path. The service stops itself once the
 * installer is opened or the failure toast is shown.
 */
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

/**
 * Downloads the APK named by extra "key_apk_url", posts its progress (0..100) to the web shell's
 * handler as "currentPosition", then opens the installer.
 */
public class MUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only startService drives this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra ends the start at once, clearing the update flag
        // without downloading anything.
        final String url = intent == null ? null : intent.getStringExtra("key_apk_url");
        if (url == null) {
            WebviewTransparentActivity.isUpdateing = false;
            stopSelf();
            return START_NOT_STICKY;
        }
        final File apk = new File(FilePathUtil.createTempApkPath(this));
        // The listener methods run on the download thread, which is why progress and the final
        // steps go through the Handler rather than touching the UI directly.
        new HttpRequest<>(this).download(url, apk.getPath(), new HttpRequest.DownloadListener() {
            @Override
            public void onProgress(int percent) {
                postProgress(percent);
            }

            @Override
            public void onFailure(String message) {
                // The failure message is dropped; the user sees only the generic toast from
                // finish.
                finish(null);
            }

            @Override
            public void onSuccess() {
                finish(apk);
            }
        });
        return START_NOT_STICKY;
    }

    /** Posts 100, which hides the progress, then installs the downloaded APK, or tells of the failure when it is null. */
    private void finish(File apk) {
        // This message is sent to the same handler before the runnable below, so the 100 is
        // handled first.
        postProgress(100);
        // The flag reset, the install or the failure toast (which reports a failed download), and
        // stopSelf all run on the handler's thread.
        WebviewTransparentActivity.handler.post(() -> {
            WebviewTransparentActivity.isUpdateing = false;
            if (apk != null) install(apk);
            else ToastUtil.showBottomToast(this, "下载失败");
            stopSelf();
        });
    }

    private void postProgress(int position) {
        Message msg = WebviewTransparentActivity.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("currentPosition", position);
        msg.setData(data);
        WebviewTransparentActivity.handler.sendMessage(msg);
    }

    private void install(File apk) {
        // The content URI comes from the app's FileProvider, whose authority is the package name
        // plus .fileprovider. The installer gets read access through the grant flag, and NEW_TASK
        // is required to start an activity from a service.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
