/*
 * Builds and shows a centered dialog with an optional title, a content text and up to two buttons,
 * all taken from the constructor. Nothing is created until show(), which makes a new Dialog, sets
 * its width to 80% of the screen and then attaches the view from createContentView. Either button
 * dismisses the dialog and then calls the matching DialogClickListener method. A button with empty
 * text is hidden.
 */
package com.cytador.afcapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytador.smartorder.R;

public class TrainDialog {
    private DialogClickListener listener;
    private LayoutInflater inflater;
    /**
     * Created anew on each show(). The button handlers dismiss whichever dialog the latest show()
     * created.
     */
    private Dialog dialog = null;
    private boolean cancelable = true;
    private String rightText;
    private String leftText;
    private Context context;
    private String titleText;
    private String contentText;

    public TrainDialog(Context context, String title, String content, String leftText, String rightText,
                       boolean canCancel, DialogClickListener dialogClickListener) {
        inflater = LayoutInflater.from(context);
        this.leftText = leftText;
        this.rightText = rightText;
        this.cancelable = canCancel;
        this.titleText = title;
        this.context = context;
        this.contentText = content;
        this.listener = dialogClickListener;
    }

    private View createContentView() {
        View view = inflater.inflate(R.layout.dialog_by_train, null);
        final TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_right = (TextView) view.findViewById(R.id.tv_right);

        // The title and both buttons are hidden when their text is null or empty, while the
        // content is always set.
        if (TextUtils.isEmpty(titleText)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(titleText);
        }

        if (TextUtils.isEmpty(leftText)) {
            tv_left.setVisibility(View.GONE);
        } else {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText);
        }

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(contentText);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener finds it
                // already closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the right button: dismiss first, then onLeftClick.
                dialog.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        return view;
    }

    public void show() {
        dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // cancelable governs both back-key and outside-touch cancellation; false means only the
        // buttons close the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is set after show(). For example, a 1080-pixel-wide screen gives (int)(1080 *
        // 0.8) = 864 px.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);

        // The content view is built fresh on each show and attached last, after the window has
        // been sized.
        dialog.setContentView(createContentView());
    }

    public interface DialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
