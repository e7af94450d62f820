// Stand-in for the navigation SDK's voice list diff (the SDK is not served).
package com.baidu.navisdk.module.newguide.settings.voice;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class VoiceDiffCallback extends DiffUtil.Callback {
    private final List<VoiceBean> oldList;
    private final List<VoiceBean> newList;

    public VoiceDiffCallback(List<VoiceBean> oldList, List<VoiceBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() { return oldList.size(); }

    @Override
    public int getNewListSize() { return newList.size(); }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        return oldList.get(oldPos).getVoiceId().equals(newList.get(newPos).getVoiceId());
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) { return oldList.get(oldPos).equals(newList.get(newPos)); }
}
