/*
 * Maps a local file's extension to a MIME type and hands a content URI to whichever app accepts
 * it.
 */
package com.cytador.afcapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileOpener {
    /** Opens a local file with an app that views its type, through the app's FileProvider. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The extension is lowercased because MimeTypeMap looks up lowercase extensions:
        // REPORT.PDF gives pdf and so application/pdf. An unknown extension gives null.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        // The authority must match the declared provider, and the file must lie under its
        // configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With no known type, the wildcard lets any viewer app offer itself.
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the other app open the content URI, and NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showBottomToast(context, "没有可以打开该文件的应用");
        }
    }
}
