/*
 * Shows a scrollable list of rows built from an XML feed, below a toolbar with two menu actions
 * and above an ad banner. The lifecycle callbacks forward to the shared process BA, which raises
 * the activity_create, activity_resume, activity_pause, click and timer events that land in the
 * static underscore methods. On create, the layout and banner are set up and _load_url starts a
 * resumable download. The downloaded text goes to _parserows, or the bundled box01.xml asset does
 * when the download fails, the body is 50 characters or fewer, or the text does not parse.
 * _parserows fills the list view and, in step with it, four parallel lists that _clv01_itemclick
 * reads by row index to open another activity.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static underscore methods reach this instance's views and lists only through mostCurrent, so
 * they act on whichever instance is current and would throw if called while mostCurrent is null.
 */
public class act003 extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the layout
	 * poll, afterFirstLayout and ResumeMessage all compare against it to ignore an instance that
	 * has since been replaced.
	 */
	public static act003 mostCurrent;
	/**
	 * Static, so it is reset to false on every onCreate; WaitForLayout stops polling once it is
	 * true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to
	 * activity_create as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process and kept across instances; every later onCreate reuses it, so the
	 * event subs and their static state outlive a single activity instance.
	 */
	public static BA processBA;
	/**
	 * Built only after the first layout pass, so it is still null during onCreate and the first
	 * onResume; onResume uses that null to tell a fresh create from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * when it is a different object, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adbanner = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Static, so one timer serves all instances; it is created in _process_globals and, once
 * initialised in _activity_create, fires TimerACT3 every 60000 ms to reload the banner.
 */
public static anywheresoftware.b4a.objects.Timer _adreloadtimer = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _acactionbar1 = null;
/**
 * Assigned in _globals; no method here reads it.
 */
public static String _filename = "";
public static int _colorgreendark = 0;
public static int _colorgreenpale = 0;
public static int _colorgrey = 0;
public static int _colorgreenlight = 0;
public static int _colorwhite = 0;
public static int _icolor_t6 = 0;
public static int _icolor_t8 = 0;
public static int _icolor_t9 = 0;
public com.welrolia.b4a.qehkfb10.customlistview _clv01 = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbarview = null;
/**
 * Screen height in dip, worked out in _activity_create; for example 1920 px at scale 3 gives 640.
 */
public static float _screenheightdip = 0f;
/**
 * Set once the height in dip is above 720; the bar95 and bar96 row builders then use fixed taller
 * heights.
 */
public static boolean _tallscreen = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci00 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlbx01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01a = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01b = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgbx01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci95 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci95a = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci95b = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci96 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96a = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96b = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96d = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96e = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96f = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci96g = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci01 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _menuiconhkjc = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _menuiconrefresh = null;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
/**
 * _actnames, _param1list, _param2list and _urllist are parallel: _parserows appends one entry to
 * each for every row it puts in the list view, so the same index in all four matches list
 * position.
 */
