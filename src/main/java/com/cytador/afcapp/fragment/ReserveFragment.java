/*
 * Placeholder tab whose view is built in code with no layout file: a centered TextView reading
 * Reserve. Unlike HomeFragment, it offers no handleBackPress.
 */
package com.cytador.afcapp.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A tab of the main screen. */
public class ReserveFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("Reserve");
        return view;
    }
}
