// Stand-in for the AppCompat library's ACButtonWrapper (a framework Button; text size in sp), written from its callers.
package de.amberhome.objects.appcompat;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Button;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACButtonWrapper extends ViewWrapper<Button> {
    public float getTextSize() {
        Resources r = getObject().getResources();
        return getObject().getTextSize() / (r.getDisplayMetrics().density * r.getConfiguration().fontScale);
    }

    public void setTextSize(float sp) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }
}