public anywheresoftware.b4a.objects.collections.List _actnames = null;
public anywheresoftware.b4a.objects.collections.List _param1list = null;
public anywheresoftware.b4a.objects.collections.List _param2list = null;
public anywheresoftware.b4a.objects.collections.List _urllist = null;
public com.welrolia.b4a.qehkfb10.main _main = null;
public com.welrolia.b4a.qehkfb10.starter _starter = null;
public com.welrolia.b4a.qehkfb10.actmain _actmain = null;
public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
public com.welrolia.b4a.qehkfb10.mbd001 _mbd001 = null;
public com.welrolia.b4a.qehkfb10.sa01 _sa01 = null;
public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;

    @Override
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in the process: the BA is built, the event subs of this class are
        // registered by name, and the display density is handed to the layout code for dip
        // conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act003");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            anywheresoftware.b4a.BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act003).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        layout = new BALayout(this);
	// Clears the shared pointer to the old activity BA; afterFirstLayout stores the new one.
	processBA.sharedProcessBA.activityBA = null;
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is posted here after 5 ms;
        // otherwise the helper was handed wl and no poll is posted from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then freezes its layout params
	 * at the measured size and runs afterFirstLayout once, so activity_create sees real dimensions
	 * for percentage and height maths.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A second poll posted for the same create returns here, so afterFirstLayout runs
			// once.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixel size keeps later size reads stable while
			// views are added during activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Runs the create sequence once the layout has a size: builds the activity BA, runs the
     * process globals and the globals sub, raises activity_create, then marks the activity active
     * and raises activity_resume. The onResume that came before this had a null activityBA and
     * raised nothing, so this is the first resume event.
     */
    private void afterFirstLayout() {
        // An instance that was replaced before its layout finished must not raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act003");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: the create is announced to the shell and the activity wrapper is
        // rebound before normal startup continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.act003", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before the globals sub and activity_create, which read them;
        // _adreloadtimer, for one, is created there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act003) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, in which case mostCurrent
		// has moved on and the resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act003) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calling invalidateOptionsMenu by reflection rebuilds the menu so the items added by
        // AddMenuItem3 during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items added during activity_create; onCreateOptionsMenu turns each into a platform
	 * menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when a home-click sub exists; any
            // reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// No stored items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar sit in the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture because subs are looked up by
			// lowercase name; a click raises name_click, for example refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the up arrow; it raises activity_actionbarhomeclick and consumes the
    // selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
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
     * The focus event is raised only when the sub exists, which avoids a lookup miss on every
     * focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event through the UI path, with the item title as sender, and always
	 * reports the click as handled.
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
		return act003.class;
	}
	/**
	 * Lazily cached answers to whether the key subs exist; null means not checked yet, so each
	 * lookup happens at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With no activity_keypress sub, every key goes straight to the platform default.
		if (onKeySubExist) {
			// On SDK 18 and above, Back is handled one message later and reported as consumed at
			// once; any finishing then happens from runDirectly.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Runs the activity_keypress sub for a key code, either inline or posted with kc set first.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key. A false result lets Back
			// finish the activity here, and any other key returns false so onKeyDown passes it on.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
		// Same contract as keypress: a null or true result from activity_keyup consumes the key.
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
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause arrives before afterFirstLayout ran, and a
        // replaced instance must not raise events, so both cases return early.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act003) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act003) Pause event (activity is not paused). **");
        // activity_pause gets whether the activity is finishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so static
        // subs that use mostCurrent fail until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference lets the destroyed instance be collected and keeps the next
		// onCreate from finishing it again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A non-null activityBA means this is a return to an already created instance, so
        // activity_resume is posted; during create, afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume; it raises activity_resume only when the activity it was created for is
     * still the current one, so a resume queued for a replaced instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            act003 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act003) Resume **");
            // The logging call sits between the two checks, and mostCurrent is checked again
            // before the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // The result is handed to the process BA first, then the hook runs with the request and
         // result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raising the globals event runs _globals, which creates fresh view wrappers and lists on
        // mostCurrent.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Each permission raises its own activity_permissionresult event; a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the second value is true exactly for granted
     * permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
 /**
  * Calls initializeProcessGlobals on the main class of this package by reflection; any failure is
  * rethrown unchecked, which stops the create.
  */
 public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The toolbar's navigation icon closes this activity.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116252931","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _admobheight = 0;
float _screenheight = 0f;
// actBase2 binds the toolbar, list view and base panel used below; the steps after this line rely
// on those fields.
mostCurrent._activity.LoadLayout("actBase2",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbarview.Initialize(mostCurrent.activityBA);
// The up indicator and the menu listener on the toolbar route navigation taps to
// _acactionbar1_navigationitemclick.
mostCurrent._actionbarview.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence((Object)(""+B4AApplication.getLabelName())));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
XmlLayoutBuilder _xml = new XmlLayoutBuilder();
BitmapDrawable _bd = new BitmapDrawable();
mostCurrent._menuiconhkjc.Initialize(File.getDirAssets(),"horseshoe_b48.png");
// Both icons come from the assets folder; the last argument keeps the first item in the overflow
// menu and puts Refresh in the action bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent._menuiconhkjc.getObject(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menuiconrefresh.Initialize(File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",mostCurrent._menuiconrefresh.getObject(),anywheresoftware.b4a.keywords.Common.True);
_screenheightdip = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
// Same 720 dip bound as the banner sizing below; taller screens get the fixed taller bar95 and
// bar96 rows.
if (_screenheightdip>720) { 
_tallscreen = anywheresoftware.b4a.keywords.Common.True;
 };
