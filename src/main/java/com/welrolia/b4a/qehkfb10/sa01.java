/*
 * Runs one screen of a B4A app that shows a web page with an action-bar menu and, when the main
 * module reports ready, an ad banner at the bottom. The Android lifecycle methods build a
 * process-wide BA and then, in onCreate, a BALayout as the content view. WaitForLayout polls until
 * that layout has a size; afterFirstLayout then creates the activity BA and raises globals,
 * activity_create and activity_resume, which the BA dispatches to the static underscore subs
 * further down. Those subs share state through the static fields, mostly mostCurrent, so they work
 * only while an instance is current. Clicked links are routed to other activities, external apps
 * or the web view.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sa01 extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance whose views the static subs use. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. A sub that runs while it is null fails on its first field
	 * access.
	 */
	public static sa01 mostCurrent;
	/**
	 * Reset by each onCreate and set once the layout has a nonzero width, so WaitForLayout runs
	 * the create sequence only once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in this process completes; passed to activity_create
	 * as its FirstTime argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance and built only by the first onCreate in the process, so later
	 * instances reuse its registered subs and state.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; a later onCreate finishes it if it
     * still exists and differs from the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation builds processBA, loads this class's subs into it and sets the device
		// scale from the display density. Any later creation instead finishes a leftover earlier
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa01");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sa01).");
				p.finish();
			}
		}
        // The activity stays marked paused, with no activity BA published, until afterFirstLayout
        // raises the resume event; events fired in between cannot reach a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // startFromActivity gets wl; only when it returns true does this method post wl itself,
        // after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0, then pins the layout params to the
	 * measured size. It stops silently when no instance is current, so a screen paused before its
	 * first layout never runs create.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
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
	/**
	 * Builds the activity BA and ActivityWrapper, resets the view id counter, raises the shell
	 * events in shell mode, runs the process and activity globals, then activity_create, then
	 * resume. The second mostCurrent check skips the resume step when a pause during create
	 * cleared mostCurrent or another instance took over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa01");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.sa01", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (sa01) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sa01) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so the items added during activity_create appear; a failure of
        // the reflective call is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises, for example,
			// "refresh_click" for an item named "Refresh".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A match raises activity_actionbarhomeclick and consumes the selection; any other id goes to
    // the superclass.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is always allowed to show.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the handler sub exists, which avoids a lookup miss on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name and raises "<name>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return sa01.class;
	}
    /**
     * Null means not yet checked; the handler lookup then runs once per instance and its result is
     * reused for later key presses.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	/**
	 * kc carries the key code into the deferred run; runDirectly is also called synchronously by
	 * onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or True result consumes the key. A False result for Back finishes the activity,
		 * so a handler that returns False on Back closes the screen. False for any other key
		 * returns false.
		 */
		public boolean runDirectly(int keyCode) {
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (sa01) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (sa01) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. When run, it does nothing if a different instance became current
     * or a pause cleared mostCurrent in between; otherwise it marks the activity active and raises
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sa01) Resume **");
		    if (mostCurrent != null && mostCurrent == activity.get())
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The whole result goes to processBA, but the hook gets only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    
    private static void initializeGlobals() {
		// Dispatches to _globals, which creates this instance's view wrappers before
		// activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per requested permission, with true when its grant
		// result is 0 (granted); two permissions give two events.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    public static void initializeProcessGlobals() {
		try {
	        // Calls initializeProcessGlobals on the main class by reflection; any failure is
	        // rethrown unchecked and aborts the create sequence.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _acactionbar1 = null;
public de.amberhome.objects.appcompat.AppCompatBase appCompatBase = null;
public de.amberhome.objects.appcompat.ACActionBar actionBarWrapper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adbanner = null;
public static boolean _activityvisible = false;
public static boolean _pageready = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbldownloading = null;
/**
 * Process-wide timer created in _process_globals; its ticks raise TimerSA01_Tick, which reloads
 * the ad.
 */
public static anywheresoftware.b4a.objects.Timer _refreshtimer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _hkjcicon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _placeholdericon = null;
/**
 * Last page URL. _globals seeds it from main._activityurl, and each finished page overwrites it.
 * Refresh and the resume reload start from it.
 */
public static String _saveurl = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _refreshicon = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvmain = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public com.welrolia.b4a.qehkfb10.main _main = null;
public com.welrolia.b4a.qehkfb10.starter _starter = null;
public com.welrolia.b4a.qehkfb10.actmain _actmain = null;
public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
public com.welrolia.b4a.qehkfb10.act003 _act003 = null;
public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
public com.welrolia.b4a.qehkfb10.mbd001 _mbd001 = null;
public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;
public static String  _acactionbar1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("126673155","ActionBar Clicked !",0);
// Closes this screen when the toolbar navigation item is clicked.
mostCurrent._activity.Finish();
return "";
}
public static String  _acfbsend1_click() throws Exception{
com.welrolia.b4a.qehkfb10.httpjob _hj = null;
_hj = new com.welrolia.b4a.qehkfb10.httpjob();
// The job name "hj" is what _jobdone checks before logging the result.
_hj._initialize(processBA,"hj",com.welrolia.b4a.qehkfb10.sa01.getObject());
_hj._download("https://www.app-host.example/index.html");
return "";
}
/**
 * Loads layout "base01", installs the toolbar as the action bar and adds two menu items, then
 * sizes and places the banner and starts the ad timer when main is ready. It does not load any
 * URL: the web view is still empty, and activity_resume loads it when the title is at most two
 * characters long.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _xmd = null;
float _heightdip = 0f;
int _adbheight = 0;
// Setting this flag lets the first finished page load the first ad.
_activityvisible = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._hkjcicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"horseshoe_b48.png");
mostCurrent._activity.LoadLayout("base01",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent.actionBarWrapper.Initialize(mostCurrent.activityBA);
mostCurrent.actionBarWrapper.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The first item stays in the overflow menu (False); the refresh item below goes on the bar
// (True).
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",(android.graphics.Bitmap)(mostCurrent._hkjcicon.getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._refreshicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",(android.graphics.Bitmap)(mostCurrent._refreshicon.getObject()),anywheresoftware.b4a.keywords.Common.True);
// When main is not ready, the timer is disabled and no banner is added, so the web view keeps its
// full height.
if (mostCurrent._main._isready==anywheresoftware.b4a.keywords.Common.True) { 
// screen height in dip decides the banner height
_heightdip = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
anywheresoftware.b4a.keywords.Common.LogImpl("126411050","H: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
if (_heightdip<=400) { 
anywheresoftware.b4a.keywords.Common.LogImpl("126411055","AdMob Height: 32dip",0);
_adbheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_heightdip>400 && _heightdip<=720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("126411058","AdMob Height: 50dip",0);
_adbheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_adbheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Only the 50 dip band uses SIZE_BANNER; the 32 and 90 dip bands use the smart banner size.
if (_adbheight==anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,mostCurrent._adbanner.SIZE_BANNER);
 }else {
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,mostCurrent._adbanner.SIZE_SMART_BANNER);
 };
mostCurrent._adbanner.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (64),(int) (0),(int) (165),(int) (194)));
// Full-width strip at the bottom, one pixel taller than the band. With 100%y at 1920 px and a band
// of 150 px, it spans y 1769 to 1920.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adbanner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adbheight-1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_adbheight+1));
// Shortens the web view by the band so the banner does not cover it; this relies on LoadLayout
// having already sized the view.
mostCurrent._wvmain.setHeight((int) (mostCurrent._wvmain.getHeight()-_adbheight));
// Ticks every 60000 ms, one ad reload per minute.
_refreshtimer.Initialize(processBA,"TimerSA01",(long) (60000));
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The extras object must wrap _wvmain before any load, since _loadurlsafely loads through it.
mostCurrent._webviewextras.Initialize(mostCurrent._wvmain.getObject());
mostCurrent._webviewextras.ClearCache(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._sdkversion>=21) { 
// Text zoom is pinned to 100% only on SDK 21 and later, per main._sdkversion.
mostCurrent._webviewextras.GetSettings().SetTextZoom((int) (100));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("126411120","saveUrl1 is "+_saveurl,0);
_pageready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Cleared on pause and set again at the end of the next create.
_pageready = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Re-enables the web view and reloads the page when the title has at most two characters (the
 * empty view after create, for example). Otherwise the current page stays.
 */
public static String  _activity_resume() throws Exception{
String _title = "";
// A link handed elsewhere loads no page here, so the web view is enabled again on return.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_title = mostCurrent._webviewextras.GetTitle();
anywheresoftware.b4a.keywords.Common.LogImpl("126476564","Title: "+_title,0);
if (_title.length()<=2) { 
_load_webview();
 };
return "";
}
/**
 * Ad results are only logged; the timer's next tick is the only retry.
 */
public static String  _adbanner_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("126935297","failed: "+_errorcode,0);
return "";
}
public static String  _adbanner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127000833","Ad received",0);
return "";
}
/**
 * Runs on each activity creation, so every instance gets new view wrappers. _saveurl is reset here
 * to main._activityurl, so a recreated screen starts from that URL and not from the last page
 * shown.
 */
