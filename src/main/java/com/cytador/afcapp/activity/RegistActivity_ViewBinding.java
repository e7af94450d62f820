/*
 * Binds and releases the views of RegistActivity for ButterKnife. The constructor looks up each
 * view by id inside the given root view and assigns it to the matching field of the activity.
 * unbind clears those same fields and the stored target, and a second call throws. The field list
 * must stay in step with the annotated fields in RegistActivity.
 */
package com.cytador.afcapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.smartorder.R;

public class RegistActivity_ViewBinding implements Unbinder {
    private RegistActivity target;

    /**
     * Runs when ButterKnife.bind is called on the activity; view is the root to search, and every
     * lookup below must succeed or binding stops with an exception.
     */
    public RegistActivity_ViewBinding(RegistActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        target.llSensor = Utils.findRequiredViewAsType(view, R.id.ll_sensor, "field 'llSensor'", RelativeLayout.class);
        target.etMobilenum = Utils.findRequiredViewAsType(view, R.id.et_mobilenum, "field 'etMobilenum'", EditText.class);
        target.tvMobilenum = Utils.findRequiredViewAsType(view, R.id.tv_mobilenum, "field 'tvMobilenum'", TextView.class);
        target.btnCheck = Utils.findRequiredViewAsType(view, R.id.btn_check, "field 'btnCheck'", Button.class);
        target.etCheckcode = Utils.findRequiredViewAsType(view, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(view, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.tvProtocol = Utils.findRequiredViewAsType(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.tv_private = Utils.findRequiredViewAsType(view, R.id.tv_private, "field 'tv_private'", TextView.class);
        target.activityMain = Utils.findRequiredViewAsType(view, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        target.check_protocol = Utils.findRequiredViewAsType(view, R.id.check_protocol, "field 'check_protocol'", CheckBox.class);
        target.mCbDisplayPassword = Utils.findRequiredViewAsType(view, R.id.cbDisplayPassword, "field 'mCbDisplayPassword'", CheckBox.class);
        target.mCbDisplayPassword2 = Utils.findRequiredViewAsType(view, R.id.cbDisplayPassword2, "field 'mCbDisplayPassword2'", CheckBox.class);
        target.et_imgVerify = Utils.findRequiredViewAsType(view, R.id.et_imgVerify, "field 'et_imgVerify'", EditText.class);
        target.iv_imgVerify = Utils.findRequiredViewAsType(view, R.id.iv_imgVerify, "field 'iv_imgVerify'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views after unbind.
        target.img = null;
        target.llSensor = null;
        target.etMobilenum = null;
        target.tvMobilenum = null;
        target.btnCheck = null;
        target.etCheckcode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnRegister = null;
        target.tvProtocol = null;
        target.tv_private = null;
        target.activityMain = null;
        target.check_protocol = null;
        target.mCbDisplayPassword = null;
        target.mCbDisplayPassword2 = null;
        target.et_imgVerify = null;
        target.iv_imgVerify = null;
    }
}
