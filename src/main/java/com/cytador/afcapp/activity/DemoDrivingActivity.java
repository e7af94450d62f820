package com.cytador.afcapp.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cytador.afcapp.routesort.NavigationFragment;

/**
 * The route-guide screen opened after a route is planned. It hosts NavigationFragment on the back
 * stack, and closes once guidance ends and the fragment is popped.
 */
public class DemoDrivingActivity extends AppCompatActivity {
    public boolean inNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new NavigationFragment()).addToBackStack(null).commit();
        }
    }
}
