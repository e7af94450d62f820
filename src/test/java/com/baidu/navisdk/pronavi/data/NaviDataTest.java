package com.baidu.navisdk.pronavi.data;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.pronavi.data.model.SpeedViewModel;
import com.baidu.navisdk.pronavi.data.vm.RgSpeedViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NaviDataTest {
    private final ProNaviBasePage page = new ProNaviBasePage();

    /** Observes the holder as a panel does, so mediators follow their sources; returns the live holder. */
    static <T> LiveData<T> watch(LiveData<T> data) {
        data.observeForever(value -> { });
        return data;
    }

    @Test
    public void speedPanelShowsTheSpeedAndItsOverSpeedLevels() {
        SpeedViewModel store = page.getStore(SpeedViewModel.class);
        RgSpeedViewModel vm = page.getViewModel(RgSpeedViewModel.class);
        LiveData<RgSpeedViewModel.SpeedViewShowModel> shown = watch(vm.getSpeedData());
        store.getSpeedModel().setSpeedLimit(60);
        store.getSpeedModel().setSuperOverSpeedLimit(72);

        store.updateCurSpeed(50 / 3.6);
        assertEquals("50", shown.getValue().getSpeedContent());
        assertFalse(shown.getValue().isOverSpeed());
        store.updateCurSpeed(65 / 3.6 + 0.01);
        assertTrue(shown.getValue().isOverSpeed());
        assertFalse(shown.getValue().isSuperOverSpeed());
        store.updateCurSpeed(75 / 3.6 + 0.01);
        assertTrue(shown.getValue().isSuperOverSpeed());
        store.resetSpeed();
        assertEquals("--", shown.getValue().getSpeedContent());
        assertFalse(shown.getValue().isOverSpeed());
    }
}