public static String  _globals() throws Exception{
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.appCompatBase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent.actionBarWrapper = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._adbanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_activityvisible = true;
_pageready = false;
mostCurrent._lbldownloading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hkjcicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._placeholdericon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_saveurl = mostCurrent._main._activityurl;
mostCurrent._refreshicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wvmain = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
return "";
}
/**
 * Asks the package manager for the launch intent of an installed app; if the app is there it is
 * started, otherwise a message box is shown.
 */
public static String  _hkjc_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
mostCurrent._activity.CloseMenu();
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent1 = _pm.GetApplicationIntent("com.hkjc.bet");
if (_intent1.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127590658","3. IAd Close",0);
// A closed ad, or one that failed to arrive, makes the web view visible again.
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127787265","2. IAd Open",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127721729","IAd Error -> not Received - Error Code: "+_errorcode,0);
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127656193","1. IAd Received",0);
return "";
}
/**
 * Only job "hj" logs its body or error, but every job is released, whatever its name.
 */
public static String  _jobdone(com.welrolia.b4a.qehkfb10.httpjob _j) throws Exception{
if (_j._jobname.equals("hj")) {
if (_j._success) {
anywheresoftware.b4a.keywords.Common.LogImpl("127328517",_j._getstring(),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("127328519","Error: "+_j._errormessage,0);
 };
 };
_j._release();
return "";
}
/**
 * Starts the resumable sub with a null parent; the sub reaches only static members through parent,
 * which Java resolves without dereferencing it.
 */
public static void  _load_webview() throws Exception{
ResumableSub_Load_Webview rsub = new ResumableSub_Load_Webview(null);
rsub.resume(processBA, null);
}
// Checks the connection with a download, then reloads the saved URL.
public static class ResumableSub_Load_Webview extends BA.ResumableSub {
public ResumableSub_Load_Webview(com.welrolia.b4a.qehkfb10.sa01 parent) {
this.parent = parent;
}
com.welrolia.b4a.qehkfb10.sa01 parent;
com.welrolia.b4a.qehkfb10.httpjob _j = null;

/**
 * State 0 starts a test download and waits for jobdone; 7 takes the finished job from result; 1
 * branches to 3 on success and 5 on failure; 6 releases the job and loads the saved URL; -1 ends.
 * The page is reloaded on both paths, and failure also shows the error in a message box.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("126607618","Resume Refresh Webview !?",0);
_j = new com.welrolia.b4a.qehkfb10.httpjob();
_j._initialize(processBA,"",sa01.getObject());
_j._download("https://www.google.com");
// Returning right after the state is set to 7 suspends the sub; the jobdone event resumes it at
// state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (com.welrolia.b4a.qehkfb10.httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("126607625",_j._getstring(),0);
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("126607627",_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_j._errormessage),BA.ObjectToCharSequence("Error"),parent.mostCurrent.activityBA);
break;

case 6:
this.state = -1;
_j._release();
// Uses main._connparams as extra request headers for the saved URL.
_loadurlsafely(parent.mostCurrent._wvmain,parent.mostCurrent._saveurl,parent.mostCurrent._main._connparams);
break;

            }
        }
    }
}
/**
 * Loads through the extras object bound to _wvmain in activity_create, with the given headers. A
 * load error is stored as the last exception and not thrown.
 */
public static String  _loadurlsafely(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _url,anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
try {
mostCurrent._webviewextras.LoadUrl2(_url,_headers);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
return "";
}
/**
 * Calls loadUrl(String, Map) on the given web view by reflection, passing the header map's
 * underlying object; errors are stored as the last exception.
 */
public static String  _loadurlviareflection(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _url,anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _wv.getObject();
try {
_ref.RunMethod4("loadUrl",new Object[]{(Object)(_url),_headers.getObject()},new String[]{"java.lang.String","java.util.Map"});
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the timer outlives each activity instance.
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The progress dialog stays up until _wvmain_pagefinished hides it. ClearCache(False) keeps the
 * disk cache.
 */
public static String  _refresh_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
mostCurrent._webviewextras.ClearCache(anywheresoftware.b4a.keywords.Common.False);
_loadcurrenturl();
return "";
}
// Swaps the rrr=/qqq= parameter and the #top anchor so the page is fetched again.
public static String  _loadcurrenturl() throws Exception{
String _url2 = "";
String _nodeprefix = "";
if (anywheresoftware.b4a.keywords.Common.Not(_saveurl.contains("&aid=99"))) { 
_nodeprefix = "&aid=99"+mostCurrent._main._deviceid;
 };
if (_saveurl.contains("rrr=")) { 
_url2 = _saveurl.replace("rrr=","qqq=");
 }else if(_saveurl.contains("qqq=")) { 
_url2 = _saveurl.replace("qqq=","rrr=");
 }else {
_url2 = _saveurl;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_url2.contains(".php?"))) { 
// Without ".php?" a random five-digit rrr query is appended, followed by the device suffix.
_url2 = _url2+"?rrr="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_nodeprefix;
 }else {
_url2 = _url2+_nodeprefix;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("127394068","Url is "+_url2,0);
if (anywheresoftware.b4a.keywords.Common.Not(_url2.endsWith("#top"))) { 
_url2 = _url2+"#top";
 }else if(_url2.endsWith("#top")) { 
_url2 = _url2.replace("#top","");
 };
_loadurlsafely(mostCurrent._wvmain,_url2,mostCurrent._main._connparams);
return "";
}
/**
 * Each tick requests a new ad for the banner.
 */
public static String  _timersa01_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("127066369","Ad Reload",0);
mostCurrent._adbanner.LoadAd();
return "";
}
/**
 * A true return keeps the web view from loading the URL. A market: link opens a view intent. http
 * and https links open the browser, the message board activity or sa05. Any other scheme shows the
 * progress dialog and returns false, so the web view loads it.
 */
public static boolean  _wvmain_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
int _p = 0;
String _phpurl = "";
String _nodeprefix = "";
String _url2 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("126869762","Override "+_url,0);
// The WebView stays disabled until pagefinished turns it back on. A true return means the URL was
// handled outside this WebView, and _activity_resume turns it back on.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The device suffix is added only once; a URL that already has "&aid=99" gets none.
if (anywheresoftware.b4a.keywords.Common.Not(_url.contains("&aid=99"))) { 
_nodeprefix = "&aid=99"+mostCurrent._main._deviceid;
 };
// The swap also applies to market: links before they are handed on.
if (_url.contains("rrr=")) { 
_url = _url.replace("rrr=","qqq=");
 }else if(_url.contains("qqq=")) { 
_url = _url.replace("qqq=","rrr=");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_url.contains(".php?"))) { 
_nodeprefix = "?rrr="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_nodeprefix;
 };
if (_url.startsWith("market:")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_url.startsWith("http:") || _url.startsWith("https:")) { 
_p = _url.lastIndexOf(".php");
_phpurl = "";
if (_p>1) { 
_phpurl = _url.substring((int) (0),_p+4);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("126869798","OverrideURL PHP is "+_phpurl,0);
// racing pages open in the browser, message board and other links in their own activities
if (_url.contains("racing.hkjc.com/racing/video/") || _url.contains(".hkjc.com/")) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_url)));
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_url.contains("/_mbd")) { 
_url2 = _url+_nodeprefix;
anywheresoftware.b4a.keywords.Common.LogImpl("126869817","MsgBD URL is "+_url2,0);
mostCurrent._main._apitoken = _url2;
// The built URL travels through main._apitoken; the web link below travels through main._activityurl,
// for the started activity to read.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sb01.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("126869826","Open Activity !!",0);
_url2 = _url+_nodeprefix;
anywheresoftware.b4a.keywords.Common.LogImpl("126869829","Load URL is "+_url2,0);
// main._activityurl becomes the starting URL of the next created screen whose _globals copies it.
mostCurrent._main._activityurl = _url2;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(sa05.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
 }else {
// Pagefinished hides this dialog once the web view has loaded the page.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Hides the loading label, re-enables the web view, stores the URL, and sets the action bar from a
 * title that starts with "."; any other title, including an empty one, hides the web view and
 * shows a warning. Example: ".Races//Today" sets title "Races" and subtitle "Today", and ".News"
 * sets "News" with an empty subtitle.
 */
public static String  _wvmain_pagefinished(String _url) throws Exception{
String _title = "";
int _p = 0;
String _title1 = "";
String _title2 = "";
mostCurrent._lbldownloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldownloading.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_saveurl = _url;
anywheresoftware.b4a.keywords.Common.LogImpl("126804233","saveUrl2 is "+_saveurl,0);
anywheresoftware.b4a.keywords.Common.LogImpl("126804235","WebView Page Finish",0);
_title = ""+mostCurrent._webviewextras.GetTitle();
anywheresoftware.b4a.keywords.Common.LogImpl("126804241","Title is "+_title,0);
// a title of the form ".Title//SubTitle" fills the action bar
if (_title.length()>0 && _title.startsWith(".")) { 
if (_title.contains("//")) { 
_p = _title.indexOf("//");
// The title text runs from after the leading dot up to the first "//"; the subtitle is everything
// after it.
_title1 = _title.substring((int) (1),_p);
_title2 = _title.substring((int) (_p+2));
anywheresoftware.b4a.keywords.Common.LogImpl("126804253",">> "+_title1+","+_title2,0);
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_title1));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(_title2));
 }else {
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_title.substring((int) (1))));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
 };
 };
// Closes the dialog opened by refresh or by a non-http link load.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.Not(_title.startsWith("."))) { 
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 }else {
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// _activityvisible serves as a one-shot flag here: the first ad loads after the first finished
// page, and the timer loads the rest. There is no banner when main was not ready.
if (_activityvisible && mostCurrent._main._isready) { 
anywheresoftware.b4a.keywords.Common.LogImpl("126804276","Load FIRST Ads",0);
_activityvisible = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adbanner.LoadAd();
 };
return "";
}
/**
 * Answers every HTTP authentication request with the same fixed pair, whatever the host and realm.
 */
public static String[]  _wvmain_userandpasswordrequired(String _host,String _realm) throws Exception{
return new String[]{"YOUR_USERNAME","YOUR_PASSWORD"};
}
}
