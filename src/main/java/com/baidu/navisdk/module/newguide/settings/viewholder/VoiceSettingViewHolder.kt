/*
 * Shows the navigation settings card for voice packs: a horizontal list of voices, a link to more
 * voices, and a naming row for J-mode voices. Construction builds the list views first, then
 * subscribes to the settings view model from the callback. The voice list updates the adapter
 * through a diff, and the current voice decides whether the naming row is shown. Picking a voice
 * in the adapter goes to the voice service, which either switches to that voice or starts a
 * download.
 */
package com.baidu.navisdk.module.newguide.settings.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baidu.navisdk.FeatureSwitch
import com.baidu.navisdk.comapi.tts.TTSPlayerControl
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.framework.interfaces.ServiceManager
import com.baidu.navisdk.module.newguide.settings.SettingsAdapter
import com.baidu.navisdk.module.newguide.settings.SettingsPage
import com.baidu.navisdk.module.newguide.settings.voice.VoiceAdapter
import com.baidu.navisdk.module.newguide.settings.voice.VoiceBean
import com.baidu.navisdk.module.newguide.settings.voice.VoiceDiffCallback
import com.baidu.navisdk.module.vehiclemanager.widgets.BNSettingNewTextRadioGroup
import com.baidu.navisdk.pronavi.jmode.ui.JModeNameDialog
import com.baidu.navisdk.ui.util.TipTool
import com.baidu.navisdk.ui.util.UiResUtils
import com.baidu.navisdk.ui.widget.recyclerview.RecycleViewDivider
import com.baidu.navisdk.util.common.NetworkUtils
import com.baidu.navisdk.util.common.SharedPrefsUtils
import com.baidu.navisdk.util.statistic.userop.UserOpStatistic
import java.util.ArrayList

