// Stands in for com.core.library.config.SysEnv of an outside library that no registry serves:
// facts about the installed application.
package com.core.library.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.core.library.MApplication;

/**
 * Facts about the running application package.
 */
public class SysEnv {

    /**
     * The versionName of the running package, or "" when it has none.
     */
    public static String getVersionName() {
        Context context = MApplication.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
