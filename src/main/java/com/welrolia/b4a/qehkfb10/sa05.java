/*
 * Hosts one web page screen in an Android activity run by the B4A runtime. The lifecycle callbacks
 * forward to a shared process-level BA, which raises the event subs further down, such as
 * _activity_create and _wvmain_overrideurl. onCreate builds the process BA once, installs a layout
 * and waits through WaitForLayout until that layout has a width; only then does it create the
 * activity BA and raise globals, create and resume in that order. Link clicks get a cache-busting
 * parameter and the device id, then go to an in-app activity or the external browser, and each
 * finished page sets the toolbar text from its title. Static fields such as mostCurrent, _url and
 * _firstad outlive any one instance, so event subs reach the live screen only through mostCurrent.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

/**
 * Only one instance is meant to stay alive: a new creation finishes the previous instance that
 * paused without finishing, and every static event sub works on mostCurrent.
 */
public class sa05 extends AppCompatActivity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared in onPause unless dontPause is set, so a static sub
	 * that runs while the screen is paused finds it null.
	 */
	public static sa05 mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves the process BA unpaused and keeps
	 * mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Stays true until the first activity_create of the process has been raised; it is passed as
     * that event's first-run flag and gates the one-off SHELL event.
     */
    static boolean isFirst = true;
    /**
     * Cleared by each onCreate and set by WaitForLayout once the layout has a nonzero width, so
     * afterFirstLayout runs once per creation.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    /**
     * Built by the first onCreate of the process and reused by later instances; every callback
     * dereferences it, so none can run before that first onCreate.
     */
    public static BA processBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Weak handle to an instance that paused without finishing; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answer to whether activity_keypress exists; null means it has not been looked
     * up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Null until afterFirstLayout runs, which lets onResume tell a creation still waiting for
     * layout from a return to the screen.
     */
    BA activityBA;
    public Common __c = null;
	@Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily, so a null list means no items were added, and
        // onCreateOptionsMenu then returns false.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
         super.onCreateOptionsMenu(menu);
         try {
             // The home button is turned on by reflection only when activity_actionbarhomeclick is
             // defined; any failure is printed and menu building goes on.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
         // A hook that returns true takes over the menu, and none of the collected items are
         // added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem m : menuItems) {
			android.view.MenuItem mi = menu.add(m.title);
			if (m.drawable != null)
				mi.setIcon(m.drawable);			
            // setShowAsAction is reached by reflection on SDK 11 and above, and only items flagged
            // addToBar are moved into the bar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (m.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener keeps the lowercased event name, so an item added with event "refresh"
			// raises refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(m.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the base class.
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
    // The hook's result is ignored and the method returns true, so the menu is always shown.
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
       // The event is raised only when its sub is defined, with the focus flag as its one
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout, which read only mostCurrent, act
        // on this instance.
        mostCurrent = this; 
        // The first creation in the process builds the process BA, loads its sub table and records
        // display density for dip conversions. Later creations reuse it and instead finish a
        // lingering earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa05");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sa05).");
				p.finish();
			}
		}
        // The BA counts as paused from here until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous screen's activity BA; afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The 5 ms layout poll is posted here only when startFromActivity returns true; otherwise
		// this method does not post wl itself.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. It then pins the layout params to
	 * the measured size and hands over to afterFirstLayout, and it stops early when the work is
	 * already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	private void afterFirstLayout() {
		// A stale instance whose place in mostCurrent was taken during the wait does nothing.
		if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sa05");
        // The process BA holds the new activity BA only weakly, and onCreate clears it again on
        // the next creation.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, then CREATE passes the runtime
        // objects and the activity wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.sa05", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _activity_create uses the wrappers that
        // _globals creates, such as _homeicon and _wvmain.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sa05) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so later creations report a first run of false.
		isFirst = false;
		// The create event can start another activity and make a different instance current;
		// resume is then not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sa05) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and above the options menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on SDK 18 and above is always consumed at once, and the sub runs later from the
            // handler; other keys run the sub in place and fall to the base class when it returns
            // false.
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
	 /**
	  * Raises activity_keypress; a null or true result counts as handled. For Back, a false result
	  * finishes the activity, so a sub that wants to stay on the screen must return true.
	  */
	 private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A sub that returns nothing (null) is treated the same as one returning true.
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
	/**
	 * Raises "<eventName>_click" with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
		@Override
		 public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
			// Uses the same lazy lookup as onKeyDown, but for activity_keyup.
			if (onKeyUpSubExist == null)
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				// A null or true result consumes the key release; false lets the base class handle
				// it.
				if (res == null || res == true)
					return true;
			}
			return super.onKeyUp(keyCode, event);
		}
		@Override
		 public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
			// Storing the intent makes later getIntent calls return this newest one.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
		@Override 
		 public void onPause() {
			super.onPause();
            // With _activity still null, afterFirstLayout never ran, so no pause event is raised
            // for an unfinished creation.
            if (_activity == null)
                return;
			if (this != mostCurrent)
				return;		
            // Open message boxes are dismissed before the pause event.
            anywheresoftware.b4a.Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (sa05) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (sa05) Pause event (activity is not paused). **");
            // activity_pause receives isFinishing as its user-closed flag.
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            // A paused instance that is not finishing is remembered so the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing())
			    previousOne = new WeakReference<Activity>(this);
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the handle, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with its name and granted flag,
        // reading grantResults at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

	@Override
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is null, creation is still waiting for layout and afterFirstLayout will
        // raise resume, so no message is posted.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted so that resume runs after onResume returns; it does nothing if its activity is no
     * longer current, for example when it paused again first and mostCurrent became null.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sa05) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The process BA gets the result first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);	
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static Class<?> getObject() {
		// Returns the class object that StartActivity and the HTTP job use as their target.
		return sa05.class;
	}

    /**
     * Static so it survives recreation: _globals resets it from main._activityurl, each finished
     * page overwrites it, and _reloadpage reads it.
     */
    public static String _url = "";
    /**
     * True until the first banner load in _wvmain_pagefinished.
     */
    public static boolean _firstad = false;
    public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _acactionbar1 = null;
    public de.amberhome.objects.appcompat.AppCompatBase _appcompatbase = null;
    public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
    public AdViewWrapper _adbanner = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldownloading = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _homeicon = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _spareicon = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _refreshicon = null;
    public anywheresoftware.b4a.objects.WebViewWrapper _wvmain = null;
    public WebViewExtras _webviewextras = null;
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
    public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
    public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
    public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;
    /**
     * Created once per process by _process_globals and started or stopped in _activity_create.
     */
    public static Timer _adtimer;

/**
 * Calls initializeProcessGlobals on the package's "main" class by reflection; any failure is
 * rethrown unchecked and aborts the creation that called it.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * The toolbar navigation button closes this screen.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("131916035","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts a download job named "hj" with this class as its target; _jobdone below handles that
 * name.
 */
public static String  _acfbsend1_click() throws Exception{
com.welrolia.b4a.qehkfb10.httpjob _hj = null;
_hj = new com.welrolia.b4a.qehkfb10.httpjob();
_hj._initialize(processBA,"hj",(Object)(sa05.getObject()));
_hj._download("https://www5.feedback.example/index.html");
return "";
}
/**
 * Loads layout "base01" and wires the toolbar, then adds two menu items and, when main is ready, a
 * bottom banner sized to the screen. It finishes by loading _url.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
int _adheight = 0;
float _dheight = 0;
_firstad = anywheresoftware.b4a.keywords.Common.True;
// The icon must be loaded before AddMenuItem3 passes its bitmap.
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"horseshoe_b48.png");
mostCurrent._activity.LoadLayout("base01",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
new anywheresoftware.b4a.object.XmlLayoutBuilder();
new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The last argument puts this item in the overflow menu, while the refresh item below is shown in
// the bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent._homeicon.getObject(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._refreshicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",mostCurrent._refreshicon.getObject(),anywheresoftware.b4a.keywords.Common.True);
// Without main._isready the timer is disabled and no banner is added.
if (mostCurrent._main._isready) { 
// screen height in dip decides the banner height
_dheight = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
anywheresoftware.b4a.keywords.Common.LogImpl("131719466","H: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
// At most 400 dip gets 32 dip, up to 720 gets 50 and above that 90. Example: Height 1920 px at
// Scale 3 is 640 dip, which gives 50 dip, or 150 px.
if (_dheight<=400) { 
anywheresoftware.b4a.keywords.Common.LogImpl("131719471","AdMob Height: 32dip",0);
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if (_dheight>400 && _dheight<=720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("131719474","AdMob Height: 50dip",0);
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Only the 50 dip case uses SIZE_BANNER; both 32 and 90 dip use SIZE_SMART_BANNER.
if (_adheight==anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,AdViewWrapper.SIZE_BANNER);
 }else {
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",mostCurrent._main._apipatha,AdViewWrapper.SIZE_SMART_BANNER);
 };
mostCurrent._adbanner.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (64),(int) (0),(int) (165),(int) (194)));
// The banner spans the full width at the bottom and is one pixel taller than _adheight. Example:
// 100%y = 1920 and _adheight = 150 put its top at 1769 with height 151, and the web view loses 150
// px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adbanner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight-1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_adheight+1));
mostCurrent._wvmain.setHeight((int) (mostCurrent._wvmain.getHeight()-_adheight));
// Raises TimerSA05_Tick every 60000 ms, which reloads the banner.
_adtimer.Initialize(processBA,"TimerSA05",(long) (60000));
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._webviewextras.Initialize(mostCurrent._wvmain.getObject());
// Text zoom is fixed at 100 only on SDK 21 and above.
if (mostCurrent._main._sdkversion>=21) { 
mostCurrent._webviewextras.GetSettings().SetTextZoom((int) (100));
 };
// The page loads with main._connparams as request headers.
_loadurlsafely(mostCurrent._wvmain,_url,mostCurrent._main._connparams);
return "";
}
public static String  _adbanner_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("132178177","failed: "+_error,0);
return "";
}
public static String  _adbanner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("132243713","Ad received",0);
return "";
}
public static String  _globals() throws Exception{
// Each creation gets fresh wrappers, which LoadLayout then binds to the views of the new layout.
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._appcompatbase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._adbanner = new AdViewWrapper();
mostCurrent._lbldownloading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._spareicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._refreshicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wvmain = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webviewextras = new WebViewExtras();
// Each activity creation starts again from main._activityurl. Pages finished afterwards overwrite
// _url.
_url = mostCurrent._main._activityurl;
_firstad = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Looks up the launch intent of a fixed package and starts it; if none exists, a message box is
 * shown instead.
 */
public static String  _hkjc_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _manageapp = null;
mostCurrent._activity.CloseMenu();
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
_manageapp = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intnt = _manageapp.GetApplicationIntent("com.hkjc.bet");
if (_intnt.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intnt.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
public static String  _jobdone(com.welrolia.b4a.qehkfb10.httpjob _job) throws Exception{
// Only the "hj" result is logged, but every job is released whatever its name.
if (_job._jobname.equals("hj")) {
if (_job._success) {
anywheresoftware.b4a.keywords.Common.LogImpl("132571397",_job._getstring(),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("132571399","Error: "+_job._errormessage,0);
 };
 };
_job._release();
return "";
}
/**
 * Errors from LoadUrl2 are stored as the last exception rather than thrown; the load goes through
 * _webviewextras.
 */
public static String  _loadurlsafely(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _link,anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
try {
mostCurrent._webviewextras.LoadUrl2(_link,_headers);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Calls loadUrl(String, Map) on the wrapped web view by reflection and stores any error as the
 * last exception.
 */
public static String  _loadurlreflective(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _link,anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_wv.getObject());
try {
_r.RunMethod4("loadUrl",new Object[]{(Object)(_link),_headers.getObject()},new String[]{"java.lang.String","java.util.Map"});
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _process_globals() throws Exception{
_adtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh_click() throws Exception{
mostCurrent._activity.CloseMenu();
// The progress dialog stays up until _wvmain_pagefinished hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
// Clears the web view cache; the False argument leaves disk files in place.
mostCurrent._webviewextras.ClearCache(anywheresoftware.b4a.keywords.Common.False);
_reloadpage();
return "";
}
/**
 * Rebuilds _url so it differs from the cached load. Example: a URL ending "page.php?qqq=5" without
 * "&aid=99" becomes "page.php?rrr=5&aid=99<deviceid>#top". A URL without ".php?" instead gains
 * "?rrr=" with a five-digit random number before the device id.
 */
public static String  _reloadpage() throws Exception{
String _deviceids = "";
String _tmpstr = "";
_tmpstr = _url;
// The device id is added only when "&aid=99" is absent, so repeated reloads do not stack it.
if (_tmpstr.contains("&aid=99")==anywheresoftware.b4a.keywords.Common.False) { 
_deviceids = "&aid=99"+mostCurrent._main._deviceid;
 };
// swapping the parameter name makes the URL differ from the cached one
if (_tmpstr.contains("rrr=")) { 
_tmpstr = _tmpstr.replace("rrr=","qqq=");
 }else if(_tmpstr.contains("qqq=")) { 
_tmpstr = _tmpstr.replace("qqq=","rrr=");
 };
if ((_tmpstr.contains(".php?")==anywheresoftware.b4a.keywords.Common.False)) { 
_tmpstr = _tmpstr+"?rrr="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_deviceids;
 }else {
_tmpstr = _tmpstr+_deviceids;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("132636948","Url is "+_tmpstr,0);
// toggle the "#top" anchor on each reload
if (_tmpstr.endsWith("#top")==anywheresoftware.b4a.keywords.Common.False) { 
_tmpstr = _tmpstr+"#top";
 }else if(_tmpstr.endsWith("#top")) { 
_tmpstr = _tmpstr.replace("#top","");
 };
_loadurlsafely(mostCurrent._wvmain,_tmpstr,mostCurrent._main._connparams);
return "";
}
public static String  _timersa05_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("132309249","Ad Reload",0);
// Each timer tick requests a new ad for the banner.
mostCurrent._adbanner.LoadAd();
return "";
}
/**
 * Returning true stops the web view from loading the URL itself, and false lets it load. Every
 * path starts by disabling the web view.
 */
public static boolean  _wvmain_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
String _url3 = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintent = null;
String _deviceids = "";
String _url2 = "";
int _idotphp = 0;
String _phpstr = "";
anywheresoftware.b4a.keywords.Common.LogImpl("132112642","Override "+_url,0);
// Input is blocked until _wvmain_pagefinished enables the web view again, or, for a link handed
// elsewhere, until _activity_resume does.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_url3 = _url;
if (_url3.contains("&aid=99")==anywheresoftware.b4a.keywords.Common.False) { 
_deviceids = "&aid=99"+mostCurrent._main._deviceid;
 };
if (_url3.contains("rrr=")) { 
_url3 = _url3.replace("rrr=","qqq=");
 }else if(_url3.contains("qqq=")) { 
_url3 = _url3.replace("qqq=","rrr=");
 };
// without a query string the random parameter starts one ahead of the device id
if ((_url3.contains(".php?")==anywheresoftware.b4a.keywords.Common.False)) { 
_deviceids = "?rrr="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)))+_deviceids;
 };
// Market links open through a VIEW intent, and _activity_resume re-enables the web view on return.
if (_url3.startsWith("market:")) { 
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
_intnt.Initialize("android.intent.action.VIEW",_url3);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intnt.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
// Any non-http scheme shows the progress dialog and returns false, so the web view handles it
// itself.
if (!_url3.startsWith("http:") && !_url3.startsWith("https:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
return anywheresoftware.b4a.keywords.Common.False;
 }
_idotphp = _url3.lastIndexOf(".php");
if (_idotphp>1) { 
_idotphp = (int) (_idotphp+4);
_url2 = _url3.substring((int) (0),_idotphp);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("132112679","OverrideURL PHP is "+_url2,0);
// Links outside the two listed host patterns go to in-app activities. "/_mbd" links go to sbpage01
// through main._apitoken, and all others go to sa05 through main._activityurl. Matching links open
// in the external browser.
if (!_url3.contains("racing.hkjc.com/racing/video/") && !_url3.contains(".hkjc.com/")) { 
if ((_url3.contains("/_mbd"))) { 
_phpstr = _url3+_deviceids;
anywheresoftware.b4a.keywords.Common.LogImpl("132112706","Load URL is "+_phpstr,0);
// The target URL is handed over through main's static field, not through the intent.
mostCurrent._main._apitoken = _phpstr;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sb01.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
anywheresoftware.b4a.keywords.Common.LogImpl("132112715","Open Activity !!",0);
_phpstr = _url3+_deviceids;
anywheresoftware.b4a.keywords.Common.LogImpl("132112718","Load URL is "+_phpstr,0);
mostCurrent._main._activityurl = _phpstr;
// Starting this same class pauses the current instance without finishing it, so the new instance's
// onCreate finishes it through previousOne. The new _globals then takes _url from
// main._activityurl.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(sa05.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
_phoneintent = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phoneintent.OpenBrowser(_url3)));
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _wvmain_pagefinished(String _url) throws Exception{
String _newstitlestr = "";
String _maintitle = "";
String _subtitle = "";
int _tags = 0;
mostCurrent._lbldownloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldownloading.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The finished URL becomes _url, so Refresh reloads this page.
sa05._url = _url;
anywheresoftware.b4a.keywords.Common.LogImpl("132047114","WebView Page Finish",0);
_newstitlestr = ""+mostCurrent._webviewextras.GetTitle();
anywheresoftware.b4a.keywords.Common.LogImpl("132047120","Title is "+_newstitlestr,0);
// a valid page title starts with "." and may hold "title//subtitle"
if (_newstitlestr.length()>0 && _newstitlestr.startsWith(".")) { 
if (_newstitlestr.contains("//")) { 
_tags = _newstitlestr.indexOf("//");
// Example: ".News//Today" gives _tags 5, title "News" and subtitle "Today"; ".Home" gives title
// "Home" and an empty subtitle.
_maintitle = _newstitlestr.substring((int) (1),_tags);
_subtitle = _newstitlestr.substring((int) (_tags+2));
anywheresoftware.b4a.keywords.Common.LogImpl("132047132",">> "+_maintitle+","+_subtitle,0);
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_maintitle));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(_subtitle));
 }else {
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_newstitlestr.substring((int) (1))));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
 };
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Any title that does not start with "." hides and disables the web view and shows a warning box.
// This includes an empty title.
if (_newstitlestr.startsWith(".")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 }else {
mostCurrent._wvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The first ad loads after the first finished page. After that, the timer reloads it. There is no
// banner when main was not ready.
if (_firstad && mostCurrent._main._isready) { 
anywheresoftware.b4a.keywords.Common.LogImpl("132047155","Load FIRST Ads",0);
_firstad = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adbanner.LoadAd();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing is done on pause.
return "";
}
public static String  _activity_resume() throws Exception{
// A link handed elsewhere loads no page here, so the web view is enabled again on return.
mostCurrent._wvmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String[]  _wvmain_userandpasswordrequired(String _url,String _realm) throws Exception{
// Every credential request gets the same fixed two strings, whatever the url and realm.
return new String[]{"USERNAME","PASSWORD"};
}
}