// The banner and the reload timer are set up only when main reports it is ready; otherwise the
// timer is left disabled.
if (main._isready==anywheresoftware.b4a.keywords.Common.True) { 
_screenheight = (float) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
anywheresoftware.b4a.keywords.Common.LogImpl("115401003","H: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
// Banner height by screen height in dip: up to 400 gives 32 dip, above 400 up to 720 gives 50,
// above 720 gives 90. For example, 1920 px at scale 3 is 640 dip, which gives 50 dip.
if (_screenheight<=400) { 
anywheresoftware.b4a.keywords.Common.LogImpl("115401008","AdMob Height: 32dip",0);
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_screenheight>400 && _screenheight<=720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("115401011","AdMob Height: 50dip",0);
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// Only the 50 dip case uses the fixed banner size; the 32 and 90 dip cases use the smart banner
// size.
if (_admobheight==anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_BANNER);
 }else {
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_SMART_BANNER);
 };
mostCurrent._adbanner.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (64),(int) (0),(int) (165),(int) (194)));
// The banner is pinned to the bottom: its top is the full height minus the banner height minus 1
// pixel, and its height is one pixel more than the banner height, across the full width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adbanner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_admobheight-1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_admobheight+1);
mostCurrent._adbanner.LoadAd();
// The list view is shrunk by the toolbar and banner heights so its last rows are not hidden under
// the banner.
mostCurrent._clv01._asview().setHeight(mostCurrent._activity.getHeight()-mostCurrent._acactionbar1.getHeight()-_admobheight);
_adreloadtimer.Initialize(processBA,"TimerACT3",(long) (60000));
_adreloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_adreloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Initialize then Clear leaves all four parallel lists empty before _load_url fills them again
// through _parserows.
mostCurrent._actnames.Initialize();
mostCurrent._actnames.Clear();
mostCurrent._param1list.Initialize();
mostCurrent._param1list.Clear();
mostCurrent._param2list.Initialize();
mostCurrent._param2list.Clear();
mostCurrent._urllist.Initialize();
mostCurrent._urllist.Clear();
_load_url();
return "";
}
/**
 * Paired with _activity_resume, which re-enables the timer only when main is ready.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The ad reload timer stops while paused and restarts in _activity_resume when main was ready to set it up.
_adreloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Enabling the timer follows main's ready flag, the same condition under which _activity_create
// initialised it.
_adreloadtimer.setEnabled(main._isready);
return "";
}
/**
 * The ACOUNTER preference counts down by one on each failure whose error code is not "0", stopping
 * at 0; an unset counter is read as 10. For example, a stored 2 and error code "3" leave 1.
 */
public static String  _adbanner_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116842753","failed: "+_errorcode,0);
if (anywheresoftware.b4a.keywords.Common.Not((_errorcode.equals(BA.NumberToString(0))))) { 
if (main._preferences.GetInt2("ACOUNTER",(int) (10))>0) { 
main._preferences.SetInt("ACOUNTER",(int) (main._preferences.GetInt2("ACOUNTER",(int) (10))-1));
 };
 };
return "";
}
/**
 * A received ad raises ACOUNTER to 500 if it is below that; an unset counter reads as 499, so the
 * first success stores 500.
 */
public static String  _adbanner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116908289","Ad received",0);
if (main._preferences.GetInt2("ACOUNTER",(int) (499))<500) { 
main._preferences.SetInt("ACOUNTER",(int) (500));
 };
return "";
}
public static String  _bannerad2_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116711681","BannerAd2 Failure ! "+_errorcode,0);
return "";
}
public static String  _bannerad2_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116646145","BannerAd2 Received !",0);
return "";
}
public static String  _bannerads_presentscreen() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116777217","BannerAd2 Present Screen ! ",0);
return "";
}
/**
 * Indices past the parallel lists are ignored, which covers the end row. For example, with three
 * known rows the list view has them at 0 to 2 and the end row at 3, and 3 is not below the list
 * size of 3.
 */
public static String  _clv01_itemclick(int _index,Object _value) throws Exception{
String _s = "";
String _p1 = "";
String _p2 = "";
// Brings the list view in front of sibling views before the activity is opened.
mostCurrent._clv01._asview().BringToFront();
if (_index<mostCurrent._actnames.getSize()) { 
_s = ""+BA.ObjectToString(mostCurrent._actnames.Get(_index));
_p1 = ""+BA.ObjectToString(mostCurrent._param1list.Get(_index));
_p2 = ""+BA.ObjectToString(mostCurrent._param2list.Get(_index));
anywheresoftware.b4a.keywords.Common.LogImpl("116187400",BA.NumberToString(_index)+" = "+_s+", "+_p1+", "+_p2,0);
// Only rows whose activity is act02 do anything: their two parameters go into main's session map
// under the act02 keys, and act002 is started to read them.
if (_s.equals("act02")) { 
main._sessionparams.Put((Object)("act02_P1"),(Object)(_p1));
main._sessionparams.Put((Object)("act02_P2"),(Object)(_p2));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act002.getObject()));
 };
 };
return "";
}
/**
 * Rebuilds the list view from XML text. The text is turned into nested maps, the first value of
 * the root is taken as the list of row maps, and each row is dispatched on its rowtype to a
 * builder. Every row kept also appends its activity, parm1, parm2 and url to the parallel lists,
 * so list index and list position stay aligned. Missing keys fall back to empty strings, to Nil
 * for rowtype, and to a bundled image for image.
 */
