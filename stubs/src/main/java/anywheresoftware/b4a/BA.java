// Stand-in for the B4A runtime's BA (event dispatch, process state and value conversions), written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Resumable subs waiting for an event: {event, sub, ba, sender filter}. */
    private static final ArrayList<Object[]> waiting = new ArrayList<>();

    public Context context;
    public Activity activity;
    public Service service;
    public Object eventsTarget;
    public BALayout vg;
    public final String className;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;

    /** Process BA (vg and parent null) or activity BA (shares the parent process BA's subs and state). */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.service = context instanceof Service ? (Service) context : null;
        this.vg = vg;
        this.className = className;
        applicationContext = context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else sharedProcessBA = new SharedProcessBA();
    }

    /** Class-module BA: events go to instance subs of target; context and activity are the parent's. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.eventsTarget = target;
        this.htSubs = htSubs;
        this.className = className;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String event) {
        return htSubs != null && htSubs.containsKey(event.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes a waiting sub, else calls sub _event. Paused activities/services ignore events not allowed during pause. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiting(sender, event, params)) return null;
        Method m = htSubs == null ? null : htSubs.get(event);
        // A missing sub gives null here whatever throwErrorIfMissingSub says, while B4A's BA
        // throws when that flag is true.
        if (m == null) return null;
        if (!allowDuringPause && eventsTarget == null && sharedProcessBA.isActivityPaused) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /** Registers rs (Common.WaitFor): the next matching event resumes it instead of calling the sub. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        synchronized (waiting) { waiting.add(new Object[] {event.toLowerCase(cul), rs, this, senderFilter}); }
    }

    private static boolean resumeWaiting(Object sender, String event, Object[] params) {
        Object[] w = null;
        synchronized (waiting) {
            for (Iterator<Object[]> it = waiting.iterator(); it.hasNext() && w == null; ) {
                Object[] c = it.next();
                Object f = c[3];
                if (c[0].equals(event) && (f == null || f == sender || (params != null && params.length > 0 && f == params[0]))) {
                    w = c;
                    it.remove();
                }
            }
        }
        if (w == null) return false;
        ResumableSub rs = (ResumableSub) w[1];
        BA ba = (BA) w[2];
        handler.post(() -> {
            try {
                rs.resume(ba, params);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return true;
    }

    /**
     * Always false in this stub, so no hook sub ever runs; B4A's BA looks the hook up among the
     * module's subs and calls it.
     */
    public boolean runHook(String name, Object target, Object[] args) { return false; }

    public void setActivityPaused(boolean paused) { sharedProcessBA.isActivityPaused = paused; }

    /**
     * Empty here, so no result reaches anything, while B4A's BA passes it to the callback waiting
     * on that request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void setLastException(Exception e) { sharedProcessBA.lastException = e; }

    public Exception getLastException() { return sharedProcessBA.lastException; }

    public static void LogInfo(String msg) { Log.i("B4A", msg); }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static String NumberToString(int n) { return Integer.toString(n); }

    public static String NumberToString(long n) { return Long.toString(n); }

    public static String NumberToString(float n) { return n == Math.rint(n) && Math.abs(n) < 1e15 ? Long.toString((long) n) : Float.toString(n); }

    public static String NumberToString(double n) { return n == Math.rint(n) && Math.abs(n) < 1e15 ? Long.toString((long) n) : Double.toString(n); }

    public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static boolean ObjectToBoolean(Object o) { return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o)); }

    /** "[Field=value, ...]" over the public fields of a B4A type. */
    public static String TypeToString(Object o, boolean isB4XObject) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test == null ? values[i] == null : test.equals(values[i])) return i;
        return -1;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** State shared by a module's process BA, its activity BAs and the class BAs made from them. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused;
        Exception lastException;
    }
}
