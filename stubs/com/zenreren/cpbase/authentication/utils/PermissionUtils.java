// Stand-in for the maker's sign-in library: PermissionUtils.checkPermission, whether a runtime
// permission is granted.
package com.zenreren.cpbase.authentication.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
