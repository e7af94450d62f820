/*
 * Shows a phone number in a full-width dialog pinned to the bottom of the screen, with a cancel
 * button and a call button. The constructor builds the whole view and wires both buttons. Tapping
 * call notifies the OnCallListener and then closes the dialog.
 */
package com.cytador.afcapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytador.smartorder.R;

public class CallDialog extends Dialog {
    private Context context;
    private View cancelView, callView;
    private TextView phoneText;
    private OnCallListener callListener;

    public CallDialog(Context context, String phone, OnCallListener callListener) {
        super(context, R.style.dialog_share);
        // The layout has to be set before the findViewById lookups below, which find nothing in an
        // empty window.
        setContentView(R.layout.dialog_call);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Uses the full display width in pixels, for example 1080 on a 1080-pixel-wide screen;
        // with BOTTOM gravity this gives an edge-to-edge bottom sheet.
        p.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(p);
        phoneText = findViewById(R.id.txt_phone);
        phoneText.setText(phone);
        cancelView = findViewById(R.id.rl_cancel);
        callView = findViewById(R.id.rl_call);
        getWindow().setGravity(Gravity.BOTTOM);
        this.context = context;
        this.callListener = callListener;
        setClickListeners();
    }

    private void setClickListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        callView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callListener != null) {
                    // The listener runs first, then cancel() closes the dialog. cancel(), unlike
                    // dismiss(), also fires any OnCancelListener, so both buttons close the dialog
                    // the same way.
                    callListener.call();
                }
                cancel();
            }
        });
    }

    public interface OnCallListener {
        void call();
    }
}
