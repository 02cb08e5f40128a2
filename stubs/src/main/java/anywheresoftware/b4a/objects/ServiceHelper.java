// Stand-in for the B4A runtime's ServiceHelper and StarterHelper (service foreground mode; activities and starts waiting for the starter service), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;
    public int AutomaticForegroundMode;

    public ServiceHelper(Service service) { this.service = service; }

    public static void init() {}

    public void StopAutomaticForeground() { service.stopForeground(true); }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();
        private static Runnable delayedStart;

        /** True when the starter service has been created; else starts it and queues waitForLayout for it. */
        public static boolean startFromActivity(Activity a, BA ba, Runnable waitForLayout, boolean isService) {
            if (starterCreated) return true;
            waitForLayouts.add(waitForLayout);
            try {
                a.startService(new Intent(a, Class.forName(a.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        /** Called by the starter once created: posts every queued runnable to BA.handler. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waitForLayouts) BA.handler.post(r);
            waitForLayouts.clear();
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterCreated) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            delayedStart = r;
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
            waitForLayouts.remove(delayedStart);
            delayedStart = null;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }

        /** The intent the starter was started with: the receiver's original ("b4a_internal_intent") if present. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner instanceof Intent ? inner : intent);
        }
    }
}
