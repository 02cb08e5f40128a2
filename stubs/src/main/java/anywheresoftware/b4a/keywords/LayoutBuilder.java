// Stand-in for the B4A runtime's LayoutBuilder (loads a layout, binds its views, runs its designer script), written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double autoScale = 1;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String layout = name.toLowerCase(BA.cul), pkg = ba.context.getPackageName();
        // Layouts here are Android XML layout resources, while the B4A runtime loads designer .bal
        // files from the app's assets.
        int id = ba.context.getResources().getIdentifier(layout, "layout", pkg);
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        LinkedHashMap<String, View> named = new LinkedHashMap<>();
        collect(root, named);
        while (root.getChildCount() > 0) {
            View c = root.getChildAt(0);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            root.removeViewAt(0);
            parent.addView(c, lp);
        }
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (Map.Entry<String, View> e : named.entrySet()) {
            bind(ba, target, e.getKey(), e.getValue());
            ConcreteViewWrapper cvw = new ConcreteViewWrapper();
            cvw.setObject(e.getValue());
            views.put(e.getKey(), new ViewWrapperAndAnchor(cvw));
        }
        Class<?> script = null;
        for (String p : new String[] {"com.welrolia.b4a.layout.designerscripts", pkg + ".designerscripts"}) {
            try {
                script = Class.forName(p + ".LS_" + layout);
                break;
            } catch (ClassNotFoundException ignored) {
            }
        }
        if (script == null) return;
        ViewGroup.LayoutParams plp = parent.getLayoutParams();
        int width = plp != null && plp.width >= 0 ? plp.width : parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
        int height = plp != null && plp.height >= 0 ? plp.height : parent.getHeight() > 0 ? parent.getHeight() : parent.getMeasuredHeight();
        LayoutValues lv = values(ba.context);
        try {
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, parent, lv, new HashMap<>(), views, width, height, lv.Scale);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }

    private static void collect(ViewGroup g, Map<String, View> named) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v.getId() != View.NO_ID) named.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul), v);
            if (v instanceof ViewGroup) collect((ViewGroup) v, named);
        }
    }

    /** Sets the module's field _name (a wrapper, or a custom view given its base view) and wires the view's events. */
    private static void bind(BA ba, Object target, String name, View view) throws Exception {
        Field f = null;
        for (Class<?> c = target == null ? null : target.getClass(); c != null && f == null; c = c.getSuperclass())
            try {
                f = c.getDeclaredField("_" + name);
            } catch (NoSuchFieldException ignored) {
            }
        if (f == null) {
            if (ba.htSubs != null)
                for (String sub : ba.htSubs.keySet())
                    if (sub.startsWith(name + "_")) {
                        ViewWrapper.bindFromLayout(ba, null, view, name);
                        break;
                    }
            return;
        }
        f.setAccessible(true);
        Object value = f.get(target);
        if (value == null) {
            value = f.getType().getDeclaredConstructor().newInstance();
            f.set(target, value);
        }
        Method create = method(f.getType(), "_designercreateview"), init = method(f.getType(), "_initialize");
        if (create != null) {
            init.invoke(value, ba, target, name);
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            create.invoke(value, view, new LabelWrapper(), props);
        } else ViewWrapper.bindFromLayout(ba, (AbsObjectWrapper<?>) value, view, name);
    }

    private static Method method(Class<?> c, String name) {
        for (Method m : c.getMethods()) if (m.getName().equals(name)) return m;
        return null;
    }

    static LayoutValues values(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Designer autoscale: 1 + rate * ((width + height in dip) / (320 + 430) - 1). */
    public static void setScaleRate(double rate) {
        LayoutValues lv = values(BA.applicationContext);
        autoScale = 1 + rate * ((lv.Width / lv.Scale + lv.Height / lv.Scale) / (320 + 430) - 1);
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = (View) a.vw.getObject();
            if (v.getLayoutParams() instanceof BALayout.LayoutParams) {
                BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
                lp.left = scale(lp.left);
                lp.top = scale(lp.top);
                if (lp.width >= 0) lp.width = scale(lp.width);
                if (lp.height >= 0) lp.height = scale(lp.height);
                v.requestLayout();
            }
            if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * autoScale));
        }
    }

    private static int scale(int px) { return (int) Math.round(px * autoScale); }

    /** Approximate screen diagonal in inches. */
    public static double getScreenSize() { return values(BA.applicationContext).getApproximateScreenSize(); }

    public static boolean isPortrait() {
        LayoutValues lv = values(BA.applicationContext);
        return lv.Height >= lv.Width;
    }
}
