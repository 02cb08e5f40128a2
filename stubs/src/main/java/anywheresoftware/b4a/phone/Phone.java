// Stand-in for the B4A Phone library's Phone and PhoneIntents (SDK level, keyboard, browser intent), written from their callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    public static void HideKeyboard(ActivityWrapper activity) {
        android.view.View v = activity.getObject();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }
}
