/*
 * Drives a speech-assistant panel of five stacked Lottie views (a figure, its background, an entry
 * effect, a wave and a ball) plus a status image, all from recognition state. createView inflates
 * the layout, binds the views, adds a layout listener and subscribes to two LiveData sources: the
 * event stream of AsrDataModel and the notification flag of AsrViewModel. Events go through
 * updateState and flag changes through refreshState; both take item sets from
 * AsrAnimConfig.FACTORY and load them with applyAnimationSpec. Each view's tag keeps the last
 * loaded asset path so a repeated state does not restart its animation. createView must run first,
 * since mRootView is lateinit and the view fields stay null until then.
 */
package com.baidu.navisdk.pronavi.jmode.asr.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.baidu.navisdk.asr.AsrManager
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.pronavi.data.model.AsrDataModel
import com.baidu.navisdk.pronavi.jmode.asr.listener.AnimateListener
import com.baidu.navisdk.pronavi.jmode.panel.view.JModePanelView
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrState
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrViewModel
import com.baidu.navisdk.ui.util.UiResUtils
import com.baidu.navisdk.util.common.NavLogModule

/**
 * 语音导览 > 小度小人
 */
class AsrXdManView(val uiContext: ProNaviBasePage, private val lifecycleOwner: LifecycleOwner) : JModePanelView {

    companion object {
        val TAG = "XDMan"
    }

    // 小度小人
    private var manAnimation: LottieAnimationView? = null

    // 小度小人背景
    private var manBgAnimation: LottieAnimationView? = null

    // 语音入场动画
    private var enterAnimation: LottieAnimationView? = null

    // 语音波纹动画
    private var waveAnimation: LottieAnimationView? = null

    // 球形语音动画
    private var ballAnimation: LottieAnimationView? = null

    /**
     * Accessing this before createView, for example through removeLayoutListener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootView: View

    // 底部状态提示
    private var bottomTvView: ImageView? = null

    // 以下为属性
    // 记录一下上次layout的宽度
    private var mLastLayoutWidth: Int = 0

    // 监听layout变化
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                                                oldBottom ->
        if (NavLogModule.ASR.isOpen()) {
            NavLogModule.ASR.e(TAG, "mLayoutSizeChangeLis: $left, $top, $right, $bottom")
        }
        // New bounds go to updateLayoutSize, which ignores all-zero bounds and any width it has
        // already applied.
        updateLayoutSize(left, top, right, bottom)
    }

    override fun createView(context: Context): View {
        mRootView = UiResUtils.inflate(context, R.layout.bnav_layout_xdman)
        manAnimation = mRootView.findViewById(R.id.man)
        manBgAnimation = mRootView.findViewById(R.id.manBg)
        enterAnimation = mRootView.findViewById(R.id.enter)
        waveAnimation = mRootView.findViewById(R.id.wave)
        ballAnimation = mRootView.findViewById(R.id.ball)
        bottomTvView = mRootView.findViewById(R.id.bottomTv)
        // Only onAnimationEnd acts. A forced update gives the figure repeatCount 0, so it ends
        // after one pass, and this callback then switches to the looping non-forced START set.
        manAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
                if (NavLogModule.ASR.isOpen()) {
                    NavLogModule.ASR.e(TAG, "onAnimationRepeat: ")
                }
            }

            override fun onAnimationEnd(p0: Animator) {
                if (NavLogModule.ASR.isOpen()) {
                    NavLogModule.ASR.e(TAG, "onAnimationEnd: ")
                }
                // The event is read when the animation ends, not when it started, so a state that
                // has moved on by then triggers nothing.
                val asrEvent = uiContext.getDataModel(AsrDataModel::class.java)?.asrEventData?.value
                // 状态为start并且动画执行完成时，以非强制方式刷新状态
                if (asrEvent?.state == AsrState.START) {
                    updateState(asrEvent, false)
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                if (NavLogModule.ASR.isOpen()) {
                    NavLogModule.ASR.e(TAG, "onAnimationCancel: ")
                }
            }

            override fun onAnimationStart(p0: Animator) {
                if (NavLogModule.ASR.isOpen()) {
                    NavLogModule.ASR.e(TAG, "onAnimationStart: ")
                }
            }

        })

        // The listener stays attached until removeLayoutListener is called.
        mRootView.addOnLayoutChangeListener(layoutChangeListener)
        // Both observers are tied to lifecycleOwner, so updates stop once that owner is destroyed.
        observeViewModels()
        return mRootView
    }

    /**
     * The lifecycle and panel callbacks below have empty bodies; state reaches this view only
     * through the observers registered in observeViewModels.
     */
    override fun onCreate() {

    }

