// Stand-in for the B4A runtime's LabelWrapper (a TextView; text size in sp), written from its callers.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void setText(CharSequence s) { getObject().setText(s); }
    public float getTextSize() { return textSize(getObject()); }
    public void setTextSize(float sp) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }

    /** The text size in sp: pixels / (density * user font scale). */
    static float textSize(TextView tv) {
        android.content.res.Resources r = tv.getResources();
        return tv.getTextSize() / (r.getDisplayMetrics().density * r.getConfiguration().fontScale);
    }
}
