/*
 * Shows a scrollable list screen built from an XML document that is downloaded from a web feed,
 * falling back to a bundled asset, with a bottom ad banner and two menu actions. The Android
 * lifecycle methods forward to the B4A runtime through processBA and activityBA, and they hold
 * back the create and resume events until the root layout has a measured size. _load_url runs the
 * download as a resumable state machine, test-parses the text, then passes it to _filllistfromxml.
 * That method turns each entry into a row panel through the _createrow methods and records each
 * row's target activity and two parameters in three parallel lists. A row tap reads those lists by
 * index to open the next screen.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity shell plus the handlers it hosts. Every handler is static and reaches the live instance
 * through mostCurrent, so the handlers only work while an instance is current.
 */
public class act001 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that handlers act on. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so it can be null between screens.
	 */
	public static act001 mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout for the current create. onCreate resets
	 * it so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after, so it is true only
	 * for the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances.
	 * Events are raised through it even when no instance is visible.
	 */
	public static BA processBA;
    /**
     * Per-instance context. It is null until afterFirstLayout runs, which onResume uses to tell a
     * first create from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether the activity_keypress handler exists. It stays null until the first key
     * press, which avoids a lookup on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The last instance that paused without finishing. A later onCreate finishes it so only one
     * copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Ad reload timer shared by the process. It is enabled on resume only when main._isready is
     * true and disabled on pause.
     */
    public static Timer _adreloadtimer;
    /**
     * Screen height in dip, computed in activity_create as pixel height divided by scale. For
     * example, 1920 px at scale 3 gives 640.
     */
    public static float _deviceheightdip;
    /**
     * True when the screen is taller than 720 dip. Rows ci06 and ci07 then use fixed taller
     * heights.
     */
    public static boolean _istallscreen;
    public static String _layoutfilename = "";

    /**
     * Calls initializeProcessGlobals on the main class found by reflection. The class name is
     * built from the application package, so that class must exist under the same package. Any
     * reflection failure is rethrown unchecked and stops the create.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    public static Class<?> getObject() {
		return act001.class;
	}

    /**
     * Sets up the shared context on first use, then shows an empty BALayout. The create events
     * wait until WaitForLayout sees a measured size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in a process builds processBA, loads its event subs and records the
        // display density for later dip conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act001");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act001).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout or ResumeMessage unpauses it, so events
        // raised meanwhile are not handled as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared weak reference to the old activity context. Nothing can then reach the
        // previous instance's views before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The polling runnable is posted here only when startFromActivity returns true. The other
        // outcome is left to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }

    }
	/**
	 * Polls every 5 ms until the current instance's layout has a width, then pins the layout
	 * params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops stray posts after the layout has already been handled, or when no instance is
			// current because it was paused.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the root size to the first measured values, so later percentage-based
			// positioning uses a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context, then raises globals, activity_create and activity_resume in
	 * that order. Globals must run first because it creates the view wrappers that activity_create
	 * loads into.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited, and the stale
        // instance must not raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act001");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering so the views made for this instance start from a fresh count.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.act001", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act001) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long enough for onPause to clear mostCurrent or for a newer
		// instance to take it. The resume step is then skipped here, and ResumeMessage covers it
		// later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act001) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu by reflection, so the items
        // activity_create added through addMenuItem appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // handler exists, because onOptionsItemSelected raises that event for it.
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar show in the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased and suffixed with "_click". For example, event
            // "refresh" raises refresh_click, the handler below.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home or up button raises activity_actionbarhomeclick. Other items fall through to
        // the listeners set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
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
       // Raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Routes a menu item click to the handler named by its event, passing the item title as the
     * event sender.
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18 the back key is handled on a later handler turn and always consumed
			// here. Whether the activity closes is then decided by runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress for one key code, either posted through run or called at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the handler took the key. A false result on the back key
			// finishes the activity itself, because the default back handling was already skipped.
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
		// Replaces the stored intent, so later reads of the activity's intent see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing has been created yet if the activity is paused before afterFirstLayout ran, so
        // no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed first, so they do not outlive the window they belong
		// to.
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act001) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        else {
            BA.LogInfo("** Activity (act001) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		

        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
              mostCurrent = null;}
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
     /**
      * Raises activity_resume on a later handler turn, but only if the activity it was made for is
      * still the current one. A quick pause in between cancels it.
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
            BA.LogInfo("** Activity (act001) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which resets every per-instance field in _globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult event per permission. A grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the event carries true only for granted entries.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
public AdViewWrapper _adbanner = null;
public B4XViewWrapper.XUI _xui = null;
public ACToolbarDarkWrapper _acactionbar1 = null;
public AppCompatBase _appcompatbase = null;
public ACActionBar _acactionbarwrapper = null;
/**
 * The scrolling list that holds all rows. Its item index matches the index into _activitynames and
 * the two param lists for every row added from the document.
 */
public customlistview _clv01 = null;
public PanelWrapper _pnlbase = null;
public B4XViewWrapper _pnlci00 = null;
public B4XViewWrapper _pnlbx01 = null;
/**
 * The layout fields below point at the views of the row layout loaded most recently. Each
 * _createrow method must fill them right after its LoadLayout.
 */
