/*
 * Connects the 14 view fields that LoginByCodeOriActivity declares with @BindView to the views
 * under a root view, and clears them on unbind. The constructor must finish before any of those
 * fields is used. unbind nulls the same fields and may run only once.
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

public class LoginByCodeOriActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; nulled on the first unbind so that a later call is rejected.
   */
  private LoginByCodeOriActivity target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, if its id is absent under
   * source or the view is not the given class. tvLoginBypwd is bound here even though the activity
   * attaches no listener to it.
   */
  public LoginByCodeOriActivity_ViewBinding(LoginByCodeOriActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llSensor = Utils.findRequiredViewAsType(source, R.id.ll_sensor, "field 'llSensor'", RelativeLayout.class);
    target.etMobilenum = Utils.findRequiredViewAsType(source, R.id.et_mobilenum, "field 'etMobilenum'", EditText.class);
    target.tvMobilenum = Utils.findRequiredViewAsType(source, R.id.tv_mobilenum, "field 'tvMobilenum'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    target.checkBoxAutosave = Utils.findRequiredViewAsType(source, R.id.checkBoxAutosave, "field 'checkBoxAutosave'", CheckBox.class);
    target.tvEgt = Utils.findRequiredViewAsType(source, R.id.tv_egt, "field 'tvEgt'", TextView.class);
    target.tvLoginBypwd = Utils.findRequiredViewAsType(source, R.id.tv_login_bypwd, "field 'tvLoginBypwd'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvFindpasswd = Utils.findRequiredViewAsType(source, R.id.tv_findpasswd, "field 'tvFindpasswd'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginByCodeOriActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the 14 fields assigned in the constructor, so the activity no longer holds
    // these views. A new binding needs a matching null here.
    target.topView = null;
    target.img = null;
    target.llSensor = null;
    target.etMobilenum = null;
    target.tvMobilenum = null;
    target.btnCheck = null;
    target.etCheckcode = null;
    target.checkBoxAutosave = null;
    target.tvEgt = null;
    target.tvLoginBypwd = null;
    target.btnLogin = null;
    target.tvFindpasswd = null;
    target.tvProtocol = null;
    target.activityMain = null;
  }
}
