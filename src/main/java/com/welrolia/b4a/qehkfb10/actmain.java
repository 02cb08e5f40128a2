/*
 * Runs a start screen that downloads an XML menu description, falls back to a bundled asset copy,
 * and turns each row into a panel in a scrolling list whose taps open other screens with the row's
 * parameters. Android lifecycle callbacks are forwarded to the BA event system through the static
 * processBA, and the screen-level handlers reach their views through the static mostCurrent
 * instance. Creation waits for the first real layout pass in WaitForLayout before building
 * activityBA and raising activity_create, which loads the layout, sizes an ad banner, starts a
 * reload timer and launches the download. The three click lists must stay index-aligned with the
 * list panels, because item clicks look up the activity name and parameters by position.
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
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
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
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actmain extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose callbacks currently drive events. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set. Every static handler reads its views through it,
	 * so those handlers assume a live instance.
	 */
	public static actmain mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, and reset in each onCreate so a new
	 * instance repeats the wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, built by the first onCreate and reused by later instances. Most
	 * callbacks dereference it without a null check, so they rely on onCreate having run first.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and leave only one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static String _act001_p1 = "";
public static String _act001_p2 = "";
public static B4XViewWrapper.XUI _xui;
/**
 * Ad reload timer, created in _process_globals and started in activity_create only when
 * main._isready; pause and resume toggle it.
 */
public static Timer _reloadtimer;
/**
 * Screen height in dip, computed as the layout height in pixels divided by the scale; values above
 * 720 set _tallscreen.
 */
public static float _dipheight = 0f;
public static boolean _tallscreen = false;
public static String _layoutfilename = "";
public Common __c = null;
public AdViewWrapper _adbanner = null;
public ACToolbarDarkWrapper _acactionbar1 = null;
public AppCompatBase _appcompatbase = null;
public ACActionBar _actionbar = null;
public customlistview _clv01 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci00 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlbx01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01a = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01b = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgbx01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci01 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci02 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblci02 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgci02 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _hkjcicon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _refreshicon = null;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
/**
 * Per-row activity names, in the same order as the panels added by _loadrowsfromxml; _parm1list
 * and _parm2list hold the matching parameters at the same index.
 */
public anywheresoftware.b4a.objects.collections.List _activitynames = null;
public anywheresoftware.b4a.objects.collections.List _parm1list = null;
public anywheresoftware.b4a.objects.collections.List _parm2list = null;
public com.welrolia.b4a.qehkfb10.main _main = null;
public com.welrolia.b4a.qehkfb10.starter _starter = null;
public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
public com.welrolia.b4a.qehkfb10.act003 _act003 = null;
public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
public com.welrolia.b4a.qehkfb10.mbd001 _mbd001 = null;
public com.welrolia.b4a.qehkfb10.sa01 _sa01 = null;
public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection, so that
 * name must resolve at run time. Any reflective failure is rethrown unchecked and aborts the
 * caller, afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
