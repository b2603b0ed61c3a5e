/*
 * Checks that ARDeviceUtil reads a non-empty CPU name, a system usage percentage from 0 to 100 and
 * a non-negative process memory figure. It also checks that the listener passed as the second
 * constructor argument hears foreground and background signals as activities stop. Activities are
 * driven through Robolectric controllers, and each signal is recorded as a Boolean in order.
 */
package org.ar.rtc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ARDeviceUtilTest {

    @Test
    public void metricsAreRead() {
        // A null listener is accepted when only metrics are read.
        ARDeviceUtil util = new ARDeviceUtil(RuntimeEnvironment.getApplication(), null);
        assertFalse(util.getCpuName().isEmpty());
        double used = util.getSysUsedPercentValue();
        assertTrue(used >= 0 && used <= 100);
        assertTrue(util.getProcessMemUsage() >= 0);
    }

    @Test
    public void backgroundIsSignalledOnlyWhenTheLastActivityStops() {
        List<Boolean> signals = new ArrayList<>();
        new ARDeviceUtil(RuntimeEnvironment.getApplication(), signals::add);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        // Stopping one of two started activities signals false. Stopping the last one signals
        // true.
        first.stop();
        assertEquals(List.of(false), signals);
        second.stop();
        assertEquals(List.of(false, true), signals);
    }

    @Test
    public void anActivityStartedBeforehandIsNotCountedAndAReleasedInstanceIsSilent() {
        List<Boolean> signals = new ArrayList<>();
        List<Boolean> released = new ArrayList<>();
        // The activity is started before the util exists. Stopping it still signals false, and
        // only stopping the later activity signals true.
        ActivityController<Activity> before = Robolectric.buildActivity(Activity.class).create().start();
        new ARDeviceUtil(RuntimeEnvironment.getApplication(), signals::add);
        // A released instance records nothing, while the unreleased one built just before it keeps
        // signalling.
        new ARDeviceUtil(RuntimeEnvironment.getApplication(), released::add).release();
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).create().start();
        before.stop();
        assertEquals(List.of(false), signals);
        next.stop();
        assertEquals(List.of(false, true), signals);
        assertTrue(released.isEmpty());
    }
}