public B4XViewWrapper _lblbx01a = null;
public B4XViewWrapper _lblbx01b = null;
public B4XViewWrapper _imgbx01 = null;
public B4XViewWrapper _pnlci01 = null;
public B4XViewWrapper _lblci01 = null;
public B4XViewWrapper _pnlci04 = null;
public B4XViewWrapper _imgci04 = null;
public B4XViewWrapper _lblci04a = null;
public B4XViewWrapper _lblci04b = null;
public B4XViewWrapper _pnlci05 = null;
public B4XViewWrapper _lblci05a = null;
public B4XViewWrapper _lblci05b = null;
public B4XViewWrapper _pnlci06 = null;
public B4XViewWrapper _lblci06a = null;
public B4XViewWrapper _lblci06b = null;
public B4XViewWrapper _pnlci07 = null;
public B4XViewWrapper _lblci07a = null;
public B4XViewWrapper _lblci07b = null;
public B4XViewWrapper _lblci07c = null;
public B4XViewWrapper _pnlci51 = null;
public B4XViewWrapper _lblci51 = null;
public B4XViewWrapper _pnlci52 = null;
public B4XViewWrapper _lblci52a = null;
public B4XViewWrapper _lblci52b = null;
public B4XViewWrapper _lblci52c = null;
public B4XViewWrapper _lblci52d = null;
public B4XViewWrapper _lblci52e = null;
public B4XViewWrapper _lblci52f = null;
public B4XViewWrapper _lblci52g = null;
public B4XViewWrapper _lblci52h = null;
public B4XViewWrapper _spareview = null;
public B4XViewWrapper _pnlci54 = null;
public B4XViewWrapper _lblci54 = null;
public B4XViewWrapper _pnlci55 = null;
public B4XViewWrapper _lblci55a = null;
public B4XViewWrapper _lblci55b = null;
public CanvasWrapper.BitmapWrapper _horseshoeicon = null;
public CanvasWrapper.BitmapWrapper _refreshicon = null;
public Accessibility.Accessibility2 _accessibility = null;
/**
 * Parallel lists, one entry per data row: the target activity name, then its first and second
 * parameter. The end row has no entry.
 */
public List _activitynames = null;
public List _param1list = null;
public List _param2list = null;
public main _main = null;
public starter _starter = null;
public actmain _actmain = null;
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

/**
 * Closes the screen when the toolbar's navigation button is pressed.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
Common.LogImpl("15767171","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the base layout, sets up the toolbar and the two menu items, sizes the ad banner, then
 * starts the first download. Device height drives both the tall-screen flag and the ad size.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _heightdip = 0f;
int _myadheightdip = 0;
mostCurrent._activity.LoadLayout("actBase2",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._acactionbarwrapper.Initialize(mostCurrent.activityBA);
mostCurrent._acactionbarwrapper.setShowUpIndicator(Common.True);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+B4AApplication.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
new XmlLayoutBuilder();
new BitmapDrawable();
mostCurrent._horseshoeicon.Initialize(File.getDirAssets(),"horseshoe_b48.png");
// The first item stays in the overflow menu because its bar flag is false. The refresh item below
// is shown in the bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",(android.graphics.Bitmap)(mostCurrent._horseshoeicon.getObject()),Common.False);
mostCurrent._refreshicon.Initialize(File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",(android.graphics.Bitmap)(mostCurrent._refreshicon.getObject()),Common.True);
_deviceheightdip = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_deviceheightdip>720) { 
_istallscreen = Common.True;
 };
// Ads and their reload timer are set up only when main._isready is true. Otherwise the timer is
// left off and the list keeps its layout height.
if (main._isready) { 
_heightdip = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
Common.LogImpl("14522025","H: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
// Picks the ad height from the screen height in dip. At 400 or less it uses 32, above 400 up to
// 720 it uses 50, and above that it uses 90. For example, 640 dip selects 50.
if (_heightdip<=400) { 
Common.LogImpl("14522030","AdMob Height: 32dip",0);
_myadheightdip = Common.DipToCurrent((int) (32));
 }else if(_heightdip>400 && _heightdip<=720) { 
Common.LogImpl("14522033","AdMob Height: 50dip",0);
_myadheightdip = Common.DipToCurrent((int) (50));
 }else {
_myadheightdip = Common.DipToCurrent((int) (90));
 };
Common.DipToCurrent((int) (50));
// Only the 50 dip case uses the fixed banner size. The 32 and 90 dip cases use the smart banner,
// which adapts to the screen.
if (_myadheightdip==Common.DipToCurrent((int) (50))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_BANNER);
 }else {
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_SMART_BANNER);
 };
mostCurrent._adbanner.setColor(Colors.ARGB((int) (64),(int) (0),(int) (165),(int) (194)));
// Places the banner across the full width at the bottom. It is one pixel taller than the chosen ad
// height, and its top is that height plus one above the bottom edge.
mostCurrent._activity.AddView((View)(mostCurrent._adbanner.getObject()),Common.DipToCurrent((int) (0)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_myadheightdip-1,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_myadheightdip+1);
mostCurrent._adbanner.LoadAd();
// Shrinks the list to the space between the toolbar and the banner, so the last rows are not
// hidden behind the ad.
mostCurrent._clv01._asview().setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._acactionbar1.getHeight()-_myadheightdip));
// Ticks every 60000 ms, raising TimerACT1 so that _timeract1_tick reloads the ad.
_adreloadtimer.Initialize(processBA,"TimerACT1",(long) (60000));
_adreloadtimer.setEnabled(Common.True);
 }else {
_adreloadtimer.setEnabled(Common.False);
 };
// The lists are cleared before _load_url, because _filllistfromxml only appends to them.
mostCurrent._activitynames.Initialize();
mostCurrent._activitynames.Clear();
mostCurrent._param1list.Initialize();
mostCurrent._param1list.Clear();
mostCurrent._param2list.Initialize();
mostCurrent._param2list.Clear();
_load_url();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops ad reloads while the screen is not visible.
_adreloadtimer.setEnabled(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Restarts ad reloads on return, but only when ads were set up, which is the same condition used
// in activity_create.
_adreloadtimer.setEnabled(main._isready);
return "";
}
/**
 * Counts down a stored counter on each real ad failure. Error code "0" is ignored, a missing key
 * reads as 10, and the counter never goes below zero.
 */
