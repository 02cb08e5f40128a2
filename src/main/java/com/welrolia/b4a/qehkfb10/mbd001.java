/*
 * Shows a scrolling list of rows built from an XML document that is fetched over HTTP, or read
 * from the bundled box01.xml asset when the download fails, is short or does not parse. It also
 * routes Android lifecycle, menu, key and permission callbacks into B4A events through processBA.
 * Startup runs in order: onCreate builds the shared BA and root layout, and WaitForLayout polls
 * until the layout has a width. Then afterFirstLayout creates activityBA, runs _globals and raises
 * activity_create, which loads the screen and calls _load_url. _load_url hands the text to
 * _populatelist, which adds one list item per known row. It also appends to three parallel lists
 * (activity names, parm1, parm2) that click handlers read by item index. The static subs reach the
 * live instance through mostCurrent, so they need an instance that has passed afterFirstLayout.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the B4A runtime can add menu items and raise events on it; all screen
 * logic lives in the static underscore subs below.
 */
public class mbd001 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; every static sub reads its views and lists through this field.
	 */
	public static mbd001 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed to
	 * activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances, so events and
	 * hooks survive activity re-creation.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the root layout. It stays null until afterFirstLayout, which
     * onResume uses to tell a first start from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries gathered through addMenuItem during activity_create, turned into real MenuItems
     * in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so two
     * copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists, null until the first key event asks; caching avoids a lookup
     * per key press.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	public static String _layoutfile = "";
	public static String _pendingtext = "";
	/**
	 * Index of the last bar61 row seen by _populatelist, passed to _jumptoitem after the list is
	 * rebuilt; reset to 0 before each load from activity_create.
	 */
	public static int _selectedindex = 0;
    /**
     * Font sizes in the three tiers used by the bar62/bar63 builders; _globals sets them to 20, 16
     * and 12.
     */
    public static int _fontsizehead = 0; 
    public static int _fontsizebody = 0; 
    public static int _fontsizecaption = 0; 
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _acactionbar1 = null;
	public de.amberhome.objects.appcompat.AppCompatBase _appcompatbase = null;
	public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
	/**
	 * The list view that holds every generated row panel; its item indexes match the three
	 * parallel lists below.
	 */
	public com.welrolia.b4a.qehkfb10.customlistview _clv01 = null;
	/**
	 * View fields filled when a layout with matching view names is loaded. Each panel builder
	 * writes to them right after its LoadLayout, so they point at the panel just created.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci00 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlbx01 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01a = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblbx01b = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _imgbx01 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci01 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci01 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci61 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci61a = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci61b = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci62 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci62a = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci62a = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblci62b = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci62c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci62d = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _spareview1 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci63 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlci63a = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci63a = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblci63b = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci63c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblci63d = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _spareview2 = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _horseshoeicon = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _refreshicon = null;
	public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
	/**
	 * Parallel lists with one entry per known row, in list order: the row's activity value, parm1
	 * and parm2. Click handlers look them up by item index.
	 */
	public anywheresoftware.b4a.objects.collections.List _activitynames = null;
	public anywheresoftware.b4a.objects.collections.List _parm1values = null;
	public anywheresoftware.b4a.objects.collections.List _parm2values = null;
	public com.welrolia.b4a.qehkfb10.main _main = null;
	public com.welrolia.b4a.qehkfb10.starter _starter = null;
	public com.welrolia.b4a.qehkfb10.actmain _actmain = null;
	public com.welrolia.b4a.qehkfb10.act001 _act001 = null;
	public com.welrolia.b4a.qehkfb10.act002 _act002 = null;
	public com.welrolia.b4a.qehkfb10.act004 _act004 = null;
	public com.welrolia.b4a.qehkfb10.act003 _act003 = null;
	public com.welrolia.b4a.qehkfb10.codepass _codepass = null;
	public com.welrolia.b4a.qehkfb10.sa01 _sa01 = null;
	public com.welrolia.b4a.qehkfb10.sa04 _sa04 = null;
	public com.welrolia.b4a.qehkfb10.sa05 _sa05 = null;
	public com.welrolia.b4a.qehkfb10.sb01 _sb01 = null;
	public com.welrolia.b4a.qehkfb10.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass must run first; afterwards this instance becomes the target of the static
		// subs.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, registers this class's subs and
		// records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.mbd001");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else {
			// A later creation finishes the older instance that paused without finishing, unless
			// that instance is this one.
			WeakReference<Activity> prev = previousOne;
			if (prev != null) {
				Activity a = prev.get();
				if (a != null && a != this) {
					BA.LogInfo("Killing previous instance (mbd001).");
					a.finish();
				}
			}
		}
        // Stays paused until the resume step in afterFirstLayout or ResumeMessage clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old instance's BA link; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		
		layout = new BALayout(this);
		setContentView(layout);
		// Each new instance must wait for its own first layout before activity_create can run.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper. When the helper returns true, polling starts
        // here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
		    BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once. It returns quietly if the layout was already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params so the root keeps this size from now
			// on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, raises globals, activity_create and the first
	 * activity_resume, then refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was waiting; this one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.mbd001");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter for views created from here on.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL, only on the first creation, and then CREATE
        // with both BAs. After that the wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.mbd001", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must exist before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mbd001) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can end with a different instance in front; the resume steps are then
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mbd001) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated by reflection so menu items added in activity_create
        // appear. Reflection keeps the call working on builds that lack the method at compile
        // time.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Creates the list on first use; items are kept in the order they are added, which becomes the
     * menu order.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// When a home-click sub exists, the platform action bar's home button is enabled by
		// reflection; failures are only printed.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        // Each stored item becomes one menu entry with its optional icon. Items marked addToBar
        // get show-as-action value 1, which is the platform's show-if-room flag.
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
            // Event names are lowercased, so a menu item added with event "refresh" ends up
            // calling _refresh_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button becomes activity_actionbarhomeclick; all other items fall through
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Hooks may change the menu before it opens; returning true keeps the menu shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;   
 
 }
 /**
  * Lifecycle callbacks that only forward to the hook runner after the superclass call.
  */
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
	/**
	 * The focus event is raised only when a matching sub exists.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises the item's lowercased event name plus "_click", with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, used as the event target when this activity's subs are called from
     * elsewhere.
     */
    public static Class<?> getObject() {
		return mbd001.class;
	}
	/**
	 * Key press order: the hook gets the first chance, then activity_keypress if that sub exists,
	 * and finally the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is handled later on the handler and reported as consumed at
			// once, so activity_keypress runs after onKeyDown has returned.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the delayed Back case; runDirectly is also used for other keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true counts as consumed. For example, false for Back finishes the
			// activity, and false for any other key lets the system handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern for key-up: activity_keyup runs if it exists, and a null or true result
     * consumes the event.
     */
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
		// Replacing the stored intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Pause steps run only for an instance that has passed afterFirstLayout and is still current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mbd001) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mbd001) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which is the UserClosed flag
        // in the log line.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so static
        // subs have no instance until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// The first onResume comes before afterFirstLayout; activityBA is then still null, and the
		// first activity_resume is raised from afterFirstLayout.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume runs after the platform resume returns. It is
     * skipped when another instance has become current meanwhile.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference so a queued message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			mbd001 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mbd001) Resume **");
		    // Checked again after logging, since mostCurrent is shared state that the runtime
		    // calls can change.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the BA first, then to hooks; the hooks get request and result codes
		// but not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which replaces every view wrapper and list with a fresh
	 * object.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
		// One event per permission; a grant value of 0 is the platform's PERMISSION_GRANTED, so
		// the second argument is true only for granted permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Tapping the toolbar navigation icon closes this screen.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
