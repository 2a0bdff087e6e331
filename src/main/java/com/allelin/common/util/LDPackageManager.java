package com.allelin.common.util;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Questions about other apps on the device.
 */
public class LDPackageManager {

    private LDPackageManager() {
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The intent that opens the installed app; null when it has no launcher screen.
     */
    public static Intent applicationIntentForPackage(PackageManager packageManager, String packageName) {
        return packageManager.getLaunchIntentForPackage(packageName);
    }
}
