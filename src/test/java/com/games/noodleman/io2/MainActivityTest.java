/*
 * Robolectric test that swaps the package's signing certificate for one built from a fixed hex
 * string, launches MainActivity via the package launch intent, and checks that creation leaves a
 * main-looper task due two to six seconds later.
 */
package com.games.noodleman.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchWithForeignCertificateSchedulesExit() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Mutable record, so replacing its signatures below is seen by the package manager.
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID);
        assertEquals("2.9 32", info.versionName + " " + info.versionCode);
        info.signatures = new Signature[] {new Signature("0badc0de")};
        Intent launch = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).create();
        // Next queued task time minus current uptime; a task posted for 3000 ms gives 3000.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 2000 && delay <= 6000);
    }
}
