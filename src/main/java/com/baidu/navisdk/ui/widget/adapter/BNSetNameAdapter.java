/*
 * Shows a list of name strings in a RecyclerView, one inflated row per string, and reports the
 * tapped row's text to a single listener. The adapter keeps the caller's list by reference, so the
 * row count and contents follow whatever that list holds when RecyclerView asks.
 * onCreateViewHolder inflates a row and the holder looks up its TextView. onBindViewHolder then
 * writes the string and installs a click handler that reads the TextView's text at click time.
 */
package com.baidu.navisdk.ui.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.embed.R;

import java.util.ArrayList;

public final class BNSetNameAdapter extends RecyclerView.Adapter<BNSetNameAdapter.TextViewHolder> {
    private final Context context;
    private final ArrayList<String> list;
    private final OnNameClickListener onClickListener;

    /**
     * Receives the text shown in the tapped row rather than its position.
     */
    public interface OnNameClickListener {
        void onNameClick(CharSequence charSequence);
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;

        // Passes the clicked item's current text to the listener.
        private static final void notifyNameClick(OnNameClickListener listener, TextViewHolder holder, View view) {
            CharSequence text = holder.mName.getText();
            listener.onNameClick(text);
        }

        public final TextView getMName() {
            return this.mName;
        }

        public final void setClickListener(OnNameClickListener listener) {
            // setOnClickListener replaces any earlier handler, so a reused holder reports only
            // through the handler set by its latest bind.
            this.mName.setOnClickListener(view -> notifyNameClick(listener, this, view));
        }

        public final void setName(String name) {
            this.mName.setText(name);
        }

        public TextViewHolder(View view) {
            super(view);
            // The row layout must hold a TextView with this id; if the id is missing, findViewById
            // returns null and the later setText call throws.
            View nameView = view.findViewById(R.id.name_item);
            this.mName = (TextView) nameView;
        }
    }

    public BNSetNameAdapter(Context context, ArrayList<String> list, OnNameClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<String> getList() {
        return this.list;
    }

    public final OnNameClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on every call, because the list is never copied.
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        String name = this.list.get(position);
        holder.setName(name);
        // The handler is set again on each bind because holders are reused across positions.
        holder.setClickListener(this.onClickListener);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.nsdk_set_name_item, parent, false);
        return new TextViewHolder(view);
    }
}
