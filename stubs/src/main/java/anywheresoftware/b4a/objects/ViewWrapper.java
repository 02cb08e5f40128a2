// Stand-in for the B4A runtime's ViewWrapper (a wrapped Android View placed by BALayout params; layout binding), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    /** The BA and event name the view's events go to (set by bindFromLayout / Initialize). */
    protected BA ba;
    protected String eventName;

    /** Binds a view inflated by the layout engine: sets the wrapper's object and wires its events. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindFromLayout(BA ba, AbsObjectWrapper<?> wrapper, View view, String name) {
        if (wrapper != null) ((AbsObjectWrapper) wrapper).setObject(view);
        if (wrapper instanceof ViewWrapper) { ((ViewWrapper<?>) wrapper).ba = ba; ((ViewWrapper<?>) wrapper).eventName = name; }
        wireEvents(ba, view, name);
        if (view instanceof WebView) WebViewWrapper.installClient(ba, (WebView) view, name);
    }

    /** `<name>_click` / `<name>_longclick` with the view as sender, when the module has such subs. */
    static void wireEvents(BA ba, View view, String name) {
        if (name == null || name.isEmpty()) return;
        String n = name.toLowerCase();
        if (ba.subExists(n + "_click")) view.setOnClickListener(v -> ba.raiseEvent(v, n + "_click"));
        if (ba.subExists(n + "_longclick")) view.setOnLongClickListener(v -> { ba.raiseEvent(v, n + "_longclick"); return true; });
    }

    // ---- position and size, kept in the view's BALayout.LayoutParams ----
    static final int LEFT = 0, TOP = 1, WIDTH = 2, HEIGHT = 3;

    /** Reads left/top/width/height; MATCH_PARENT is resolved against the parent (less left/top). */
    static int get(View v, int which) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (which == LEFT) return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : v.getLeft();
        if (which == TOP) return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : v.getTop();
        boolean w = which == WIDTH;
        int s = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (w ? lp.width : lp.height);
        if (s >= 0) return s;
        if (s == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof BALayout) {
            int off = lp instanceof BALayout.LayoutParams ? (w ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top) : 0;
            return get((View) v.getParent(), which) - off;
        }
        return w ? v.getWidth() : v.getHeight();
    }

    /** Writes one of left/top/width/height into BALayout.LayoutParams (made from the current ones if needed); in
     *  another kind of parent (e.g. a list's LinearLayout) only the size of its own params is changed. */
    static void set(View v, int which, int value) {
        ViewGroup.LayoutParams old = v.getLayoutParams();
        BALayout.LayoutParams lp;
        if (old != null && !(old instanceof BALayout.LayoutParams) && v.getParent() != null && !(v.getParent() instanceof BALayout)) {
            if (which == WIDTH) old.width = value;
            if (which == HEIGHT) old.height = value;
            v.requestLayout();
            return;
        }
        if (old instanceof BALayout.LayoutParams) lp = (BALayout.LayoutParams) old;
        else {
            lp = new BALayout.LayoutParams(v.getLeft(), v.getTop(), old == null ? v.getWidth() : old.width, old == null ? v.getHeight() : old.height);
            v.setLayoutParams(lp);
        }
        switch (which) {
            case LEFT: lp.left = value; break;
            case TOP: lp.top = value; break;
            case WIDTH: lp.width = value; break;
            default: lp.height = value;
        }
        v.requestLayout();
    }

    public int getLeft() { return get(getObject(), LEFT); }
    public void setLeft(int v) { set(getObject(), LEFT, v); }
    public int getTop() { return get(getObject(), TOP); }
    public void setTop(int v) { set(getObject(), TOP, v); }
    public int getWidth() { return get(getObject(), WIDTH); }
    public void setWidth(int v) { set(getObject(), WIDTH, v); }
    public int getHeight() { return get(getObject(), HEIGHT); }
    public void setHeight(int v) { set(getObject(), HEIGHT, v); }

    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public void RequestFocus() { getObject().requestFocus(); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void RemoveView() { if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject()); }
}