public static Class<?> getObject() {
		return actmain.class;
	}
	/**
	 * Cached results of subExists for the key events, looked up once per instance on the first key
	 * event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that claims the event ends handling before the keypress sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API level 18 and above, the back key is consumed at once and the handler runs
			// later from the main handler, so its return value can no longer affect this call.
			// Other keys are handled synchronously and fall through to the framework only when the
			// sub returns false.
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
		/**
		 * The event result decides the outcome. Null or true marks the key consumed. False on the
		 * back key closes the screen here, because the framework default was already skipped.
		 * False on any other key returns false so the caller falls through.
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
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
				return true;
			if (onKeyUpSubExist == null)
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				// As in onKeyDown, a null result counts as handled, so only an explicit false lets
				// the framework see the key.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
			return super.onKeyUp(keyCode, event);
		}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest intent instead
		// of the one that first created the instance.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
		// Pauses raise no events for an instance that never finished its first layout, or for one
		// already replaced by a newer instance.
		if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actmain) Pause event (activity is not paused). **");
        // Events are raised before mostCurrent is cleared, so the pause handler can still reach
        // this instance's views.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only instances that are not finishing are remembered, so that onCreate can finish them
        // when a new instance appears.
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
        // While activityBA is still null, the first resume event comes from afterFirstLayout
        // instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. It holds the instance weakly and drops the resume if another instance
     * became current before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actmain current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmain) Resume **");
		    // Checked again because the log line and setActivityPaused run after the first check,
		    // and the event must reach only the current instance.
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
	/**
	 * Raises the globals sub through the event system, with no sender and the shared process
	 * context.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per requested permission, pairing each name with
    // whether its grant result equals zero. It assumes grantResults is at least as long as
    // permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

@Override
public void addMenuItem(B4AMenuItem item) {
	// Items are collected here while activity_create runs and become real menu entries later in
	// onCreateOptionsMenu. That is why afterFirstLayout invalidates the menu at its end.
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an action bar home click handler exists.
            // Reflection failures are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);   
            }
            }
            catch (Exception e) {
            	e.printStackTrace();
			}
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		// Returning false when no items were collected shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is the item's event name in lower case with _click appended;
			// for example, the refresh item raises refresh_click, which _refresh_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This single fixed item id becomes activity_actionbarhomeclick; every other id goes to the
    // framework.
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
        // Only the first instance in the process sets up the process context and device scale. A
        // later instance instead finishes any earlier paused instance that is still reachable.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.actmain");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (actmain).");
               p.finish();
            }
        }
        // Events stay marked as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The previous activityBA reference is dropped until afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The static flag shared with WaitForLayout is reset so this instance waits for its own
		// layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted with a five-millisecond delay only when this call returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every five milliseconds until the content layout has a non-zero width. It then pins
	 * the layout params to the measured size and runs afterFirstLayout once on mostCurrent. A
	 * cleared mostCurrent stops the polling.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity context is built only now, once the layout has real dimensions, and is
		// shared with the process context through a weak reference.
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.actmain");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created for this instance get ids from the start
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, extra SHELL events (first time only) and CREATE events hand the contexts
        // over before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.actmain", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmain) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen or been replaced, so the resume event is
		// skipped when this is no longer the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");        
        // The menu is invalidated through reflection so that items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[])null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Builds the screen. It loads the base layout, makes the toolbar the action bar with the app label
 * as its title, and adds two menu items, showing only the refresh item in the bar. When
 * main._isready, it sizes and places the ad banner. It then clears the click lists and starts the
 * asynchronous menu download, whose result Load_Url handles later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _ah = 0;
float _ad = 0f;
mostCurrent._activity.LoadLayout("actBase6",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(false);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+B4AApplication.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
new XmlLayoutBuilder();
new BitmapDrawable();
mostCurrent._hkjcicon.Initialize(File.getDirAssets(),"horseshoe_b48.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent._hkjcicon.getObject(),false);
mostCurrent._refreshicon.Initialize(File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",mostCurrent._refreshicon.getObject(),true);
Common.LogImpl("12490399","ApproximateScreenSize: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()),0);
// Height in dip is the pixel height over the scale. For example, 1920 pixels at scale 3 gives 640,
// which is not above 720, so _tallscreen stays false.
_dipheight = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_dipheight>720) { 
_tallscreen = true;
 };
if (main._isready) { 
_ad = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
Common.LogImpl("12490410","H: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
// Picks a banner height from the dip height: up to 400 gives 32dip, above 400 up to 710 gives
// 50dip, and anything larger gives 90dip. The 640 dip example above gets 50dip.
if (_ad<=400) { 
Common.LogImpl("12490415","AdMob Height: 32dip",0);
_ah = Common.DipToCurrent((int) (32));
 }else if(_ad>400 && _ad<=710) { 
Common.LogImpl("12490418","AdMob Height: 50dip",0);
_ah = Common.DipToCurrent((int) (50));
 }else {
Common.LogImpl("12490421","AdMob Height: 90dip",0);
_ah = Common.DipToCurrent((int) (90));
 };
Common.DipToCurrent((int) (50));
// The chosen height selects the ad size: 50dip the standard banner, 32dip the smart banner, and
// otherwise the IAB banner with the height reset to 61dip. So a 90dip choice reserves only 61dip
// of space.
if (_ah==Common.DipToCurrent((int) (50))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_BANNER);
 }else if(_ah==Common.DipToCurrent((int) (32))) { 
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_SMART_BANNER);
 }else {
Common.LogImpl("12490439","Ad90",0);
_ah = Common.DipToCurrent((int) (61));
mostCurrent._adbanner.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_IAB_BANNER);
 };
mostCurrent._adbanner.setColor(Colors.ARGB(64,(int) (0),(int) (165),(int) (194)));
// The banner spans the full width and sits at the bottom. Its top is the full height minus the
// banner height minus one pixel, and it is one pixel taller than _ah.
mostCurrent._activity.AddView(mostCurrent._adbanner.getObject(),Common.DipToCurrent((int) (0)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_ah-1,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_ah+1);
mostCurrent._adbanner.LoadAd();
// The list fills the space between the toolbar and the banner.
mostCurrent._clv01._asview().setHeight(mostCurrent._activity.getHeight()-mostCurrent._acactionbar1.getHeight()-_ah);
// The timer raises TimerMain_Tick every 60000 milliseconds, and that handler reloads the ad.
_reloadtimer.Initialize(processBA,"TimerMain",(long) (60000));
_reloadtimer.setEnabled(true);
 }else {
_reloadtimer.setEnabled(false);
 };
// Initialize followed by Clear leaves the three click lists empty before the download fills them.
mostCurrent._activitynames.Initialize();
mostCurrent._activitynames.Clear();
mostCurrent._parm1list.Initialize();
mostCurrent._parm1list.Clear();
mostCurrent._parm2list.Initialize();
mostCurrent._parm2list.Clear();
_logdirectorytree(File.getDirAssets());
_load_url();
return "";
}
/**
 * Stopping the timer here stops ad reloads while the screen is in the background; _activity_resume
 * restarts it only when main._isready.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_reloadtimer.setEnabled(false);
return "";
}
public static String  _activity_resume() throws Exception{
_reloadtimer.setEnabled(main._isready);
return "";
}
/**
 * Any failure whose error text is not exactly 0 lowers the stored ACOUNTER by one, down to zero. A
 * missing value starts at 10, so the first such failure stores 9.
 */