public static String  _adbanner_failedtoreceivead(String _errorcode) throws Exception{
int _sacounter = 0;
Common.LogImpl("16160385","failed: "+_errorcode,0);
if (!_errorcode.equals(BA.NumberToString(0))) { 
_sacounter = main._preferences.GetInt2("ACOUNTER",(int) (10));
if (_sacounter>0) { 
main._preferences.SetInt("ACOUNTER",(int) (_sacounter-1));
 };
 };
return "";
}
/**
 * Restores the counter to 500 after any success. A missing key reads as 499, so the first success
 * also writes 500.
 */
public static String  _adbanner_receivead() throws Exception{
Common.LogImpl("16225921","Ad received",0);
if (main._preferences.GetInt2("ACOUNTER",(int) (499))<500) { 
main._preferences.SetInt("ACOUNTER",(int) (500));
 };
return "";
}
/**
 * Opens the row's target activity with its two parameters. Taps on the end row are ignored,
 * because its index equals the list size.
 */
public static String  _clv01_itemclick(int _index,Object _value) throws Exception{
mostCurrent._clv01._asview().BringToFront();
if (_index<mostCurrent._activitynames.getSize()) { 
String _activityname = ""+BA.ObjectToString(mostCurrent._activitynames.Get(_index));
String _parm1 = ""+BA.ObjectToString(mostCurrent._param1list.Get(_index));
String _parm2 = ""+BA.ObjectToString(mostCurrent._param2list.Get(_index));
Common.LogImpl("15701640",BA.NumberToString(_index)+" = "+_activityname+", ["+_parm1+"], ["+_parm2+"]",0);
// Only rows whose activity name is "act02" do anything. Their parameters are passed through
// main._sessionparams under the keys act02_P1 and act02_P2 before act002 starts.
if (_activityname.equals("act02")) { 
main._sessionparams.Put((Object)("act02_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("act02_P2"),(Object)(_parm2));
Common.StartActivity(processBA,(Object)(act002.getObject()));
 };
 };
return "";
}
// Fills the list from the XML document: one row per entry, plus an end row.
public static String  _filllistfromxml(String _xdoc) throws Exception{
xml2map _xmap = null;
Map _root = null;
Map _document = null;
List _sections = null;
int _i = 0;
Map _row = null;
String _rowtype = "";
boolean _showrow = false;
// The list view is emptied here, but the three parallel lists are not. Callers clear those first.
mostCurrent._clv01._clear();
_root = new Map();
_xmap = new xml2map();
_xmap._initialize(processBA);
_root = _xmap._parsestring(_xdoc);
_document = new Map();
// The parsed tree is read by position: the first value of the root is the document map, and the
// document's first value is the list of row maps. The XML must keep that shape or the casts fail.
_document = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _root.GetValueAt(0));
_sections = new List();
_sections = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _document.GetValueAt(0));
final int limit = _sections.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_row = new Map();
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _sections.Get(_i));
// A row with no rowtype gets "Nil", which matches no branch and is skipped.
_rowtype = BA.ObjectToString(_row.GetDefault((Object)("rowtype"),(Object)("Nil")));
Common.LogImpl("14784160","Row Type: "+_rowtype,0);
_showrow = Common.True;
if (_rowtype.equals("bar01")) { 
Common.LogImpl("14784163","Seperator !!!",0);
// Separator rows are recorded in the parallel lists like any other shown row, so indices stay
// aligned with the list view.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci00(mostCurrent._clv01._asview().getWidth(),_i,"").getObject()),"");
 }else if(_rowtype.equals("box01")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
String _iconfilename = BA.ObjectToString(_row.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
Common.LogImpl("14784170","LABEL1: "+_text1,0);
Common.LogImpl("14784171","IMAGE: "+_iconfilename,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowbx01(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2,_iconfilename).getObject()),"");
 }else if(_rowtype.equals("bar00")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
Common.LogImpl("14784175","LABEL1: "+_text1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci01(mostCurrent._clv01._asview().getWidth(),_i,_text1).getObject()),"");
 }else if(_rowtype.equals("bar21")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
String _iconfilename = BA.ObjectToString(_row.GetDefault((Object)("image"),(Object)("ball00_32_32.png")));
Common.LogImpl("14784181","LABEL1: "+_text1,0);
Common.LogImpl("14784182","LABEL2: "+_text2,0);
Common.LogImpl("14784183","IMAGE: "+_iconfilename,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci04(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2,_iconfilename).getObject()),"");
 }else if(_rowtype.equals("bar22")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
Common.LogImpl("14784188","LABEL1: "+_text1,0);
Common.LogImpl("14784189","LABEL2: "+_text2,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci05(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2).getObject()),"");
 }else if(_rowtype.equals("bar23")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
Common.LogImpl("14784194","LABEL1: "+_text1,0);
Common.LogImpl("14784195","LABEL2: "+_text2,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci06(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2).getObject()),"");
 }else if(_rowtype.equals("bar24")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
String _text3 = BA.ObjectToString(_row.GetDefault((Object)("label3"),(Object)("")));
String _text4 = BA.ObjectToString(_row.GetDefault((Object)("label4"),(Object)("")));
String _text5 = BA.ObjectToString(_row.GetDefault((Object)("label5"),(Object)("")));
String _text6 = BA.ObjectToString(_row.GetDefault((Object)("label6"),(Object)("")));
String _text7 = BA.ObjectToString(_row.GetDefault((Object)("label7"),(Object)("")));
String _text8 = BA.ObjectToString(_row.GetDefault((Object)("label8"),(Object)("")));
String _text9 = BA.ObjectToString(_row.GetDefault((Object)("label9"),(Object)("")));
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci07(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2,_text3,_text4,_text5,_text6,_text7,_text8,_text9).getObject()),"");
 }else if(_rowtype.equals("bar51")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
Common.LogImpl("14784210","LABEL1: "+_text1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci51(mostCurrent._clv01._asview().getWidth(),_i,_text1).getObject()),"");
 }else if(_rowtype.equals("bar52") || _rowtype.equals("bar53")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
String _text3 = BA.ObjectToString(_row.GetDefault((Object)("label3"),(Object)("")));
String _text4 = BA.ObjectToString(_row.GetDefault((Object)("label4"),(Object)("")));
String _text5 = BA.ObjectToString(_row.GetDefault((Object)("label5"),(Object)("")));
String _text6 = BA.ObjectToString(_row.GetDefault((Object)("label6"),(Object)("")));
String _text7 = BA.ObjectToString(_row.GetDefault((Object)("label7"),(Object)("")));
String _text8 = BA.ObjectToString(_row.GetDefault((Object)("label8"),(Object)("")));
String _text9 = BA.ObjectToString(_row.GetDefault((Object)("label9"),(Object)("")));
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci52(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2,_text3,_text4,_text5,_text6,_text7,_text8,_text9).getObject()),"");
 }else if(_rowtype.equals("bar54")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
Common.LogImpl("14784225","LABEL1: "+_text1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci54(mostCurrent._clv01._asview().getWidth(),_i,_text1).getObject()),"");
 }else if(_rowtype.equals("bar55")) { 
String _text1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
String _text2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowci55(mostCurrent._clv01._asview().getWidth(),_i,_text1,_text2).getObject()),"");
 }else {
// Unknown row types add no view and no list entries. List view index and list index therefore
// still match.
_showrow = Common.False;
 };