public static String  _parserows(String _xmltext) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
com.welrolia.b4a.qehkfb10.xml2map _parser = null;
anywheresoftware.b4a.objects.collections.Map _maplevel0 = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _rowtype = "";
String _label1 = "";
String _label2 = "";
String _image = "";
String _label3 = "";
String _label4 = "";
String _label5 = "";
String _label6 = "";
String _label7 = "";
String _label8 = "";
String _label9 = "";
String _activitiname = "";
String _p1 = "";
String _p2 = "";
String _u = "";
// The list view is emptied here, while the parallel lists are cleared by the callers
// (_activity_create and _refresh_click) before _load_url runs.
mostCurrent._clv01._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new com.welrolia.b4a.qehkfb10.xml2map();
_parser._initialize(processBA);
_m = _parser._parsestring(_xmltext);
// the document's root element, then its first child list
_maplevel0 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m.GetValueAt(0)));
// This cast needs the root's first value to be a list; if it is not, the cast throws out of
// _parserows.
_l = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_maplevel0.GetValueAt(0)));
{
final int step19 = 1;
final int limit19 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// Runs from 0 to size minus 1, so an empty row list adds only the end row.
for (;_i <= limit19 ;_i = _i + step19 ) {
_map1 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_l.Get(_i)));
_rowtype = "";
_rowtype = BA.ObjectToString(_map1.GetDefault((Object)("rowtype"),(Object)("Nil")));
_activitiname = "";
_activitiname = BA.ObjectToString(_map1.GetDefault((Object)("activity"),(Object)("")));
_p1 = "";
_p1 = BA.ObjectToString(_map1.GetDefault((Object)("parm1"),(Object)("")));
_p2 = "";
_p2 = BA.ObjectToString(_map1.GetDefault((Object)("parm2"),(Object)("")));
_u = "";
_u = BA.ObjectToString(_map1.GetDefault((Object)("url"),(Object)("")));
anywheresoftware.b4a.keywords.Common.LogImpl("115663137","Row Type: "+_rowtype,0);
// A bar01 row becomes a thin header row with no text.
if (_rowtype.equals("bar01")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("115663140","Seperator !!!",0);
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createheaderrow(mostCurrent._clv01._asview().getWidth(),_i,"").getObject()),(Object)(""));
 }else if(_rowtype.equals("box01")) { 
_label1 = "";
_label2 = "";
_image = "";
_label1 = BA.ObjectToString(_map1.GetDefault((Object)("label1"),(Object)("")));
_label2 = BA.ObjectToString(_map1.GetDefault((Object)("label2"),(Object)("")));
// A box01 row without an image falls back to warning_64_64.png.
_image = BA.ObjectToString(_map1.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
anywheresoftware.b4a.keywords.Common.LogImpl("115663147","LABEL1: "+_label1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("115663148","IMAGE: "+_image,0);
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createbox01row(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),(Object)(""));
 }else if(_rowtype.equals("bar00")) { 
_label1 = "";
_label1 = BA.ObjectToString(_map1.GetDefault((Object)("label1"),(Object)("")));
anywheresoftware.b4a.keywords.Common.LogImpl("115663152","LABEL1: "+_label1,0);
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createbar00row(mostCurrent._clv01._asview().getWidth(),_i,_label1).getObject()),(Object)(""));
 }else if(_rowtype.equals("bar96")) { 
_label1 = "";
_label2 = "";
_label3 = "";
_label4 = "";
_label5 = "";
_label6 = "";
_label7 = "";
_label8 = "";
_label9 = "";
_image = "";
_label1 = BA.ObjectToString(_map1.GetDefault((Object)("label1"),(Object)("")));
_label2 = BA.ObjectToString(_map1.GetDefault((Object)("label2"),(Object)("")));
_label3 = BA.ObjectToString(_map1.GetDefault((Object)("label3"),(Object)("")));
_label4 = BA.ObjectToString(_map1.GetDefault((Object)("label4"),(Object)("")));
_label5 = BA.ObjectToString(_map1.GetDefault((Object)("label5"),(Object)("")));
_label6 = BA.ObjectToString(_map1.GetDefault((Object)("label6"),(Object)("")));
_label7 = BA.ObjectToString(_map1.GetDefault((Object)("label7"),(Object)("")));
_label8 = BA.ObjectToString(_map1.GetDefault((Object)("label8"),(Object)("")));
_label9 = BA.ObjectToString(_map1.GetDefault((Object)("label9"),(Object)("")));
// label8 and label9 are read, but only label1 to label7 and the image reach _createbar96row.
_image = BA.ObjectToString(_map1.GetDefault((Object)("image"),(Object)("ball00_32_32.png")));
anywheresoftware.b4a.keywords.Common.LogImpl("115663165","LABEL1: "+_label1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("115663166","LABEL2: "+_label2,0);
anywheresoftware.b4a.keywords.Common.LogImpl("115663167","IMAGE: "+_image,0);
// Every row builder receives the current list view width, so rows fill it exactly.
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createbar96row(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_label3,_label4,_label5,_label6,_label7,_image).getObject()),(Object)(""));
 }else if(_rowtype.equals("bar95")) { 
_label1 = "";
_label2 = "";
_image = "";
_label1 = BA.ObjectToString(_map1.GetDefault((Object)("label1"),(Object)("")));
_label2 = BA.ObjectToString(_map1.GetDefault((Object)("label2"),(Object)("")));
_image = BA.ObjectToString(_map1.GetDefault((Object)("image"),(Object)("ball00_32_32.png")));
anywheresoftware.b4a.keywords.Common.LogImpl("115663173","LABEL1: "+_label1,0);
anywheresoftware.b4a.keywords.Common.LogImpl("115663174","LABEL2: "+_label2,0);
anywheresoftware.b4a.keywords.Common.LogImpl("115663175","IMAGE: "+_image,0);
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createbar95row(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),(Object)(""));
 }else {
// unknown row types get no list entry
continue;
 }
