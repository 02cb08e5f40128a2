/*
 * Runs one Android screen that shows a scrolling list built from an XML feed. activity_create sets
 * up the toolbar, two menu entries, a banner ad with a one-minute reload timer and four empty
 * action lists, then starts _load_url. That resumable download uses the bundled box01.xml instead
 * of the reply when the request fails, when the reply is 50 characters or shorter, or when the
 * text throws during parsing, and passes the result to _populatelist. _populatelist turns each
 * known row type into a panel through the matching _create... method and appends that row's
 * activity, parm1, parm2 and url to the four lists, which click handlers later read by item index.
 * The lifecycle methods turn Android callbacks into events on processBA, and every static sub
 * reaches the live screen through mostCurrent.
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
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act004 extends AppCompatActivity implements B4AActivity {
	/**
	 * The instance now on screen. onPause sets it to null unless dontPause is set, and onResume or
	 * onCreate sets it again; the static subs below read views and lists through it.
	 */
	public static act004 mostCurrent;
	/**
	 * True once WaitForLayout has finished for the current creation; onCreate sets it back to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, so only that call
	 * receives true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; events, hooks
	 * and the paused flag all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to a paused instance that was not finishing, set in onPause, so a later
     * onCreate can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the screen marked running and
     * mostCurrent set.
     */
    public static boolean dontPause;
    public AdViewWrapper adBanner = null;
    public B4XViewWrapper.XUI xui = null;
    public ACToolbarDarkWrapper _acactionbar1 = null;
    public AppCompatBase appCompatBase = null;
    public ACActionBar actionBar = null;
    public customlistview _clv01 = null;
    public PanelWrapper _pnlbase = null;
    public B4XViewWrapper _pnlci00 = null;
    public B4XViewWrapper _pnlbx01 = null;
    public B4XViewWrapper _lblbx01a = null;
    public B4XViewWrapper _lblbx01b = null;
    public B4XViewWrapper _imgbx01 = null;
    public B4XViewWrapper panelBx02 = null;
    public B4XViewWrapper _pnlads = null;
    public B4XViewWrapper _lblciadsa = null;
    public B4XViewWrapper _lblciadsb = null;
    public B4XViewWrapper _pnlci71 = null;
    public B4XViewWrapper _lblci71a = null;
    public B4XViewWrapper _pnlci72 = null;
    public B4XViewWrapper _lblci72a = null;
    public B4XViewWrapper _lblci72b = null;
    public B4XViewWrapper _pnlci73 = null;
    public B4XViewWrapper _lblci73a = null;
    public B4XViewWrapper _lblci73b = null;
    public B4XViewWrapper _pnlci74 = null;
    public B4XViewWrapper _lblci74a = null;
    public B4XViewWrapper _lblci74b = null;
    public B4XViewWrapper _pnlci75 = null;
    public B4XViewWrapper _lblci75a = null;
    public B4XViewWrapper _lblci75b = null;
    public B4XViewWrapper _lblci75c = null;
    public B4XViewWrapper _lblci75d = null;
    public B4XViewWrapper _pnlci77 = null;
    public B4XViewWrapper _lblci77a = null;
    public B4XViewWrapper _pnlci78 = null;
    public B4XViewWrapper _lblci78a = null;
    public B4XViewWrapper _pnlci91 = null;
    public B4XViewWrapper _lblci91a = null;
    public B4XViewWrapper _pnlci92 = null;
    public B4XViewWrapper _lblci92a = null;
    public B4XViewWrapper _lblci92b = null;
    public B4XViewWrapper _lblci92c = null;
    public B4XViewWrapper _lblci92d = null;
    public B4XViewWrapper _lblci92e = null;
    public B4XViewWrapper _lblci92f = null;
    public B4XViewWrapper _lblci92g = null;
    public B4XViewWrapper _pnlci01 = null;
    public B4XViewWrapper _lblci01 = null;
    public CanvasWrapper.BitmapWrapper hkjcBitmap = null;
    public Accessibility.Accessibility2 accessibility = null;
     public static Timer adTimer;
     /**
      * Parallel lists filled by _populatelist: entry n of each holds the activity, parm1, parm2
      * and url of item n in _clv01.
      */
     public List actNames = null;
     public List actParm1s = null;
     public List actParm2s = null;
     public List urlList = null;
     /**
      * Striping state for bar75 rows; _createci75item advances it and bar74 or bar76 rows set it
      * to 0.
      */
     public static int currentLabelColor;
     public static int colorGreen;
     public static int colorLightGreen;
     public static int colorGrey;
     public static int colorWhite;
     public static int _icolor_t8;
     public static int _icolor_t9;
     public static int _icolor_t6;
     /**
      * Set in activity_create from the layout height; isTallScreen selects the taller fixed
      * heights of the ads and bar92 rows.
      */
     public static float deviceHeightDip;
     public static boolean isTallScreen;
     public static String xmlFileName = "";
public main _main = null;
public starter _starter = null;
public actmain _actmain = null;
public act001 _act001 = null;
public act002 _act002 = null;
public act003 _act003 = null;
public codepass _codepass = null;
public mbd001 _mbd001 = null;
public sa01 _sa01 = null;
public sa04 _sa04 = null;
public sa05 _sa05 = null;
public sb01 _sb01 = null;
public httputils2service _httputils2service = null;

