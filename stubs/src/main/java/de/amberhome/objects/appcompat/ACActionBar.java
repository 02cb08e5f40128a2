// Stand-in for the AppCompat library's ACActionBar (the activity's action bar), written from its callers.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private BA ba;

    public void Initialize(BA ba) { this.ba = ba; }

    public void setShowUpIndicator(boolean show) {
        android.app.ActionBar bar = ba.activity.getActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(show);
    }
}
