// Stand-in for the navigation SDK's assistant name dialog (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.util.common.SharedPrefsUtils;

/** Asks what the assistant should call the user, and keeps the answer under "j_mode_name". */
public class JModeNameDialog extends Dialog {
    private final TextView title;
    private final EditText name;

    public JModeNameDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        name = new EditText(context);
        name.setText(SharedPrefsUtils.getInstance(context).getString("j_mode_name", ""));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            SharedPrefsUtils.getInstance(context).putString("j_mode_name", name.getText().toString().trim());
            dismiss();
        });
        root.addView(title);
        root.addView(name);
        root.addView(ok);
        setContentView(root);
    }

    public void setTitleText(String text) { title.setText(text); }
}
