/*
 * Checks under Robolectric that the manifest entry for this package points its label, icon and
 * theme at the generated R constants, and that its Play services version meta-data equals the
 * integer resource.
 */
package com.lanmerio.saveninja;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {
    @Test
    public void applicationCarriesTheResourcesThatRNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo("com.lanmerio.saveninja", PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The int from getInteger is boxed to an Integer before comparison, so the meta-data must
        // be stored as an integer rather than a string to pass.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.get("com.google.android.gms.version"));
    }
}