anywheresoftware.b4a.keywords.Common.LogImpl("115663184","Activity: "+_activitiname,0);
// Reached only for the five known row types, so the parallel lists grow by one exactly when the
// list view does.
mostCurrent._actnames.Add((Object)(_activitiname));
anywheresoftware.b4a.keywords.Common.LogImpl("115663187","Parm1: "+_p1,0);
mostCurrent._param1list.Add((Object)(_p1));
anywheresoftware.b4a.keywords.Common.LogImpl("115663190","Parm2: "+_p2,0);
mostCurrent._param2list.Add((Object)(_p2));
anywheresoftware.b4a.keywords.Common.LogImpl("115663193","url: "+_u,0);
mostCurrent._urllist.Add((Object)(_u));
 }
};
// A closing row is appended after all data rows; it has no entry in the parallel lists.
mostCurrent._clv01._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createendrow(mostCurrent._clv01._asview().getWidth()).getObject()),(Object)(""));
// This hides the progress dialog that ResumableSub_Load_Url opened.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Font sizes under the base panel are divided by the user's font scale, and the list is then
// scrolled back to its first row.
_scalefonts(mostCurrent._pnlbase);
mostCurrent._clv01._jumptoitem((int) (0));
return "";
}
/**
 * A 50 dip row loaded from layout c01, or 80 dip when the approximate screen size is below 4.5;
 * the index and datetime arguments are not used.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createspacerrow(int _width,int _index,String _datetime) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// The height is chosen inline: 80 dip on screens below 4.5, otherwise the 50 dip in _h.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5 ? anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)) : _h);
_p.LoadLayout("c01",mostCurrent.activityBA);
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * A 60 dip row showing one text. Like the other row builders, it grows the height by 5 percent
 * when the approximate screen size is below 4.5; for example, 120 px becomes 126.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar00row(int _width,int _index,String _c1) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
// Loading ci01 into the panel binds _lblci01 to this panel's label, which is why the text set next
// lands in this row.
_p.LoadLayout("ci01",mostCurrent.activityBA);
mostCurrent._lblci01.setText(BA.ObjectToCharSequence(_c1));
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * A two-label row from layout ci95: label1 is set in white on red and label2 in black on white,
 * both at size 12. On tall screens the height is a fixed 80 dip in place of the 70 dip base or its
 * 5 percent increase.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar95row(int _width,int _index,String _label1,String _label2,String _image) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
String _lowerimage = "";
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
// The tall-screen check replaces the computed height, so the small-screen increase does not apply
// when _tallscreen is true.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_tallscreen ? anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)) : _h);
_p.LoadLayout("ci95",mostCurrent.activityBA);
_lowerimage = "ball00_32_32.png".toLowerCase();
File.Exists(File.getDirAssets(),_lowerimage);
_cs1 = new CSBuilder();
_cs1.Initialize();
_cs1.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (12)).Append(BA.ObjectToCharSequence((Object)(""+_label1)));
// PopAll closes every open style span before the builder is used as label text.
_cs1.PopAll();
_cs2 = new CSBuilder();
_cs2.Initialize();
_cs2.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Append(BA.ObjectToCharSequence((Object)(""+_label2)));
_cs2.PopAll();
mostCurrent._lblci95a.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblci95a.setText(BA.ObjectToCharSequence(_cs1.getObject()));
mostCurrent._lblci95b.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblci95b.setText(BA.ObjectToCharSequence(_cs2.getObject()));
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * Builds a seven-label row from layout ci96. Label1 has a 16 dip inline image in front of it,
 * label3 and label4 are joined by " vs ", and label5 and label7 are drawn large and bold in
 * _icolor_t8. Height is 100 dip, 105 when the screen is below 4.5, or a fixed 110 dip on tall
 * screens.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar96row(int _width,int _index,String _label1,String _label2,String _label3,String _label4,String _label5,String _label6,String _label7,String _image) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
String _lowerimage = "";
CSBuilder _t1 = null;
CSBuilder _t2 = null;
CSBuilder _t3 = null;
CSBuilder _t4 = null;
CSBuilder _t5 = null;
CSBuilder _t6 = null;
CSBuilder _t7 = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_tallscreen ? anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)) : _h);
_p.LoadLayout("ci96",mostCurrent.activityBA);
// Asset names are matched in lowercase; a name not found in assets falls back to ball00_32_32.png,
// so LoadBitmap below finds an existing file.
_lowerimage = _image.toLowerCase();
if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(File.getDirAssets(),_lowerimage))) { 
_lowerimage = "ball00_32_32.png";
 };
_t1 = new CSBuilder();
_t1.Initialize();
_t1.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence((Object)(" ")));
// The image goes into the text as a 16 by 16 dip span between two runs of white text.
_t1.Image(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_lowerimage).getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.False);
_t1.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence((Object)(" "+_label1)));
_t1.PopAll();
_t2 = new CSBuilder();
_t2.Initialize();
_t2.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence((Object)(_label2+" ")));
_t2.PopAll();
_t3 = new CSBuilder();
_t3.Initialize();
_t3.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (20)).Append(BA.ObjectToCharSequence((Object)(""+_label3)));
_t3.PopAll();
_t4 = new CSBuilder();
_t4.Initialize();
_t4.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (16)).Append(BA.ObjectToCharSequence((Object)(" vs ")));
_t4.Size((int) (20)).Append(BA.ObjectToCharSequence((Object)(""+_label4)));
_t4.PopAll();
_t5 = new CSBuilder();
_t5.Initialize();
_t5.Color(_icolor_t8).Size((int) (36)).Bold().Append(BA.ObjectToCharSequence((Object)(""+_label5)));
_t5.PopAll();
_t6 = new CSBuilder();
_t6.Initialize();
// A fixed prefix, then a line break, then label6 in black at size 16.
_t6.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (16)).Append(BA.ObjectToCharSequence((Object)("\u534a\u5834\n"+_label6)));
_t6.PopAll();
_t7 = new CSBuilder();
_t7.Initialize();
_t7.Color(_icolor_t8).Size((int) (36)).Bold().Append(BA.ObjectToCharSequence((Object)(""+_label7)));
_t7.PopAll();
// Setting the background colours on the freshly loaded ci96 labels: green tones for the top pair,
// white for the two large values and grey for the middle one.
mostCurrent._lblci96a.setColor(_colorgreendark);
mostCurrent._lblci96b.setColor(_colorgreendark);
mostCurrent._lblci96c.setColor(_colorgreenpale);
mostCurrent._lblci96d.setColor(_colorgreenpale);
mostCurrent._lblci96e.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblci96f.setColor(_colorgrey);
mostCurrent._lblci96g.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblci96a.setText(BA.ObjectToCharSequence(_t1.getObject()));
mostCurrent._lblci96b.setText(BA.ObjectToCharSequence(_t2.getObject()));
mostCurrent._lblci96c.setText(BA.ObjectToCharSequence(_t3.getObject()));
mostCurrent._lblci96d.setText(BA.ObjectToCharSequence(_t4.getObject()));
mostCurrent._lblci96e.setText(BA.ObjectToCharSequence(_t5.getObject()));
mostCurrent._lblci96f.setText(BA.ObjectToCharSequence(_t6.getObject()));
mostCurrent._lblci96g.setText(BA.ObjectToCharSequence(_t7.getObject()));
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * A 100 dip row from layout bx01 with an image and two labels; the image file is lowercased and
 * falls back to warning_64_64.png when not in assets. The bitmap is resized to the image view's
 * current size, and True keeps its aspect ratio.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbox01row(int _width,int _index,String _label1,String _label2,String _image) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
String _lowerimage = "";
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = act003.mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(act003.mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
_p.LoadLayout("bx01",act003.mostCurrent.activityBA);
_lowerimage = _image.toLowerCase();
if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(File.getDirAssets(),_lowerimage))) { 
_lowerimage = "warning_64_64.png";
 };
// The image view's width and height are read after LoadLayout, so the bitmap is sized to this
// row's view.
act003.mostCurrent._imgbx01.SetBitmap((android.graphics.Bitmap)(act003.mostCurrent._xui.LoadBitmapResize(File.getDirAssets(),_lowerimage,act003.mostCurrent._imgbx01.getWidth(),act003.mostCurrent._imgbx01.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
act003.mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(_label1));
act003.mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(_label2));
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * An 80 dip closing row from layout end01, 84 dip on screens below 4.5.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createendrow(int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
_p.LoadLayout("end01",mostCurrent.activityBA);
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * A 20 dip header row from layout ci00; the index and datetime arguments are not used.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createheaderrow(int _width,int _index,String _datetime) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_h = (int) (_h*1.05);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
_p.LoadLayout("ci00",mostCurrent.activityBA);
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * Runs through the globals event on each create and gives mostCurrent fresh wrappers, lists and
 * colours. The colour values are ARGB, for example _icolor_t8 is 255, 255, 136, 0.
 * _screenheightdip and _tallscreen are reset here, so _activity_create recomputes them every time.
 */