/**
 * Cached answers to whether activity_keypress and activity_keyup subs exist; null until the first
 * key event of that kind.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Uses reflection to look up the class named by the package name plus ".main" and calls its static
 * initializeProcessGlobals. Any lookup or invocation failure is rethrown wrapped in a
 * RuntimeException. afterFirstLayout calls this on every creation, before the globals event.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
	/**
	 * Only the first creation in a process builds processBA, loads its subs and sets the device
	 * scale. A later creation instead finishes the instance that onPause saved in previousOne, if
	 * it is still alive and is not this one. Content is not built here but after the first layout
	 * pass, because row and panel sizes depend on the layout's measured width and height.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act004");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act004).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the link to the previous activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted after 5 ms here only when startFromActivity returns true; the
        // same runnable is also passed into that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the BALayout has a non-zero width, then runs afterFirstLayout once.
	 * Setting afterFirstLayout to true makes later polls stop, and a null mostCurrent, such as
	 * after onPause, also ends polling.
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
			// Copies the measured size into the layout params so the root keeps that size while
			// the layouts are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Does the real creation work, and the guard drops a stale instance whose layout finished
	 * after a newer one became current. The order of steps matters: activityBA and _activity must
	 * exist before the globals event creates fresh wrappers, and _globals must run before
	 * activity_create, which loads layouts into those wrappers.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act004");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the shared view id counter for the views of this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.act004", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act004) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave another instance current, or none; in that case the resume
		// steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act004) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu after activity_create has added its entries.
        // invalidateOptionsMenu is reached by reflection and is called only on API 11 or later.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu entries in call order, creating the list on first use. onCreateOptionsMenu
	 * reads this list, so an entry added after the menu is built shows only once the menu is
	 * rebuilt.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the home button on the platform action bar when an activity_actionbarhomeclick sub
	 * exists, and lets a hook take over the whole menu. Otherwise it adds one item per menuItems
	 * entry, in order. Returning false when there are no entries tells Android not to show a menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so only entries flagged
                    // addToBar may move onto the bar.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the lower-cased event name plus "_click"; for example "refresh"
			// becomes refresh_click, which is handled by _refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * android.R.id.home is the up or home button: it raises activity_actionbarhomeclick and consumes
  * the click. Other items go to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
	/**
	 * Raises the stored event with the clicked item's title as sender and reports every click as
	 * handled.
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
    public static Class<?> getObject() {
		return act004.class;
	}
    /**
     * Decides whether a key press is consumed. A hook gets the first chance, and then whether an
     * activity_keypress sub exists is looked up once and cached. With no such sub, false lets
     * onKeyDown fall back to the default action. On API 18 and later the back key is consumed at
     * once, and its event runs later from a posted HandleKeyDelayed.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		return false;
	}
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The event result decides. Null or true means the key was consumed. False with the
			// back key finishes the screen, the default back action; false with any other key
			// returns false, so the caller uses the default handling.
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
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event)) 
            return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Key-up follows the same pattern as key-down: a hook first, then a cached lookup of
     * activity_keyup, where a null or true result from that event consumes the key.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event)) 
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early for an instance whose creation never finished (_activity is still null) or
     * that is no longer current. activity_pause receives isFinishing() as UserClosed. Unless
     * dontPause is set, the screen is marked paused and mostCurrent is cleared, which stops
     * pending ResumeMessages. A screen that is not finishing is kept in previousOne so that the
     * next onCreate can finish it.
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
            BA.LogInfo("** Activity (act004) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act004) Pause event (activity is not paused). **");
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

	/**
	 * Clearing previousOne leaves a later onCreate nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current first. The resume event is then posted as a ResumeMessage;
     * during the first creation afterFirstLayout raises it instead.
     */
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
      * Holds the activity weakly so that a queued message does not keep a closed screen in memory.
      * run does nothing unless that activity is still mostCurrent when the message is handled, so
      * an onPause in between cancels it.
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
            BA.LogInfo("** Activity (act004) Resume **");
            
            if (mostCurrent != null) {
                if (mostCurrent == null || mostCurrent != activity.get()) return;
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		    }
		}
    }
	/**
	 * Results go to processBA for dispatch; the hook receives only the request and result codes,
	 * not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create fresh wrapper objects and reset
	 * colours and flags for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult is raised per requested permission, with true when its
            // grant result is 0, which is PackageManager.PERMISSION_GRANTED. For example, two
            // permissions with one denied give two events, one true and one false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
/**
 * The toolbar's navigation icon closes this screen.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
Common.LogImpl("114352387","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * The order of steps matters: the layout must be loaded before the toolbar and list wrappers bound
 * to its views are used, and the toolbar must be set as the action bar before actionBar is
 * initialised. _load_url returns once the request is sent, so the list is filled later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("actBase3",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(true);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+B4AApplication.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
new XmlLayoutBuilder();
new BitmapDrawable();
// The horseshoe asset becomes the icon of the hkjc entry. The last flag of each AddMenuItem3 call
// decides whether that entry may sit on the action bar, so only Refresh can appear there.
mostCurrent.hkjcBitmap.Initialize(File.getDirAssets(),"horseshoe_b48.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent.hkjcBitmap.getObject(),false);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",Common.LoadBitmap(File.getDirAssets(),"ic_refresh_black_24dp.png").getObject(),true);
double _layoutheight = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
double _layoutscale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
// Screen height in dip is pixels divided by scale. For example, 2400 / 3.0 = 800 dip, which is
// over 720, so isTallScreen is set and the ads and bar92 rows use their taller fixed heights.
deviceHeightDip = (float) (_layoutheight/_layoutscale);
if (deviceHeightDip>720.0F) { 
isTallScreen = true;
}
// Creates the medium-rectangle banner that raises the BannerAd2_* events, with its ad unit taken
// from main._apipatha. _createadsitem places it in the list later.
mostCurrent.adBanner.Initialize2(mostCurrent.activityBA,"BannerAd2",main._apipatha,AdViewWrapper.SIZE_IAB_MRECT);
// The process-wide adTimer fires timerAct04_tick every 60000 ms (one minute) to reload the banner.
// activity_pause turns it off and activity_resume turns it on again.
adTimer.Initialize(processBA,"timerAct04",60000L);
adTimer.setEnabled(true);
// The four lists start empty here; _refresh_click empties them again before each reload, and
// _populatelist refills them.
mostCurrent.actNames.Initialize();
mostCurrent.actNames.Clear();
mostCurrent.actParm1s.Initialize();
mostCurrent.actParm1s.Clear();
mostCurrent.actParm2s.Initialize();
mostCurrent.actParm2s.Clear();
mostCurrent.urlList.Initialize();
mostCurrent.urlList.Clear();
_load_url();
return "";
}
/**
 * Stops ad reloads while the screen is not in front.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
adTimer.setEnabled(false);
return "";
}
public static String  _activity_resume() throws Exception{
adTimer.setEnabled(true);
return "";
}
/**
 * The three BannerAd2 handlers only log. A failed load is not retried here; the next timer tick
 * calls LoadAd again.
 */
public static String  _bannerad2_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("115007745","BannerAd2 Failure ! "+_errorcode,0);
return "";
}
public static String  _bannerad2_receivead() throws Exception{
Common.LogImpl("114942209","BannerAd2 Received !",0);
return "";
}
public static String  _bannerad2_presentscreen() throws Exception{
Common.LogImpl("115073281","BannerAd2 Present Screen ! ",0);
return "";
}
/**
 * _index is the position of the tapped item in _clv01. The guard skips items with no list entry,
 * such as the end item that _populatelist adds last, whose index equals the list size.
 */
