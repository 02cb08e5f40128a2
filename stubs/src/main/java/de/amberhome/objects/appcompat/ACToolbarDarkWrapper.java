// Stand-in for the AppCompat library's ACToolbarDarkWrapper (a framework Toolbar used as the action bar), written from its callers.
package de.amberhome.objects.appcompat;

import android.widget.Toolbar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
    public void SetAsActionBar(BA ba) { ba.activity.setActionBar(getObject()); }

    public void setTitle(CharSequence title) { getObject().setTitle(title); }

    public void setSubTitle(CharSequence subTitle) { getObject().setSubtitle(subTitle); }

    /** Navigation clicks raise `<name>_navigationitemclick`; menu item clicks raise `<name>_menuitemclick(item)` only when
     *  that sub exists (otherwise the action bar keeps routing them to the activity's options menu). */
    public void InitMenuListener() {
        String n = eventName.toLowerCase();
        getObject().setNavigationOnClickListener(v -> ba.raiseEvent(getObject(), n + "_navigationitemclick"));
        if (ba.subExists(n + "_menuitemclick"))
            getObject().setOnMenuItemClickListener(item -> { ba.raiseEvent(getObject(), n + "_menuitemclick", item); return true; });
    }
}