Common.LogImpl("125362435","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads layout mbd02, makes the toolbar the action bar with an up arrow, and titles it with the
 * app label. It scales fonts of the whole screen, adds two menu items, empties the parallel lists
 * and starts the first download.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("mbd02",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
mostCurrent._acactionbar1.InitMenuListener();
// The title is the application label; the subtitle is set to an empty string.
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+Common.Application.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
_scalefonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
new XmlLayoutBuilder();
new BitmapDrawable();
mostCurrent._horseshoeicon.Initialize(File.getDirAssets(),"horseshoe_b48.png");
// The last argument false keeps this item out of the action bar; its event name makes a click call
// _hkjc_click.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",(android.graphics.Bitmap)(mostCurrent._horseshoeicon.getObject()),false);
mostCurrent._refreshicon.Initialize(File.getDirAssets(),"ic_refresh_black_24dp.png");
// The refresh item is placed on the bar (last argument true), and clicks reach _refresh_click.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",(android.graphics.Bitmap)(mostCurrent._refreshicon.getObject()),true);
// The lists were only created in _globals; they need Initialize before _populatelist can add to
// them.
mostCurrent._activitynames.Initialize();
mostCurrent._activitynames.Clear();
mostCurrent._parm1values.Initialize();
mostCurrent._parm1values.Clear();
mostCurrent._parm2values.Initialize();
mostCurrent._parm2values.Clear();
_selectedindex = (int) (0);
_load_url();
return "";
}
/**
 * Handles a tap on list item _index. It reads that item's three parallel values. For action act01
 * it stores parm1 and parm2 in main._sessionparams under act01_P1 and act01_P2. For action browser
 * it opens parm1 in a browser, but only when parm1 starts with "http".
 */
public static String  _clv01_itemclick(int _index,Object _value) throws Exception{
String _action = "";
String _p1 = "";
String _p2 = "";
// The list view is brought in front of its sibling views.
mostCurrent._clv01._asview().BringToFront();
// The index is looked up directly in the parallel lists filled by populatelist. The end panel,
// past their end, has no parameters and does nothing.
if (_index>=mostCurrent._activitynames.getSize()) return "";
_action = ""+BA.ObjectToString(mostCurrent._activitynames.Get(_index));
_p1 = ""+BA.ObjectToString(mostCurrent._parm1values.Get(_index));
_p2 = ""+BA.ObjectToString(mostCurrent._parm2values.Get(_index));
Common.LogImpl("125296901",BA.NumberToString(_index)+" = "+_action+", "+_p1+", "+_p2,0);
// Both checks run, but a single action value can match only one of them.
if ((_action).equals("act01")) { 
main._sessionparams.Put((Object)("act01_P1"),(Object)(_p1));
main._sessionparams.Put((Object)("act01_P2"),(Object)(_p2));
 } 
if ((_action).equals("browser")) { 
if (_p1.startsWith("http")) { 
new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(_p1)));
 };
 };
return "";
}
/**
 * Rebuilds the list from an XML string. The code expects the parsed map's first value to be a map
 * whose first value is a list of row maps, one per row. Each row's rowtype chooses a panel
 * builder.
 */
