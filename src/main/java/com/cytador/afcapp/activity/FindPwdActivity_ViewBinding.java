/*
 * Connects FindPwdActivity's 13 annotated view fields to the inflated layout and releases them
 * again. The constructor looks up each id under source, checks it has the expected view type and
 * stores it in the activity's package-level field. unbind clears the same 13 fields and drops the
 * target, so a second unbind call throws.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or of another type, and
        // uses the quoted field text in its error message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.llSensor = Utils.findRequiredViewAsType(source, R.id.ll_sensor, "field 'llSensor'", RelativeLayout.class);
        target.etMobilenum = Utils.findRequiredViewAsType(source, R.id.et_mobilenum, "field 'etMobilenum'", EditText.class);
        target.tvMobilenum = Utils.findRequiredViewAsType(source, R.id.tv_mobilenum, "field 'tvMobilenum'", TextView.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
        target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        target.mCbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'mCbDisplayPassword'", CheckBox.class);
        target.et_imgVerify = Utils.findRequiredViewAsType(source, R.id.et_imgVerify, "field 'et_imgVerify'", EditText.class);
        target.iv_imgVerify = Utils.findRequiredViewAsType(source, R.id.iv_imgVerify, "field 'iv_imgVerify'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // A cleared target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call fails at
        // the check above.
        this.target = null;

        target.img = null;
        target.llSensor = null;
        target.etMobilenum = null;
        target.tvMobilenum = null;
        target.btnCheck = null;
        target.etCheckcode = null;
        target.etPassword = null;
        target.btnComplete = null;
        target.tvProtocol = null;
        target.activityMain = null;
        target.mCbDisplayPassword = null;
        target.et_imgVerify = null;
        target.iv_imgVerify = null;
    }
}
