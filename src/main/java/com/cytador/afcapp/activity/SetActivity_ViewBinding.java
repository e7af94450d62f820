/*
 * Connects SetActivity's view fields to the views in an inflated layout and later releases them.
 * The constructor looks up each id in source, casts it to the field's type and stores it straight
 * into the activity's field. unbind clears those fields and can succeed only once per binding.
 */
package com.cytador.afcapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.smartorder.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message. Fifteen views are bound, matching the
    // fifteen annotated fields of SetActivity.
    target.rlAccountSafe = Utils.findRequiredViewAsType(source, R.id.rl_account_safe, "field 'rlAccountSafe'", RelativeLayout.class);
    target.txtTitleClearCache = Utils.findRequiredViewAsType(source, R.id.txt_title_clear_cache, "field 'txtTitleClearCache'", TextView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.txtTitleSetTextSize = Utils.findRequiredViewAsType(source, R.id.txt_title_set_text_size, "field 'txtTitleSetTextSize'", TextView.class);
    target.txtTextSize = Utils.findRequiredViewAsType(source, R.id.txt_text_size, "field 'txtTextSize'", TextView.class);
    target.rlSizeSet = Utils.findRequiredViewAsType(source, R.id.rl_size_set, "field 'rlSizeSet'", RelativeLayout.class);
    target.txtTitleAboutApp = Utils.findRequiredViewAsType(source, R.id.txt_title_about_app, "field 'txtTitleAboutApp'", TextView.class);
    target.rlAboutApp = Utils.findRequiredViewAsType(source, R.id.rl_about_app, "field 'rlAboutApp'", RelativeLayout.class);
    target.txtTitleUpdate = Utils.findRequiredViewAsType(source, R.id.txt_title_update, "field 'txtTitleUpdate'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.txtTitleLoginOut = Utils.findRequiredViewAsType(source, R.id.txt_title_login_out, "field 'txtTitleLoginOut'", TextView.class);
    target.rlLoginOut = Utils.findRequiredViewAsType(source, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
    target.txtTitleAccountSafe = Utils.findRequiredViewAsType(source, R.id.txt_title_account_safe, "field 'txtTitleAccountSafe'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the exception instead of clearing again.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on.
    target.rlAccountSafe = null;
    target.txtTitleClearCache = null;
    target.txtCache = null;
    target.rlClearCache = null;
    target.txtTitleSetTextSize = null;
    target.txtTextSize = null;
    target.rlSizeSet = null;
    target.txtTitleAboutApp = null;
    target.rlAboutApp = null;
    target.txtTitleUpdate = null;
    target.rlUpdate = null;
    target.ll = null;
    target.txtTitleLoginOut = null;
    target.rlLoginOut = null;
    target.txtTitleAccountSafe = null;
  }
}
