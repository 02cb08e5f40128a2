// Stand-in for the B4A runtime's PanelWrapper (a ViewGroup and its children), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public View Get(int index) { return getObject().getChildAt(index); }
    public int getSize() { return getObject().getChildCount(); }
}
