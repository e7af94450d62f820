/*
 * Runs on the UI thread after a failed download: shows a load-failed toast and hides the progress
 * dialog that downloadDocument opened.
 */
package com.cytador.afcapp.activity;

import com.cytador.afcapp.util.ToastUtil;

class ShowDownloadFailedTask implements Runnable {

    final FileDownloadCallback callback;

    ShowDownloadFailedTask(FileDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showBottomToast(callback.activity, "加载失败");
        callback.activity.loadingDialog.dismissProgress();
    }

}