public static String  _populatelist(String _xml) throws Exception{
Map _m = null;
Map _mm = null;
List _mmm = null;
Map _mmmm = null;
xml2map _x2m = null;
int _i = 0;
String _typestr = "";
String _label1str = "";
String _pngstr = "";
String _label2str = "";
String _label3str = "";
String _label4str = "";
String _label5str = "";
String _label6str = "";
String _label7str = "";
String _label8str = "";
String _label9str = "";
String _acts = "";
String _p1 = "";
String _p2 = "";
boolean _knownrow = true;
// Only the list view is cleared here, not the parallel lists; every caller empties those first, or
// the indexes would shift.
mostCurrent._clv01._clear();
_m = new Map();
_x2m = new xml2map();
_x2m._initialize(processBA);
_m = _x2m._parsestring(_xml);
_mm = new Map();
_mm = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_m.GetValueAt((int) (0))));
_mmm = new List();
_mmm = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_mm.GetValueAt((int) (0))));
{
final int step46 = 1;
// With zero rows the limit is -1 and the loop body never runs, leaving just the end panel.
final int limit46 = (int) (_mmm.getSize()-1);
_i = (int) (0) ;
for (;(step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46) ;_i = ((int)(0 + _i + step46))  ) {
// Cleared per row so one row's label7 cannot become the next row's parm2 fallback.
_label7str = "";
_knownrow = true;
_mmmm = new Map();
_mmmm = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mmm.Get(_i)));
// A row without a rowtype becomes "Nil", which matches no branch and is skipped.
_typestr = BA.ObjectToString(_mmmm.GetDefault((Object)("rowtype"),(Object)("Nil")));
Common.LogImpl("124641568","Row Type: "+_typestr,0);
// Separator rows count as known rows, so they also add entries to the parallel lists.
if ((_typestr).equals("bar01")) { 
Common.LogImpl("124641571","Seperator !!!",0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createseparatorpanel(mostCurrent._clv01._asview().getWidth(),_i,"").getObject()))),"");
 }else 
{ 
if ((_typestr).equals("box01")) { 
_label1str = BA.ObjectToString(_mmmm.GetDefault((Object)("label1"),(Object)("")));
_label2str = BA.ObjectToString(_mmmm.GetDefault((Object)("label2"),(Object)("")));
_pngstr = BA.ObjectToString(_mmmm.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
Common.LogImpl("124641578","LABEL1: "+_label1str,0);
Common.LogImpl("124641579","IMAGE: "+_pngstr,0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createbox01panel(mostCurrent._clv01._asview().getWidth(),_i,_label1str,_label2str,_pngstr).getObject()))),"");
 }else 
{ 
if ((_typestr).equals("bar00")) { 
_label1str = BA.ObjectToString(_mmmm.GetDefault((Object)("label1"),(Object)("")));
Common.LogImpl("124641583","LABEL1: "+_label1str,0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createbar00panel(mostCurrent._clv01._asview().getWidth(),_i,_label1str).getObject()))),"");
 }else 
{ 
if ((_typestr).equals("bar61")) { 
// _i is the position in the XML rows, kept for the final _jumptoitem call; a later bar61 row
// overwrites an earlier one.
_selectedindex = _i;
_pngstr = BA.ObjectToString(_mmmm.GetDefault((Object)("image"),(Object)("user_36_24.png")));
_label1str = BA.ObjectToString(_mmmm.GetDefault((Object)("label1"),(Object)("")));
_label2str = BA.ObjectToString(_mmmm.GetDefault((Object)("label2"),(Object)("")));
_label3str = BA.ObjectToString(_mmmm.GetDefault((Object)("label3"),(Object)("")));
Common.LogImpl("124641593","Label1: "+_label1str,0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createbar61panel(mostCurrent._clv01._asview().getWidth(),_i,_label1str,_label2str,_label3str,_pngstr).getObject()))),"");
 }else 
{ 
if ((_typestr).equals("bar62")) { 
// bar62 and bar63 read nine labels plus an image, defaulting to warning_64_64.png; only label7 is
// kept for the parm2 fallback below.
_pngstr = BA.ObjectToString(_mmmm.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
_label1str = BA.ObjectToString(_mmmm.GetDefault((Object)("label1"),(Object)("")));
_label2str = BA.ObjectToString(_mmmm.GetDefault((Object)("label2"),(Object)("")));
_label3str = BA.ObjectToString(_mmmm.GetDefault((Object)("label3"),(Object)("")));
_label4str = BA.ObjectToString(_mmmm.GetDefault((Object)("label4"),(Object)("")));
_label5str = BA.ObjectToString(_mmmm.GetDefault((Object)("label5"),(Object)("")));
_label6str = BA.ObjectToString(_mmmm.GetDefault((Object)("label6"),(Object)("")));
_label7str = BA.ObjectToString(_mmmm.GetDefault((Object)("label7"),(Object)("")));
_label8str = BA.ObjectToString(_mmmm.GetDefault((Object)("label8"),(Object)("")));
_label9str = BA.ObjectToString(_mmmm.GetDefault((Object)("label9"),(Object)("")));
Common.LogImpl("124641606","Label1: "+_label1str,0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createbar62panel(mostCurrent._clv01._asview().getWidth(),_i,_label1str,_label2str,_label3str,_label4str,_label5str,_label6str,_label7str,_label8str,_label9str,_pngstr).getObject()))),"");
 }else 
{ 
if ((_typestr).equals("bar63")) { 
_pngstr = BA.ObjectToString(_mmmm.GetDefault((Object)("image"),(Object)("warning_64_64.png")));
_label1str = BA.ObjectToString(_mmmm.GetDefault((Object)("label1"),(Object)("")));
_label2str = BA.ObjectToString(_mmmm.GetDefault((Object)("label2"),(Object)("")));
_label3str = BA.ObjectToString(_mmmm.GetDefault((Object)("label3"),(Object)("")));
_label4str = BA.ObjectToString(_mmmm.GetDefault((Object)("label4"),(Object)("")));
_label5str = BA.ObjectToString(_mmmm.GetDefault((Object)("label5"),(Object)("")));
_label6str = BA.ObjectToString(_mmmm.GetDefault((Object)("label6"),(Object)("")));
_label7str = BA.ObjectToString(_mmmm.GetDefault((Object)("label7"),(Object)("")));
_label8str = BA.ObjectToString(_mmmm.GetDefault((Object)("label8"),(Object)("")));
_label9str = BA.ObjectToString(_mmmm.GetDefault((Object)("label9"),(Object)("")));
Common.LogImpl("124641619","Label1: "+_label1str,0);
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createbar63panel(mostCurrent._clv01._asview().getWidth(),_i,_label1str,_label2str,_label3str,_label4str,_label5str,_label6str,_label7str,_label8str,_label9str,_pngstr).getObject()))),"");
 }else {
// rows of an unknown type add no list item, so they get no click parameters either
_label7str = "";
_knownrow = false;
 }}}}}}