public static String  _clv01_itemclick(int _index,Object _value) throws Exception{
mostCurrent._clv01._asview().BringToFront();
if (_index<mostCurrent.actNames.getSize()) { 
String _stract = ""+BA.ObjectToString(mostCurrent.actNames.Get(_index));
String _strp1 = ""+BA.ObjectToString(mostCurrent.actParm1s.Get(_index));
String _strp2 = ""+BA.ObjectToString(mostCurrent.actParm2s.Get(_index));
Common.LogImpl("114286856",BA.NumberToString(_index)+" = "+_stract+", "+_strp1+", "+_strp2,0);
// Only an act04 item stores its parm1 and parm2 as act04_P1 and act04_P2. The next _load_url sends
// act04_P1 as the mc value; the tap itself does not reload.
if ((_stract).equals("act04")) { 
main._sessionparams.Put("act04_P1",_strp1);
main._sessionparams.Put("act04_P2",_strp2);
 };
 };
return "";
}
// Builds the list rows from the downloaded (or bundled) XML.
public static String  _populatelist(String _xml) throws Exception{
// Clears the old items first. The caller must already have emptied the four action lists, as
// activity_create and _refresh_click do, so that list indices start again at 0.
mostCurrent._clv01._clear();
Map _root = new Map();
xml2map _xm = new xml2map();
_xm._initialize(processBA);
_root = _xm._parsestring(_xml);
Map _body = new Map();
// The parsed document is read by position: the first value of the root map is the body map, and
// the first value of the body is the list of row maps. Other keys at those levels are ignored.
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _root.GetValueAt(0));
List _rows = new List();
_rows = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _body.GetValueAt(0));
int _last = _rows.getSize()-1;
for (int _i = 0; _i <= _last; _i++) {
Map _row = new Map();
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _rows.Get(_i));
// Each value is read with a default, so a missing rowtype becomes "Nil" and goes to the unknown
// branch, and missing labels become empty strings.
String _rowtype = BA.ObjectToString(_row.GetDefault("rowtype","Nil"));
String _activityname = BA.ObjectToString(_row.GetDefault("activity",""));
String _parm1 = BA.ObjectToString(_row.GetDefault("parm1",""));
String _parm2 = BA.ObjectToString(_row.GetDefault("parm2",""));
String _url = BA.ObjectToString(_row.GetDefault("url",""));
Common.LogImpl("113238305","Row Type: "+_rowtype,0);
boolean _known = true;
// Each row type maps to one _create... method. Each builder gets the list's current width so the
// panel spans the list.
if (_rowtype.equals("bar01")) {
Common.LogImpl("113238308","Seperator !!!",0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci00item(mostCurrent._clv01._asview().getWidth(),_i,"").getObject()),"");
} else if (_rowtype.equals("box01")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
String _image = BA.ObjectToString(_row.GetDefault("image","warning_64_64.png"));
Common.LogImpl("113238315","LABEL1: "+_label1,0);
Common.LogImpl("113238316","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createbx01item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),"");
} else if (_rowtype.equals("barAds04")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
Common.LogImpl("113238321","LABEL1: "+_label1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createadsitem(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2).getObject()),"");
} else if (_rowtype.equals("bar00")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
Common.LogImpl("113238325","LABEL1: "+_label1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci01item(mostCurrent._clv01._asview().getWidth(),_i,_label1).getObject()),"");
} else if (_rowtype.equals("bar91")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _image = BA.ObjectToString(_row.GetDefault("image","ball00_32_32.png"));
Common.LogImpl("113238330","LABEL1: "+_label1,0);
Common.LogImpl("113238331","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci91item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_image).getObject()),"");
} else if (_rowtype.equals("bar92")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
String _label3 = BA.ObjectToString(_row.GetDefault("label3",""));
String _label4 = BA.ObjectToString(_row.GetDefault("label4",""));
String _label5 = BA.ObjectToString(_row.GetDefault("label5",""));
String _label6 = BA.ObjectToString(_row.GetDefault("label6",""));
String _image = BA.ObjectToString(_row.GetDefault("image","ball00_32_32.png"));
Common.LogImpl("113238341","LABEL1: "+_label1,0);
Common.LogImpl("113238342","LABEL2: "+_label2,0);
Common.LogImpl("113238343","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci92item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_label3,_label4,_label5,_label6).getObject()),"");
} else if (_rowtype.equals("bar71")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
String _image = BA.ObjectToString(_row.GetDefault("image","ball00_32_32.png"));
Common.LogImpl("113238349","LABEL1: "+_label1,0);
Common.LogImpl("113238350","LABEL2: "+_label2,0);
Common.LogImpl("113238351","IMAGE: "+_image,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci71item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_image).getObject()),"");
} else if (_rowtype.equals("bar72")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
Common.LogImpl("113238356","LABEL1: "+_label1,0);
Common.LogImpl("113238357","LABEL2: "+_label2,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci72item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2).getObject()),"");
} else if (_rowtype.equals("bar73")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
Common.LogImpl("113238362","LABEL1: "+_label1,0);
Common.LogImpl("113238363","LABEL2: "+_label2,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci73item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2).getObject()),"");
} else if (_rowtype.equals("bar74") || _rowtype.equals("bar76")) {
// Setting the colour to 0 makes the next bar75 row start the striping at light green, so each
// bar74 or bar76 header starts a new run.
currentLabelColor = 0;
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
Common.LogImpl("113238371","LABEL1: "+_label1,0);
Common.LogImpl("113238372","LABEL2: "+_label2,0);
// bar74 and bar76 share one row design; the row's parm2 selects its colour.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci74item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_parm2).getObject()),"");
} else if (_rowtype.equals("bar75")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
String _label2 = BA.ObjectToString(_row.GetDefault("label2",""));
String _label3 = BA.ObjectToString(_row.GetDefault("label3",""));
String _label4 = BA.ObjectToString(_row.GetDefault("label4",""));
String _label5 = BA.ObjectToString(_row.GetDefault("label5",""));
String _label6 = BA.ObjectToString(_row.GetDefault("label6",""));
String _label7 = BA.ObjectToString(_row.GetDefault("label7",""));
// The seven labels fill _createci75item's name, then its three value and icon pairs in turn.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci75item(mostCurrent._clv01._asview().getWidth(),_i,_label1,_label2,_label3,_label4,_label5,_label6,_label7).getObject()),"");
} else if (_rowtype.equals("bar77")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
Common.LogImpl("113238385","LABEL1: "+_label1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci77item(mostCurrent._clv01._asview().getWidth(),_i,_label1).getObject()),"");
} else if (_rowtype.equals("bar78")) {
String _label1 = BA.ObjectToString(_row.GetDefault("label1",""));
Common.LogImpl("113238389","LABEL1: "+_label1,0);
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createci78item(mostCurrent._clv01._asview().getWidth(),_i,_label1).getObject()),"");
} else {
// An unknown type gets neither a view nor list entries, so the lists stay aligned with the items.
_known = false;
}
// Only known row types get an entry in the action lists.
if (_known) {
String _stract = BA.ObjectToString(_row.GetDefault("activity",""));
Common.LogImpl("113238398","Activity: "+_stract,0);
// The four lists always grow together, so index n refers to the same item in each. For example,
// rows bar00, junk, bar72 give items 0 and 1 and list entries 0 and 1, and the junk row is
// dropped.
mostCurrent.actNames.Add(_stract);
String _strp1 = BA.ObjectToString(_row.GetDefault("parm1",""));
Common.LogImpl("113238401","Parm1: "+_strp1,0);
mostCurrent.actParm1s.Add(_strp1);
String _strp2 = BA.ObjectToString(_row.GetDefault("parm2",""));
Common.LogImpl("113238404","Parm2: "+_strp2,0);
mostCurrent.actParm2s.Add(_strp2);
String _strurl = BA.ObjectToString(_row.GetDefault("url",""));
Common.LogImpl("113238407","url: "+_strurl,0);
mostCurrent.urlList.Add(_strurl);
}
}
// The end item is added after the loop and gets no list entries, so its index equals actNames'
// size and the click guard skips it.
mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createenditem(mostCurrent._clv01._asview().getWidth()).getObject()),"");
// Hides the progress dialog that the loader showed in its first state.
Common.ProgressDialogHide();
// Font scaling is undone over the whole base panel once all rows exist.
_resetfontscale(mostCurrent._pnlbase);
// Scrolls back to the top after each rebuild.
mostCurrent._clv01._jumptoitem(0);
return "";
}
/**
 * Height is 80 dip on screens under 4.5 inches and 50 dip on larger ones.
 */
