/*
 * An Android activity that shows one web page under an app-compat toolbar and, when main reports
 * it is ready, an ad banner along the bottom. Taps on links in the page are sent to another
 * activity, the external browser or a store intent instead of loading here. onCreate builds or
 * reuses the process-wide BA and installs a BALayout. WaitForLayout then polls until the layout
 * has a size, and afterFirstLayout raises globals, activity_create and activity_resume, which
 * reach the static underscore handlers by name. The static mostCurrent points those handlers at
 * the live instance: it is set on create and resume and cleared on pause unless dontPause is set.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class sa04 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance every static handler works on; set in onCreate and onResume, nulled in onPause
	 * when dontPause is false, so handlers that dereference it must run while an instance is
	 * current.
	 */
	public static sa04 mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout is measured; it
	 * stops both the polling and a second run of the creation path.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed as
	 * the firsttime argument and picks the create log text.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by every later instance, so handler
	 * lookup and the device scale are set once per process.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing; a later onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * True from activity_create until _wvmain_pagefinished requests the first ad; after that only
     * the timer loads ads.
     */
    public static boolean firstAdPending;
    /**
     * Null until the first key press, then caches whether activity_keypress exists so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _acactionbar1 = null;
    public AppCompatBase appCompat = null;
    public ACActionBar actionBarView = null;
    public AdViewWrapper adBanner = null;
    /**
     * Static, so one timer is shared by all instances; it is created in _process_globals.
     */
    public static Timer adReloadTimer = null;
    public LabelWrapper _lbldownloading = null;
    public CanvasWrapper.BitmapWrapper hkjcIcon = null;
    public CanvasWrapper.BitmapWrapper logoIcon = null;
    public CanvasWrapper.BitmapWrapper refreshIcon = null;
    public WebViewWrapper _wvmain = null;
    public WebViewExtras webViewExtras = null;
    /**
     * Page shown by this activity: taken from _main._activityurl in _globals, loaded in
     * activity_create, replaced by each finished page, and rebuilt by _reloadcurrenturl.
     */
    public static String currentUrl = "";
    public com.welrolia.b4a.qehkfb10.main _main = null;
    public com.welrolia.b4a.qehkfb10.starter _starter = null;
    public com.welrolia.b4a.qehkfb10.actmain _actmain = null;
    public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
    public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
    public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
    public com.welrolia.b4a.qehkfb10.act003 _act003 = null;
    public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
    public com.welrolia.b4a.qehkfb10.mbd001 _mbd001 = null;
    public com.welrolia.b4a.qehkfb10.sa01 _sa01 = null;
    public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
    public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
    public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;

	/**
	 * Runs on the handler thread and re-posts itself every 5 ms until the layout has been
	 * measured. It pins the layout params to the measured size and then runs afterFirstLayout
	 * once. It stops when the layout is already done or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Builds the activity BA and raises, in this order, process globals, activity globals,
	 * activity_create and activity_resume; an instance that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa04");
        
        // Points the shared process BA at the new activity BA; onCreate cleared it to null before
        // this.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// The SHELL event goes out only once per process, but CREATE is raised for every
			// instance in shell mode.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.sa04", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sa04) Create " + (isFirst ? "(first time)" : "") + " **");
        
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers run during activity_create can change mostCurrent, so resume is raised only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sa04) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection so that onCreateOptionsMenu runs again
        // and shows the items added during activity_create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are kept in the order they are added, duplicates included; the list is made on first
	 * use and turned into menu entries in onCreateOptionsMenu.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the bar
				        // when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so an item added with event "refresh" raises
			// "refresh_click" and reaches _refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home or up button raises activity_actionbarhomeclick and is consumed; any other item
        // goes to default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
        @Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
		
	}
	 protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	 protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
    }
		/**
		 * The focus event is raised only when a handler for it exists.
		 */
		public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
	       if (processBA.subExists("activity_windowfocuschanged"))
	           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	    }
	/**
	 * Raises "<event>_click" with the item title as sender and always reports the click as
	 * consumed.
	 */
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
	/**
	 * The class itself serves as the target for starting this activity and as the callback target
	 * of the download job in _acfbsend1_click.
	 */
	public static Class<?> getObject() {
		return sa04.class;
	}
	/**
	 * A hook is tried first, then activity_keypress if it exists. On API 18 and above the back key
	 * is always consumed here and its handling is posted to run later. Other keys are handled at
	 * once and fall through to the default when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for back finishes the activity. A
		 * false result for any other key returns false, so onKeyDown passes it to the default
		 * handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Same order as onKeyDown: hook first, then activity_keyup, whose true or null result
		// consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that first
		// started the activity.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing before afterFirstLayout has created _activity or for an instance that is no
	 * longer current. Open message boxes are dismissed, and activity_pause gets isFinishing as its
	 * userClosed argument. For example, pressing back makes isFinishing true, so previousOne is
	 * not set.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (sa04) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (sa04) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared whichever instance is being destroyed.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Before afterFirstLayout has run, activityBA is null and no resume is posted here;
	 * afterFirstLayout raises the first activity_resume itself.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity weakly and drops the resume if by run time another instance, or none, is
	 * current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			sa04 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (sa04) Resume **");
			if (mc != mostCurrent)
				return;
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA's own handling before the hook, which gets only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The first creation in the process builds processBA, loads the handler table and sets the
	 * device scale. A later creation finishes a previous instance that paused without finishing.
	 * The activity stays marked paused until the first activity_resume is raised.
	 */
	@Override
	 public void onCreate(Bundle savedInstanceState) {
             
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa04");
             processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sa04).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper and is posted here after 5 ms only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult per permission, with true when its grant result is 0,
	 * which is PackageManager.PERMISSION_GRANTED.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Calls initializeProcessGlobals on the main class of the app package by reflection; any
	 * failure becomes a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The toolbar navigation button closes this activity.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("130670851","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts a download job named "hj" with this class as its target, so the result arrives in
 * _jobdone.
 */
public static String  _acfbsend1_click() throws Exception{
com.welrolia.b4a.qehkfb10.httpjob _hj = null;
_hj = new com.welrolia.b4a.qehkfb10.httpjob();
_hj._initialize(processBA,"hj",getObject());
_hj._download("https://service.example/index.html");
return "";
}
/**
 * The layout is loaded before the toolbar, action bar and web view are used. When main is ready, a
 * banner whose height follows the screen height in dip is put under the web view and the reload
 * timer is started. The page in currentUrl is loaded last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _dz = 0f;
int _ads_height = 0;
firstAdPending = anywheresoftware.b4a.keywords.Common.True;
mostCurrent.hkjcIcon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"horseshoe_b48.png");
mostCurrent._activity.LoadLayout("base01",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent.actionBarView.Initialize(mostCurrent.activityBA);
mostCurrent.actionBarView.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
new XmlLayoutBuilder();
new BitmapDrawable();
// The last argument is whether the item goes on the action bar: this item stays in the overflow
// menu, while Refresh is put on the bar.
mostCurrent._activity.AddMenuItem3(anywheresoftware.b4a.BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent.hkjcIcon.getObject(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent.refreshIcon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(anywheresoftware.b4a.BA.ObjectToCharSequence("Refresh"),"refresh",mostCurrent.refreshIcon.getObject(),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._isready) { 
// Screen height in dip decides the banner height
_dz = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
anywheresoftware.b4a.keywords.Common.LogImpl("130474282","H: "+anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
// Example: 1920 px at scale 3 is 640 dip, so the banner is 50 dip; 2048 px at scale 2 is 1024 dip,
// so it is 90 dip.
if (_dz<=400) { 
_ads_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
anywheresoftware.b4a.keywords.Common.LogImpl("130474287","AdMob Height: 32dip",0);
 }else if(_dz>400 && _dz<=720) { 
_ads_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
anywheresoftware.b4a.keywords.Common.LogImpl("130474290","AdMob Height: 50dip",0);
 }else {
_ads_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// From here _dz holds the banner height in pixels, not the screen height in dip.
_dz = (float) (_ads_height);
// Only the 50 dip case uses the standard banner size; the 32 and 90 dip cases use the smart banner
// size.
if (_dz==anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))) { 
mostCurrent.adBanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,mostCurrent.adBanner.SIZE_BANNER);
 }else {
mostCurrent.adBanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,mostCurrent.adBanner.SIZE_SMART_BANNER);
 };
mostCurrent.adBanner.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (64),(int) (0),(int) (165),(int) (194)));
// The banner sits at the bottom and is one pixel taller than _dz. Example: on a 1920 px screen
// with _dz 150, it starts at 1769 with height 151.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.adBanner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_dz-1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_dz+1));
mostCurrent._wvmain.setHeight((int) (mostCurrent._wvmain.getHeight()-_ads_height));
// Fires every 60000 ms; the event prefix TimerSA04 is matched case-insensitively to
// _timersa04_tick, which reloads the ad.
adReloadTimer.Initialize(processBA,"TimerSA04",(long) (60*1000));
adReloadTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Without a banner the shared timer is switched off, in case an earlier instance started it.
adReloadTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent.webViewExtras.Initialize(mostCurrent._wvmain.getObject());
// Text zoom is fixed at 100 only when _main._sdkversion is 21 or above.
if (mostCurrent._main._sdkversion >=21) { 
mostCurrent.webViewExtras.GetSettings().SetTextZoom((int) (100));
 };
// _connparams is passed as the map of extra request headers.
_loadactivityurl(mostCurrent._wvmain,currentUrl,mostCurrent._main._connparams);
return "";
}
public static String  _adbanner_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("130932993","failed: "+_errorreason,0);
return "";
}
public static String  _adbanner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("130998529","Ad received",0);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.appCompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent.actionBarView = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.adBanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._lbldownloading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.hkjcIcon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent.logoIcon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent.refreshIcon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wvmain = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent.webViewExtras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
currentUrl = mostCurrent._main._activityurl;
firstAdPending = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _hkjc_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hkjc = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
mostCurrent._activity.CloseMenu();
_hkjc = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_hkjc = _pm.GetApplicationIntent("com.hkjc.bet");
if (_hkjc.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_hkjc.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("找不到你所需要的！"),anywheresoftware.b4a.BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Only the job named "hj" is logged, but every job is released.
 */
public static String  _jobdone(com.welrolia.b4a.qehkfb10.httpjob _job) throws Exception{
if ((_job._jobname).equals("hj")) { 
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("131326213",_job._getstring(),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("131326215","Error: "+_job._errormessage,0);
 };
 };
_job._release();
return "";
}
/**
 * Loads through webViewExtras, which wraps _wvmain from activity_create. A failure is stored as
 * the last exception and not thrown.
 */
public static String  _loadactivityurl(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _url,anywheresoftware.b4a.objects.collections.Map _hm) throws Exception{
try {
mostCurrent.webViewExtras.LoadUrl2(_url,_hm);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
/**
 * Calls the web view's loadUrl(String, Map) by reflection, with the map as extra headers; a
 * failure is stored as the last exception.
 */
public static String  _loadurl(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _url,anywheresoftware.b4a.objects.collections.Map _hm) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_wv.getObject());
try {
_r.RunMethod4("loadUrl",new Object[]{(Object)(_url),_hm.getObject()},new String[]{"java.lang.String","java.util.Map"});
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
/**
 * The timer is created once per process, before any activity_create uses it.
 */
public static String  _process_globals() throws Exception{
adReloadTimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The progress dialog shown here is hidden by _wvmain_pagefinished. ClearCache(False) passes false
 * to the web view's clearCache, which leaves the disk cache in place.
 */
public static String  _refresh_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,anywheresoftware.b4a.BA.ObjectToCharSequence("下載中 ..."));
mostCurrent.webViewExtras.ClearCache(anywheresoftware.b4a.keywords.Common.False);
_reloadcurrenturl();
return "";
}
/**
 * Example: currentUrl "a.php?rrr=5&aid=99X" already has the aid part, so nothing is added. rrr=
 * becomes qqq=, no random number is added because ".php?" is present, and the result is loaded as
 * "a.php?qqq=5&aid=99X#top".
 */
public static String  _reloadcurrenturl() throws Exception{
String _url = currentUrl;
String _param = "";
// The aid test runs on the URL before the rrr= and qqq= swap.
if (_url.contains("&aid=99")==anywheresoftware.b4a.keywords.Common.False) { 
_param = "&aid=99"+mostCurrent._main._deviceid;
 }else {
_param = "";
 };
// Alternate the query key between rrr= and qqq=
if (_url.contains("rrr=")==anywheresoftware.b4a.keywords.Common.True) { 
_url = _url.replace("rrr=","qqq=");
 }else if(_url.contains("qqq=")==anywheresoftware.b4a.keywords.Common.True) { 
_url = _url.replace("qqq=","rrr=");
 };
// A URL without ".php?" gets "?rrr=" with a random five-digit number, then the aid part. For
// example, "x.html" becomes "x.html?rrr=12345&aid=99" followed by _main._deviceid.
String _loadurl = _url+(_url.contains(".php?")==anywheresoftware.b4a.keywords.Common.False ? "?rrr="+anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_param : _param);
anywheresoftware.b4a.keywords.Common.LogImpl("131391764","Url is "+_loadurl,0);
// Toggle a trailing "#top" so the address differs from the previous load
if (!_loadurl.endsWith("#top")) { 
_loadurl = _loadurl+"#top";
 }else if(_loadurl.endsWith("#top")) { 
// replace removes every "#top" in the string, not only the trailing one.
_loadurl = _loadurl.replace("#top","");
 };
_loadactivityurl(mostCurrent._wvmain,_loadurl,mostCurrent._main._connparams);
return "";
}
/**
 * Each tick after the first page requests a new ad for the same banner.
 */
public static String  _timersa04_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("131064065","Ad Reload",0);
mostCurrent.adBanner.LoadAd();
return "";
}
/**
 * Returning true keeps the web view from loading the URL; returning false lets it load here.
 * market: links open in a VIEW intent. Other links that are not http or https load in place behind
 * a progress dialog. http and https links go to the browser, to sb01 or to sa05.
 */
public static boolean  _wvmain_overrideurl(String _url) throws Exception{
String _purl = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
String _param = "";
int _pos = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("130867458","Override "+_url,0);
// The web view stays disabled until _wvmain_pagefinished enables it again, or, for a link handed
// elsewhere, until _activity_resume does.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_param = "";
if (_url.contains("&aid=99")==anywheresoftware.b4a.keywords.Common.False) { 
_param = "&aid=99"+mostCurrent._main._deviceid;
 };
// The swap and the random parameter are worked out before the scheme is checked, but only the sb01
// and sa05 branches use them.
if (_url.contains("rrr=")==anywheresoftware.b4a.keywords.Common.True) { 
_url = _url.replace("rrr=","qqq=");
 }else if(_url.contains("qqq=")==anywheresoftware.b4a.keywords.Common.True) { 
_url = _url.replace("qqq=","rrr=");
 };
if (_url.contains(".php?")==anywheresoftware.b4a.keywords.Common.False) { 
_param = "?rrr="+anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_param;
 };
if (_url.startsWith("market:")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_url.startsWith("http:")==anywheresoftware.b4a.keywords.Common.True || _url.startsWith("https:")==anywheresoftware.b4a.keywords.Common.True) { 
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,anywheresoftware.b4a.BA.ObjectToCharSequence("下載中 ..."));
return anywheresoftware.b4a.keywords.Common.False;
 };
_purl = "";
_pos = 0;
_pos = _url.lastIndexOf(".php");
// _pos is -1 when ".php" is absent, and _purl stays empty when _pos is 0 or 1; _purl is only
// logged.
if (_pos>1) { 
_purl = _url.substring((int) (0),(int) (_pos+4));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("130867495","OverrideURL PHP is "+_purl,0);
// Links that match either domain test open in the external browser.
if (_url.contains("racing.hkjc.com/racing/video/")==anywheresoftware.b4a.keywords.Common.True || _url.contains(".hkjc.com/")==anywheresoftware.b4a.keywords.Common.True) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_url)));
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_url.contains("/_mbd")==anywheresoftware.b4a.keywords.Common.True) { 
_url = _url+_param;
anywheresoftware.b4a.keywords.Common.LogImpl("130867522","Load URL is "+_url,0);
mostCurrent._main._apitoken = _url;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sb01.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Every other http or https link is stored in _main._activityurl and opened in sa05, whose page
// comes from that field.
anywheresoftware.b4a.keywords.Common.LogImpl("130867531","Open Activity !!",0);
_url = _url+_param;
anywheresoftware.b4a.keywords.Common.LogImpl("130867534","Load URL is "+_url,0);
mostCurrent._main._activityurl = _url;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sa05.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Hides the downloading label, enables the web view and stores the finished URL as currentUrl. The
 * page title then decides whether the load counts as good and sets the action bar texts.
 */
public static String  _wvmain_pagefinished(String _url) throws Exception{
String _title = "";
int _pos = 0;
String _txt = "";
String _txt2 = "";
mostCurrent._lbldownloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldownloading.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
currentUrl = _url;
anywheresoftware.b4a.keywords.Common.LogImpl("130801930","WebView Page Finish",0);
_title = ""+mostCurrent.webViewExtras.GetTitle()+"";
anywheresoftware.b4a.keywords.Common.LogImpl("130801936","Title is "+_title,0);
// A title of the form ".title//subtitle" sets the action bar texts
if (_title.length()>0 && _title.startsWith(".")) { 
// Example: ".Races//Today" gives title "Races" and subtitle "Today"; ".Races" gives title "Races"
// and an empty subtitle.
if (_title.contains("//")) { 
_pos = _title.indexOf("//");
_txt = _title.substring((int) (1),_pos);
_txt2 = _title.substring((int) (_pos+2));
anywheresoftware.b4a.keywords.Common.LogImpl("130801948",">> "+_txt+","+_txt2,0);
mostCurrent._acactionbar1.setTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(_txt));
mostCurrent._acactionbar1.setSubTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(_txt2));
 }else {
mostCurrent._acactionbar1.setTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(_title.substring((int) (1))));
mostCurrent._acactionbar1.setSubTitle(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
 };
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A title that does not start with "." is treated as a failed load, and that includes an empty
// title: the web view is disabled and hidden and a warning box is shown.
if (_title.startsWith(".")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("網絡發生問題！？"),anywheresoftware.b4a.BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 }else {
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The first ad is requested only after the first page finishes. Later ads come from the timer.
// There is no banner when main was not ready.
if (firstAdPending==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._isready) { 
anywheresoftware.b4a.keywords.Common.LogImpl("130801971","Load FIRST Ads",0);
firstAdPending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.adBanner.LoadAd();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// A link handed elsewhere loads no page here, so the web view is enabled again on return.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Answers every HTTP authentication request with the same fixed user and password pair, whatever
 * the host and realm.
 */
public static String[]  _wvmain_userandpasswordrequired(String _host,String _realm) throws Exception{
return new String[]{"YOUR_API_USER","YOUR_API_PASSWORD"};
}
}
