/*
 * Shows a full-width dialog at the bottom of the screen holding a non-looping wheel of strings
 * with seven visible rows, starting at the position given to the constructor. OK dismisses the
 * dialog and passes the selected index to the callback. Cancel or an outside touch only dismisses
 * it. Each show call builds a new dialog and content view from the stored items.
 */
package com.cytador.afcapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cytador.smartorder.R;
import com.weigan.loopview.LoopView;

import java.util.List;

public class WheelPickerDialog {
    private Dialog dialog = null;
    private LayoutInflater inflater;
    private Context context = null;
    private PickerCallback callback;

    private List<String> items;
    private int initialPosition;

    /**
     * The list and callback are stored as given. The callback must not be null, because OK calls
     * it without a check.
     */
    public WheelPickerDialog(Context context, int position, List<String> items, PickerCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.initialPosition = position;
    }

    private View createContentView() {
        View view = inflater.inflate(R.layout.dialog_string, null);

        final LoopView loopView = (LoopView) view.findViewById(R.id.loopview);

        loopView.setItems(items);
        loopView.setItemsVisibleCount(7);
        loopView.setCurrentPosition(initialPosition);
        loopView.setNotLoop();

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
                // Reports an index into items, not the string itself. The callback runs after
                // dismiss.
                callback.onItemSelected(loopView.getSelectedItem());
            }
        });

        return view;
    }

    public void show() {
        dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // An outside touch closes the picker without calling the callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window takes the full screen width and a height fitted to the wheel's content.
        window.setLayout(width, height);
        dialog.setContentView(createContentView());
    }


    public interface PickerCallback {
        void onItemSelected(int position);
    }
}