public static PanelWrapper  _createc01item(int _width,int _row,String _text) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(50);
_p1.SetLayoutAnimated(0,0,0,_width,Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5 ? Common.DipToCurrent(80) : _height);
_p1.LoadLayout("c01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci01item(int _width,int _row,String _text) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(60);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci01",mostCurrent.activityBA);
// LoadLayout rebinds _lblci01 to the label in this new panel, so this sets the new row's text. The
// other row builders rely on the same rebinding, and after a rebuild each label field refers to
// the last row of its type.
mostCurrent._lblci01.setText(BA.ObjectToCharSequence(_text));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci71item(int _width,int _row,String _label1,String _label2,String _image) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(40);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci71",mostCurrent.activityBA);
// Asset names are matched in lower case, and a name not found in the assets falls back to
// ball00_32_32.png.
String _str1 = _image.toLowerCase();
if (!File.Exists(File.getDirAssets(),_str1)) { 
_str1 = "ball00_32_32.png";
 };
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
// Builds a styled string: a 24 dip icon, then the label after a space in dark red at size 20.
// PopAll closes the open styles before the text is set.
_tmpcsb.Image(Common.LoadBitmap(File.getDirAssets(),_str1).getObject(),Common.DipToCurrent(24),Common.DipToCurrent(24),false);
_tmpcsb.Color(Colors.ARGB(255,139,0,0)).Size(20).Append(BA.ObjectToCharSequence(" "+_label1));
_tmpcsb.PopAll();
mostCurrent._lblci71a.setColor(Colors.White);
mostCurrent._lblci71a.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * Two labels on fixed orange and blue backgrounds; their click subs find this row through its item
 * index.
 */