public static String  _globals() throws Exception{
mostCurrent._adbanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._actionbarview = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._clv01 = new com.welrolia.b4a.qehkfb10.customlistview();
mostCurrent._pnlbase = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlci00 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci95 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci95a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci95b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci96 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96c = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96e = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96f = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci96g = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._menuiconhkjc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._menuiconrefresh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_filename = "act001.xml";
mostCurrent._actnames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._param1list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._param2list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._urllist = new anywheresoftware.b4a.objects.collections.List();
_colorgreendark = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (101),(int) (171),(int) (59));
_colorgreenpale = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (193),(int) (221),(int) (168));
_colorgrey = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (235),(int) (235),(int) (235));
_colorwhite = anywheresoftware.b4a.keywords.Common.Colors.White;
// The light green is the same value as the pale green.
_colorgreenlight = _colorgreenpale;
_icolor_t8 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (136),(int) (0));
_icolor_t9 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (173),(int) (50));
_icolor_t6 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (186),(int) (55),(int) (55));
_screenheightdip = 0f;
_tallscreen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Opens another app by package name through the package manager; when it is not installed, the
 * returned intent is uninitialised and a message box is shown in its place.
 */
public static String  _hkjc_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.keywords.Common.LogImpl("116121858","HKJC Clicked !",0);
// The options menu is closed before the other app is launched.
mostCurrent._activity.CloseMenu();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = _pm.GetApplicationIntent("com.hkjc.bet");
if (_in.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Starts the resumable download; it returns at the first wait, and the rest runs when the HTTP job
 * completes.
 */
public static void  _load_url() throws Exception{
ResumableSub_Load_Url rsub = new ResumableSub_Load_Url(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: each case sets the next state, and break loops back to the switch. Returning
 * while state is 28 suspends the sub until WaitFor resumes it with the finished job in result[0].
 * catchState names the case that runs when a step throws.
 */
public static class ResumableSub_Load_Url extends BA.ResumableSub {
public ResumableSub_Load_Url(com.welrolia.b4a.qehkfb10.act003 parent) {
this.parent = parent;
}
com.welrolia.b4a.qehkfb10.act003 parent;
String _result = "";
String _p1 = "";
String _p2 = "";
com.welrolia.b4a.qehkfb10.httpjob _job = null;
String _url = "";
String _xmltext = "";
SaxParser _parser = null;
File.InputStreamWrapper _is = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The progress dialog opened here is closed by _parserows, or by case 26 when there is no text to
// show.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(act003.mostCurrent.activityBA,BA.ObjectToCharSequence("\u4e0b\u8f09\u4e2d ..."));
_result = "";
_p1 = BA.ObjectToString(main._sessionparams.GetDefault((Object)("fbf03_P1"),(Object)("")));
_p2 = BA.ObjectToString(main._sessionparams.GetDefault((Object)("fbf03_P2"),(Object)("")));
_job = new com.welrolia.b4a.qehkfb10.httpjob();
_job._initialize(processBA,"",act003.getObject());
// The query comes from codepass for this activity, and a random number from Rnd(1000, 9999) is
// appended as rrr, giving each request a different query string.
_url = "https://www3.feed.example/fbjqq3/fbf03.php?"+codepass._buildrequestquery(act003.mostCurrent.activityBA)+"&rrr="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1000),(int) (9999)));
anywheresoftware.b4a.keywords.Common.LogImpl("115597580","Url: "+_url,0);
_job._download(_url);
// A 30000 ms timeout is set on the request made by the call above.
_job._getrequest().setTimeout((int) (30000));
// The sub stops here and resumes at case 28 when the jobdone event for this job is raised.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 28;
return;
case 28:
//C
this.state = 1;
_job = (com.welrolia.b4a.qehkfb10.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 12;
// A failed job goes to case 11, which reads the bundled box01.xml.
if (_job._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("115597585","Data: "+_job._getstring(),0);
_xmltext = _job._getstring();
if (true) break;

case 4:
//if
this.state = 9;
// A body of 50 characters or fewer counts as unusable; for example, a 30-character reply is
// dropped in favour of the box01.xml asset.
if (_xmltext.length()>50) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
_result = _job._getstring();
 if (true) break;

case 8:
//C
this.state = 9;
_result = _readassettext(File.getDirAssets(),"box01.xml");
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
_result = _readassettext(File.getDirAssets(),"box01.xml");
 if (true) break;

case 12:
//C
this.state = 13;
// The job is released on both the success and failure paths once its text has been copied out.
_job._release();
if (true) break;

case 13:
//if
this.state = 27;
// An empty result skips parsing and only hides the progress dialog in case 26.
if (_result.length()>0) { 
this.state = 15;
}else {
this.state = 26;
}if (true) break;

case 15:
//C
this.state = 16;
_xmltext = _result;
if (true) break;

case 16:
//try
this.state = 21;
// Any exception while parsing jumps to case 20 rather than leaving the sub.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
//C
this.state = 21;
this.catchState = 20;
// The SAX event subs do nothing, so this parse only checks that the text is well-formed XML before
// _parserows uses it.
_parser = new SaxParser();
_parser.Initialize(processBA);
_is = new File.InputStreamWrapper();
// The parser reads the text from a UTF-8 in-memory stream.
_is = _openstringstream(_xmltext);
_parser.Parse((java.io.InputStream)(_is.getObject()),"Parser");
_is.Close();
 if (true) break;

case 20:
//C
this.state = 21;
this.catchState = 0;
// The parse error is logged and the result cleared, so case 21 falls back to the box01.xml asset.
anywheresoftware.b4a.keywords.Common.LogImpl("115597616",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(act003.mostCurrent.activityBA)),0);
_result = "";
if (true) break;

case 21:
//if
this.state = 24;
this.catchState = 0;
if (_result.length()==0) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
_result = _readassettext(File.getDirAssets(),"box01.xml");
 if (true) break;

case 24:
//C
this.state = 27;
;
// Runs for downloaded text that parsed, or for the asset text when it did not.
_parserows(_result);
 if (true) break;

case 26:
//C
this.state = 27;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 27:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
    catch (Exception e) {
    // With no catch step active the exception leaves the sub. Otherwise the sub continues at the
    // catch state and records the exception, where LastException in case 20 reads it.
    if (catchState == 0)
        throw e;
    else {
        state = catchState;
        processBA.setLastException(e);
        }
    }
}
}
}
/**
 * Runs once per process from initializeProcessGlobals; the timer is created here and only
 * initialised later in _activity_create.
 */
