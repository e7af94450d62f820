/*
 * Receives a download's outcome for LoginByCodeActivity and posts a task to its UI thread:
 * OpenDownloadedFileTask opens the file at filePath, ShowDownloadFailedTask shows a failure toast.
 */
package com.cytador.afcapp.activity;

import com.cytador.afcapp.util.http.HttpRequest;

class FileDownloadCallback implements HttpRequest.DownloadListener {

    final LoginByCodeActivity activity;

    /**
     * Where the downloaded file was written; OpenDownloadedFileTask opens this path.
     */
    final String filePath;

    FileDownloadCallback(LoginByCodeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(String s) {
        activity.runOnUiThread(new ShowDownloadFailedTask(this));
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new OpenDownloadedFileTask(this));
    }

}
