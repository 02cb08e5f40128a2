/*
 * Runs the app's process-wide background service and its boot receiver on top of the BA runtime.
 * The receiver starts the service, and onCreate builds the shared processBA once per process
 * before raising service_create. onStartCommand runs handleStart right away, or queues it until
 * the layouts are ready, and handleStart raises service_start. The underscore-prefixed static subs
 * are the event handlers found by name: service_create sets up analytics and ads, and
 * service_start steps through a resumable state machine that ends the automatic foreground mode
 * and then stops the service.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;

public class starter extends Service {
	/**
	 * Forwards any broadcast to the service, so the service logic runs even when only the receiver
	 * fires.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// The original broadcast goes in as an extra so the start handling can recover it
			// later; a null broadcast intent just starts the service with no extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate; the static subs below reach the ServiceHelper through it, so they
     * need the service to have been created first.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public actmain _actmain = null;
public act001 _act001 = null;
public act002 _act002 = null;
public act004 _act004 = null;
public act003 _act003 = null;
public codepass _codepass = null;
public mbd001 _mbd001 = null;
public sa01 _sa01 = null;
public sa04 _sa04 = null;
public sa05 _sa05 = null;
public sb01 _sb01 = null;
public httputils2service _httputils2service = null;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and survives a service re-creation within the same process, so this
        // block (process globals, sub table, helper init) runs once per process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection, by the package name; any
                // failure is rethrown unchecked, so service creation aborts instead of running
                // with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart later searches for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.starter", processBA, _service,
                    Common.Density);
        }
        // Marks the BA as not paused before the create event is raised, so events raised from here
        // are delivered.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // StarterHelper returns false when the layouts are not ready yet; the queued runnable then
        // repeats the create event before starting, since service_create was raised before the
        // layouts existed.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // the start is delayed until the layouts are ready
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // 2 is Android's START_NOT_STICKY: after the system kills the process, it does not
        // re-create the service until a new start arrives.
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // Chooses the event form by the handler's parameter count: with a parameter, the intent is
        // passed through StarterHelper and sent wrapped; with none, it is raised bare; with no
        // handler, nothing happens.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
return "";
}
public static String  _service_create() throws Exception{
new Phone();
// On SDK 26 and up, mode 2 puts the service in automatic foreground mode; _service_start later
// leaves it.
if (Phone.getSdkVersion()>=26) {
// delayed automatic foreground mode
mostCurrent._service.AutomaticForegroundMode = 2;
}
_analytics.Initialize();
AdViewWrapper.MobileAdsWrapper _ads = new AdViewWrapper.MobileAdsWrapper();
_ads.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The parent is null because the state machine only uses static members.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.welrolia.b4a.qehkfb10.starter parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.welrolia.b4a.qehkfb10.starter parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
anywheresoftware.b4a.phone.Phone _phone = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Trace for SDK 26 and up: 0 creates a Phone, 1 goes to 3, 3 sleeps 0 ms and returns with
    // state 10, the resumed call stops the automatic foreground, then 4 goes to 6 (stop this
    // service class), then 9 sets -1 and returns. Below SDK 26: 0, 1, 4, 8 (stop with ""), 9, -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
this.state = 4;
if (_phone.getSdkVersion()>=26) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// yield once before leaving the automatic foreground mode
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 10;
return;
case 10:
this.state = 4;
;
starter.mostCurrent._service.StopAutomaticForeground();
 if (true) break;
;

case 4:
this.state = 9;
if (Phone.getSdkVersion()>=26) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.StopService(processBA,starter.getObject());
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 if (true) break;

case 9:
this.state = -1;
;
if (true) break;

default:
if (true) break;
}
}
}
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Always reports true for any uncaught error and stack trace.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
}
