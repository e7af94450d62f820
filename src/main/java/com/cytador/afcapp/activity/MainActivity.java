/*
 * Main screen that shows one of three tab fragments in main_view_content at a time. A tap on a tab
 * view goes to click, which maps the view id to an index. selectTab creates that tab's fragment on
 * first use and calls switchFragment unless the tab is already current. switchFragment hides the
 * previous fragment, adds the new one if needed, shows it, and moves the checked mark between tab
 * views. currentFragment and currentView hold the selection that these methods read and update.
 */
package com.cytador.afcapp.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytador.afcapp.fragment.HomeFragment;
import com.cytador.afcapp.fragment.MyInfoFragment;
import com.cytador.afcapp.fragment.ReserveFragment;
import com.cytador.afcapp.view.TableView;
import com.cytador.smartorder.R;

public class MainActivity extends AppCompatActivity {
    /**
     * The fragment now shown; null until the first switch, which showDefaultTab triggers.
     */
    private Fragment currentFragment;
    /**
     * The tab view now marked checked; selectTab compares against it to skip reselecting the same
     * tab.
     */
    private View currentView;
    private HomeFragment homeFragment;
    private MyInfoFragment myInfoFragment;
    private ReserveFragment reserveFragment;
    @BindView(R.id.tableview_home)
    TableView tableviewHome;
    @BindView(R.id.tableview_wo)
    TableView tableviewWo;
    @BindView(R.id.tableview_assignment)
    TableView tableview_assignment;

    private void showDefaultTab() {
        selectTab(0);
    }

    /**
     * The old tab is unchecked before the transaction and the new one checked after the fields are
     * updated, so exactly the selected tab view is marked.
     */
    private void switchFragment(Fragment fragment, View view) {
        View previousView = this.currentView;
        if (previousView != null && (previousView instanceof TableView)) {
            ((TableView) previousView).setUnchecked();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previousFragment = this.currentFragment;
        if (previousFragment != null) {
            transaction.hide(previousFragment);
        }
        // Each fragment is added once; later switches only hide and show it, so it keeps its
        // instance and state between tabs.
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_view_content, fragment);
        }
        transaction.show(fragment);
        // commit schedules the transaction rather than running it at once, but currentFragment is
        // updated immediately so the next switch hides the right fragment.
        transaction.commit();
        this.currentFragment = fragment;
        this.currentView = view;
        if (view instanceof TableView) {
            ((TableView) view).setChecked();
        }
    }

    /**
     * Index 0 is tableviewHome with HomeFragment, 1 is tableview_assignment with ReserveFragment,
     * and 2 is tableviewWo with MyInfoFragment; any other index does nothing. Calling selectTab(1)
     * while tableview_assignment is current is a no-op.
     */
    public void selectTab(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    View selectedView = this.currentView;
                    if (selectedView == null || !selectedView.equals(this.tableviewWo)) {
                        if (this.myInfoFragment == null) {
                            this.myInfoFragment = new MyInfoFragment();
                        }
                        switchFragment(this.myInfoFragment, this.tableviewWo);
                    }
                }
            } else {
                View selectedView = this.currentView;
                if (selectedView == null || !selectedView.equals(this.tableview_assignment)) {
                    if (this.reserveFragment == null) {
                        this.reserveFragment = new ReserveFragment();
                    }
                    switchFragment(this.reserveFragment, this.tableview_assignment);
                }
            }
        } else {
            View selectedView = this.currentView;
            if (selectedView == null || !selectedView.equals(this.tableviewHome)) {
                if (this.homeFragment == null) {
                    this.homeFragment = new HomeFragment();
                }
                switchFragment(this.homeFragment, this.tableviewHome);
            }
        }
    }

    /**
     * Maps the clicked view's id to a tab index; ids other than the three tab views are ignored.
     */
    public void click(View view) {
        int id = view.getId();
        if (id != R.id.tableview_assignment) {
            if (id != R.id.tableview_home) {
                if (id == R.id.tableview_wo) {
                    selectTab(2);
                }
            } else {
                selectTab(0);
            }
        } else {
            selectTab(1);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // If homeFragment returns true, the back press is consumed. If homeFragment is null or
            // the call throws, the exception is printed and the default back handling runs.
            if (this.homeFragment.handleBackPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // keep the fragment manager from restoring old fragments
        if (bundle != null) {
            // This must come before super.onCreate, which is where saved fragments would otherwise
            // be restored from the bundle.
            bundle.putParcelable("android:support:fragments", null);
        }
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 21) {
            // transparent status bar drawn over the layout
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
        setContentView(R.layout.activity_main);
        // Views must be bound before showDefaultTab, because selectTab compares currentView with
        // the bound tab views and switchFragment calls setChecked on them.
        ButterKnife.bind(this);
        initValues();
        initListener();
        showDefaultTab();
    }

    private void initListener() {
    }

    private void initValues() {
    }
}