public static String  _adbanner_failedtoreceivead(String _error) throws Exception{
int _acount = 0;
Common.LogImpl("14063233","failed: "+_error,0);
if ((_error).equals(BA.NumberToString(0))==false) { 
_acount = main._preferences.GetInt2("ACOUNTER",(int) (10));
if (_acount>0) { 
main._preferences.SetInt("ACOUNTER",(int) (_acount-1));
 };
 };
return "";
}
public static String  _adbanner_receivead() throws Exception{
Common.LogImpl("14128769","Ad received",0);
// A received ad raises ACOUNTER to 500 when it is below that. With no stored value, the default
// 499 is below 500, so 500 is stored. Load_Url uses the downloaded menu only while this counter is
// above zero.
if (main._preferences.GetInt2("ACOUNTER",(int) (499))<500) { 
main._preferences.SetInt("ACOUNTER",(int) (500));};
return "";
}
public static String  _clv01_itemclick(int _position,Object _value) throws Exception{
String _actname = "";
String _parm1 = "";
String _parm2 = "";
String _mbdurl = "";
String _aid = "";
// Item clicks act only for positions inside the click lists. The end panel added after all rows
// sits at the index equal to the list size, so tapping it does nothing.
mostCurrent._clv01._asview().BringToFront();
if (_position<mostCurrent._activitynames.getSize()) { 
_actname = ""+BA.ObjectToString(mostCurrent._activitynames.Get(_position));
_parm1 = ""+BA.ObjectToString(mostCurrent._parm1list.Get(_position));
_parm2 = ""+BA.ObjectToString(mostCurrent._parm2list.Get(_position));
Common.LogImpl("13276808",BA.NumberToString(_position)+" = "+_actname+", "+_parm1+", "+_parm2,0);
// The id passed to the message board pages is 99 followed by the stored ADID preference, or just
// 99 when none is stored.
_aid = "99"+main._preferences.GetString2("ADID","");
// The activity name picks both the screen to start and the session parameter keys it reads. web8
// stores under the web1 keys but starts sa04, and names not listed here do nothing.
if ((_actname).equals("act01")) { 
main._sessionparams.Put((Object)("act01_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("act01_P2"),(Object)(_parm2));
Common.StartActivity(processBA,act001.getObject());
 }else if((_actname).equals("MBD01")) { 
main._sessionparams.Put((Object)("mbd01_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("mbd01_P2"),(Object)(_parm2));
Common.StartActivity(processBA,mbd001.getObject());
 }else if((_actname).equals("FBF03")) { 
main._sessionparams.Put((Object)("fbf03_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("fbf03_P2"),(Object)(_parm2));
Common.StartActivity(processBA,act003.getObject());
 }else if((_actname).equals("web1")) { 
main._sessionparams.Put((Object)("web1_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("web1_P2"),(Object)(_parm2));
main._activityurl = _parm1;
Common.StartActivity(processBA,sa01.getObject());
 }else if((_actname).equals("web8")) { 
main._sessionparams.Put((Object)("web1_P1"),(Object)(_parm1));
main._sessionparams.Put((Object)("web1_P2"),(Object)(_parm2));
main._activityurl = _parm1;
Common.StartActivity(processBA,sa04.getObject());
 }else if((_actname).equals("SB01")) { 
// The message board address carries the id and a random number from Rnd(10000, 99999), and reaches
// sb01 through main._apitoken. SB02 differs only in the page requested.
_mbdurl = "http://msg.service.example/msgbd/_mbd21a.php?aid="+_aid+"&rrr="+BA.NumberToString(Common.Rnd((int) (10000),(int) (99999)));
Common.LogImpl("13276863","MsgBD URL is "+_mbdurl,0);
main._apitoken = _mbdurl;
Common.StartActivity(processBA,sb01.getObject());
 }else if((_actname).equals("SB02")) { 
_mbdurl = "http://msg.service.example/msgbd/_mbd31a.php?aid="+_aid+"&rrr="+BA.NumberToString(Common.Rnd((int) (10000),(int) (99999)));
Common.LogImpl("13276872","MsgBD URL is "+_mbdurl,0);
main._apitoken = _mbdurl;
Common.StartActivity(processBA,sb01.getObject());
 };
 };
return "";
}
/**
 * Rebuilds the list from the menu XML. xml2map turns the XML into nested maps; the code opens the
 * first value of the root map and takes its first value as the row list. Each row becomes one
 * panel chosen by its rowtype. Rows that add a panel also append their activity, parm1 and parm2
 * to the click lists, which keeps list index and panel index equal.
 */
public static String  _loadrowsfromxml(String _xml) throws Exception{
xml2map _xm = null;
Map _p = null;
Map _j = null;
List _rows = null;
Map _row = null;
String _rowtype = "";
String _label1 = "";
String _label2 = "";
String _image = "";
String _activityname = "";
String _parm1 = "";
String _parm2 = "";
int _added = 0;
mostCurrent._clv01._clear();
new Map();
_xm = new xml2map();
_xm._initialize(processBA);
_p = _xm._parsestring(_xml);
new Map();
_j = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_p.GetValueAt((int) (0))));
Common.LogImpl("12752531",BA.ObjectToString(_j),0);
new List();
_rows = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_j.GetValueAt((int) (0))));
final int limit = (int) (_rows.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
new Map();
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rows.Get(_i)));
// A row with no rowtype reads as Nil and, like any unknown type, adds no panel.
_rowtype = BA.ObjectToString(_row.GetDefault((Object)("rowtype"),(Object)("Nil")));
Common.LogImpl("12752546","Row Type: "+_rowtype,0);
if ((_rowtype).equals("bar01")) { 
Common.LogImpl("12752549","Seperator !!!",0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createspacerpanel(mostCurrent._clv01._asview().getWidth(),_i,"").getObject()),"");
_added = 1;
 }else if((_rowtype).equals("box01")) { 
_label1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
_label2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
_image = BA.ObjectToString(_row.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
Common.LogImpl("12752556","LABEL1: "+_label1,0);
Common.LogImpl("12752557","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createbox01panel(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),"");
_added = 1;
 }else if((_rowtype).equals("bar00")) { 
_label1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
Common.LogImpl("12752561","LABEL1: "+_label1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createbar00panel(mostCurrent._clv01._asview().getWidth(),_i,_label1).getObject()),"");
_added = 1;
 }else if((_rowtype).equals("bar11")) { 
_label1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
_image = BA.ObjectToString(_row.GetDefault((Object)("image"),(Object)("ball00_32_32.png")));
Common.LogImpl("12752566","LABEL1: "+_label1,0);
Common.LogImpl("12752567","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createbar11panel(mostCurrent._clv01._asview().getWidth(),_i,_label1,_image).getObject()),"");
_added = 1;
 }else if(!(_rowtype).equals("bar12")) { 
_added = 0;
 }else {
_label1 = BA.ObjectToString(_row.GetDefault((Object)("label1"),(Object)("")));
_label2 = BA.ObjectToString(_row.GetDefault((Object)("label2"),(Object)("")));
_image = BA.ObjectToString(_row.GetDefault((Object)("image"),(Object)("ball00_32_32.png")));
Common.LogImpl("12752573","LABEL1: "+_label1,0);
Common.LogImpl("12752574","LABEL2: "+_label2,0);
Common.LogImpl("12752575","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createbar12panel(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),"");
_added = 1;
 };
// only rows that produced a panel get an entry in the click lists
if (_added==1) { 
_activityname = BA.ObjectToString(_row.GetDefault((Object)("activity"),(Object)("")));
Common.LogImpl("12752584","Activity: "+_activityname,0);
mostCurrent._activitynames.Add((Object)(_activityname));
_parm1 = BA.ObjectToString(_row.GetDefault((Object)("parm1"),(Object)("")));
Common.LogImpl("12752587","Parm1: "+_parm1,0);
mostCurrent._parm1list.Add((Object)(_parm1));
_parm2 = BA.ObjectToString(_row.GetDefault((Object)("parm2"),(Object)("")));
Common.LogImpl("12752590","Parm2: "+_parm2,0);
mostCurrent._parm2list.Add((Object)(_parm2));
 };
}
// The end panel goes after all rows and gets no click-list entry.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createendpanel(mostCurrent._clv01._asview().getWidth()).getObject()),"");
// Hides the dialog shown when Load_Url started, once the rows are in place.
Common.ProgressDialogHide();
Common.LogImpl("12752603","ASS: "+BA.NumberToString((float) Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()),0);
// Text sizes throughout the base panel are scaled back against the user font scale.
_scaletextviews(mostCurrent._pnlbase);
mostCurrent._clv01._jumptoitem((int) (0));
return "";
}
/**
 * Creates a panel at the list width loaded with layout c01. It is 50dip high, or 80dip when the
 * approximate screen size is below 4.5.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createtitlepanel(int _jpanelwidth,int _jpanelno,String _jcent) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = Common.DipToCurrent((int) (80));
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
_jp.LoadLayout("c01",mostCurrent.activityBA);
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
/**
 * Row panels take the list's width and a fixed dip height, which grows by five percent when the
 * approximate screen size is below 4.5. For example, 60dip at scale 2 is 120 pixels, which becomes
 * 126.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar00panel(int _jpanelwidth,int _jpanelno,String _jcent) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (60));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
// Loading the layout points the shared label fields at this panel's new views, so the text must be
// set before the next panel loads the same layout.
_jp.LoadLayout("ci01",mostCurrent.activityBA);
mostCurrent._lblci01.setText(BA.ObjectToCharSequence(_jcent));
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar11panel(int _jpanelwidth,int _jpanelno,String _jcent,String _jimage) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
String _tmps = "";
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
_jp.LoadLayout("ci02",mostCurrent.activityBA);
mostCurrent._lblci02.setTextSize((float) (20));
mostCurrent._lblci02.setText(BA.ObjectToCharSequence(_jcent));
// Image names are lower-cased and looked up in the assets. A missing file falls back to the
// default ball image, so a bad name never stops the row.
_jimage = _jimage.toLowerCase();
_tmps = "";
if (File.Exists(File.getDirAssets(),_jimage)==false) { 
_tmps = "ball00_32_32.png";
 }else {
_tmps = _jimage;
 };
// The bitmap is scaled to the image view's current size, keeping its aspect ratio.
mostCurrent._imgci02.SetBitmap(_xui.LoadBitmapResize(File.getDirAssets(),_tmps,mostCurrent._imgci02.getWidth(),mostCurrent._imgci02.getHeight(),true).getObject());
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createbar12panel(int _jpanelwidth,int _jpanelno,String _jcent1,String _jcent2,String _jimage) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
CSBuilder _sb = null;
String _tmps = "";
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
_jp.LoadLayout("ci02",mostCurrent.activityBA);
_sb = new CSBuilder();
// The label holds two styled runs: the first text in size 20 black, then two spaces and the second
// text in size 12 gray. PopAll closes the open styles.
_sb.Initialize().Size((int) (20));
_sb.Color(Colors.Black).Append(BA.ObjectToCharSequence(_jcent1));
_sb.Size((int) (12)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("  "+_jcent2));
_sb.PopAll();
mostCurrent._lblci02.setText(BA.ObjectToCharSequence(_sb.getObject()));
_jimage = _jimage.toLowerCase();
_tmps = "";
if (File.Exists(File.getDirAssets(),_jimage)==false) { 
_tmps = "ball00_32_32.png";
 }else {
_tmps = _jimage;
 };
mostCurrent._imgci02.SetBitmap(_xui.LoadBitmapResize(File.getDirAssets(),_tmps,mostCurrent._imgci02.getWidth(),mostCurrent._imgci02.getHeight(),true).getObject());
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createbox01panel(int _jpanelwidth,int _jpanelno,String _jcent1,String _jcent2,String _jimage) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
String _tmps = "";
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
// Box rows are twice the height of the bars, 100dip before the small-screen increase, and missing
// images fall back to the warning icon.
_jh = Common.DipToCurrent((int) (100));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
_jp.LoadLayout("bx01",mostCurrent.activityBA);
_jimage = _jimage.toLowerCase();
_tmps = "";
if (File.Exists(File.getDirAssets(),_jimage)==false) { 
_tmps = "warning_64_64.png";
 }else {
_tmps = _jimage;
 };
mostCurrent._imgbx01.SetBitmap(_xui.LoadBitmapResize(File.getDirAssets(),_tmps,mostCurrent._imgbx01.getWidth(),mostCurrent._imgbx01.getHeight(),true).getObject());
mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(_jcent1));
mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(_jcent2));
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
/**
 * Builds the closing panel from layout end01, 80dip high before the small-screen increase;
 * _loadrowsfromxml adds it after the last row.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createendpanel(int _panelwidth) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tmppanel = null;
int _jh = 0;
_tmppanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tmppanel = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (80));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_tmppanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_panelwidth,_jh);
_tmppanel.LoadLayout("end01",mostCurrent.activityBA);
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tmppanel.getObject()));
}
/**
 * Spacer rows are 10dip high. At scale 2 that is 20 pixels, or 21 after the small-screen increase.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createspacerpanel(int _jpanelwidth,int _jpanelno,String _jcent) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _jp = null;
int _jh = 0;
_jp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_jp = _xui.CreatePanel(processBA,"");
_jh = Common.DipToCurrent((int) (10));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_jh = (int) (1.05*_jh);
 };
_jp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_jpanelwidth,_jh);
_jp.LoadLayout("ci00",mostCurrent.activityBA);
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jp.getObject()));
}
/**
 * Returns a 32-character lower-case hex MD5 of the trimmed text with main._versiontag appended,
 * encoded as UTF-8. Blank or whitespace-only text returns the fixed 32-character fallback instead.
 * A 16-byte digest gives exactly 32 hex characters, so the substring keeps all of it.
 */
public static String  _md5hash(String _text) throws Exception{
String _trimmed = "";
String _salted = "";
String _hex = "";
String _result = "";
CipherWrapper.MessageDigestWrapper _md = null;
_trimmed = ""+_text.trim();
if (_trimmed.length()>0) { 
_salted = _trimmed+main._versiontag;
_md = new CipherWrapper.MessageDigestWrapper();
_hex = new ByteConverter().HexFromBytes(_md.GetMessageDigest(_salted.getBytes("UTF8"),"MD5"));
Common.LogImpl("13932179","MD5: "+_hex.toLowerCase(),0);
_result = _hex.toLowerCase();
 }else {
_result = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx12";
 };
return _result.substring((int) (0),(int) (32));
}
/**
 * Reads the static virtualAssetsFolder field of the File class by reflection. When the field is
 * null, it returns the standard asset URL with a trailing slash; otherwise it returns a file URL
 * to that folder.
 */
public static String  _assetsfolderurl() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder")==null) { 
return "file:///android_asset/";
 };
return "file://"+BA.ObjectToString(_jo.GetField("virtualAssetsFolder"));
}
/**
 * Returns today's date as eight digits, year then month then day. After the call, the shared date
 * format stays set to yyyyMMdd and the time format to HH:mm:ss.
 */
public static String  _currentdatestring() throws Exception{
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
DateTime.Date(DateTime.getNow());
DateTime.Time(DateTime.getNow());
DateTime.setDateFormat("yyyyMMdd");
return ""+DateTime.Date(DateTime.getNow());
}
/**
 * Creates fresh wrappers for every view and list field of the current instance; they stay empty
 * until a layout load or Initialize fills them.
 */
public static String  _globals() throws Exception{
mostCurrent._adbanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._appcompatbase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._clv01 = new com.welrolia.b4a.qehkfb10.customlistview();
mostCurrent._pnlbase = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlci00 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci02 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci02 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgci02 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._hkjcicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._refreshicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_layoutfilename = "main.xml";
mostCurrent._activitynames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._parm1list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._parm2list = new anywheresoftware.b4a.objects.collections.List();
_dipheight = (float) (0);
_tallscreen = false;
return "";
}
/**
 * Opens another installed app through the package manager's launch intent for its package, and
 * shows a message box when no such intent exists.
 */
public static String  _hkjc_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
Common.LogImpl("13211266","HKJC Clicked !",0);
mostCurrent._activity.CloseMenu();
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii = new PackageManagerWrapper().GetApplicationIntent("com.hkjc.bet");
if (_ii.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_ii.getObject()));
 }else {
Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Logs the full path of every entry under the given folder, descending into subfolders depth
 * first.
 */
public static String  _logdirectorytree(String _dir) throws Exception{
BA.IterableList _l = null;
int _i = 0;
new List();
_l = File.ListFiles(_dir);
{
final int step2 = 1;
final int limit2 = _l.getSize();
_i = (int) (0) ;
for (;_i < limit2 ;_i = _i + step2 ) {
Object _name = _l.Get(_i);
Common.LogImpl("13866627",File.Combine(_dir,BA.ObjectToString(_name)),0);
if (File.IsDirectory(_dir,BA.ObjectToString(_name))) { 
_logdirectorytree(File.Combine(_dir,BA.ObjectToString(_name)));
 };
 }
};
return "";
}
/**
 * Starts the resumable download. The call returns at the first wait, and the rest runs when the
 * job completes.
 */
public static void  _load_url() throws Exception{
ResumableSub_Load_Url rsub = new ResumableSub_Load_Url(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the menu download. The number in state picks the next step, catchState names
 * the step that handles an exception thrown inside a try block, and state -1 ends the run. The
 * fields keep local values across the wait for jobdone.
 */
public static class ResumableSub_Load_Url extends BA.ResumableSub {
public ResumableSub_Load_Url(com.welrolia.b4a.qehkfb10.actmain parent) {
this.parent = parent;
}
com.welrolia.b4a.qehkfb10.actmain parent;
String _okok = "";
int _counter = 0;
httpjob _job = null;
String _url = "";
String _xmltext = "";
String _furi = "";
IntentWrapper _market = null;
SaxParser _parser = null;
File.InputStreamWrapper _instream = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1:
return;

case 0:
{
this.state = 1;
// Shows the progress dialog and reads ACOUNTER (zero when unset) before the request. The request
// query comes from codepass, and a random number is appended to the URL.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
_okok = "";
_counter = main._preferences.GetInt2("ACOUNTER",(int) (0));
_job = new httpjob();
_job._initialize(processBA,"",actmain.getObject());
String _reqq = codepass._buildrequestquery(mostCurrent.activityBA);
_url = "http://www3.service.example/fbjqq3/main100.php?"+_reqq+"&vvv="+B4AApplication.getVersionName()+"&rrr="+BA.NumberToString(Common.Rnd((int) (10000),(int) (99999)));
Common.LogImpl("12686989","Url: "+_url,0);
_job._download(_url);
// The request timeout is 30000 milliseconds. The sub then returns, and the next resume with the
// finished job enters state 30.
_job._getrequest().setTimeout((int) (30000));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 30;
return;
}

case 1:
this.state = 12;
if (_job._success) {
this.state = 3;
continue;
}
this.state = 11;
continue;

case 3:
this.state = 4;
Common.LogImpl("12686994","Data: "+_job._getstring(),0);
_xmltext = _job._getstring();
continue;

case 4:
this.state = 9;
// The downloaded text is used only when it is longer than ten characters and ACOUNTER is above
// zero; otherwise the bundled box01.xml is used, as it is after a failed download. For example, a
// fresh install has ACOUNTER at zero and always shows the bundled menu.
if (_xmltext.length()>10 && _counter>0) {
this.state = 6;
continue;
}
this.state = 8;
continue;

case 6:
this.state = 9;
_okok = _job._getstring();
continue;

case 8:
this.state = 9;
_okok = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

case 9:
this.state = 12;
continue;

case 11:
this.state = 12;
_okok = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

case 12:
this.state = 13;
// The job is released on every path once its text has been read.
_job._release();
continue;

case 13:
this.state = 29;
// A marker in the text ends the flow with an update message and a store page intent, and no rows
// are loaded in that case. Empty text only hides the dialog.
if (_okok.contains("INVALID-VERSION-!!!!!")) {
this.state = 15;
continue;
}
if (_okok.length()>0) {
this.state = 17;
continue;
}
this.state = 28;
continue;

case 15:
this.state = 29;
Common.ProgressDialogHide();
_okok = _readtextfile(File.getDirAssets(),"box01.xml");
Common.Msgbox(BA.ObjectToCharSequence("請更新至最新版本 !"),BA.ObjectToCharSequence("錯 誤"),mostCurrent.activityBA);
_furi = "market://details?id=com.welrolia.b4a.qehkfb10";
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW",_furi);
Common.StartActivity(processBA,(Object)(_market.getObject()));
continue;

case 17:
this.state = 18;
_xmltext = _okok;
continue;

case 18:
//try
this.state = 23;
// Step 20 and later steps run inside the try, so an exception jumps to step 22 through catchState.
this.catchState = 22;
this.state = 20;
continue;

case 20:
this.state = 23;
this.catchState = 22;
_parser = new SaxParser();
_parser.Initialize(processBA);
_instream = new File.InputStreamWrapper();
_instream = _stringtoinputstream(_xmltext);
// The SAX parse only checks that the text is well-formed. Its element handlers do nothing, so only
// a thrown exception matters here.
_parser.Parse(_instream.getObject(),"Parser");
_instream.Close();
continue;

case 22:
//catch
this.state = 23;
this.catchState = 0;
// A parse failure is logged and clears the text, which makes step 23 fall back to the bundled
// file.
Common.LogImpl("12687043",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_okok = "";
continue;

case 23:
this.state = 26;
this.catchState = 0;
if (_okok.length()==0) {
this.state = 25;
}
continue;

case 25:
this.state = 26;
_okok = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

case 26:
this.state = 29;
// Both the downloaded text and the fallback text end up here, where they become the list rows.
_loadrowsfromxml(_okok);
continue;

case 28:
this.state = 29;
Common.ProgressDialogHide();
continue;

case 29:
this.state = -1;
continue;

// Entered on resume after WaitFor. The finished job arrives as the first result value and replaces
// the stored job before step 1 checks it.
case 30:
this.state = 1;
_job = (httpjob) result[0];
continue;

default:
continue;
            }
        }
}
catch (Exception e) {
// Exceptions outside a try block (catchState 0) propagate to the caller. Inside a try block, the
// exception is stored as LastException and control moves to the catch step.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
processBA.setLastException(e);
}
    }
}
}
/**
 * Creates the XUI helper and the reload timer once per process, before any activity_create uses
 * them.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_act001_p1 = "";
_act001_p2 = "";
_reloadtimer = new Timer();
return "";
}
/**
 * Reads the whole file as a string. Only a single leading character is ever dropped, so the rest
 * of the text comes back unchanged.
 */
