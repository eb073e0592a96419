// Stand-in for XXPermissions: asks the platform whether permissions are granted, and takes the
// app's scoped-storage declaration (nothing here reads it).
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class XXPermissions {
    private XXPermissions() {
    }

    /** True when every permission of every given group is granted. */
    public static boolean isGranted(Context context, String[]... permissions) {
        for (String[] group : permissions) {
            for (String permission : group) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
        }
        return true;
    }

    /** Declares whether the app works with Android 10+ scoped storage. */
    public static void setScopedStorage(boolean scoped) {
    }
}