if (_showrow) { 
String _activityname = BA.ObjectToString(_row.GetDefault((Object)("activity"),(Object)("")));
Common.LogImpl("14784238","Activity: "+_activityname,0);
mostCurrent._activitynames.Add((Object)(_activityname));
String _parm1 = BA.ObjectToString(_row.GetDefault((Object)("parm1"),(Object)("")));
Common.LogImpl("14784241","Parm1: "+_parm1,0);
mostCurrent._param1list.Add((Object)(_parm1));
String _parm2 = BA.ObjectToString(_row.GetDefault((Object)("parm2"),(Object)("")));
Common.LogImpl("14784244","Parm2: "+_parm2,0);
mostCurrent._param2list.Add((Object)(_parm2));
 };
 }
// The end row is added after all data rows and has no parallel list entry.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowend01(mostCurrent._clv01._asview().getWidth()).getObject()),"");
// Hides the progress dialog that _load_url showed, so every successful fill closes it.
Common.ProgressDialogHide();
// Font scale is undone on the base panel after the rows are built.
_remove_xui_scale(mostCurrent._pnlbase);
// Scrolls back to the top, so a refresh does not leave the view at the old position.
mostCurrent._clv01._jumptoitem((int) (0));
return "";
}
/**
 * Builds a 50 dip row from layout "c01". Small screens get 80 dip instead, so a 4 inch device at
 * scale 2 gets 160 px rather than 100.
 */
public static PanelWrapper  _createrowc01(int _listwidth,int _section_no,String _title) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = Common.DipToCurrent((int) (80));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("c01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Each row builder creates a panel sized to the list width and the row height before loading its
 * layout, so the layout's anchors resolve against that size. Screens under about 4.5 inches get 5%
 * taller rows: 60 dip at scale 2 is 120 px, which becomes 126 px.
 */
public static PanelWrapper  _createrowci01(int _listwidth,int _section_no,String _title) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (60));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci01",mostCurrent.activityBA);
mostCurrent._lblci01.setText(BA.ObjectToCharSequence(_title));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Shows two labels and an asset icon. The first label is padded with a leading space.
 */
public static PanelWrapper  _createrowci04(int _listwidth,int _section_no,String _label1,String _label2,String _imagefilename) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
String _imgname = "";
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (30));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci04",mostCurrent.activityBA);
mostCurrent._lblci04a.setText(BA.ObjectToCharSequence(" "+_label1));
mostCurrent._lblci04b.setText(BA.ObjectToCharSequence(_label2));
// The file name is lowercased before the lookup. A missing asset falls back to the default ball
// icon, so a bad name never fails the row.
_imgname = _imagefilename.toLowerCase();
if (!File.Exists(File.getDirAssets(),_imgname)) { 
_imgname = "ball00_32_32.png";
 };