// Adds one entry to each parallel list per known row, matching the list item just added.
if (_knownrow) { 
_acts = BA.ObjectToString(_mmmm.GetDefault((Object)("activity"),(Object)("")));
Common.LogImpl("124641628","Activity: "+_acts,0);
mostCurrent._activitynames.Add((Object)(_acts));
_p1 = BA.ObjectToString(_mmmm.GetDefault((Object)("parm1"),(Object)("")));
Common.LogImpl("124641631","Parm1: "+_p1,0);
mostCurrent._parm1values.Add((Object)(_p1));
_p2 = BA.ObjectToString(_mmmm.GetDefault((Object)("parm2"),(Object)("")));
// parm2 falls back to label7 when parm2 is empty and label7 has at least 5 characters. For
// example, label7 "x_giveb" gives parm2 "x_giveb", while "abc" gives an empty parm2.
if (_p2.length()==0 && _label7str.length()>=5) { 
Common.LogImpl("124641637","Parm2: "+_label7str,0);
mostCurrent._parm2values.Add((Object)(_label7str));
 }else {
Common.LogImpl("124641640","Parm2: "+_p2,0);
mostCurrent._parm2values.Add((Object)(_p2));
 };
 };
 }
};
// The end panel goes after all rows and has no parallel-list entries; _clv01_itemclick checks for
// that index.
mostCurrent._clv01._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createendpanel(mostCurrent._clv01._asview().getWidth()).getObject()))),"");
// Hides the progress dialog that _load_url opened.
Common.ProgressDialogHide();
// Only the rebuilt rows are scaled: the rest of the screen was scaled once in _activity_create.
_scalefonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv01._asview().getObject())));
// Scrolls to the last bar61 row, or to 0 when there was none.
mostCurrent._clv01._jumptoitem(_selectedindex);
return "";
}
/**
 * Builds a row from layout c01: 50 dip high, or 80 dip when the approximate screen size is under
 * 4.5. For example, a 4.0 screen at density 2 gives 160 px.
 */
public static PanelWrapper  _createc01panel(int _width,int _index,String _value) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (80));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("c01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Header row from layout ci01: 60 dip high, or 80 on screens under 4.5; the text goes into lblci01
 * of the panel just loaded.
 */
public static PanelWrapper  _createbar00panel(int _width,int _index,String _str00) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (60));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (80));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("ci01",mostCurrent.activityBA);
mostCurrent._lblci01.setText(BA.ObjectToCharSequence(_str00));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Profile-style row from layout ci61, 50 or 70 dip high. Line one is an optional 36x24 dip image,
 * _str00 at size 24 in black and _str01 at size 20 in gray. Line two is a like icon followed by
 * _str02.
 */
public static PanelWrapper  _createbar61panel(int _width,int _index,String _str00,String _str01,String _str02,String _str05) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
String _tmp = "";
CSBuilder _cc1 = null;
CSBuilder _cc2 = null;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (50));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (70));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("ci61",mostCurrent.activityBA);
// Assets are looked up by lowercased name; a missing image falls back to user_36_24.png.
_tmp = _str05.toLowerCase();
if (File.Exists(File.getDirAssets(),_tmp)==false) { 
_tmp = "user_36_24.png";
 };
_cc1 = new CSBuilder();
_cc1.Initialize();
// Checked again because the fallback image itself may be missing; the row then has no icon.
if (File.Exists(File.getDirAssets(),_tmp)) { 
_cc1.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_tmp).getObject()),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (24)),false);
 };
_cc1.Size((int) (24)).Color(Colors.Black).Append(BA.ObjectToCharSequence(_str00));
_cc1.Size((int) (20)).Color(Colors.Gray).Append(BA.ObjectToCharSequence(" "+_str01));
// PopAll closes every open span so the styles end at the text's end.
_cc1.PopAll();
_cc2 = new CSBuilder();
_cc2.Initialize();
_cc2.Size((int) (20)).Append(BA.ObjectToCharSequence("  "));
_cc2.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like17.png").getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (17)),false);
_cc2.Size((int) (20)).Append(BA.ObjectToCharSequence(" "+_str02));
_cc2.PopAll();
mostCurrent._lblci61a.setText(BA.ObjectToCharSequence(_cc1.getObject()));
mostCurrent._lblci61b.setText(BA.ObjectToCharSequence(_cc2.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Message row from layout ci62. The arguments map to labels 1 to 9 and the image, in order. Its
 * height starts at 160 or 200 dip and is then recalculated from the four labels' real heights.
 */
public static PanelWrapper  _createbar62panel(int _width,int _index,String _str00,String _str01,String _str02,String _str03,String _str04,String _str05,String _str06,String _str07,String _str08,String _str09) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
String _tmp = "";
StringUtils _mt = null;
CSBuilder _cc1 = null;
CSBuilder _cc2 = null;
CSBuilder _cc3 = null;
CSBuilder _cc4 = null;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (160));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (200));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("ci62",mostCurrent.activityBA);
// An image name needs more than 4 characters to be used; "a.png" has 5. Shorter names leave _tmp
// empty, and the row gets no icon.
if (_str09.length()>4) { 
_tmp = _str09.toLowerCase();
if (File.Exists(File.getDirAssets(),_tmp)==false) { 
_tmp = "warning_64_64.png";
 };
 };
