// Stand-in for the B4A runtime's Common keywords (dialogs, activities, services, waiting, sizes, logging), written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /**
     * Density starts at 1 and changes only when something assigns it, whereas B4A's Density is the
     * device's display scale, for example 2 on a 320 dpi screen.
     */
    public static float Density = 1f;
    public static final B4AApplication Application = new B4AApplication();
    public static final Colors Colors = new Colors();
    public static final File File = new File();
    private static final Random random = new Random();
    private static ProgressDialog progress;

    /** The module's current activity: the BA's own, else that of the module's live activity BA. */
    private static Activity activity(BA ba) {
        if (ba.activity != null) return ba.activity;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }

    public static char Chr(int code) { return (char) code; }

    public static boolean Not(boolean b) { return !b; }

    /** A random int in [min, max). */
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    public static String SmartStringFormatter(String format, Object value) {
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
    }

    public static int DipToCurrent(int dip) { return Math.round(dip * Density); }

    public static LayoutValues GetDeviceLayoutValues(BA ba) { return LayoutBuilder.values(ba.context); }

    private static View layout(BA ba) {
        if (ba.vg != null) return ba.vg;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.vg;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        View v = layout(ba);
        return (int) (percent / 100 * (v != null ? v.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        View v = layout(ba);
        return (int) (percent / 100 * (v != null ? v.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, file);
        return bw;
    }

    public static B4AException LastException(BA ba) { return new B4AException(ba.getLastException()); }

    /** Non-blocking AlertDialog with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // This returns as soon as the dialog is shown, whereas B4A's Msgbox is modal and returns
        // only after the user closes it.
        Msgbox.show(new AlertDialog.Builder(activity(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).create());
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progress = new ProgressDialog(activity(ba));
        progress.setMessage(text);
        progress.setIndeterminate(true);
        Msgbox.show(progress);
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    /** Class, Intent, IntentWrapper or module name; from the current activity, else from the application as a new task. */
    public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
        Activity a = activity(ba);
        Context c = a != null ? a : BA.applicationContext;
        Intent i;
        if (target instanceof Intent) i = (Intent) target;
        else if (target instanceof IntentWrapper) i = ((IntentWrapper) target).getObject();
        else i = new Intent(c, target instanceof Class ? (Class<?>) target : moduleClass(String.valueOf(target)));
        if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    private static Class<?> moduleClass(String name) throws ClassNotFoundException {
        return Class.forName(BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul));
    }

    /** Class or module name; "" stops the calling service. */
    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        Class<?> cls = service instanceof Class ? (Class<?>) service
                : "".equals(service) ? Class.forName(ba.className) : moduleClass(String.valueOf(service));
        ba.context.stopService(new Intent(ba.context, cls));
    }

    /** Resumes rs on the main looper after ms. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, ms);
    }

    /** The next `event` raised on any BA with a matching sender (null: any) resumes rs with the event's parameters. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }
}
