/*
 * Robolectric tests for the navigation SDK's logic frame, speed panel animations, voice assistant
 * panels, enlarged map service, name list, rounded layout, input filter, route time manager and
 * voice settings row. The lifecycle tests share the log field, into which the Service and Func
 * helpers write one name:stage entry per callback. later advances the paused main looper so
 * delayed posts run. Several tests change process-wide singletons such as EngineInitManager,
 * RouteGuideFSM and ServiceManager's car config, and set the state they need themselves, because
 * JUnit fixes no test order.
 */
package com.baidu.navisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.navisdk.apicenter.ApiRequest;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.EngineInitManager;
import com.baidu.navisdk.framework.interfaces.ServiceManager;
import com.baidu.navisdk.framework.interfaces.VoiceInterface;
import com.baidu.navisdk.logicframe.FrameContext;
import com.baidu.navisdk.logicframe.LogicFrame;
import com.baidu.navisdk.logicframe.LogicFunc;
import com.baidu.navisdk.logicframe.LogicService;
import com.baidu.navisdk.model.datastruct.RoutePlanTime;
import com.baidu.navisdk.module.newguide.settings.SettingsPage;
import com.baidu.navisdk.module.newguide.settings.viewholder.VoiceSettingViewHolder;
import com.baidu.navisdk.module.newguide.settings.voice.VoiceBean;
import com.baidu.navisdk.pronavi.data.model.AsrDataModel;
import com.baidu.navisdk.pronavi.jmode.asr.AsrDisplayState;
import com.baidu.navisdk.pronavi.jmode.asr.view.AsrAnimConfig;
import com.baidu.navisdk.pronavi.jmode.asr.view.AsrXdManView;
import com.baidu.navisdk.pronavi.jmode.logic.service.RGJEnlargeMapService;
import com.baidu.navisdk.pronavi.jmode.panel.PanelViewModel;
import com.baidu.navisdk.pronavi.jmode.vm.EnlargeMapViewModel;
import com.baidu.navisdk.pronavi.logic.service.asr.RGVirtualHumanService;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.pronavi.ui.speed.helper.BasicSpeedAnimationHelper;
import com.baidu.navisdk.pronavi.ui.speed.helper.DefaultSpeedAnimationHelper;
import com.baidu.navisdk.pronavi.ui.speed.helper.SpeedAnimationHelper;
import com.baidu.navisdk.pronavi.ui.speed.helper.TwoDSpeedAnimationHelper;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrState;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.widget.adapter.BNSetNameAdapter;
import com.baidu.navisdk.ui.widget.icar.BNICarAdapterFrameLayout;
import com.baidu.navisdk.util.common.ChineseInputFilter;
import com.baidu.navisdk.util.common.RoutePlanTimeManager;
import com.baidu.navisdk.util.common.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NaviUiTest {
    /**
     * The Robolectric application context, used for every view and FrameContext here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Runs the main-looper tasks due within millis. For example, later(999) followed by later(1)
     * lands exactly on a task posted with a one-second delay.
     */
    private static void later(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A LogicService that writes name:stage to log for each lifecycle callback, so tests can read
     * the order of calls across services and funcs.
     */
    class Service extends LogicService<FrameContext> {
        final String name;

        Service(String name) { super(new FrameContext(context)); this.name = name; }

        public String getFuncName() { return name; }

        protected void onCreate() { log.add(name + ":create"); }

        protected void onStart() { log.add(name + ":start"); }

        protected void onPreReallyStart() { log.add(name + ":pre"); }

        protected void onReallyStart() { log.add(name + ":really"); }

        protected void onPostReallyStart() { log.add(name + ":post"); }

        /**
         * The force flag is kept in the entry, so a test can tell a forced stop apart.
         */
        protected void onEarlyStop(boolean force) { log.add(name + ":earlyStop(" + force + ")"); }

        protected void onDestroy() { log.add(name + ":destroy"); }
    }

    /**
     * The same recorder, for a LogicFunc.
     */
    class Func extends LogicFunc<FrameContext> {
        final String name;

        Func(String name) { super(new FrameContext(context)); this.name = name; }

        public String getFuncName() { return name; }

        protected void onCreate() { log.add(name + ":create"); }

        protected void onStart() { log.add(name + ":start"); }

        protected void onPreReallyStart() { log.add(name + ":pre"); }

        protected void onReallyStart() { log.add(name + ":really"); }

        protected void onPostReallyStart() { log.add(name + ":post"); }

        protected void onEarlyStop(boolean force) { log.add(name + ":earlyStop(" + force + ")"); }

        protected void onDestroy() { log.add(name + ":destroy"); }
    }

    /**
     * Adds the func before the service. The first test still expects the service's entries first,
     * so the order comes from the kind of member, not from insertion.
     */
    private LogicFrame<FrameContext> frame(String service, String func) {
        LogicFrame<FrameContext> frame = new LogicFrame<>(new FrameContext(context));
        frame.addFunc(new Func(func));
        frame.addService(new Service(service));
        return frame;
    }

    /**
     * Before the engine reports init success, only create and start run, service first. The
     * notification then runs pre, really and post, each stage on both members before the next, and
     * leaves the frame STARTED.
     */
    @Test
    public void frameRunsItsStagesAfterEngineInitServicesBeforeFuncs() {
        // Engine state is static; reset makes this test see an uninitialized engine whatever ran
        // before.
        EngineInitManager.reset();
        LogicFrame<FrameContext> frame = frame("svc", "fn");
        assertEquals("fn", frame.getFunc("fn").getFuncName());
        assertEquals("svc", frame.getService("svc").getFuncName());
        frame.start();
        assertEquals(Arrays.asList("svc:create", "fn:create", "svc:start", "fn:start"), log);
        // Cleared so the next check sees only what the init notification triggered.
        log.clear();
        EngineInitManager.notifyInitSuccess();
        assertEquals(Arrays.asList("svc:pre", "fn:pre", "svc:really", "fn:really", "svc:post", "fn:post"), log);
        assertEquals(Lifecycle.State.STARTED, frame.getLifecycle().getCurrentState());
    }

    /**
     * Starting a second frame force-stops the first, which then misses the later stages. destroy
     * reaches both members, unregisters the service and moves the lifecycle to DESTROYED.
     */
    @Test
    public void anotherFrameStartingStopsThisOneEarlyAndDestroyCleansUp() {
        EngineInitManager.reset();
        LogicFrame<FrameContext> first = frame("svc1", "fn1");
        first.start();
        log.clear();
        LogicFrame<FrameContext> second = frame("svc2", "fn2");
        second.start();
        assertTrue(log.contains("svc1:earlyStop(true)"));
        assertTrue(log.contains("fn1:earlyStop(true)"));
        log.clear();
        EngineInitManager.notifyInitSuccess();
        assertFalse("the stopped frame does not really-start", log.contains("svc1:pre"));
        assertTrue(log.contains("svc2:pre"));

        second.destroy();
        assertTrue(log.contains("svc2:destroy"));
        assertTrue(log.contains("fn2:destroy"));
        assertNull(second.getService("svc2"));
        assertEquals(Lifecycle.State.DESTROYED, second.getLifecycle().getCurrentState());
    }

    /**
     * With the engine already initialized, start defers the late stages: none of them is logged
     * right after start, and all have run after 10 ms of main-looper time.
     */
    @Test
    public void initializedEngineStartsTheStagesFromTheWorker() {
        EngineInitManager.notifyInitSuccess();
        LogicFrame<FrameContext> frame = frame("svc", "fn");
        frame.start();
        assertFalse(log.contains("svc:pre"));
        later(10);
        assertTrue(log.contains("fn:post"));
        // Puts the engine back to uninitialized for the tests that follow.
        EngineInitManager.reset();
    }

    /** A view that counts the animations started on it. */
    static final class Circle extends View {
        /**
         * Kept in order with repeats, so a restart of the same instance shows up twice. The super
         * call still attaches the animation, so getAnimation keeps working.
         */
        final List<Animation> started = new ArrayList<>();

        Circle(Context context) { super(context); }

        @Override
        public void startAnimation(Animation animation) {
            started.add(animation);
            super.startAnimation(animation);
        }
    }

    /**
     * The green rotation on the turn view restarts as the same instance one second of looper time
     * after being driven to 2001 ms: at 999 ms there is still one start, at 1000 ms two.
     * Over-speed then starts a different animation on that view, and super over-speed animates the
     * front view until ended.
     */
    @Test
    public void speedPanelRotatesGreenAndRestartsItAfterASecond() {
        Circle turn = new Circle(context), front = new Circle(context);
        SpeedAnimationHelper helper = new SpeedAnimationHelper(new FrameLayout(context), turn, front);
        helper.startGreenAnimation();
        Animation green = turn.started.get(0);
        // getTransformation steps the animation by the given time stamps without any real frame
        // clock.
        green.getTransformation(0, new android.view.animation.Transformation());
        green.getTransformation(2001, new android.view.animation.Transformation());
        later(999);
        assertEquals(1, turn.started.size());
        later(1);
        assertEquals("the rotation loops", Arrays.asList(green, green), turn.started);

        helper.startOverSpeedAnimation();
        assertNotSame(green, turn.started.get(2));
        helper.startSuperOverSpeedAnimation();
        assertEquals(1, front.started.size());
        helper.endSuperOverSpeedAnimation();
        assertNull(front.getAnimation());
    }

    /**
     * Each of the other three helpers puts an animation on its turn view when started; the basic
     * and default helpers also clear it when ended.
     */
    @Test
    public void otherSpeedHelpersPulseUntilEnded() {
        View parent = new FrameLayout(context), turn = new View(context);
        BasicSpeedAnimationHelper basic = new BasicSpeedAnimationHelper(parent, turn);
        basic.startOverSpeedAnimation();
        assertNotNull(turn.getAnimation());
        basic.endOverSpeedAnimation();
        assertNull(turn.getAnimation());

        View turn2 = new View(context);
        DefaultSpeedAnimationHelper pulse = new DefaultSpeedAnimationHelper(new FrameLayout(context), turn2);
        pulse.startAnimation();
        assertNotNull(turn2.getAnimation());
        pulse.endAnimation();
        assertNull(turn2.getAnimation());
        View turn3 = new View(context);
        TwoDSpeedAnimationHelper twoD = new TwoDSpeedAnimationHelper(new FrameLayout(context), turn3);
        twoD.startAnimation();
        assertNotNull(turn3.getAnimation());
    }

    /**
     * The factory maps an assistant state and two flags to animation asset paths for the panel
     * slots. The expected paths pin that mapping, and INVALID leaves the right slot empty.
     */
    @Test
    public void animationSetPerVoiceAssistantState() {
        AsrAnimConfig start = AsrAnimConfig.FACTORY.create(new AsrEvent(AsrState.START), true, false);
        assertEquals("xdman/first_listen/first_listen.json", start.getLeftItem().getAnimatePath());
        assertEquals("xdman/bigpanel/enter/enter.json", start.getTopItem().getAnimatePath());
        AsrAnimConfig play = AsrAnimConfig.FACTORY.create(new AsrEvent(AsrState.PLAY), false, false);
        assertEquals("xdman/positive_speak/positive_speak.json", play.getLeftItem().getAnimatePath());
        assertEquals("xdman/bigpanel/wave/wave.json", play.getRightItem().getAnimatePath());
        AsrAnimConfig invalid = AsrAnimConfig.FACTORY.create(new AsrEvent(AsrState.INVALID), false, false);
        assertNull(invalid.getRightItem());
    }

    /**
     * A LifecycleOwner held at RESUMED, so LiveData observers bound to it are active and receive
     * every change at once.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() { registry.setCurrentState(Lifecycle.State.RESUMED); }

        public Lifecycle getLifecycle() { return registry; }
    }

    /**
     * After the LISTEN event, the avatar view carries the second-listen asset path in its tag and
     * the bottom text is visible. FINISH clears the tag.
     */
    @Test
    public void avatarPanelFollowsTheAssistantState() {
        ProNaviBasePage page = new ProNaviBasePage(context, new Owner());
        AsrDataModel asr = page.getModel(AsrDataModel.class);
        AsrXdManView panel = new AsrXdManView(page, page.getLifecycleOwner());
        View root = panel.createView(context);
        asr.updateAsrEvent(new AsrEvent(AsrState.LISTEN));
        LottieAnimationView man = root.findViewById(R.id.man);
        assertEquals("xdman/second_listen/second_listen.json", man.getTag());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottomTv).getVisibility());
        asr.updateAsrEvent(new AsrEvent(AsrState.FINISH));
        assertNull(man.getTag());
    }

    /**
     * The display state follows a priority the assertions pin down: notification over only-action
     * over holding, and an active assistant session over all three. Ending the session falls back
     * to the notification state rather than holding, since that flag stays set. The virtual human
     * calls then reach the service added to the page under the name RGVirtualHumanService.
     */
    @Test
    public void panelDisplayStateAndVirtualHuman() {
        ProNaviBasePage page = new ProNaviBasePage(context, new Owner());
        AsrDataModel asr = page.getModel(AsrDataModel.class);
        PanelViewModel vm = page.getViewModel(PanelViewModel.class);
        LiveData<AsrDisplayState> state = vm.getAsrStateSource();
        // An observer keeps the LiveData active while the test reads its values.
        state.observeForever(s -> { });
        asr.updateAsrEvent(new AsrEvent(AsrState.FINISH));
        assertEquals(AsrDisplayState.HOLDING, state.getValue());
        vm.setOnlyAction(true);
        assertEquals(AsrDisplayState.ONLY_ACTION, state.getValue());
        vm.setNotification(true);
        assertEquals(AsrDisplayState.SHOW_NOTIFICATION, state.getValue());
        asr.updateAsrEvent(new AsrEvent(AsrState.LISTEN));
        assertEquals(AsrDisplayState.IN_ASR, state.getValue());
        assertEquals(Boolean.TRUE, vm.getActiveFlag().getValue());
        asr.updateAsrEvent(new AsrEvent(AsrState.FINISH));
        assertEquals(AsrDisplayState.SHOW_NOTIFICATION, state.getValue());
        assertEquals(Boolean.FALSE, vm.getActiveFlag().getValue());

        RGVirtualHumanService human = new RGVirtualHumanService();
        page.addService("RGVirtualHumanService", human);
        vm.selectVirtualHuman("xiaodu");
        vm.startVirtualHuman();
        assertEquals("xiaodu", human.getSelected());
        assertTrue(human.isStarted());
    }

    /**
     * The constructor and getViewModel are private, so reflection reaches them. The expected
     * effects are: 0x700002 shows the map, 0x700003 refreshes its data only while the FSM's top
     * state is EnlargeRoadmap, and 0x700001 hides it. The FSM is a singleton, so its top state is
     * cleared at the end.
     */
    @Test
    public void enlargedMapServiceHandlesItsThreeApis() throws Exception {
        Constructor<RGJEnlargeMapService> ctor = RGJEnlargeMapService.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        RGJEnlargeMapService<?> service = ctor.newInstance();
        Method vmOf = RGJEnlargeMapService.class.getDeclaredMethod("getViewModel");
        vmOf.setAccessible(true);
        EnlargeMapViewModel vm = (EnlargeMapViewModel) vmOf.invoke(service);
        Bundle map = new Bundle();
        map.putString("road", "北仑路口");
        assertNull(service.handleApi(new ApiRequest(0x700002).put("paramA", map)));
        assertEquals(Boolean.TRUE, vm.getVisible().getValue());
        Bundle refreshed = new Bundle();
        service.handleApi(new ApiRequest(0x700003).put("paramA", refreshed));
        // assertSame compares Bundle identity, so the shown data must be the very Bundle that was
        // passed.
        assertSame("no refresh unless the enlarged map is on top", map, vm.getShownData().getValue());
        RouteGuideFSM.getInstance().setTopState("EnlargeRoadmap");
        service.handleApi(new ApiRequest(0x700003).put("paramA", refreshed));
        assertSame(refreshed, vm.getShownData().getValue());
        service.handleApi(new ApiRequest(0x700001));
        assertEquals(Boolean.FALSE, vm.getVisible().getValue());
        RouteGuideFSM.getInstance().setTopState("");
    }

    /**
     * Clicking the second row reports its name through the callback exactly once. Measuring and
     * laying out at 300 by 300 is needed before the rows exist as children.
     */
    @Test
    public void nameListReportsTheClickedName() {
        List<String> clicked = new ArrayList<>();
        BNSetNameAdapter adapter = new BNSetNameAdapter(context, new ArrayList<>(Arrays.asList("老板", "师傅")), name -> clicked.add(name.toString()));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        View second = list.getChildAt(1);
        assertEquals("师傅", ((TextView) second).getText().toString());
        second.performClick();
        assertEquals(Arrays.asList("师傅"), clicked);
    }

    /**
     * Native graphics mode makes draw produce real pixels. With the global car flag on, the 100 by
     * 100 layout clips its top-left pixel to alpha 0 but draws the bottom-left one red. The flag
     * is turned off in finally so other tests see the default.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iCarLayoutRoundsItsTopCorners() {
        ServiceManager.getInstance().getProNaviInterface().getCarConfig().setICar(true);
        try {
            BNICarAdapterFrameLayout layout = new BNICarAdapterFrameLayout(context, null, 0);
            View child = new View(context);
            child.setBackgroundColor(Color.RED);
            layout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 100, 100);
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
            assertEquals("top corner clipped", 0, Color.alpha(bitmap.getPixel(0, 0)));
            assertEquals("bottom corner drawn", Color.RED, bitmap.getPixel(0, 99));
        } finally {
            ServiceManager.getInstance().getProNaviInterface().getCarConfig().setICar(false);
        }
    }

    /**
     * The assertions show ASCII letters and digits dropped, and the escaped character after the
     * first one in the second input dropped, while the other characters are kept. Each call
     * filters the whole input into an empty destination and returns the text to keep.
     */
    @Test
    public void nameInputKeepsChineseAndDropsRadicals() {
        android.text.InputFilter filter = ChineseInputFilter.INSTANCE.getFilter();
        CharSequence typed = "张a1三";
        assertEquals("张三", filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(), 0, 0).toString());
        CharSequence radical = "王\u6c35";
        assertEquals("王", filter.filter(radical, 0, radical.length(), new SpannableStringBuilder(), 0, 0).toString());
    }

    /**
     * setTime keeps a copy, so changing the passed RoutePlanTime afterwards does not change the
     * stored hour: 8 stays 8 after setHour(9). Nulls clear it. Once cleared, getTime is expected
     * to give the current hour even with the private calendar field set five hours back.
     */
    @Test
    public void routePlanTimeIsKeptUntilReset() throws Exception {
        RoutePlanTimeManager manager = RoutePlanTimeManager.getInstance();
        RoutePlanTime eight = new RoutePlanTime(8, 30, true);
        manager.setTime(eight, new androidx.core.util.Pair<>(eight, null));
        eight.setHour(9);
        assertTrue(manager.isCustomized());
        assertEquals("a copy is kept", 8, manager.getTime().getHour());
        assertEquals(30, manager.getTimePair().first.getMinute());
        manager.setTime(null, null);
        assertFalse(manager.isCustomized());
        assertNull(manager.getTimePair());

        java.lang.reflect.Field made = RoutePlanTimeManager.class.getDeclaredField("calendar");
        made.setAccessible(true);
        java.util.Calendar hoursAgo = java.util.Calendar.getInstance();
        hoursAgo.add(java.util.Calendar.HOUR_OF_DAY, -5);
        made.set(manager, hoursAgo);
        assertEquals("the departure is now, not when the manager was made",
                java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY), manager.getTime().getHour());
    }

    /**
     * A settings callback that gives the holder a fresh view model and a RESUMED owner, so its
     * LiveData observers run as soon as the test sets values.
     */
    private static final class Settings implements SettingsPage.SettingsCallback {
        final SettingsPage.SettingsViewModel vm = new SettingsPage.SettingsViewModel();
        final Owner owner = new Owner();

        public SettingsPage.SettingsViewModel getViewModel() { return vm; }

        public LifecycleOwner getLifecycleOwner() { return owner; }
    }

    /**
     * Walks through the voice row. It is hidden until the voice list arrives and then shows three
     * rows. Picking the standard voice switches to it and stops speech once. Offline, the second
     * voice is not downloaded, while the third, whose last constructor flag is true, still starts
     * downloading. more increments a counter. Choosing the flagged voice shows the name group, and
     * after the naming dialog closes, the saved name is shown followed by a space and >.
     */
    @Test
    public void voiceSettingsListSwitchDownloadAndName() {
        VoiceInterface voices = new VoiceInterface();
        ServiceManager.getInstance().setVoiceInterface(voices);
        Settings settings = new Settings();
        View row = android.view.LayoutInflater.from(context).inflate(R.layout.nsdk_layout_setting_voice, null);
        VoiceSettingViewHolder holder = new VoiceSettingViewHolder(context, row, null, v -> { }, index -> { }, settings);
        assertEquals(View.GONE, row.findViewById(R.id.contentView).getVisibility());
        VoiceBean standard = new VoiceBean("putonghua99", "普通话", false);
        VoiceBean star = new VoiceBean("star1", "明星", false);
        VoiceBean jmode = new VoiceBean("jm1", "叶悠悠", true);
        settings.vm.getVoiceList().setValue(new ArrayList<>(Arrays.asList(standard, star, jmode)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.contentView).getVisibility());
        RecyclerView list = row.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());

        voices.switchVoice("star1");
        int stops = TTSPlayerControl.getStopCount();
        select(list, 0);
        assertEquals("putonghua99", voices.getCurrentVoice());
        assertEquals(stops + 1, TTSPlayerControl.getStopCount());
        // A null active network makes the connectivity check report offline.
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        select(list, 1);
        assertFalse("offline: nothing is downloaded", voices.isDownloading("star1"));
        select(list, 2);
        assertTrue(voices.isDownloading("jm1"));

        row.findViewById(R.id.more).performClick();
        assertEquals(1, settings.vm.getMoreVoicesShown());
        settings.vm.getCurrentVoice().setValue(jmode);
        assertEquals(View.VISIBLE, row.findViewById(R.id.set_name_group).getVisibility());
        SharedPrefsUtils.getInstance(context).putString("j_mode_name", "老王");
        row.findViewById(R.id.to_set).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // Runs tasks already posted to the main looper, such as work queued by the dismiss, before
        // the label is checked.
        later(0);
        assertEquals("老王 >", ((TextView) row.findViewById(R.id.to_set)).getText().toString());
    }

    /**
     * Lays the list out at 600 by 100 before each click, because findViewByPosition only finds
     * views that a layout pass has created.
     */
    private void select(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 100);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }
}