Common.LogImpl("124838165","PNG: "+_tmp,0);
_cc1 = new CSBuilder();
_cc1.Initialize();
if (_tmp.length()>4) { 
if (File.Exists(File.getDirAssets(),_tmp)) { 
_cc1.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_tmp).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false);
 };
 };
// clock_off.png marks a special row: the title line stays empty and the body text gets a fixed
// prefix instead.
if (_tmp.compareTo("clock_off.png")!=0) { 
// Label1 is drawn in an opaque dark blue at body size, followed by label2 in parentheses in black.
_cc1.Color(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (102))).Size(_fontsizebody).Append(BA.ObjectToCharSequence(" "+_str00));
_cc1.Color(Colors.Black).Size(_fontsizebody).Append(BA.ObjectToCharSequence(" ("+_str01+")"));
 };
_cc1.PopAll();
_cc2 = new CSBuilder();
_cc2.Initialize();
// Only rows whose label7 contains "_giveb" show the like icon with label4 in lblci62b, whose click
// can send a bonus.
if (_str06.contains("_giveb")) { 
_cc2.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like17.png").getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (17)),false);
_cc2.Size(_fontsizecaption).Append(BA.ObjectToCharSequence(" "+_str03));
 }else {
_cc2.Append(BA.ObjectToCharSequence(" "));
 };
_cc2.PopAll();
_cc3 = new CSBuilder();
_cc3.Initialize();
if (_tmp.compareTo("clock_off.png")==0) { 
_cc3.Size(_fontsizehead).Append(BA.ObjectToCharSequence("新聞:")).Color(Colors.Blue);
 };
_cc3.Size(_fontsizehead).Append(BA.ObjectToCharSequence(" "+_str04));
_cc3.PopAll();
_cc4 = new CSBuilder();
_cc4.Initialize();
_cc4.Color(Colors.Gray);
_cc4.Size(_fontsizecaption).Append(BA.ObjectToCharSequence(" "+_str05));
_cc4.PopAll();
mostCurrent._lblci62a.setText(BA.ObjectToCharSequence(_cc1.getObject()));
mostCurrent._lblci62b.setText(BA.ObjectToCharSequence(_cc2.getObject()));
mostCurrent._lblci62c.setText(BA.ObjectToCharSequence(_cc3.getObject()));
mostCurrent._lblci62d.setText(BA.ObjectToCharSequence(_cc4.getObject()));
_mt = new StringUtils();
// lblci62c is resized to the measured height of its text, so long bodies are not cut off.
mostCurrent._lblci62c.setHeight(_mt.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblci62c.getObject()),BA.ObjectToCharSequence(mostCurrent._lblci62c.getText())));
mostCurrent._lblci62a.setTop((int) (0));
mostCurrent._lblci62b.setTop((int) (0));
// Stacking order: the title and the like label at top 0, the body 2 dip below the title, and the
// caption below the title plus body.
mostCurrent._lblci62c.setTop(mostCurrent._lblci62a.getHeight()+Common.DipToCurrent((int) (2)));
mostCurrent._lblci62d.setTop(mostCurrent._lblci62a.getHeight()+mostCurrent._lblci62c.getHeight());
// Panel height is title plus body plus caption plus 10 dip. For example, 40, 120 and 30 px at
// density 2 give 40+120+30+20 = 210 px.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,(int) (mostCurrent._lblci62a.getHeight()+mostCurrent._lblci62c.getHeight()+mostCurrent._lblci62d.getHeight()+Common.DipToCurrent((int) (10))));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Same build as _createbar62panel but with the ci63 layout and views, plus a fixed background
 * color on pnlci63a.
 */
public static PanelWrapper  _createbar63panel(int _width,int _index,String _str00,String _str01,String _str02,String _str03,String _str04,String _str05,String _str06,String _str07,String _str08,String _str09) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
String _tmp = "";
StringUtils _mt = null;
CSBuilder _cc1 = null;
CSBuilder _cc2 = null;
CSBuilder _cc3 = null;
CSBuilder _cc4 = null;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (160));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (200));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("ci63",mostCurrent.activityBA);
if (_str09.length()>4) { 
_tmp = _str09.toLowerCase();
if (File.Exists(File.getDirAssets(),_tmp)==false) { 
_tmp = "warning_64_64.png";
 };
 };
Common.LogImpl("124903701","PNG: "+_tmp,0);
_cc1 = new CSBuilder();
_cc1.Initialize();
if (_tmp.length()>4) { 
if (File.Exists(File.getDirAssets(),_tmp)) { 
_cc1.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_tmp).getObject()),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false);
 };
 };
if (_tmp.compareTo("clock_off.png")!=0) { 
_cc1.Color(Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (102))).Size(_fontsizebody).Append(BA.ObjectToCharSequence(" "+_str00));
_cc1.Color(Colors.Black).Size(_fontsizebody).Append(BA.ObjectToCharSequence(" ("+_str01+")"));
 };
_cc1.PopAll();
_cc2 = new CSBuilder();
_cc2.Initialize();
if (_str06.contains("_giveb")) { 
_cc2.Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"like17.png").getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (17)),false);
_cc2.Size(_fontsizecaption).Append(BA.ObjectToCharSequence(" "+_str03));
 }else {
_cc2.Append(BA.ObjectToCharSequence(" "));
 };
_cc2.PopAll();
_cc3 = new CSBuilder();
_cc3.Initialize();
if (_tmp.compareTo("clock_off.png")==0) { 
_cc3.Size(_fontsizehead).Append(BA.ObjectToCharSequence("新聞:")).Color(Colors.Blue);
 };