public static String  _process_globals() throws Exception{
_adreloadtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reads a whole text file from the given folder, returning it without a leading byte order mark
 * when present.
 */
public static String  _readassettext(String _pathname,String _filename) throws Exception{
String _temp = "";
_temp = File.ReadString(_pathname,_filename);
// drop a leading byte order mark
if (_temp.startsWith(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xfeff))))) { 
// The mark is a single char, so dropping the first char removes exactly it.
if (true) return _temp.substring((int) (1));
 };
if (true) return _temp;
return "";
}
/**
 * The parallel lists are cleared before reloading so their indices line up with the rebuilt list
 * view; _parserows clears the list view itself.
 */
public static String  _refresh_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116384002","Refresh !",0);
mostCurrent._activity.CloseMenu();
mostCurrent._actnames.Clear();
mostCurrent._param1list.Clear();
mostCurrent._param2list.Clear();
mostCurrent._urllist.Clear();
_load_url();
return "";
}
/**
 * Walks the panel's children recursively and divides each text size by the user's font scale,
 * undoing the system enlargement. For example, a scale of 1.3 turns 13 into 10. Child panels are
 * entered before any text checks, so their labels are scaled at their own depth.
 */
public static String  _scalefonts(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
int _li = 0;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
de.amberhome.objects.appcompat.ACButtonWrapper _b = null;
anywheresoftware.b4a.objects.SpinnerWrapper _s = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_li = _p.getSize();
{
final int step4 = 1;
final int limit4 = (int) (_li-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("116449538","view: "+BA.ObjectToString(_v),0);
// The ViewGroup check runs first, so any container is recursed into instead of having its own text
// size changed.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_scalefonts((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 }else if(_v.getObjectOrNull() instanceof android.widget.TextView) { 
anywheresoftware.b4a.keywords.Common.LogImpl("116449542","Label Scale...",0);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_l.setTextSize((float) (_l.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
anywheresoftware.b4a.keywords.Common.LogImpl("116449546","ACButton Scale...",0);
_b = new de.amberhome.objects.appcompat.ACButtonWrapper();
_b = (de.amberhome.objects.appcompat.ACButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.appcompat.ACButtonWrapper(), (android.widget.Button)(_v.getObject()));
_b.setTextSize((float) (_b.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
anywheresoftware.b4a.keywords.Common.LogImpl("116449550","Spiner Scale...",0);
_s = new anywheresoftware.b4a.objects.SpinnerWrapper();
_s = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_s.setTextSize((float) (_s.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 };
 }
};
return "";
}
/**
 * Encodes the string as UTF-8 and wraps the bytes in an in-memory input stream over the whole
 * array.
 */
public static File.InputStreamWrapper  _openstringstream(String _t) throws Exception{
File.InputStreamWrapper _in = null;
byte[] _bytes = null;
_in = new File.InputStreamWrapper();
_bytes = _t.getBytes("UTF8");
_in.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
if (true) return _in;
return null;
}
/**
 * Raised every 60000 ms while the timer is enabled; each tick asks the banner to load a new ad.
 */
public static String  _timeract3_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("116973825","Ad Reload",0);
mostCurrent._adbanner.LoadAd();
return "";
}
/**
 * The download in ResumableSub_Load_Url waits for this event, and WaitFor hands the finished job
 * back to it.
 */
public static void  _jobdone(com.welrolia.b4a.qehkfb10.httpjob _job) throws Exception{
}
/**
 * Both SAX callbacks return without doing anything, so parsing produces no data and acts only as a
 * check.
 */
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
