/*
 * Shows a modal privacy consent dialog that cannot be closed by back or an outside touch, only by
 * its agree or reject button. Its body text holds two clickable spans, and two separate link views
 * sit beside it; all four report to PrivacyListener.onLinkClick with an index. The listener given
 * to show is kept in a field that every click handler reads at click time.
 */
package com.cytador.afcapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytador.smartorder.R;

public class PrivacyDialog {
    private Dialog dialog = null;
    private LayoutInflater inflater = null;
    private PrivacyListener listener = null;
    private Context context = null;

    public PrivacyDialog(Context context){
        inflater = LayoutInflater.from(context);     
        this.context = context;
    }

    /**
     * The span covers the whole of text and is colored with main_theme. The index it reports is
     * fixed when the span is built.
     */
    private SpannableString createLinkSpan(String text, final int index) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableColorSpan(context.getResources().getColor(R.color.main_theme)) {
            @Override
            public void onClick(View widget) {
                if(listener != null) {
                    listener.onLinkClick(index);
                }
            }
        }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Dismisses and replaces any earlier dialog, so this object shows at most one at a time.
     */
    public void show(PrivacyListener listener){

        this.listener = listener;
        if(this.dialog != null){
            dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);



        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        // Sizing happens after show on the live window. Width is 80% of the screen and height is
        // that plus 200 px; a 1080 px screen gives 864 by 1064 px.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
        params.height = params.width + 200;
        window.setAttributes(params);

        // The content view is attached only at the end, after the window is shown and sized.
        View view = inflater.inflate(R.layout.dialog_personal, null);

        TextView not = (TextView) view .findViewById(R.id.tv_not);
        TextView ok = (TextView) view .findViewById(R.id.tv_ok);
        TextView content = (TextView) view .findViewById(R.id.tv_content);

        TextView releaseVersion = view.findViewById(R.id.tv_regist);
        TextView privacy = view.findViewById(R.id.tv_private);

        // lets the link spans in the content react to touches
        ClickableLinkMovementMethod method = new ClickableLinkMovementMethod();

        SpannableStringBuilder scontent = new SpannableStringBuilder();
        scontent.append("\t\t在使用智序港城提供的产品和服务前，请您务必充分、仔细地阅读智序港城的《隐私政策》各条款。隐私政策帮助您了解我们为什么、以及如何收集、存储、使用和保护您的个人信息，您可以点击相应文件标题阅读完整内容。您同意智序港城《隐私政策》，仅代表您已经了解本应用提供的功能，以及核心业务功能运行所必要的个人信息。法律法规要求取得单独同意方可进行处理的个人信息，我们会在您使用服务的过程中单独征求您的同意，并且如果您拒绝我们收集该部分个人信息，并不会影响您使用基本业务功能。例如，未经您的单独同意，我们不会主动向任何第三方共享您的个人信息。当您使用一些功能服务时，我们可能会在获得您的明示同意后，从授权第三方处获取、共享或向其提供信息。您可阅读");
        // Indices 3 and 4 belong to the spans in the text; the link views below use 1 and 2.
        scontent.append(createLinkSpan("《个人信息收集清单》", 3));
        scontent.append("、");
        scontent.append(createLinkSpan("《第三方SDK目录》", 4));
        scontent.append("了解详细信息。请在使用前查阅上述清单和隐私政策。点击同意表示您已经理解并接受该隐私政策和相关清单，但相关个人信息权限不会默认开启，我们将在您使用相关功能前另行征得您的同意后开启。权限开启后您还可以随时通过设备设置关闭权限。您不同意开启权限，不影响其他与该权限无关的业务功能的正常使用。对于《注册协议》，点击同意即代表您已阅读并同意《注册协议》相关内容。");

        content.setText(scontent);
        content.setMovementMethod(method);

        content.setFocusable(true);

        content.setFocusableInTouchMode(true);

        content.requestFocus();

        content.requestFocusFromTouch();

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // This view reports index 1 and the privacy view reports 2, whatever text the layout gives
        // them.
        releaseVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onLinkClick(1);
                }
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onLinkClick(2);
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dialog closes.
                if(PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onAgree();
                }
                dialog.dismiss();
            }
        });
        not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reject also just closes the dialog; what follows is up to the listener.
                if(PrivacyDialog.this.listener != null)
                    PrivacyDialog.this.listener.onReject();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
    }


    public interface PrivacyListener{
        void onAgree();
        void onReject();
        void onLinkClick(int index); //1: registration agreement  2: privacy policy  3: personal information list  4: third-party SDK list
    }
}