_cc3.Size(_fontsizehead).Append(BA.ObjectToCharSequence(" "+_str04));
_cc3.PopAll();
_cc4 = new CSBuilder();
_cc4.Initialize();
_cc4.Color(Colors.Gray);
_cc4.Size(_fontsizecaption).Append(BA.ObjectToCharSequence(" "+_str05));
_cc4.PopAll();
mostCurrent._lblci63a.setText(BA.ObjectToCharSequence(_cc1.getObject()));
mostCurrent._lblci63b.setText(BA.ObjectToCharSequence(_cc2.getObject()));
mostCurrent._lblci63c.setText(BA.ObjectToCharSequence(_cc3.getObject()));
mostCurrent._lblci63d.setText(BA.ObjectToCharSequence(_cc4.getObject()));
_mt = new StringUtils();
mostCurrent._lblci63c.setHeight(_mt.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblci63c.getObject()),BA.ObjectToCharSequence(mostCurrent._lblci63c.getText())));
mostCurrent._lblci63a.setTop((int) (0));
mostCurrent._lblci63b.setTop((int) (0));
mostCurrent._lblci63c.setTop(mostCurrent._lblci63a.getHeight()+Common.DipToCurrent((int) (2)));
mostCurrent._lblci63d.setTop(mostCurrent._lblci63a.getHeight()+mostCurrent._lblci63c.getHeight());
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,(int) (mostCurrent._lblci63a.getHeight()+mostCurrent._lblci63c.getHeight()+mostCurrent._lblci63d.getHeight()+Common.DipToCurrent((int) (10))));
// The color is set after layout so it overrides the designer's color for this row.
mostCurrent._pnlci63a.setColor(Colors.ARGB((int) (255),(int) (234),(int) (255),(int) (216)));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Tile row from layout bx01, 100 or 120 dip high. The image is scaled to the image view's size
 * with its aspect ratio kept, and it falls back to warning_64_64.png when the asset is missing.
 */
public static PanelWrapper  _createbox01panel(int _width,int _index,String _str00,String _str01,String _str05) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
String _tmp = "";
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (100));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (120));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("bx01",mostCurrent.activityBA);
_tmp = _str05.toLowerCase();
if (File.Exists(File.getDirAssets(),_tmp)==false) { 
_tmp = "warning_64_64.png";
 };
mostCurrent._imgbx01.SetBitmap((android.graphics.Bitmap)(mostCurrent._xui.LoadBitmapResize(File.getDirAssets(),_tmp,mostCurrent._imgbx01.getWidth(),mostCurrent._imgbx01.getHeight(),true).getObject()));
mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(_str00));
mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(_str01));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Final list item from layout end01, 80 or 100 dip high; it carries no data.
 */
public static PanelWrapper  _createendpanel(int _width) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (80));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (100));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("end01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Makes an image view with a bitmap the size of _pnl1. The whole bitmap is filled with the color
 * value _borderwidth. The inside of a rounded rectangle of _radius is then cleared to transparent,
 * so only the corners keep that color.
 */
public static ImageViewWrapper  _createroundrectbitmap(PanelWrapper _pnl1,float _radius,int _borderwidth) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _c = null;
B4XCanvas.B4XPath _path2 = null;
B4XCanvas.B4XRect _r = null;
ImageViewWrapper _iv = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_pnl1.getWidth(),_pnl1.getHeight());
_c = new CanvasWrapper();
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c.DrawColor(_borderwidth);
_path2 = new B4XCanvas.B4XPath();
_r = new B4XCanvas.B4XRect();
_r.Initialize((float) (0),(float) (0),(float) (_pnl1.getWidth()),(float) (_pnl1.getHeight()));
_path2.InitializeRoundedRect(_r,_radius);
// Clipping before the second fill limits the transparent fill to the rounded shape.
_c.ClipPath((android.graphics.Path)(_path2.getObject()));
_c.DrawColor(Colors.Transparent);
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return _iv;
}
/**
 * Thin separator row from layout ci00, 20 or 30 dip high, with a fixed background color.
 */
public static PanelWrapper  _createseparatorpanel(int _width,int _index,String _value) throws Exception{
B4XViewWrapper _xlbl = null;
B4XViewWrapper _pnl = null;
int _hh = 0;
_xlbl = new B4XViewWrapper();
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_hh = Common.DipToCurrent((int) (20));
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_hh = Common.DipToCurrent((int) (30));
 };
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_hh);
_pnl.LoadLayout("ci00",mostCurrent.activityBA);
mostCurrent._pnlci00.setColor(Colors.ARGB((int) (255),(int) (239),(int) (231),(int) (222)));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Starts the bonus request as a resumable sub, so the UI thread is not blocked during the POST.
 */
public static void  _give_bonus(String _url1) throws Exception{
ResumableSub_give_bonus rsub = new ResumableSub_give_bonus(null,_url1);
rsub.resume(processBA, null);
}
/**
 * The numbered states replace sequential code across the wait. State 0 sends the request and
 * suspends. Then 19 takes the job, 1 branches on success, 4 checks the reply, 14 releases the job
 * and 17 reloads the list if needed.
 */