// Loads the icon resized to the image view's size from the layout just loaded, keeping its aspect
// ratio.
mostCurrent._imgci04.SetBitmap((android.graphics.Bitmap)(mostCurrent._xui.LoadBitmapResize(File.getDirAssets(),_imgname,(int) (mostCurrent._imgci04.getWidth()),(int) (mostCurrent._imgci04.getHeight()),Common.True).getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
public static PanelWrapper  _createrowci05(int _listwidth,int _section_no,String _label1,String _label2) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (20));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci05",mostCurrent.activityBA);
mostCurrent._lblci05a.setText(BA.ObjectToCharSequence(_label1));
mostCurrent._lblci05b.setText(BA.ObjectToCharSequence(_label2));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Shows two names. Each is 22 sp, or 18 sp when longer than six characters, with a smaller "vs"
 * between them.
 */
public static PanelWrapper  _createrowci06(int _listwidth,int _section_no,String _teama,String _teamb) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
int _teamasize = 0;
CSBuilder _cs1 = null;
int _teambsize = 0;
CSBuilder _cs2 = null;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (40));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
// On tall screens the fixed 45 dip height replaces the value above, including any small-screen
// increase.
if (_istallscreen) { 
_rowheight = Common.DipToCurrent((int) (45));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci06",mostCurrent.activityBA);
_teamasize = (int) (22);
if (_teama.length()>6) { 
_teamasize = (int) (18);};
_cs1 = new CSBuilder();
_cs1.Initialize();
_cs1.Color(Colors.Black).Size(_teamasize).Append(BA.ObjectToCharSequence(_teama));
_cs1.PopAll();
mostCurrent._lblci06a.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_teambsize = (int) (22);
if (_teamb.length()>6) { 
_teambsize = (int) (18);};
_cs2 = new CSBuilder();
// The 14 sp size set at initialization applies to the "vs" text. The second name's size is pushed
// after it.
_cs2.Initialize().Size((int) (14));
_cs2.Color(Colors.Black).Append(BA.ObjectToCharSequence("  vs"));
_cs2.Size(_teambsize).Append(BA.ObjectToCharSequence(" "+_teamb));
_cs2.PopAll();
mostCurrent._lblci06b.setText(BA.ObjectToCharSequence(_cs2.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * The nine labels arrive as three groups of label, value and trend, one group per column.
 */
public static PanelWrapper  _createrowci07(int _listwidth,int _section_no,String _label1,String _value1,String _trend1,String _label2,String _value2,String _trend2,String _label3,String _value3,String _trend3) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
CSBuilder _cs3 = null;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (30));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
if (_istallscreen) { 
_rowheight = Common.DipToCurrent((int) (40));};
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci07",mostCurrent.activityBA);
_cs1 = new CSBuilder();
_cs1.Initialize().Size((int) (20)).Append(BA.ObjectToCharSequence(_label1));
// "down" is tested before "up". A trend containing "down" shows its value in blue followed by the
// asset image named by the trend text, "up" uses red, and anything else shows a plain black value.
if (_trend1.contains("down")) { 
_cs1.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" "+_value1+" "));
_cs1.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend1).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else if(_trend1.contains("up")) { 
_cs1.Color(Colors.Red).Append(BA.ObjectToCharSequence(" "+_value1+" "));
_cs1.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend1).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else {
_cs1.Color(Colors.Black).Append(BA.ObjectToCharSequence(" "+_value1));
 };
_cs1.PopAll();
// The outer columns are light gray and the middle one is white, which gives the three columns
// alternating backgrounds.
mostCurrent._lblci07a.setColor(Colors.ARGB((int) (255),(int) (235),(int) (235),(int) (235)));
mostCurrent._lblci07a.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_cs2 = new CSBuilder();
_cs2.Initialize().Size((int) (20)).Append(BA.ObjectToCharSequence(_label2));
if (_trend2.contains("down")) { 
_cs2.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" "+_value2+" "));
_cs2.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend2).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else if(_trend2.contains("up")) { 
_cs2.Color(Colors.Red).Append(BA.ObjectToCharSequence(" "+_value2+" "));
_cs2.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend2).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else {
_cs2.Color(Colors.Black).Append(BA.ObjectToCharSequence(" "+_value2));
 };
_cs2.PopAll();
mostCurrent._lblci07b.setColor(Colors.White);
mostCurrent._lblci07b.setText(BA.ObjectToCharSequence(_cs2.getObject()));
_cs3 = new CSBuilder();
_cs3.Initialize().Size((int) (20)).Append(BA.ObjectToCharSequence(_label3));
if (_trend3.contains("down")) { 
_cs3.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" "+_value3+" "));
_cs3.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend3).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else if(_trend3.contains("up")) { 
_cs3.Color(Colors.Red).Append(BA.ObjectToCharSequence(" "+_value3+" "));
_cs3.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_trend3).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
 }else {
_cs3.Color(Colors.Black).Append(BA.ObjectToCharSequence(" "+_value3));
 };