public static PanelWrapper  _createci72item(int _width,int _row,String _label1,String _label2) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci72",mostCurrent.activityBA);
mostCurrent._lblci72a.setColor(Colors.ARGB(255,255,165,0));
mostCurrent._lblci72b.setColor(Colors.Blue);
mostCurrent._lblci72a.setText(BA.ObjectToCharSequence(_label1));
mostCurrent._lblci72b.setText(BA.ObjectToCharSequence(_label2));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci73item(int _width,int _row,String _label1,String _label2) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci73",mostCurrent.activityBA);
mostCurrent._lblci73a.setColor(colorGrey);
mostCurrent._lblci73b.setColor(colorGrey);
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
_tmpcsb.Color(Colors.Red).Size(16).Append(BA.ObjectToCharSequence(" "+_label1));
_tmpcsb.PopAll();
// A long second label shrinks: 20 or more characters give size 12, otherwise 16. For example, a
// 19-character text stays at 16.
int _textsize = _label2.length()>=20 ? 12 : 16;
CSBuilder _tmpcsb2 = new CSBuilder();
_tmpcsb2.Initialize();
_tmpcsb2.Color(Colors.Black).Size(_textsize).Append(BA.ObjectToCharSequence(_label2));
_tmpcsb2.PopAll();
mostCurrent._lblci73a.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
mostCurrent._lblci73b.setText(BA.ObjectToCharSequence(_tmpcsb2.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci74item(int _width,int _row,String _label1,String _label2,String _parm2) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci74",mostCurrent.activityBA);
// The colour depends on the last character of parm2: 8, 9 and 6 select the three _icolor values,
// and anything else, including an empty parm2, selects colorGreen. For example, "A8" gives
// _icolor_t8. label1 gets a space on its left and label2 a space on its right.
if (_parm2.endsWith("8")) {
mostCurrent._lblci74a.setColor(_icolor_t8);
mostCurrent._lblci74b.setColor(_icolor_t8);
} else if (_parm2.endsWith("9")) {
mostCurrent._lblci74a.setColor(_icolor_t9);
mostCurrent._lblci74b.setColor(_icolor_t9);
} else if (_parm2.endsWith("6")) {
mostCurrent._lblci74a.setColor(_icolor_t6);
mostCurrent._lblci74b.setColor(_icolor_t6);
} else {
mostCurrent._lblci74a.setColor(colorGreen);
mostCurrent._lblci74b.setColor(colorGreen);
}
mostCurrent._lblci74a.setText(BA.ObjectToCharSequence(" "+_label1));
mostCurrent._lblci74b.setText(BA.ObjectToCharSequence(_label2+" "));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci75item(int _width,int _row,String _label1,String _value1,String _icon1,String _value2,String _icon2,String _value3,String _icon3) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci75",mostCurrent.activityBA);
// Alternate the row background colour.
if (currentLabelColor==0) {
// The colour cycles 0 → light green → white → grey → white → grey and so on. After a bar74 header
// the bar75 rows show light green, white, grey, white. Before any header the value from _globals
// is light green, which makes the first row white. A value outside these four stays unchanged.
currentLabelColor = colorLightGreen;
} else if (currentLabelColor==colorLightGreen) {
currentLabelColor = colorWhite;
} else if (currentLabelColor==colorGrey) {
currentLabelColor = colorWhite;
} else if (currentLabelColor==colorWhite) {
currentLabelColor = colorGrey;
}
mostCurrent._lblci75a.setColor(currentLabelColor);
mostCurrent._lblci75b.setColor(currentLabelColor);
mostCurrent._lblci75c.setColor(currentLabelColor);
mostCurrent._lblci75d.setColor(currentLabelColor);
// Font size for each value: over 5 characters gives 12, otherwise 18 if it contains a dot, else
// 16. For example, "123456" gives 12, "12.5" gives 18 and "42" gives 16. value2 and value3 use the
// same rule.
int _size1 = _value1.length()>5 ? 12 : _value1.contains(".") ? 18 : 16;
int _color1;
// The icon text selects the colour. "down" is tested before "up", so a name containing both is
// blue, and a name containing neither is black.
if (_icon1.contains("down")) {
_color1 = Colors.Blue;
} else if (_icon1.contains("up")) {
_color1 = Colors.Red;
} else {
_color1 = Colors.Black;
}
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
_tmpcsb.Color(_color1).Size(_size1).Append(BA.ObjectToCharSequence(_value1));
// Only an icon string containing .png is drawn, as a 20 dip asset image after a space.
if (_icon1.contains(".png")) {
_tmpcsb.Append(BA.ObjectToCharSequence(" "));
_tmpcsb.Image(Common.LoadBitmap(File.getDirAssets(),_icon1).getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),false);
}
_tmpcsb.PopAll();
int _size2 = _value2.length()>5 ? 12 : _value2.contains(".") ? 18 : 16;
int _color2;
if (_icon2.contains("down")) {
_color2 = Colors.Blue;
} else if (_icon2.contains("up")) {
_color2 = Colors.Red;
} else {
_color2 = Colors.Black;
}
CSBuilder _tmpcsb2 = new CSBuilder();
_tmpcsb2.Initialize();
_tmpcsb2.Color(_color2).Size(_size2).Append(BA.ObjectToCharSequence(_value2));
if (_icon2.contains(".png")) {
_tmpcsb2.Append(BA.ObjectToCharSequence(" "));
_tmpcsb2.Image(Common.LoadBitmap(File.getDirAssets(),_icon2).getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),false);
}
_tmpcsb2.PopAll();
int _size3 = _value3.length()>5 ? 12 : _value3.contains(".") ? 18 : 16;
int _color3;
if (_icon3.contains("down")) {
_color3 = Colors.Blue;
} else if (_icon3.contains("up")) {
_color3 = Colors.Red;
} else {
_color3 = Colors.Black;
}
CSBuilder _tmpcsb3 = new CSBuilder();
_tmpcsb3.Initialize();
_tmpcsb3.Color(_color3).Size(_size3).Append(BA.ObjectToCharSequence(_value3));
if (_icon3.contains(".png")) {
_tmpcsb3.Append(BA.ObjectToCharSequence(" "));
_tmpcsb3.Image(Common.LoadBitmap(File.getDirAssets(),_icon3).getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),false);
}
_tmpcsb3.PopAll();
mostCurrent._lblci75a.setText(BA.ObjectToCharSequence(_label1));
mostCurrent._lblci75b.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
mostCurrent._lblci75c.setText(BA.ObjectToCharSequence(_tmpcsb2.getObject()));
mostCurrent._lblci75d.setText(BA.ObjectToCharSequence(_tmpcsb3.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * A single label on white, 40 dip high before the small-screen increase.
 */
public static PanelWrapper  _createci77item(int _width,int _row,String _label1) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(40);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci77",mostCurrent.activityBA);
mostCurrent._lblci77a.setColor(Colors.White);
mostCurrent._lblci77a.setText(BA.ObjectToCharSequence(_label1));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * A single label on colorGrey, 30 dip high before the small-screen increase.
 */
public static PanelWrapper  _createci78item(int _width,int _row,String _label1) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci78",mostCurrent.activityBA);
mostCurrent._lblci78a.setColor(colorGrey);
mostCurrent._lblci78a.setText(BA.ObjectToCharSequence(_label1));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * The label text is white at size 16 after a leading space, on the _icolor_t8 background.
 */
public static PanelWrapper  _createci91item(int _width,int _row,String _label1,String _image) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(30);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci91",mostCurrent.activityBA);
String _str1 = "ball00_32_32.png".toLowerCase();
File.Exists(File.getDirAssets(),_str1);
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
_tmpcsb.Color(Colors.White).Size(16).Append(BA.ObjectToCharSequence(" "+_label1));
_tmpcsb.PopAll();
mostCurrent._lblci91a.setColor(_icolor_t8);
mostCurrent._lblci91a.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createci92item(int _width,int _row,String _label1,String _label2,String _label3,String _label4,String _label5,String _label6) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(60);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
// The height is a fixed 70 dip on tall screens; otherwise it is 60 dip with the small-screen 5%
// increase.
_p1.SetLayoutAnimated(0,0,0,_width,isTallScreen ? Common.DipToCurrent(70) : _height);
_p1.LoadLayout("ci92",mostCurrent.activityBA);
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
_tmpcsb.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(""+_label1));
_tmpcsb.PopAll();
CSBuilder _tmpcsb2 = new CSBuilder();
_tmpcsb2.Initialize();
_tmpcsb2.Color(Colors.Black).Size(20).Append(BA.ObjectToCharSequence(""+_label2));
_tmpcsb2.PopAll();
CSBuilder _tmpcsb3 = new CSBuilder();
_tmpcsb3.Initialize();
_tmpcsb3.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(""+_label3));
_tmpcsb3.PopAll();
CSBuilder _tmpcsb4 = new CSBuilder();
_tmpcsb4.Initialize();
// label5 only selects the colour of label4: exactly "black" gives black, and any other value gives
// blue.
if (_label5.compareTo("black")==0) {
_tmpcsb4.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(""+_label4));
} else {
_tmpcsb4.Color(Colors.Blue).Size(16).Append(BA.ObjectToCharSequence(""+_label4));
}
_tmpcsb4.PopAll();
CSBuilder _tmpcsb5 = new CSBuilder();
_tmpcsb5.Initialize();
// label6 turns red when it contains the escaped character and stays black otherwise; both cases
// use size 20.
if (_label6.contains("\u8d0f")) {
_tmpcsb5.Color(Colors.Red).Size(20).Append(BA.ObjectToCharSequence(""+_label6));
} else {
_tmpcsb5.Color(Colors.Black).Size(20).Append(BA.ObjectToCharSequence(""+_label6));
}
_tmpcsb5.PopAll();
mostCurrent._lblci92c.setColor(colorGrey);
mostCurrent._lblci92e.setColor(colorGrey);
mostCurrent._lblci92a.setColor(colorLightGreen);
mostCurrent._lblci92a.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
mostCurrent._lblci92b.setColor(colorGrey);
mostCurrent._lblci92b.setText(BA.ObjectToCharSequence(_tmpcsb2.getObject()));
mostCurrent._lblci92d.setColor(Colors.White);
mostCurrent._lblci92d.setText(BA.ObjectToCharSequence(_tmpcsb3.getObject()));
mostCurrent._lblci92f.setColor(Colors.White);
mostCurrent._lblci92f.setText(BA.ObjectToCharSequence(_tmpcsb4.getObject()));
mostCurrent._lblci92g.setColor(colorGrey);
mostCurrent._lblci92g.setText(BA.ObjectToCharSequence(_tmpcsb5.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createadsitem(int _width,int _row,String _pricea,String _priceb) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = act004.mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(325);
if (Common.GetDeviceLayoutValues(act004.mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
// The height is 340 dip on tall screens; otherwise it is 325 dip, or 5% more on small screens,
// tall enough for the medium-rectangle banner.
_p1.SetLayoutAnimated(0,0,0,_width,isTallScreen ? Common.DipToCurrent(340) : _height);
_p1.LoadLayout("ciAds04",act004.mostCurrent.activityBA);
// The banner is placed only if adBanner was initialised in activity_create. It fills the ads
// panel, and a load starts at once. It leaves the panel of the list a Refresh replaced.
if (act004.mostCurrent.adBanner.IsInitialized()) { 
// There is only one adBanner, so when several barAds04 rows exist, only the row built last keeps
// the banner.
act004.mostCurrent.adBanner.RemoveView();
// The banner takes the size _pnlads received from the ciAds04 layout, so that layout has to be
// loaded first.
act004.mostCurrent._pnlads.AddView(act004.mostCurrent.adBanner.getObject(),0,0,act004.mostCurrent._pnlads.getWidth(),act004.mostCurrent._pnlads.getHeight());
act004.mostCurrent.adBanner.LoadAd();
 };
CSBuilder _tmpcsb = new CSBuilder();
_tmpcsb.Initialize();
_tmpcsb.Color(Colors.ARGB(255,139,0,0)).Size(20).Append(BA.ObjectToCharSequence(" "+_pricea));
_tmpcsb.PopAll();
CSBuilder _tmpcsb2 = new CSBuilder();
_tmpcsb2.Initialize();
_tmpcsb2.Color(Colors.Red).Size(16).Append(BA.ObjectToCharSequence(" "+_priceb));
_tmpcsb2.PopAll();
act004.mostCurrent._lblciadsa.setColor(Colors.White);
act004.mostCurrent._lblciadsa.setText(BA.ObjectToCharSequence(_tmpcsb.getObject()));
act004.mostCurrent._lblciadsb.setColor(colorGrey);
act004.mostCurrent._lblciadsb.setText(BA.ObjectToCharSequence(_tmpcsb2.getObject()));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
public static PanelWrapper  _createbx01item(int _width,int _row,String _chinesevn,String _gradevn,String _wantunit) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = act004.mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(100);
if (Common.GetDeviceLayoutValues(act004.mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("bx01",act004.mostCurrent.activityBA);
// The image name is matched in lower case, and a name not found in the assets falls back to
// warning_64_64.png.
String _str1 = _wantunit.toLowerCase();
String _dirassets = File.getDirAssets();
if (!File.Exists(_dirassets,_str1)) { 
_str1 = "warning_64_64.png";
 };
// The bitmap is resized to the image view's current size with its aspect ratio kept, so the view
// must already be sized by the bx01 layout.
act004.mostCurrent._imgbx01.SetBitmap(act004.mostCurrent.xui.LoadBitmapResize(_dirassets,_str1,act004.mostCurrent._imgbx01.getWidth(),act004.mostCurrent._imgbx01.getHeight(),true).getObject());
act004.mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(_chinesevn));
act004.mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(_gradevn));
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * Closing item, 80 dip high before the small-screen increase; it is never added to the action
 * lists.
 */
public static PanelWrapper  _createenditem(int _width) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(80);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("end01",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * Separator row, 20 dip high before the small-screen increase; its text argument is not shown on
 * the row.
 */
public static PanelWrapper  _createci00item(int _width,int _row,String _chinesevn) throws Exception{
B4XViewWrapper _p1 = new B4XViewWrapper();
_p1 = mostCurrent.xui.CreatePanel(processBA,"");
int _height = Common.DipToCurrent(20);
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_height = (int) (_height*1.05);
 };
_p1.SetLayoutAnimated(0,0,0,_width,_height);
_p1.LoadLayout("ci00",mostCurrent.activityBA);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.getObject());
}
/**
 * Runs on every creation through the globals event, before activity_create. It replaces each view
 * wrapper with a new, uninitialised one for LoadLayout to bind, creates new empty action lists,
 * and resets colours, striping and the screen-height flags, so values from an earlier instance do
 * not carry over.
 */
public static String  _globals() throws Exception{
mostCurrent.adBanner = new AdViewWrapper();
mostCurrent.xui = new B4XViewWrapper.XUI();
mostCurrent._acactionbar1 = new ACToolbarDarkWrapper();
mostCurrent.appCompatBase = new AppCompatBase();
mostCurrent.actionBar = new ACActionBar();
mostCurrent._clv01 = new customlistview();
mostCurrent._pnlbase = new PanelWrapper();
mostCurrent._pnlci00 = new B4XViewWrapper();
mostCurrent._pnlbx01 = new B4XViewWrapper();
mostCurrent._lblbx01a = new B4XViewWrapper();
mostCurrent._lblbx01b = new B4XViewWrapper();
mostCurrent._imgbx01 = new B4XViewWrapper();
mostCurrent.panelBx02 = new B4XViewWrapper();
mostCurrent._pnlads = new B4XViewWrapper();
mostCurrent._lblciadsa = new B4XViewWrapper();
mostCurrent._lblciadsb = new B4XViewWrapper();
mostCurrent._pnlci71 = new B4XViewWrapper();
mostCurrent._lblci71a = new B4XViewWrapper();
mostCurrent._pnlci72 = new B4XViewWrapper();
mostCurrent._lblci72a = new B4XViewWrapper();
mostCurrent._lblci72b = new B4XViewWrapper();
mostCurrent._pnlci73 = new B4XViewWrapper();
mostCurrent._lblci73a = new B4XViewWrapper();
mostCurrent._lblci73b = new B4XViewWrapper();
mostCurrent._pnlci74 = new B4XViewWrapper();
mostCurrent._lblci74a = new B4XViewWrapper();
mostCurrent._lblci74b = new B4XViewWrapper();
mostCurrent._pnlci75 = new B4XViewWrapper();
mostCurrent._lblci75a = new B4XViewWrapper();
mostCurrent._lblci75b = new B4XViewWrapper();
mostCurrent._lblci75c = new B4XViewWrapper();
mostCurrent._lblci75d = new B4XViewWrapper();
mostCurrent._pnlci77 = new B4XViewWrapper();
mostCurrent._lblci77a = new B4XViewWrapper();
mostCurrent._pnlci78 = new B4XViewWrapper();
mostCurrent._lblci78a = new B4XViewWrapper();
mostCurrent._pnlci91 = new B4XViewWrapper();
mostCurrent._lblci91a = new B4XViewWrapper();
mostCurrent._pnlci92 = new B4XViewWrapper();
mostCurrent._lblci92a = new B4XViewWrapper();
mostCurrent._lblci92b = new B4XViewWrapper();
mostCurrent._lblci92c = new B4XViewWrapper();
mostCurrent._lblci92d = new B4XViewWrapper();
mostCurrent._lblci92e = new B4XViewWrapper();
mostCurrent._lblci92f = new B4XViewWrapper();
mostCurrent._lblci92g = new B4XViewWrapper();
mostCurrent._pnlci01 = new B4XViewWrapper();
mostCurrent._lblci01 = new B4XViewWrapper();
mostCurrent.hkjcBitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent.accessibility = new Accessibility.Accessibility2();
xmlFileName = "act001.xml";
mostCurrent.actNames = new List();
mostCurrent.actParm1s = new List();
mostCurrent.actParm2s = new List();
mostCurrent.urlList = new List();
// Every row colour here is fully opaque, with alpha 255.
colorGreen = Colors.ARGB(255,101,171,59);
colorLightGreen = Colors.ARGB(255,193,221,168);
colorGrey = Colors.ARGB(255,235,235,235);
colorWhite = Colors.White;
currentLabelColor = colorLightGreen;
_icolor_t8 = Colors.ARGB(255,255,136,0);
_icolor_t9 = Colors.ARGB(255,255,173,50);
_icolor_t6 = Colors.ARGB(255,186,55,55);
deviceHeightDip = 0.0F;
isTallScreen = false;
return "";
}
public static String  _hkjc_click() throws Exception{
IntentWrapper _appintent = null;
Common.LogImpl("114221314","HKJC Clicked !",0);
mostCurrent._activity.CloseMenu();
_appintent = new IntentWrapper();
// When no launch intent is found for the named package, the returned intent is not initialised and
// a message box is shown instead.
_appintent = new PackageManagerWrapper().GetApplicationIntent("com.hkjc.bet");
if (_appintent.IsInitialized()) { 
Common.StartActivity(processBA,_appintent.getObject());
 }else {
Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
public static String  _lblci72a_click() throws Exception{
int _index = 0;
String _strx = "";
// Sender is the tapped label. _getitemindexfromview maps it to its item index in _clv01, which is
// also its index in actNames.
_index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("114548994","72A clicked. Index: "+Common.SmartStringFormatter("",(Object)(_index)),0);
_strx = BA.ObjectToString(mostCurrent.actNames.Get(_index));
Common.LogImpl("114548997","Go : "+_strx,0);
switch (BA.switchObjectToInt(_strx,"act03")) {
case 0:
 break;
}
;
return "";
}
public static String  _lblci72b_click() throws Exception{
Phone.PhoneIntents _pi = null;
int _index = 0;
String _strx = "";
_index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("114614530","72B clicked. Index: "+Common.SmartStringFormatter("",(Object)(_index)),0);
_strx = BA.ObjectToString(mostCurrent.urlList.Get(_index));
Common.LogImpl("114614533","Go Url: "+_strx,0);
if (_strx.length()>5 && _iswebaddress(_strx)) { 
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,_pi.OpenBrowser(_strx));
 };
return "";
}
private static boolean _iswebaddress(String _s) {
String _lower = _s.trim().toLowerCase(BA.cul);
return _lower.startsWith("http://") || _lower.startsWith("https://");
}
public static void  _load_url() throws Exception{
// Starts a new loader at state 0. The call returns as soon as the loader reaches its WaitFor, and
// the list is rebuilt later when jobdone resumes it.
ResumableSub_Load_Url rsub = new ResumableSub_Load_Url(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the download. resume runs first with state 0 and again with the finished job
 * after WaitFor; each case sets the next state and continue moves the loop on. catchState names
 * the state an exception jumps to, and 0 means the exception is rethrown.
 */
public static class ResumableSub_Load_Url extends BA.ResumableSub {
public ResumableSub_Load_Url(act004 parent) {
this.parent = parent;
}
act004 parent;
String _strxml = "";
String _strform1 = "";
String _strform2 = "";
httpjob _j = null;
String _url = "";
String _strdata = "";
SaxParser _parser = null;
File.InputStreamWrapper _xstream = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
_strxml = "";
_strform1 = BA.ObjectToString(main._sessionparams.GetDefault("act04_P1",""));
_strform2 = BA.ObjectToString(main._sessionparams.GetDefault("act04_P2",""));
_j = new httpjob();
_j._initialize(processBA,"",act004.getObject());
// mc carries act04_P1 stored by _clv01_itemclick, or an empty value if none is stored. rrr is a
// four-digit random number that makes each URL different.
_url = "http://feed.example/fbjqq3/fbr04.php?"+codepass._buildrequestquery(mostCurrent.activityBA)+"&mc="+_strform1+"&rrr="+BA.NumberToString(Common.Rnd(1000,9999));
Common.LogImpl("113172749","Url: "+_url,0);
_j._download(_url);
// The request timeout is 30000 ms, that is 30 seconds.
_j._getrequest().setTimeout(30000);
// Suspends here; jobdone from this _j resumes the sub at state 28 with the job in result[0].
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 28;
return;

case 28:
this.state = 1;
_j = (httpjob) result[0];
continue;

// A successful job goes to state 3 and a failed one to state 11, which reads the bundled
// box01.xml.
case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}
continue;

case 3:
this.state = 4;
Common.LogImpl("113172754","Data: "+_j._getstring(),0);
_strdata = _j._getstring();
continue;

// A reply of 50 characters or fewer is treated as unusable and replaced by box01.xml, for example
// an empty body or a 40-character error text.
case 4:
this.state = 9;
if (_strdata.length()>50) { 
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
this.state = 9;
_strxml = _j._getstring();
continue;

case 8:
this.state = 9;
_strxml = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

case 9:
this.state = 12;
continue;

case 11:
this.state = 12;
_strxml = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

// The job is released on both paths before parsing.
case 12:
this.state = 13;
_j._release();
continue;

// The text can be empty here only if box01.xml itself is empty; then the list is left as it is and
// only the dialog is hidden.
case 13:
this.state = 27;
if (_strxml.length()>0) { 
this.state = 15;
}else {
this.state = 26;
}
continue;

case 15:
this.state = 16;
_strdata = _strxml;
continue;

// States 16 and 18 wrap the parse in a try, and catchState 20 is where an exception from Parse
// sends control.
case 16:
this.state = 21;
this.catchState = 20;
this.state = 18;
continue;

case 18:
this.state = 21;
this.catchState = 20;
_parser = new SaxParser();
_parser.Initialize(processBA);
_xstream = new File.InputStreamWrapper();
_xstream = _stringtostream(_strdata);
_parser.Parse(_xstream.getObject(),"Parser");
_xstream.Close();
continue;

// Logs the error and clears the text, so state 21 replaces it with box01.xml.
case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("113172785",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_strxml = "";
continue;

// Sets catchState back to 0 so later errors are rethrown. Text that parsed is kept, and emptied
// text is replaced by the bundled file.
case 21:
this.state = 24;
this.catchState = 0;
if (_strxml.length()==0) { 
this.state = 23;
}
continue;

case 23:
this.state = 24;
_strxml = _readtextfile(File.getDirAssets(),"box01.xml");
continue;

// _populatelist receives the network text, or box01.xml on any fallback path.
case 24:
this.state = 27;
_populatelist(_strxml);
continue;

case 26:
this.state = 27;
Common.ProgressDialogHide();
continue;

case 27:
this.state = -1;
continue;

default:
continue;
}
}
} catch (Exception e) {
// With catchState 0 the error leaves the sub; otherwise the loop continues at the catch state and
// the error is stored for LastException.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Creates adTimer once per process. Because it is static, each new instance's activity_create
 * initialises and enables the same timer.
 */
public static String  _process_globals() throws Exception{
adTimer = new Timer();
return "";
}
// Reads a text file and drops a leading byte order mark.
public static String  _readtextfile(String _filedirectory,String _filename) throws Exception{
String _s = "";
_s = File.ReadString(_filedirectory,_filename);
// For example, a file that starts with this mark followed by "<root>" returns text that starts at
// "<".
if (_s.startsWith(BA.ObjectToString(Character.valueOf(Common.Chr(0xfeff))))) { 
_s = _s.substring(1);};
return _s;
}
public static String  _refresh_click() throws Exception{
Common.LogImpl("114483458","Refresh !",0);
mostCurrent._activity.CloseMenu();
// The action lists are emptied here because _populatelist clears only the item list; the items
// themselves are rebuilt when the download finishes.
mostCurrent.actNames.Clear();
mostCurrent.actParm1s.Clear();
mostCurrent.actParm2s.Clear();
mostCurrent.urlList.Clear();
_load_url();
return "";
}
// Undoes the user's font scale on all labels, buttons and spinners in the panel tree.
public static String  _resetfontscale(PanelWrapper _pnl) throws Exception{
// Walks the panel's direct children, recursing into each ViewGroup, and divides each text size by
// the user font scale. For example, size 18 at scale 1.5 becomes 12, and at scale 1.0 nothing
// changes.
ConcreteViewWrapper _vw = new ConcreteViewWrapper();
LabelWrapper _t1 = null;
ACButtonWrapper _t2 = null;
SpinnerWrapper _t3 = null;
int _count = _pnl.getSize();
for (int _i = 0; _i < _count; _i++) {
_vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pnl.Get(_i));
Common.LogImpl("114745602","view: "+BA.ObjectToString(_vw),0);
// ViewGroups are tested first, so panels are walked into instead of being resized.
if (_vw.getObjectOrNull() instanceof ViewGroup) { 
_resetfontscale((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _vw.getObject()));
 }else if(_vw.getObjectOrNull() instanceof TextView) { 
Common.LogImpl("114745606","Label Scale...",0);
_t1 = new LabelWrapper();
_t1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vw.getObject());
_t1.setTextSize((float) (_t1.getTextSize()/(double)mostCurrent.accessibility.GetUserFontScale()));
 }else if(_vw.getObjectOrNull() instanceof Button) { 
Common.LogImpl("114745610","ACButton Scale...",0);
_t2 = new ACButtonWrapper();
_t2 = (ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ACButtonWrapper(), (Button) _vw.getObject());
_t2.setTextSize((float) (_t2.getTextSize()/(double)mostCurrent.accessibility.GetUserFontScale()));
 }else if(_vw.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
Common.LogImpl("114745614","Spiner Scale...",0);
_t3 = new SpinnerWrapper();
_t3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _vw.getObject());
_t3.setTextSize((float) (_t3.getTextSize()/(double)mostCurrent.accessibility.GetUserFontScale()));
 };
 }
return "";
}
/**
 * Encodes the text as UTF-8 into an in-memory stream for the SAX parser.
 */
public static File.InputStreamWrapper  _stringtostream(String _s) throws Exception{
File.InputStreamWrapper _i = null;
byte[] _b = null;
_i = new File.InputStreamWrapper();
_b = _s.getBytes("UTF8");
_i.InitializeFromBytesArray(_b,0,_b.length);
return _i;
}
/**
 * Each tick asks for a new banner; it runs every 60 seconds while the timer is on.
 */
public static String  _timeract04_tick() throws Exception{
Common.LogImpl("114680065","Ad Reload",0);
mostCurrent.adBanner.LoadAd();
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Both parser callbacks return without doing anything, so the loader's Parse call matters only for
 * whether it throws.
 */
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
}