public static class ResumableSub_give_bonus extends BA.ResumableSub {
public ResumableSub_give_bonus(com.welrolia.b4a.qehkfb10.mbd001 parent,String _url1) {
this.parent = parent;
this._url1 = _url1;
}
com.welrolia.b4a.qehkfb10.mbd001 parent;
String _url1;
String _url2 = "";
boolean _breload = false;
String _strurl = "";
httpjob _hj2 = null;
httpjob _j = null;
String _sss = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_url2 = main._serverurl+"/msgbd/"+_url1;
Common.LogImpl("125559043","GiveBonus "+_url2,0);
_breload = false;
_strurl = _url2;
_hj2 = new httpjob();
_hj2._initialize(processBA,"",getObject());
// The bonus request is a POST of msg=sendbonus to main._serverurl + "/msgbd/" + the row's parm2 value.
_hj2._poststring(_strurl,"msg=sendbonus");
// Suspends until jobdone is raised; resume then restarts at state 19 with the job in result[0].
Common.WaitFor("jobdone", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 14;
// A failed request goes to state 13, which shows the network-problem message box.
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("125559052","Data: "+_j._getstring(),0);
_sss = _j._getstring();
// Leading and trailing whitespace is trimmed before the markers are checked.
_sss = _sss.trim();
if (true) break;

case 4:
this.state = 11;
// DUPL is tested before OK, so a reply such as "DUPL OK" shows the already-sent message and does
// not reload.
if (_sss.contains("DUPL")) { 
this.state = 6;
}else if(_sss.contains("OK")==false) { 
this.state = 8;
}else if(_sss.contains("OK")) { 
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
Common.Msgbox(BA.ObjectToCharSequence("今日已發送過！？"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 11;
Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 if (true) break;

case 10:
this.state = 11;
Common.Msgbox(BA.ObjectToCharSequence("已發送！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
// Only a reply with OK and no DUPL sets the reload flag.
_breload = true;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 13:
this.state = 14;
Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 if (true) break;

case 14:
this.state = 15;
// The job is released on every path before the optional reload.
_j._release();
if (true) break;

case 15:
this.state = 18;
if (_breload) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
// As in refresh: the parallel lists are emptied, so the reloaded rows' indexes match the new items.
mostCurrent._activitynames.Clear();
mostCurrent._parm1values.Clear();
mostCurrent._parm2values.Clear();
_load_url();
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Runs on each activity creation through the globals event. It replaces every view wrapper with a
 * fresh object, sets the font sizes and creates the three lists, which still need Initialize
 * before use.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._acactionbar1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._appcompatbase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._clv01 = new com.welrolia.b4a.qehkfb10.customlistview();
_selectedindex = (int) (0);
mostCurrent._pnlci00 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbx01b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imgbx01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci01 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci61 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci61a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci61b = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci62 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci62a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci62a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci62b = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblci62c = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci62d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._spareview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci63 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlci63a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci63a = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci63b = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblci63c = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblci63d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._spareview2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._horseshoeicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._refreshicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_layoutfile = "mbd001.xml";
_pendingtext = "";
_fontsizehead = (int) (20);
_fontsizebody = (int) (16);
_fontsizecaption = (int) (12);
mostCurrent._activitynames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._parm1values = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._parm2values = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Closes the menu and asks the package manager for the launch intent of a fixed package. It starts
 * that app when the intent is initialized and shows a message box otherwise.
 */
public static String  _hkjc_click() throws Exception{
IntentWrapper _jintent = null;
Common.LogImpl("125231362","HKJC Clicked !",0);
mostCurrent._activity.CloseMenu();
_jintent = new IntentWrapper();
_jintent = new PackageManagerWrapper().GetApplicationIntent("com.hkjc.bet");
if (_jintent.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_jintent.getObject()));
 }else {
Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Only logs which list item the clicked view belongs to.
 */
public static String  _lblaction2_click() throws Exception{
Common.LogImpl("125755650","Action 2 clicked. Index: "+Common.SmartStringFormatter("",(Object)(mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))))),0);
return "";
}
/**
 * Finds the list item of the tapped label and reads that item's parm2. A value longer than 5
 * characters starts _give_bonus. For example, "x_giveb" (7) sends, while "ab" does nothing.
 */
public static String  _lblci62b_click() throws Exception{
int _index = 0;
String _url = "";
_index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("125427970","62B clicked. Index: "+Common.SmartStringFormatter("",(Object)(_index)),0);
// The index comes from the view's place in the list, which is also the parallel list index.
_url = BA.ObjectToString(mostCurrent._parm2values.Get(_index));
if (_url.length()>5) { 
_give_bonus(_url);
 };
return "";
}
/**
 * Same as _lblci62b_click for bar63 rows.
 */
public static String  _lblci63b_click() throws Exception{
int _index = 0;
String _url = "";
_index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("125493506","63B 1 clicked. Index: "+Common.SmartStringFormatter("",(Object)(_index)),0);
_url = BA.ObjectToString(mostCurrent._parm2values.Get(_index));
if (_url.length()>5) { 
_give_bonus(_url);
 };
return "";
}
/**
 * Starts the download as a resumable sub; the list is filled later, when the job finishes.
 */
public static void  _load_url() throws Exception{
ResumableSub_Load_Url rsub = new ResumableSub_Load_Url(null);
rsub.resume(processBA, null);
}
/**
 * Progress through the states: 0 downloads and waits. States 1 to 11 choose the server text or the
 * asset, 12 releases the job, and 16 to 20 test-parse the text. State 23 falls back to the asset
 * after a parse error, and 24 fills the list.
 */
public static class ResumableSub_Load_Url extends BA.ResumableSub {
public ResumableSub_Load_Url(com.welrolia.b4a.qehkfb10.mbd001 parent) {
this.parent = parent;
}
com.welrolia.b4a.qehkfb10.mbd001 parent;
String _okok = "";
String _ogrp = "";
String _oflag = "";
httpjob _j = null;
String _ssgetxml = "";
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
// The dialog stays up until _populatelist or state 26 hides it.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
_okok = "";
_ogrp = BA.ObjectToString(main._sessionparams.GetDefault((Object)("mbd01_P1"),(Object)("")));
_oflag = BA.ObjectToString(main._sessionparams.GetDefault((Object)("mbd01_P2"),(Object)("")));
_j = new httpjob();
_j._initialize(processBA,"",getObject());
// The device id goes into the query string. A random four-digit value is appended so each request
// has a different address.
_ssgetxml = "https://msgboard.example/msgbd/mbd71.php?aid=99"+main._deviceid+"&rrr="+BA.NumberToString(Common.Rnd((int) (1000),(int) (9999)));
Common.LogImpl("124576012","Url: "+_ssgetxml,0);
_j._download(_ssgetxml);
// Unlike give_bonus, this wait is tied to _j, so only this job's jobdone resumes it.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 28;
return;
case 28:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("124576016","Data: "+_j._getstring(),0);
_sss = _j._getstring();
if (true) break;

case 4:
this.state = 9;
// A reply of 50 characters or fewer is treated as unusable; for example, a 30-character error page
// loads box01.xml instead.
if (_sss.length()>50) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_okok = _j._getstring();
 if (true) break;

case 8:
this.state = 9;
_okok = _readfilestripbom(File.getDirAssets(),"box01.xml");
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
_okok = _readfilestripbom(File.getDirAssets(),"box01.xml");
 if (true) break;

case 12:
this.state = 13;
_j._release();
if (true) break;

case 13:
this.state = 27;
// Empty text, possible only when box01.xml is empty, skips the list and just hides the dialog.
if (_okok.length()>0) { 
this.state = 15;
}else {
this.state = 26;
}if (true) break;

case 15:
this.state = 16;
_sss = _okok;
if (true) break;

case 16:
this.state = 21;
// catchState 20 routes any exception thrown while parsing to state 20 instead of out of the sub.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
_parser = new SaxParser();
_parser.Initialize(processBA);
_in = new File.InputStreamWrapper();
_in = _toinputstream(_sss);
Common.LogImpl("124576044",BA.ObjectToString(_in),0);
// The parser's element handlers in this file do nothing, so this parse only checks that the text
// is well-formed XML.
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
_in.Close();
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("124576048",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// Clearing the text makes state 21 load box01.xml, so malformed server XML still produces a list.
_okok = "";
 if (true) break;

case 21:
this.state = 24;
this.catchState = 0;
if (_okok.length()==0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_okok = _readfilestripbom(File.getDirAssets(),"box01.xml");
 if (true) break;

case 24:
this.state = 27;
_populatelist(_okok);
 if (true) break;

case 26:
this.state = 27;
Common.ProgressDialogHide();
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the error leaves the sub; otherwise
            // the loop continues at the catch state.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Reads the whole file as one string; for example, text starting with the mark before "<root>"
 * comes back as "<root>".
 */
public static String  _readfilestripbom(String _folder,String _filename) throws Exception{
String _txt = "";
_txt = File.ReadString(_folder,_filename);
// drop a leading UTF-8 byte order mark
if (_txt.startsWith(BA.ObjectToString(Character.valueOf(Common.Chr((int) (0xfeff)))))) { 
_txt = _txt.substring((int) (1));
 };
return _txt;
}
/**
 * Closes the menu, empties the parallel lists, which _populatelist only appends to, and downloads
 * again.
 */
public static String  _refresh_click() throws Exception{
Common.LogImpl("125690114","Refresh !",0);
mostCurrent._activity.CloseMenu();
mostCurrent._activitynames.Clear();
mostCurrent._parm1values.Clear();
mostCurrent._parm2values.Clear();
_load_url();
return "";
}
// divides every text size by the user's font scale, so the layout keeps its designed sizes
public static String  _scalefonts(PanelWrapper _p) throws Exception{
ConcreteViewWrapper _view = null;
int _i = 0;
LabelWrapper _b = null;
ACButtonWrapper _b1 = null;
SpinnerWrapper _b2 = null;
_view = new ConcreteViewWrapper();
{
final int step1 = 1;
final int limit1 = (int) (_p.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_p.Get(_i)));
Common.LogImpl("125821186","view: "+BA.ObjectToString(_view),0);
// Containers are checked first, so their children are reached before any text check on the
// container itself.
if (_view.getObjectOrNull() instanceof android.view.ViewGroup) { 
_scalefonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_view.getObject())));}
else 
{ 
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
Common.LogImpl("125821190","Label Scale...",0);
_b = new LabelWrapper();
_b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_view.getObject()));
_b.setTextSize((float) (_b.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else 
{ 
if (_view.getObjectOrNull() instanceof android.widget.Button) { 
Common.LogImpl("125821194","ACButton Scale...",0);
_b1 = new ACButtonWrapper();
_b1 = (ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ACButtonWrapper(), (android.widget.Button)(_view.getObject()));
_b1.setTextSize((float) (_b1.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }else 
{ 
if (_view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
Common.LogImpl("125821198","Spiner Scale...",0);
_b2 = new SpinnerWrapper();
_b2 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_view.getObject()));
_b2.setTextSize((float) (_b2.getTextSize()/(double)mostCurrent._accessibility.GetUserFontScale()));
 }}}}
;
 }
};
return "";
}
/**
 * Encodes the string as UTF-8 into an in-memory stream for the SAX parser; the caller closes it.
 */
public static File.InputStreamWrapper  _toinputstream(String _st) throws Exception{
File.InputStreamWrapper _in = null;
byte[] _bytes = null;
_in = new File.InputStreamWrapper();
_bytes = _st.getBytes("UTF8");
_in.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
return _in;
}
/**
 * The argument is ignored. Without a virtual assets folder it returns the standard android_asset
 * URL; otherwise a file URL to that folder.
 */
public static String  _getassetsdirurl(String _unused) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder") == null) {
return "file:///android_asset";
}
return "file://" + BA.ObjectToString(_jo.GetField("virtualAssetsFolder"));
}
/**
 * Without a virtual assets folder the name is lowercased under android_asset; otherwise the URL
 * points at the unpacked copy of the file.
 */
public static String  _getasseturl(String _filename) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder") == null) {
return "file:///android_asset/" + _filename.toLowerCase();
}
return "file://" + File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile", new Object[]{_filename})));
}
/**
 * Pause and resume handlers that do nothing; the lifecycle code still raises them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Download results reach the resumable subs through WaitFor; this sub has no body.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Empty SAX handlers: parsing in _load_url only validates the XML, and the real conversion happens
 * in _populatelist.
 */
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
/**
 * This activity keeps no process globals; the sub returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
