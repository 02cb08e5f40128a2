/*
 * The launcher activity. It creates the process-wide BA, waits for the first layout before
 * creating the activity's own BA, runs every module's process globals once, and then raises
 * activity_create and activity_resume, which load the "main" layout whose button opens actmain.
 * Android lifecycle calls are passed on to hooks and activity_* events through processBA, and
 * mostCurrent marks the instance those events belong to. Its process globals set the shared state
 * the other screens read: the preferences, a generated device id, the connection and session maps
 * and the server settings.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume, cleared on a real pause, and
	 * checked before events are raised, so a replaced instance gets none.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; onCreate resets it, so each new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process, and passed to it as its first-time
	 * flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the modules' process globals run once per process even
     * though every activity creation calls it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
public static boolean _isready = false;
public static String _apipatha = "";
public static int _sdkversion = 0;
public static anywheresoftware.b4a.objects.collections.Map _connparams = null;
public static String _deviceid = "";
public static de.amberhome.preferences.PreferenceManagerWrapper _preferences = null;
public static anywheresoftware.b4a.objects.collections.Map _sessionparams = null;
public static String _serverurl = "";
public static String _apitoken = "";
public static String _activityurl = "";
public static String _versiontag = "";
public static String _useralias = "";
public Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ivbg = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ivlogo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblver = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblconn = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btngo = null;

/**
 * Runs the process globals of every module in a fixed order, main first. The flag is set before
 * the calls, so if one of them throws, the exception is rethrown unchecked and the run is not
 * repeated on the next creation.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
codepass._process_globals();
httputils2service._process_globals();
actmain._process_globals();
act001._process_globals();
act002._process_globals();
act003._process_globals();
act004._process_globals();
mbd001._process_globals();
sa01._process_globals();
sa04._process_globals();
sa05._process_globals();
sb01._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static Class<?> getObject() {
		return main.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that consumes the key takes precedence over the activity_keypress event.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether the sub exists is looked up once and cached; null means it has not been checked
		// yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is reported as consumed at once and handled on the next
			// looper turn, where the event decides whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The event's result decides: null or true keeps the key consumed; false makes Back
			// finish the activity, and lets any other key fall through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
				return true;
			if (onKeyUpSubExist == null)
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
			return super.onKeyUp(keyCode, event);
		}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it rather than the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
        // An instance already replaced as mostCurrent raises no pause event.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent; with dontPause set, both
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept as previousOne unless finishing, so a later onCreate can finish this instance if it
        // still exists.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Resume is posted rather than raised here, so it runs after onResume returns;
        	// ResumeMessage drops it if another instance has become current in the meantime.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which creates this activity's view wrappers through mostCurrent,
		// so mostCurrent must already point at this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is reported
        // with a granted flag from whatever thread this runs on.
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Enables the action bar's home button by reflection, and only when an
                // activity_actionbarhomeclick sub exists; any failure is printed and the menu is
                // still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);   
            }
            }
            catch (Exception e) {
            	e.printStackTrace();
			}
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		// With no items added through addMenuItem, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are put in the action bar by reflection; a failure is
                    // printed and the item stays in the menu.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lower-cased event name plus "_click" is the sub raised when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in a process builds processBA and sets the device scale. A later
        // creation finishes a previous instance that still exists, so only one main stays alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (main).");
               p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises resume, and the shared
        // activityBA is cleared until the new one exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait starts here after 5 ms; otherwise
        // wl is left to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// Polls every 5 ms until the layout has a width, then fixes the layout params to the
			// measured size before creation goes on.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; in that case nothing is
        // created.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events hand the new activity's objects over before
        // the usual create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before _globals, and _globals before activity_create, because
        // loading the layout fills the wrappers that _globals made.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create made another instance current, no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");        
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[])null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}


public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading "main" binds the designer views to _ivbg, _lblver, _btngo and the rest. _lblver then
// shows "v" plus the version name, so version 2.1 reads "v2.1".
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._lblver.setText(BA.ObjectToCharSequence("v"+B4AApplication.getVersionName()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btngo_click() throws Exception{
Common.StartActivity(processBA,actmain.getObject());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._ivbg = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ivlogo = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblver = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblconn = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btngo = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_isready = true;
_apipatha = "ca-app-pub-0000000000000000/0000000000";
_sdkversion = new anywheresoftware.b4a.phone.Phone().getSdkVersion();
_preferences = new de.amberhome.preferences.PreferenceManagerWrapper();
// The device id is created only once: while "ADID" is empty, a number from Rnd(10000000, 99999999)
// is stored, and every later start reads the same value back into _deviceid.
if ((_preferences.GetString2("ADID","")).equals("")) { 
_preferences.SetString("ADID",BA.NumberToString(Common.Rnd((int) (10000000),(int) (99999999))));
 };
_deviceid = _preferences.GetString2("ADID","");
_connparams = new anywheresoftware.b4a.objects.collections.Map();
_connparams.Initialize();
// _connparams starts with one entry, the package name under X-Requested-With, and _sessionparams
// starts empty; the screens fill it later, as HomeListTest shows with act01_P1.
_connparams.Put((Object)("X-Requested-With"),(Object)("com.welrolia.b4a.qehkfb10"));
_sessionparams = new anywheresoftware.b4a.objects.collections.Map();
_sessionparams.Initialize();
_serverurl = "http://msg.service.example";
// The token, activity URL and alias start empty and are set later, for example when a row on the
// home list is tapped.
_apitoken = "";
_activityurl = "";
_versiontag = "qe-fb10-tag";
_useralias = "";
return "";
}
}
