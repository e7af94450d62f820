// Stand-in for the navigation SDK's voice list adapter (the SDK is not served).
package com.baidu.navisdk.module.newguide.settings.voice;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A row of voice names; a tap reports the voice. */
public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.Holder> {
    public interface VoiceItemListener {
        void onVoiceSelected(VoiceBean voice);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) { super(view); }
    }

    private final Context context;
    private final VoiceItemListener listener;
    private ArrayList<VoiceBean> voiceList = new ArrayList<>();

    public VoiceAdapter(Context context, VoiceItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<VoiceBean> getVoiceList() { return voiceList; }

    public void setVoiceList(ArrayList<VoiceBean> list) { voiceList = list; }

    @Override
    public long getItemId(int position) { return voiceList.get(position).getVoiceId().hashCode(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(24, 12, 24, 12);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VoiceBean voice = voiceList.get(position);
        ((TextView) holder.itemView).setText(voice.getName());
        holder.itemView.setOnClickListener(v -> listener.onVoiceSelected(voice));
    }

    @Override
    public int getItemCount() { return voiceList.size(); }
}