class VoiceSettingViewHolder(
    val context: Context,
    private val containerView: View?,
    itemListener: SettingsAdapter.SettingsItemListener?,
    itemClickListener: View.OnClickListener,
    checkListener: BNSettingNewTextRadioGroup.CheckListener,
    val callback: SettingsPage.SettingsCallback
) : SettingsAdapter.SettingsViewHolder(7, containerView, itemListener) {

    /**
     * containerView must be non-null; each lookup throws otherwise.
     */
    private val moreView: TextView = containerView!!.findViewById(R.id.more)
    private val recyclerView: RecyclerView = containerView!!.findViewById(R.id.recyclerview)
    private val contentView: View = containerView!!.findViewById(R.id.contentView)
    private val setNameGroup: Group = containerView!!.findViewById(R.id.set_name_group)
    private val toSetView: TextView = containerView!!.findViewById(R.id.to_set)

    /**
     * Handles taps on adapter items. If the voice service is null, nothing happens, not even the
     * statistic.
     */
    private val voiceListener = object : VoiceAdapter.VoiceItemListener {
        override fun onVoiceSelected(voiceBean: VoiceBean) {
            // Switch to the chosen voice, downloading it first when it is not available locally
            ServiceManager.getInstance().getVoiceInterface()?.apply {
                // Picking the voice that is already current does no switch or download, but the
                // statistic below is still recorded.
                if (currentVoice != voiceBean.getVoiceId()) {
                    // A J-mode voice that is not fully downloaded takes the download overload with
                    // extra arguments. It does not check the network first.
                    if (voiceBean.isJModeVoice() && !isTaskDownloadFinish(voiceBean.getVoiceId())) {
                        downloadVoice(voiceBean.getVoiceId(), 8, "BNRouteGuideFragment")
                    } else {
                        // This id is switched to directly, with no download check. The playing TTS
                        // output is stopped before each switch.
                        if ("putonghua99" == voiceBean.getVoiceId()) {
                            TTSPlayerControl.stopVoiceTTSOutput()
                            switchVoice(voiceBean.getVoiceId())
                        } else if (isTaskDownloadFinish(voiceBean.getVoiceId())) {
                            TTSPlayerControl.stopVoiceTTSOutput()
                            switchVoice(voiceBean.getVoiceId())
                        } else {
                            // Without a network, a toast is shown and the method returns early, so
                            // the statistic at the end is skipped.
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                TipTool.onCreateToastDialog(context, "当前网络异常 ")
                                return
                            }
                            downloadVoice(voiceBean.getVoiceId())
                        }
                    }
                }
                UserOpStatistic.getInstance().add("31.0.1.1606", "2", voiceBean.getVoiceId())
            }
        }
    }

    /**
     * Declared before the init block, so the adapter already exists when initView attaches it.
     */
    private val adapter = VoiceAdapter(context, voiceListener)


    /**
     * initView runs first so the list and its visibility are set before observers can deliver
     * data.
     */
    init {
        initView()
        observeViewModel()
    }

    fun observeViewModel() {
        val viewModel = callback.getViewModel()
        val owner = callback.getLifecycleOwner()
        // When the switch is off, nothing is observed. The content stays GONE from initView, and
        // the naming group keeps its layout visibility.
        if (FeatureSwitch.isEnabled()) {
            viewModel.getVoiceList().observe(owner, Observer { voiceList ->
                onVoiceListChanged(voiceList)
            })
            // A null current voice hides the naming row the same way a non-J-mode voice does.
            viewModel.getCurrentVoice().observe(owner, Observer {
                if (it == null || !it.isJModeVoice()) {
                    setNameGroup.visibility = View.GONE
                } else {
                    setNameGroup.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun initView() {
        contentView.visibility = View.GONE
        // The cast throws if the animator is not a SimpleItemAnimator. Turning off change
        // animations keeps in-place item updates from the diff from cross-fading.
        recyclerView.itemAnimator.run {
            (this as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation =  LinearLayoutManager.HORIZONTAL
        }

        recyclerView.addItemDecoration(RecycleViewDivider(context, RecyclerView.HORIZONTAL, UiResUtils.getDimension(R.dimen.navi_dimens_6dp), UiResUtils.getColor(R.color.nsdk_rg_navi_frame_transparent)))

        // Fills the naming label once at setup. The dialog dismiss listener below refreshes it
        // later.
        updateJModeName()

        moreView.setOnClickListener {
            callback.getViewModel().showMoreVoices()
            UserOpStatistic.getInstance().add("31.0.1.1604", "2", "2", "1")
        }

        setGroupClickListener(setNameGroup) {
            UserOpStatistic.getInstance().add("31.0.1.1604", "2", "2", "2")
            JModeNameDialog(context).apply {
                setTitleText("希望叶悠悠如何称呼我")
                setOnDismissListener {
                    updateJModeName()
                }
                show()
            }
            UserOpStatistic.getInstance().add("31.0.1.1605", "1")
        }
    }

    /**
     * Reads the stored name and shows a default prompt when it is empty. For example, a stored
     * "Ann" shows "Ann >".
     */
    private fun updateJModeName() {
        SharedPrefsUtils.getInstance(context).getString("j_mode_name", "").run {
            toSetView.text = if (isNotEmpty()) {
                "$this >"
            } else {
                "去设置 >"
            }
        }
    }

    /**
     * A Group is not a clickable view itself. Each referenced id is looked up from the group's
     * root view, and the same listener is attached to every match.
     */
    private fun setGroupClickListener(group: Group, listener: View.OnClickListener) {
        var views = group.referencedIds
        for (i in views.indices) {
            val rootView: View = group.rootView
            val view = rootView.findViewById<View>(views[i])
            view.setOnClickListener(listener)
        }
    }

    /**
     * A null list hides the whole content area. A non-null list, even an empty one, shows it.
     */
    private fun onVoiceListChanged(voiceList: ArrayList<VoiceBean>?) {
        if (voiceList != null) {
            // Copies the emitted list so the adapter holds its own snapshot. Later changes to the
            // observed list therefore cannot alter what the next diff compares against.
            val newList = ArrayList(voiceList)
            contentView.visibility = View.VISIBLE

            // The diff must be computed against the adapter's old list before setVoiceList
            // replaces it, and dispatched afterwards. Passing true also detects moved items.
            val diffResult = DiffUtil.calculateDiff(VoiceDiffCallback(adapter.getVoiceList(), newList), true)
            adapter.setVoiceList(newList)
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            contentView.visibility = View.GONE
        }
    }

}
