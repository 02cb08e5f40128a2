// Stand-in for the B4A runtime's B4AApplication (the app's label and version from the package manager), written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getLabelName() {
        Context c = BA.applicationContext;
        return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
    }

    public static String getVersionName() {
        Context c = BA.applicationContext;
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
