/*
 * Builds and shows three dialogs for one Context: a spinning progress HUD, a reminder dialog with
 * up to two buttons, and a version upgrade dialog. Each dialog lives in its own field, so a second
 * show call while that dialog is visible returns without stacking another. Button presses report
 * through DialogCallback: the right or confirm button calls onConfirm, and the left button, cancel
 * button or close icon calls onCancel. A forced upgrade keeps its dialog open and non-cancelable
 * whatever the user presses.
 */
package com.cytador.afcapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytador.afcapp.util.AppUtil;
import com.cytador.smartorder.R;

public class DialogManager {
    /**
     * Null until the first showProgress; replaced with a new Dialog on every showProgress call
     * made while it is hidden.
     */
    private Dialog progressDialog;

    private Dialog remindDialog;

    private Dialog upgradeDialog;
    private Context context;

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing if showProgress was never called or the HUD is already hidden.
     */
    public void dismissProgress() {
        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showProgress() {
        // Only a visible HUD blocks a new one; a hidden one is simply overwritten below.
        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                return;
            }
        }

        View contentView = View.inflate(context, R.layout.dialog_progress_hud, null);
        ImageView spinnerImageView = (ImageView)contentView.findViewById(R.id.spinnerImageView);
        ((AnimationDrawable)spinnerImageView.getDrawable()).start();

        progressDialog = new Dialog(context, R.style.dialog_loading);
        progressDialog.setContentView(contentView);
        Window window = progressDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can close the HUD, but touches outside it cannot.
        progressDialog.setCancelable(true);

        progressDialog.show();
    }

    /**
     * Empty or null title and labels hide their views instead of showing blank text. Dismissing by
     * back or an outside touch calls neither callback method.
     */
    public void showRemindDialog(String title, String content, String lable1, String lable2, final DialogCallback callback) {
        if(remindDialog != null) {
            if(remindDialog.isShowing()) {
                return;
            } else {
                // A dismissed dialog is discarded and rebuilt so that the new texts and callback
                // take effect.
                remindDialog = null;
            }
        }
        remindDialog = new Dialog(context, R.style.commondialogstyle);
        Window window = remindDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        remindDialog.setCanceledOnTouchOutside(true);
        remindDialog.setCancelable(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated; a 1080 px screen gives 864 px.
        params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
        window.setAttributes(params);

        View contentView = View.inflate(context, R.layout.layout_dialog_remind, null);
        TextView leftView = (TextView)contentView.findViewById(R.id.tv_left);
        TextView titleView = (TextView)contentView.findViewById(R.id.tv_title);
        TextView rightView = (TextView)contentView.findViewById(R.id.tv_right);

        if(TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if(TextUtils.isEmpty(lable1)) {
            leftView.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(lable1);
        }

        if(TextUtils.isEmpty(lable2)) {
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(lable2);
        }

        // With both labels empty the button bar disappears, and the dialog can then only be closed
        // by back or an outside touch.
        if(TextUtils.isEmpty(lable1) && TextUtils.isEmpty(lable2)) {
            contentView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

        TextView contentView1 = (TextView)contentView.findViewById(R.id.tv_content);
        contentView1.setText(content);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, so the callback may open another remind dialog
                // right away.
                if(remindDialog != null) {
                    remindDialog.dismiss();
                }
                if(callback != null) {
                    callback.onConfirm();
                }
            }
        });

        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(remindDialog != null) {
                    remindDialog.dismiss();
                }
                if(callback != null) {
                    callback.onCancel();
                }
            }
        });

        remindDialog.setContentView(contentView);
        remindDialog.show();
    }

    /**
     * Same single-instance rule as showRemindDialog. With forceUpdate the close icon is hidden and
     * nothing the user does dismisses the dialog; the callback must act on it.
     */
    public void showUpgradeDialog(String content, final DialogCallback callback, final boolean forceUpdate) {
        if(upgradeDialog != null) {
            if(upgradeDialog.isShowing()) {
                return;
            } else {
                upgradeDialog = null;
            }
        }
        upgradeDialog = new Dialog(context, R.style.commondialogstyle);

        View contentView = View.inflate(context, R.layout.layout_dialog_version_upgrade, null);
        TextView titleView = (TextView)contentView.findViewById(R.id.dialog_common_title);
        TextView cancleButton = (TextView)contentView.findViewById(R.id.dialog_common_cancel);
        View cancelIconView = contentView.findViewById(R.id.img_cancel);
        View confirmButton = contentView.findViewById(R.id.dialog_common_confirm);
        ImageView imageView = (ImageView)contentView.findViewById(R.id.img);

        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        // The image spans the screen width minus AppUtil.dp2px(context, 30), and its height keeps
        // a 55:21 ratio in integer math; if that call returns 90 on a 1080 px screen, the image is
        // 990 by 378 px.
        int width = (context.getResources().getDisplayMetrics().widthPixels - AppUtil.dp2px(context, 30));
        imageParams.width = width;
        imageParams.height = width * 21 / 55;
        imageView.setLayoutParams(imageParams);

        titleView.setText(content);
        if(forceUpdate) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            cancelIconView.setVisibility(View.INVISIBLE);
        } else {
            cancelIconView.setVisibility(View.VISIBLE);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In a forced update the dialog stays open and only the callback runs.
                if(!forceUpdate) {
                    upgradeDialog.dismiss();
                }
                if(callback != null) {
                    callback.onConfirm();
                }
            }
        });

        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!forceUpdate) {
                    upgradeDialog.dismiss();
                }
                if(callback != null) {
                    callback.onCancel();
                }
            }
        });

        cancelIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!forceUpdate) {
                    upgradeDialog.dismiss();
                }
                if(callback != null) {
                    callback.onCancel();
                }
            }
        });

        upgradeDialog.setContentView(contentView);

        // A forced update also ignores the back key; both modes ignore outside touches.
        if(!forceUpdate) {
            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(true);
        } else {
            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setCancelable(false);
        }

        upgradeDialog.show();
    }

    // Button callbacks of the remind and upgrade dialogs.
    public interface DialogCallback {
        /**
         * Called by the left button of the remind dialog, and by the cancel button or close icon
         * of the upgrade dialog.
         */
        void onCancel();
        /**
         * Called by the right button of the remind dialog and the confirm button of the upgrade
         * dialog.
         */
        void onConfirm();
    }
}
