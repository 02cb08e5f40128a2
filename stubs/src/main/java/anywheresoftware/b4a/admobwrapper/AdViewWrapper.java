// Plain stand-in for the B4A AdMob library's AdViewWrapper (a coloured placeholder banner; events raised as a loaded ad raises them), written from its callers.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_BANNER = "BANNER", SIZE_SMART_BANNER = "SMART_BANNER",
            SIZE_IAB_BANNER = "IAB_BANNER", SIZE_IAB_MRECT = "IAB_MRECT";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        TextView v = new TextView(ba.context);
        v.setText("AD");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0, 120, 140));
        v.setContentDescription("ad " + adSize + " " + adUnitId);
        setObject(v);
    }

    /** Raises `<event>_receivead` on the main looper, as a loaded ad does. */
    public void LoadAd() {
        BA.LogInfo("AdView stand-in: LoadAd (" + eventName + ")");
        // Always raises ReceiveAd, never FailedToReceiveAd, and makes no request; the real AdView
        // raises one of them after requesting an ad.
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_receivead"));
    }

    public static class MobileAdsWrapper {
        public void Initialize() { BA.LogInfo("MobileAds stand-in: initialized (no ads are requested)"); }
    }
}
