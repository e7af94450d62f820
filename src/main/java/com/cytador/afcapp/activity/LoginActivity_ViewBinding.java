/*
 * Connects LoginActivity's view fields to the views under a root view and later clears them. The
 * constructor looks up each resource id in source and stores the result in the matching field of
 * target, so every field is set once it returns. unbind nulls those same fields so the activity
 * stops referencing its views. The constructor runs first, and unbind may be called only once per
 * instance; a second call throws.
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

import com.cytador.afcapp.view.TopView;
import com.cytador.smartorder.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled on the first
   * unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each required lookup throws an IllegalStateException if the id is not found under source or
   * the view is not the requested class; the quoted string names the field in that error. Lookups
   * run in order, so a failure partway leaves the earlier fields set and the later ones untouched.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.llSensor = Utils.findRequiredViewAsType(source, R.id.ll_sensor, "field 'llSensor'", RelativeLayout.class);
    target.etMobilenum = Utils.findRequiredViewAsType(source, R.id.et_mobilenum, "field 'etMobilenum'", EditText.class);
    target.tvMobilenum = Utils.findRequiredViewAsType(source, R.id.tv_mobilenum, "field 'tvMobilenum'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.checkBoxAutosave = Utils.findRequiredViewAsType(source, R.id.checkBoxAutosave, "field 'checkBoxAutosave'", CheckBox.class);
    target.tvEgt = Utils.findRequiredViewAsType(source, R.id.tv_egt, "field 'tvEgt'", TextView.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvFindpasswd = Utils.findRequiredViewAsType(source, R.id.tv_findpasswd, "field 'tvFindpasswd'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    target.checkEGT = Utils.findRequiredViewAsType(source, R.id.checkEGT, "field 'checkEGT'", CheckBox.class);
    target.check_protocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'check_protocol'", CheckBox.class);
    // These lookups pass no class, so the field receives a plain View and only its presence is
    // checked, not its widget type. The same applies to view_imgVerify and rl_imgVerify below.
    target.viewCheckcode = Utils.findRequiredView(source, R.id.view_checkcode, "field 'viewCheckcode'");
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
    target.rlCheckcode = Utils.findRequiredViewAsType(source, R.id.rl_checkcode, "field 'rlCheckcode'", RelativeLayout.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.mCbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'mCbDisplayPassword'", CheckBox.class);
    target.view_imgVerify = Utils.findRequiredView(source, R.id.view_imgVerify, "field 'view_imgVerify'");
    target.rl_imgVerify = Utils.findRequiredView(source, R.id.rl_imgVerify, "field 'rl_imgVerify'");
    target.et_imgVerify = Utils.findRequiredViewAsType(source, R.id.et_imgVerify, "field 'et_imgVerify'", EditText.class);
    target.iv_imgVerify = Utils.findRequiredViewAsType(source, R.id.iv_imgVerify, "field 'iv_imgVerify'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before the activity's fields, and the local copy is used for
    // the clearing, so a second unbind call fails at the null check.
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps a reference to that view
    // after unbind.
    target.img = null;
    target.topView = null;
    target.llSensor = null;
    target.etMobilenum = null;
    target.tvMobilenum = null;
    target.etPassword = null;
    target.tvPassword = null;
    target.checkBoxAutosave = null;
    target.tvEgt = null;
    target.tvYzm = null;
    target.tv_pwd = null;
    target.tvForgetPwd = null;
    target.tv_register = null;
    target.btnLogin = null;
    target.tvFindpasswd = null;
    target.tvProtocol = null;
    target.tv_private = null;
    target.activityMain = null;
    target.btnCheck = null;
    target.etCheckcode = null;
    target.checkEGT = null;
    target.check_protocol = null;
    target.viewCheckcode = null;
    target.viewPassword = null;
    target.rlCheckcode = null;
    target.rlPassword = null;
    target.mCbDisplayPassword = null;
    target.view_imgVerify = null;
    target.rl_imgVerify = null;
    target.et_imgVerify = null;
    target.iv_imgVerify = null;
  }
}
