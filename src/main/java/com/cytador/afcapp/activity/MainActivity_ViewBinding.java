/*
 * Binds a MainActivity's three TableView fields to views found by id in the given source view, and
 * clears them again on unbind. The constructor does every lookup at once, and each lookup fails if
 * its view is missing or has another type.
 */
package com.cytador.afcapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytador.afcapp.view.TableView;
import com.cytador.smartorder.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tableviewHome = Utils.findRequiredViewAsType(source, R.id.tableview_home, "field 'tableviewHome'", TableView.class);
    target.tableview_assignment = Utils.findRequiredViewAsType(source, R.id.tableview_assignment, "field 'tableview_assignment'", TableView.class);
    target.tableviewWo = Utils.findRequiredViewAsType(source, R.id.tableview_wo, "field 'tableviewWo'", TableView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws here, because the first call sets target to null before it
    // clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableviewHome = null;
    target.tableview_assignment = null;
    target.tableviewWo = null;
  }
}
