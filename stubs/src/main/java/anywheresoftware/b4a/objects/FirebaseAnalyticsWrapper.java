// Plain stand-in for the B4A Firebase Analytics wrapper (nothing is sent; it logs), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseAnalyticsWrapper {
    public void Initialize() { BA.LogInfo("FirebaseAnalytics stand-in: initialized (no analytics are sent)"); }
}