_cs3.PopAll();
mostCurrent._lblci07c.setColor(Colors.ARGB((int) (255),(int) (235),(int) (235),(int) (235)));
mostCurrent._lblci07c.setText(BA.ObjectToCharSequence(_cs3.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
public static PanelWrapper  _createrowci51(int _listwidth,int _section_no,String _title) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (30));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci51",mostCurrent.activityBA);
mostCurrent._lblci51.setText(BA.ObjectToCharSequence(_title));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Shows seven text columns on a colored row, with a colored bar view. The two color parameters are
 * "r,g,b" strings.
 */
public static PanelWrapper  _createrowci52(int _listwidth,int _section_no,String _text1,String _barrgb,String _text2,String _text3,String _text4,String _text5,String _text6,String _text7,String _colrgb) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
int _color_lbl = 0;
String[] _rgba = null;
int _red = 0;
int _grn = 0;
int _blu = 0;
int _argb = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (25));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci52",mostCurrent.activityBA);
_color_lbl = Colors.Black;
_rgba = new String[(int) (0)];
Arrays.fill(_rgba,"");
// Each color string must split into at least three parts that parse as numbers. Decimals are
// truncated, so "12.7,0,255" gives 12, 0 and 255. Fewer parts or non-numeric text throws and stops
// the fill.
_rgba = Regex.Split(",",_barrgb);
_red = (int) (Double.parseDouble(_rgba[(int) (0)]));
_grn = (int) (Double.parseDouble(_rgba[(int) (1)]));
_blu = (int) (Double.parseDouble(_rgba[(int) (2)]));
_argb = Colors.ARGB((int) (255),_red,_grn,_blu);
_rgba = new String[(int) (0)];
Arrays.fill(_rgba,"");
_rgba = Regex.Split(",",_colrgb);
_red = (int) (Double.parseDouble(_rgba[(int) (0)]));
_grn = (int) (Double.parseDouble(_rgba[(int) (1)]));
_blu = (int) (Double.parseDouble(_rgba[(int) (2)]));
mostCurrent._pnlci52.setColor(Colors.ARGB((int) (255),_red,_grn,_blu));
// Row text stays black unless the first column equals one specific header text, which switches all
// seven labels to white.
if (_text1.compareTo("排名")==0) { 
_color_lbl = Colors.White;};
mostCurrent._lblci52a.setText(BA.ObjectToCharSequence(_text1));
mostCurrent._lblci52b.setText(BA.ObjectToCharSequence(_text2));
mostCurrent._lblci52c.setText(BA.ObjectToCharSequence(_text3));
mostCurrent._lblci52d.setText(BA.ObjectToCharSequence(_text4));
mostCurrent._lblci52e.setText(BA.ObjectToCharSequence(_text5));
mostCurrent._lblci52f.setText(BA.ObjectToCharSequence(_text6));
mostCurrent._lblci52g.setText(BA.ObjectToCharSequence(_text7));
mostCurrent._lblci52a.setTextColor(_color_lbl);
mostCurrent._lblci52b.setTextColor(_color_lbl);
mostCurrent._lblci52c.setTextColor(_color_lbl);
mostCurrent._lblci52d.setTextColor(_color_lbl);
mostCurrent._lblci52e.setTextColor(_color_lbl);
mostCurrent._lblci52f.setTextColor(_color_lbl);
mostCurrent._lblci52g.setTextColor(_color_lbl);
// The bar view takes the color from the second parameter, while the row panel above takes the last
// one.
mostCurrent._lblci52h.setColor(_argb);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
public static PanelWrapper  _createrowci54(int _listwidth,int _section_no,String _leg_name) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (30));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci54",mostCurrent.activityBA);
mostCurrent._lblci54.setText(BA.ObjectToCharSequence(_leg_name));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Shows a name next to a color swatch. The color is parsed from an "r,g,b" string with the same
 * rules as _createrowci52.
 */
public static PanelWrapper  _createrowci55(int _listwidth,int _section_no,String _leg_name,String _leg_color) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
String[] _rgba = null;
int _red = 0;
int _grn = 0;
int _blu = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (30));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci55",mostCurrent.activityBA);
_rgba = new String[(int) (0)];
Arrays.fill(_rgba,"");
_rgba = Regex.Split(",",_leg_color);
_red = (int) (Double.parseDouble(_rgba[(int) (0)]));
_grn = (int) (Double.parseDouble(_rgba[(int) (1)]));
_blu = (int) (Double.parseDouble(_rgba[(int) (2)]));
mostCurrent._lblci55a.setColor(Colors.ARGB((int) (255),_red,_grn,_blu));
mostCurrent._lblci55b.setText(BA.ObjectToCharSequence(_leg_name));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Builds the 100 dip box row with a title, a description and an asset image. A missing image falls
 * back to the warning icon after lowercasing.
 */
public static PanelWrapper  _createrowbx01(int _listwidth,int _section_no,String _title,String _description,String _imagefilename) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
String _imgname = "";
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (100));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("bx01",mostCurrent.activityBA);
_imgname = _imagefilename.toLowerCase();
if (!File.Exists(File.getDirAssets(),_imgname)) { 
_imgname = "warning_64_64.png";
 };
mostCurrent._imgbx01.SetBitmap((android.graphics.Bitmap)(mostCurrent._xui.LoadBitmapResize(File.getDirAssets(),_imgname,(int) (mostCurrent._imgbx01.getWidth()),(int) (mostCurrent._imgbx01.getHeight()),Common.True).getObject()));
mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(_description));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Builds the 80 dip closing row that follows all data rows. It takes no text.
 */
public static PanelWrapper  _createrowend01(int _listwidth) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (80));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("end01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Builds the thin 10 dip separator. At scale 3 on a small screen, 30 px times 1.05 gives 31.5,
 * which truncates to 31.
 */
public static PanelWrapper  _createrowci00(int _listwidth,int _section_no,String _title) throws Exception{
B4XViewWrapper _pnl = null;
int _rowheight = 0;
_pnl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_rowheight = Common.DipToCurrent((int) (10));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_rowheight = (int) (_rowheight*1.05);
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_listwidth,_rowheight);
_pnl.LoadLayout("ci00",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getObject()));
}
/**
 * Runs before activity_create for every instance and gives all view fields fresh wrappers. The
 * layout load then binds those wrappers to the new views.
 */
