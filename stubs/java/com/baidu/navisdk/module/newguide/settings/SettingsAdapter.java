// Stand-in for the navigation SDK's settings list adapter (the SDK is not served).
package com.baidu.navisdk.module.newguide.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsAdapter {
    public interface SettingsItemListener {
        void onItemClick(int type);
    }

    public static class SettingsViewHolder extends RecyclerView.ViewHolder {
        protected final int type;
        protected final SettingsItemListener itemListener;

        public SettingsViewHolder(int type, View itemView, SettingsItemListener itemListener) {
            super(itemView);
            this.type = type;
            this.itemListener = itemListener;
        }

        public int getType() { return type; }
    }
}
