/*
 * Runs under Robolectric and reads the app's merged manifest through PackageManager, checking the
 * custom permission, the application's label, icon and theme, and the Play services meta-data
 * against the generated resource ids.
 */
package com.obdemex.buddha;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {

    @Test
    public void appDeclaresItsPermissionAndApplication() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // The app's and the plugin's generated Manifest classes must name the same permission
        // string, so both refer to one declaration.
        assertEquals(Manifest.permission.C2D_MESSAGE,
                com.appodeal.yandexmetrica.unity.Manifest.permission.C2D_MESSAGE);
        // Throws NameNotFoundException, which fails the test, if the manifest does not declare
        // that permission.
        PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());

        // GET_META_DATA is needed for metaData to be filled in; without it, the getInt call below
        // would hit null.
        ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(context.getString(R.string.app_name), app.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                app.metaData.getInt("com.google.android.gms.version"));
    }
}