public static String  _globals() throws Exception{
mostCurrent._adbanner = new AdViewWrapper();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._acactionbar1 = new ACToolbarDarkWrapper();
mostCurrent._appcompatbase = new AppCompatBase();
mostCurrent._acactionbarwrapper = new ACActionBar();
mostCurrent._clv01 = new customlistview();
mostCurrent._pnlbase = new PanelWrapper();
mostCurrent._pnlci00 = new B4XViewWrapper();
mostCurrent._pnlbx01 = new B4XViewWrapper();
mostCurrent._lblbx01a = new B4XViewWrapper();
mostCurrent._lblbx01b = new B4XViewWrapper();
mostCurrent._imgbx01 = new B4XViewWrapper();
mostCurrent._pnlci01 = new B4XViewWrapper();
mostCurrent._lblci01 = new B4XViewWrapper();
mostCurrent._pnlci04 = new B4XViewWrapper();
mostCurrent._imgci04 = new B4XViewWrapper();
mostCurrent._lblci04a = new B4XViewWrapper();
mostCurrent._lblci04b = new B4XViewWrapper();
mostCurrent._pnlci05 = new B4XViewWrapper();
mostCurrent._lblci05a = new B4XViewWrapper();
mostCurrent._lblci05b = new B4XViewWrapper();
mostCurrent._pnlci06 = new B4XViewWrapper();
mostCurrent._lblci06a = new B4XViewWrapper();
mostCurrent._lblci06b = new B4XViewWrapper();
mostCurrent._pnlci07 = new B4XViewWrapper();
mostCurrent._lblci07a = new B4XViewWrapper();
mostCurrent._lblci07b = new B4XViewWrapper();
mostCurrent._lblci07c = new B4XViewWrapper();
mostCurrent._pnlci51 = new B4XViewWrapper();
mostCurrent._lblci51 = new B4XViewWrapper();
mostCurrent._pnlci52 = new B4XViewWrapper();
mostCurrent._lblci52a = new B4XViewWrapper();
mostCurrent._lblci52b = new B4XViewWrapper();
mostCurrent._lblci52c = new B4XViewWrapper();
mostCurrent._lblci52d = new B4XViewWrapper();
mostCurrent._lblci52e = new B4XViewWrapper();
mostCurrent._lblci52f = new B4XViewWrapper();
mostCurrent._lblci52g = new B4XViewWrapper();
mostCurrent._lblci52h = new B4XViewWrapper();
mostCurrent._spareview = new B4XViewWrapper();
mostCurrent._pnlci54 = new B4XViewWrapper();
mostCurrent._lblci54 = new B4XViewWrapper();
mostCurrent._pnlci55 = new B4XViewWrapper();
mostCurrent._lblci55a = new B4XViewWrapper();
mostCurrent._lblci55b = new B4XViewWrapper();
mostCurrent._horseshoeicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._refreshicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._accessibility = new Accessibility.Accessibility2();
_layoutfilename = "act001.xml";
mostCurrent._activitynames = new List();
mostCurrent._param1list = new List();
mostCurrent._param2list = new List();
// These are reset here and recomputed in activity_create, so the tall-screen flag always reflects
// the current device values.
_deviceheightdip = 0f;
_istallscreen = false;
return "";
}
/**
 * Launches another installed app by its package name. If the package manager returns no launch
 * intent, a message box is shown instead.
 */
public static String  _hkjc_click() throws Exception{
IntentWrapper _p = null;
Common.LogImpl("15636098","HKJC Clicked !",0);
// The menu is closed first, so it does not stay open over the launched screen or the message.
mostCurrent._activity.CloseMenu();
final String _package = "com.hkjc.bet";
_p = new IntentWrapper();
_p = new PackageManagerWrapper().GetApplicationIntent(_package);
if (_p.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_p.getObject()));}
else {
Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);};
return "";
}
/**
 * Starts the download state machine. It runs until its first wait and continues when the download
 * finishes.
 */
