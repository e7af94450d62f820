/*
 * Runs on the UI thread after a successful download: hides the progress dialog that
 * downloadDocument opened, then opens the file at the callback's filePath with FileOpener.
 */
package com.cytador.afcapp.activity;

import com.cytador.afcapp.util.FileOpener;

class OpenDownloadedFileTask implements Runnable {

    final FileDownloadCallback callback;

    OpenDownloadedFileTask(FileDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismissProgress();
        FileOpener.openFile(callback.activity, callback.filePath);
    }
}