public static String  _readtextfile(String _adir,String _fn) throws Exception{
String _tmps = "";
_tmps = File.ReadString(_adir,_fn);
// drop a leading byte order mark
if (_tmps.startsWith(BA.ObjectToString(Character.valueOf(Common.Chr((int) (0xfeff)))))) { 
return _tmps.substring((int) (1));};
return _tmps;
}
/**
 * Closes the menu, empties the click lists and runs the download again. _loadrowsfromxml clears
 * the panels itself, so lists and panels stay in step.
 */
public static String  _refresh_click() throws Exception{
Common.LogImpl("13407874","Refresh !",0);
mostCurrent._activity.CloseMenu();
mostCurrent._activitynames.Clear();
mostCurrent._parm1list.Clear();
mostCurrent._parm2list.Clear();
_load_url();
return "";
}
/**
 * Walks the panel's children recursively and divides each text view's size by the user font scale,
 * cancelling system font enlargement. For example, size 20 with a font scale of 1.25 becomes 16.
 */
public static String  _scaletextviews(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
de.amberhome.objects.appcompat.ACButtonWrapper _btn = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
new ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = _panel.getSize();
_i = (int) (0) ;
for (;_i < limit2 ;_i = _i + step2 ) {
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_panel.Get(_i)));
Common.LogImpl("13473410","view: "+BA.ObjectToString(_view),0);
// Containers are checked first and recursed into, so the text-view branch applies only to leaf
// views.
if (_view.getObjectOrNull() instanceof ViewGroup) { 
_scaletextviews((anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_view.getObject())));
 }else if(_view.getObjectOrNull() instanceof TextView) { 
Common.LogImpl("13473414","Label Scale...",0);
new LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_view.getObject()));
_lbl.setTextSize((float) ((_lbl.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale())));
 }else if(_view.getObjectOrNull() instanceof Button) { 
Common.LogImpl("13473418","ACButton Scale...",0);
new ACButtonWrapper();
_btn = (de.amberhome.objects.appcompat.ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.appcompat.ACButtonWrapper(), (Button)(_view.getObject()));
_btn.setTextSize((float) ((_btn.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale())));
 }else if(_view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
Common.LogImpl("13473422","Spiner Scale...",0);
new SpinnerWrapper();
_spn = (anywheresoftware.b4a.objects.SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_view.getObject()));
_spn.setTextSize((float) ((_spn.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale())));
 };
 }
};
return "";
}
/**
 * Encodes the string as UTF-8 bytes and wraps the whole array in an in-memory input stream, which
 * the caller closes.
 */
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _stringtoinputstream(String _s) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
byte[] _b = null;
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _s.getBytes("UTF8");
_is.InitializeFromBytesArray(_b,(int) (0),_b.length);
return _is;
}
/**
 * Fired by the reload timer every minute while it is enabled; it requests a new ad for the banner.
 */
public static String  _timermain_tick() throws Exception{
Common.LogImpl("14194305","Ad Reload",0);
mostCurrent._adbanner.LoadAd();
return "";
}
/**
 * Does the same lookup as _assetsfolderurl, but returns the standard asset URL without a trailing
 * slash.
 */
public static String  _assetsbaseurl(String _path) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder")==null) { 
return "file:///android_asset";
 };
return "file://"+BA.ObjectToString(_jo.GetField("virtualAssetsFolder"));
}
/**
 * Returns a URL for one asset. Without a virtual assets folder, it is the standard asset URL plus
 * the lower-cased name; with one, it points to the unpacked copy of the file in that folder.
 */
public static String  _asseturl(String _filename) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder")==null) { 
return "file:///android_asset/"+_filename.toLowerCase();
 };
return "file://"+File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_filename})));
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