public static void  _load_url() throws Exception{
ResumableSub_Load_Url rsub = new ResumableSub_Load_Url(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the download. Each case sets the next state before doing its work, and the
 * loop keeps running until a wait returns or the state reaches -1.
 */
public static class ResumableSub_Load_Url extends BA.ResumableSub {
public ResumableSub_Load_Url(act001 parent) {
this.parent = parent;
}
act001 parent;
String _okok = "";
String _ogrp = "";
String _oflag = "";
httpjob _j = null;
String _url = "";
String _sss = "";
SaxParser _parser = null;
File.InputStreamWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
_okok = "";
// The request carries the two values stored under act01_P1 and act01_P2 in the session parameters,
// with an empty string for a missing key.
_ogrp = BA.ObjectToString(main._sessionparams.GetDefault((Object)("act01_P1"),(Object)("")));
_oflag = BA.ObjectToString(main._sessionparams.GetDefault((Object)("act01_P2"),(Object)("")));
_j = new httpjob();
_j._initialize(processBA,"",act001.getObject());
// A random number from 1000 to 9999 is added to each request, so every refresh asks for a fresh
// response.
_url = "https://www3.feeds.example/fbjqq3/fbr01.php?"+codepass._buildrequestquery(mostCurrent.activityBA)+"&ogrp="+_ogrp+"&flag="+_oflag+"&rrr="+BA.NumberToString(Common.Rnd((int) (1000),(int) (9999)));
Common.LogImpl("14718605","Url: "+_url,0);
_j._download(_url);
_j._getrequest().setTimeout((int) (30000));
// Suspends until the job raises jobdone. Resumption re-enters at state 28 with the job in
// result[0].
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 28;
return;
case 28:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 12;
// A failed download goes to state 11, which loads the bundled document instead.
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
Common.LogImpl("14718610","Data: "+_j._getstring(),0);
_sss = _j._getstring();
break;

case 4:
this.state = 9;
// A reply of 50 characters or fewer is treated as unusable and replaced by the bundled document. A
// reply of 51 characters or more is kept.
if (_sss.length()>50) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_okok = _j._getstring();
break;

case 8:
this.state = 9;
_okok = act001._readfilewithoutbom(File.getDirAssets(),"box01.xml");
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
_okok = act001._readfilewithoutbom(File.getDirAssets(),"box01.xml");
break;

case 12:
this.state = 13;
// The job is released on every path, success or failure, before parsing begins.
_j._release();
break;

case 13:
this.state = 27;
// With the fallbacks above the text is normally non-empty. An empty result only hides the progress
// dialog and leaves the list as it was.
if (_okok.length()>0) { 
this.state = 15;
}else {
this.state = 26;
}
break;

case 15:
this.state = 16;
_sss = _okok;
break;

case 16:
// Enters a guarded block: any exception from state 18 jumps to state 20 instead of escaping.
this.state = 21;
this.catchState = 20;
this.state = 18;
break;

case 18:
this.state = 21;
this.catchState = 20;
_parser = new SaxParser();
_parser.Initialize(processBA);
_in = new File.InputStreamWrapper();
_in = act001._stringtoinputstream(_sss);
// The SAX parse only checks that the text is well-formed XML, because the parser's element
// handlers below do nothing. The list is built later from the text itself.
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
_in.Close();
break;

// A parse failure is logged and empties the text, which sends state 21 to the bundled document.
case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("14718641",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_okok = "";
break;

case 21:
this.state = 24;
this.catchState = 0;
if (_okok.length()==0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_okok = act001._readfilewithoutbom(File.getDirAssets(),"box01.xml");
break;

case 24:
this.state = 27;
// The bundled document is assumed to parse, because this step is no longer guarded.
act001._filllistfromxml(_okok);
break;

case 26:
this.state = 27;
Common.ProgressDialogHide();
break;

case 27:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // Outside a guarded block, exceptions propagate. Inside one, the machine jumps to the
            // catch state and records the exception for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Element handlers required by the parser's "Parser" event name. They are empty because the parse
 * only checks the XML.
 */
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
/**
 * Creates the process-level timer object. activity_create initializes it with its interval and
 * event name.
 */
public static String  _process_globals() throws Exception{
_adreloadtimer = new Timer();
return "";
}
// Reads a text file and strips a leading byte order mark.
public static String  _readfilewithoutbom(String _dir,String _filename) throws Exception{
String _s = "";
_s = File.ReadString(_dir,_filename);
// Character 65279 is U+FEFF. Exactly one leading copy is removed, and text without it is returned
// unchanged.
if (_s.startsWith(BA.ObjectToString(Character.valueOf(Common.Chr((int) (65279)))))) { 
_s = _s.substring((int) (1));};
return _s;
}
/**
 * Reloads the list on demand. The parallel lists are cleared first because the fill only appends,
 * and the list view itself is cleared inside _filllistfromxml.
 */
public static String  _refresh_click() throws Exception{
Common.LogImpl("15898242","Refresh !",0);
mostCurrent._activity.CloseMenu();
mostCurrent._activitynames.Clear();
mostCurrent._param1list.Clear();
mostCurrent._param2list.Clear();
_load_url();
return "";
}
// Undoes the user's font scale on all text views inside the panel, recursively.
public static String  _remove_xui_scale(PanelWrapper _xxxx) throws Exception{
ConcreteViewWrapper _xxx = null;
_xxx = new ConcreteViewWrapper();
// Walks the direct children. Nested panels recurse, so views at any depth are visited.
final int groupLen = _xxxx.getSize();
for (int index = 0; index < groupLen; index++){
_xxx = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xxxx.Get(index)));
Common.LogImpl("15963778","view: "+BA.ObjectToString(_xxx),0);
if (_xxx.getObjectOrNull() instanceof ViewGroup) { 
_remove_xui_scale((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_xxx.getObject())));
 }else if(_xxx.getObjectOrNull() instanceof TextView) { 
Common.LogImpl("15963782","Label Scale...",0);
LabelWrapper _lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_xxx.getObject()));
// Divides the current size by the user's font scale. For example, 18 with scale 1.2 becomes 15, so
// text keeps its layout size whatever the system font setting. Running it again on the same views
// would shrink them further.
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else if(_xxx.getObjectOrNull() instanceof Button) { 
Common.LogImpl("15963786","ACButton Scale...",0);
ACButtonWrapper _btn = new ACButtonWrapper();
_btn = (ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ACButtonWrapper(), (Button)(_xxx.getObject()));
_btn.setTextSize((float) (_btn.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else if(_xxx.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
Common.LogImpl("15963790","Spiner Scale...",0);
SpinnerWrapper _spn = new SpinnerWrapper();
_spn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_xxx.getObject()));
_spn.setTextSize((float) (_spn.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 };
 }
return "";
}
/**
 * Turns the string into a byte stream for the parser. UTF-8 is used, so any character in the text
 * survives the conversion.
 */
public static File.InputStreamWrapper  _stringtoinputstream(String _text) throws Exception{
File.InputStreamWrapper _stream = new File.InputStreamWrapper();
byte[] _bytes = _text.getBytes("UTF8");
_stream.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
return _stream;
}
/**
 * Raised every 60 seconds while the timer is on and loads a new ad into the existing banner.
 */
public static String  _timeract1_tick() throws Exception{
Common.LogImpl("16291457","Ad Reload",0);
mostCurrent._adbanner.LoadAd();
return "";
}
/**
 * Target of the jobdone event raised by the download. The waiting state machine receives the job
 * itself, so this handler has nothing to do.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