    override fun onResume() {
    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onStateUpdate(event: AsrEvent?) {
    }

    override fun setTaskId(id: String) {

    }

    override fun onProgress(progress: Int) {
    }

    override fun removeLayoutListener() {
        mRootView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Only the wave is cleared and the status image hidden; the figure, background, entry and ball
     * animations keep their current state.
     */
    override fun hideAnimations() {
        resetAnimation(waveAnimation)
        bottomTvView?.visibility = View.GONE
    }

    override fun setClickListener(listener: View.OnClickListener) {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun setAnimateListener(animateListener: AnimateListener) {

    }

    private fun observeViewModels() {
        val asrViewModel: AsrViewModel? = uiContext.getViewModel(AsrViewModel::class.java)
        val asrDataModel: AsrDataModel? = uiContext.getDataModel(AsrDataModel::class.java)
        // A change of the notification flag redraws the wave, ball and entry for whatever event is
        // current at that moment.
        asrViewModel?.notificationLiveData?.observe(lifecycleOwner) { hasNotification ->
            refreshState(hasNotification)
        }

        // Every delivered event is treated as forced, so its top item always replays the entry
        // animation.
        asrDataModel?.asrEventData?.observe(lifecycleOwner) {
            updateState(it, true)
        }
    }

    /**
     * Returns true for FINISH after clearing all five views and the Lottie composition cache,
     * which tells updateState to do nothing else. Later animations are then loaded again from
     * their assets.
     */
    private fun handleFinish(asrEvent: AsrEvent): Boolean {
        // 结束时，停止所有动画
        return if (asrEvent.state == AsrState.FINISH) {
            resetAnimation(manAnimation)
            resetAnimation(manBgAnimation)
            resetAnimation(waveAnimation)
            resetAnimation(enterAnimation)
            resetAnimation(ballAnimation)
            LottieCompositionFactory.clearCache(uiContext.context)
            return true
        } else {
            false
        }
    }

    private fun updateLayoutSize(left: Int, top: Int, right: Int, bottom: Int) {
        // All-zero bounds mean the view has not been laid out yet.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return
        }

        val width = right - left

        // 未发生变化则返回
        if (mLastLayoutWidth == width) {
            return
        }

        // The width is capped both at 1125 px and at the 375dp dimension. For example, a 1080 px
        // layout with a 375dp value of 1031 px gives 1031.
        val desireMaxWidth = Math.min(width, 1125)
        val finalWidth = Math.min(desireMaxWidth, UiResUtils.getDimensionPixelSize(R.dimen.navi_dimens_375dp))

        // 更新动画View的宽度，与布局宽度保持一致
        setViewWidth(manAnimation!!, finalWidth)
        // Only these four views follow finalWidth; the ball view keeps the size given by its
        // layout.
        setViewWidth(manBgAnimation!!, finalWidth)
        setViewWidth(enterAnimation!!, finalWidth)
        setViewWidth(waveAnimation!!, finalWidth)

        // The margins keep the 87:1125 and 135:1125 ratios. At finalWidth 750 this gives a left
        // margin of 58, a top margin of 90 and an image width of 180.
        val finalLeftMargin = finalWidth * 87 / 1125
        val finalTopMargin = finalWidth * 135 / 1125

        bottomTvView?.let {
            // The status image must sit in a FrameLayout, because any other LayoutParams type
            // throws ClassCastException here. With null params, mLastLayoutWidth is not updated,
            // so the next layout change computes everything again.
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams?
            layoutParams?.run {
                leftMargin = finalLeftMargin
                topMargin = finalTopMargin
                // The image width is tied to twice the top margin rather than to finalWidth.
                this.width = finalTopMargin * 2
                // 更新上次记录的布局宽度
                mLastLayoutWidth = width
            }
            it.layoutParams = layoutParams
        }
    }

    /**
     * With null layoutParams the width stays as it is, but the params are still assigned back.
     */
    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams?.width = width
        view.layoutParams = layoutParams
    }

    // 根据notification和当前的event来刷新数据
    private fun refreshState(notificationShow: Boolean) {
        val asEvent = uiContext.getDataModel(AsrDataModel::class.java)?.asrEventData?.value
        // Passing false for forceUpdate asks the factory for the non-forced set.
        val animConfig = AsrAnimConfig.FACTORY.create(asEvent, false, notificationShow)

        waveAnimation?.repeatCount = ValueAnimator.INFINITE

        val oldSpeed = waveAnimation?.speed
        // The wave runs forward only in PLAY and backward in every other state. A change of
        // direction forces a reload even when the asset path is unchanged.
        waveAnimation?.speed = if (asEvent?.state == AsrState.PLAY) 1.0f else -1.0f
        applyAnimationSpec(waveAnimation, animConfig.rightItem, oldSpeed != waveAnimation?.speed)

        // 球形动画，重复播放
        ballAnimation?.repeatCount = ValueAnimator.INFINITE
        playAnimationSpec(ballAnimation, animConfig.centerItem)

        // 进场动画，重复一次
        enterAnimation?.repeatCount = 1
        // The entry effect uses the default set for the flag rather than the event's set. With
        // repeatCount 1 it plays twice, unless its tag already matches the path.
        val finalConfig = AsrAnimConfig.FACTORY.createDefault(notificationShow)
        playAnimationSpec(enterAnimation, finalConfig.topItem)

        // 语音未在运行时，刷新状态
        if (!AsrManager.getInstance().isRunning()) {
            // 非notification模式并且状态无效时结束，否则进行播报
            if (!notificationShow && asEvent?.state == AsrState.INVALID) {
                // This runs only when the recognizer is idle. Passing recoverParams false leaves
                // the wave and status image as set above, and a FINISH event clears every view
                // through handleFinish.
                updateState(AsrEvent(AsrState.FINISH), false, false)
            } else {
                updateState(AsrEvent(AsrState.PLAY), false, false)
            }
        }
    }

    /**
     * A view whose tag already matches the item's path is left playing as it is.
     */
    private fun playAnimationSpec(animView: LottieAnimationView?, animationSpec: AsrAnimConfig.AnimItem?) {
        applyAnimationSpec(animView, animationSpec, false)
    }

    private fun applyAnimationSpec(
        animView: LottieAnimationView?,
        animationSpec: AsrAnimConfig.AnimItem?,
        forceExecute: Boolean
    ) {
        if (animationSpec != null) {
            // A null item changes nothing, and the view keeps its current animation.
            if (!forceExecute && TextUtils.equals(animView?.tag?.toString(), animationSpec.animatePath)) {
                return
            }

            animView?.cancelAnimation()
            animView?.clearAnimation()
            animView?.setImageResource(0)
            // The image folder is set before the animation, so that asset images resolve from that
            // folder. The tag is written only after playback starts.
            animView?.setImageAssetsFolder(animationSpec.imagePath)
            animView?.setAnimation(animationSpec.animatePath)
            animView?.playAnimation()
            animView?.tag = animationSpec.animatePath
        }
    }

    private fun resetAnimation(animationView: LottieAnimationView?) {
        // Clearing the tag means the next applyAnimationSpec call reloads the view even if the
        // path is the same as before.
        animationView?.setAnimationFromJson("{}", null)
        animationView?.cancelAnimation()
        animationView?.clearAnimation()
        animationView?.setImageResource(0)
        animationView?.tag = null
    }

    /**
     * In the forced branch, resetAnimation clears the wave's tag, so when recoverParams is true
     * the wave is reloaded from rightItem straight away below.
     */
    fun updateState(event: AsrEvent, forceUpdate: Boolean, recoverParams: Boolean = true) {
        if (handleFinish(event)) {
            return
        }

        // 获取动画配置
        val animConfig =
            AsrAnimConfig.FACTORY.create(
                event,
                forceUpdate,
                uiContext.getViewModel(AsrViewModel::class.java)?.notificationLiveData?.value ?: false
            )
        // Without force, or when the factory gives no top item, the figure and its background loop
        // without end.
        if (forceUpdate && animConfig.topItem != null) {
            // 1. 顶部进场的通用动画，只播放一次
            enterAnimation?.repeatCount = 0
            applyAnimationSpec(enterAnimation, animConfig.topItem, true)

            // 2. 左上角的小人动效，只播放一次
            manAnimation?.repeatCount = 0
            playAnimationSpec(manAnimation, animConfig.leftItem)
            resetAnimation(manBgAnimation)
            resetAnimation(waveAnimation)
        } else {
            // 3. 左上角小人动效
            manAnimation?.repeatCount = ValueAnimator.INFINITE
            playAnimationSpec(manAnimation, animConfig.leftItem)

            // 4. 左下角小人背景动画
            manBgAnimation?.repeatCount = ValueAnimator.INFINITE
            playAnimationSpec(manBgAnimation, animConfig.bottomItem)
        }

        // 5. 球形语音动画
        ballAnimation?.repeatCount = ValueAnimator.INFINITE
        playAnimationSpec(ballAnimation, animConfig.centerItem)

        // False only when called from refreshState, which has already set the wave itself.
        if (recoverParams) {
            // 6. 播放语音动画
            waveAnimation?.repeatCount = ValueAnimator.INFINITE
            val oldSpeed = waveAnimation?.speed
            waveAnimation?.speed = if (event.state == AsrState.PLAY) 1.0f else -1.0f
            applyAnimationSpec(waveAnimation, animConfig.rightItem, oldSpeed != waveAnimation?.speed)
            bottomTvView?.run {
                // 显示对应的提示语
                when (event.state) {
                    // START, RELISTEN, MUTIPLY_PLAY and LISTEN share the listening image;
                    // RECOGNIZE, PLAY and REJECT each have their own. Any other state keeps the
                    // previous image, and the view is still made visible.
                    AsrState.START -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_listen))
                    }

                    AsrState.RELISTEN -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_listen))
                    }

                    AsrState.MUTIPLY_PLAY -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_listen))
                    }

                    AsrState.LISTEN -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_listen))
                    }

                    AsrState.RECOGNIZE -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_think))
                    }

                    AsrState.PLAY -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_talk))
                    }

                    AsrState.REJECT -> {
                        setImageDrawable(UiResUtils.getDrawable(R.drawable.bnav_xd_is_reject))
                    }

                    else -> {
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }
}
