/*
 * Android screen that downloads an XML list of rows, turns each row into a styled panel inside a
 * custom list view, and shows banner ads. Lifecycle callbacks forward into a process-wide BA
 * runtime, which raises named events onto the static underscore methods: "globals" first recreates
 * the view wrappers, lists and colours, then "activity_create" picks a layout from the session's
 * mode flag, sets up ads and a reload timer, and starts the asynchronous download. The Load_Url
 * resumable sub fetches and checks the XML, falls back to a bundled asset, and hands the text to
 * _populatelistfromxml. That method builds rows through the _create factories and fills four
 * parallel lists that the click handlers index by list position. Handlers are static and reach
 * this instance's views through mostCurrent.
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
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.preferences.PreferenceManagerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the runtime can add menu items and reach this instance. One instance
 * is meant to be live at a time: mostCurrent points at it, and a newer onCreate finishes an older
 * one that is still alive.
 */
public class act002 extends AppCompatActivity implements B4AActivity {
    /**
     * Row colours set in _globals. _createci74 picks t6, t8 or t9 from the last character of
     * parm2. The teal _icolor_hkjc (36,191,191) colours the right half of ci72 rows and usable
     * ci97 buttons.
     */
    public static int _icolor_hkjc;
    public static int _icolor_t6;
    public static int _icolor_t8;
    public static int _icolor_t9;
    /**
     * _timeract02 reloads the rectangle ad in read-only mode and _timeract2 reloads the bottom
     * banner otherwise. Each is armed in _activity_create with a 60000 ms interval and raises
     * timerAct02_Tick or TimerACT2_Tick.
     */
    public static Timer _timeract02;
    public static Timer _timeract2;
    /**
     * Screen height in dip, which is pixel height divided by scale. For example, 2400 px at scale
     * 2.625 gives about 914 dip. Above 720 dip, _istallscreen becomes true, and most row factories
     * then switch to fixed taller heights.
     */
    public static float _deviceheightdip;
    public static boolean _istallscreen;
    public static String _xmlfile = "";
    /**
     * _modeflag holds the session's act02_P2 value. Only the exact text "RO" sets _isromode, which
     * changes the layout, the ad placement, the menu items and how bar71 and bar72 rows render.
     */
    public static String _modeflag = "";
    public static boolean _isromode;
    /**
     * Colour-cycle state for bar75 rows. It holds the colour the last bar75 row used, and 0 means
     * restart. bar74 and bar76 rows reset it to 0, and so does _globals.
     */
    public static int _colorchangemode;
    public static int _colorlightgray;
    public static int _colorgreen;
    public static int _colorlightgreen;
    public static int _colorwhite;
    public static int _colorsilver;
    /**
     * Static flags shared by all instances. afterFirstLayout stops WaitForLayout once the layout
     * is measured. dontPause makes onPause raise the pause event without marking the activity
     * paused. isFirst is passed to activity_create as FirstTime and cleared after the first create
     * in this process.
     */
    static boolean afterFirstLayout;
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    static boolean isFirst = true;
    /**
     * The instance that events act on. It is set in onCreate and onResume and cleared in onPause
     * unless dontPause is set. The static handlers dereference it directly, so they expect a live
     * instance.
     */
    public static act002 mostCurrent;
    /**
     * Weak handle to a paused, not-finishing instance, kept so a later onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime created by the first onCreate and kept across instances. It owns event
     * dispatch, hooks and the paused flag.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    /**
     * Per-instance runtime objects built in afterFirstLayout. _activity stays null until then, and
     * onPause checks that to skip instances whose create never completed.
     */
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Items collected through addMenuItem during activity_create, turned into real menu entries in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists for the key handlers. null means the lookup hasn't happened yet;
     * the first key event fills it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * adBannerTop is the rectangle ad placed inside the ciAds02 row in read-only mode. adBanner is
     * the banner docked at the bottom in the other mode. Each is initialized only when
     * main._isready.
     */
    public AdViewWrapper adBannerTop = null;
    public AdViewWrapper adBanner = null;
    public B4XViewWrapper.XUI _xui = null;
    public ACToolbarDarkWrapper _acactionbar1 = null;
    public AppCompatBase appCompatBase = null;
    public ACActionBar actionBar = null;
    /**
     * The scrolling list whose items are the panels returned by the _create factories. Its item
     * positions match the indices of actNames and the other parallel lists.
     */
    public customlistview _clv01 = null;
    public PanelWrapper _pnlbase = null;
    /**
     * Wrappers that LoadLayout binds to the views of the same name in a row layout. Each row load
     * rebinds them to the new row's views, so a factory must set texts and colours right after
     * loading, before the next row is built.
     */
    public B4XViewWrapper _pnlci00 = null;
    public B4XViewWrapper _pnlbx01 = null;
    public B4XViewWrapper _lblbx01a = null;
    public B4XViewWrapper _lblbx01b = null;
    public B4XViewWrapper _imgbx01 = null;
    public B4XViewWrapper _pnlciwarning1 = null;
    public B4XViewWrapper _lblciwarning = null;
    public B4XViewWrapper warningHolder = null;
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
    public B4XViewWrapper _pnlci7a = null;
    public B4XViewWrapper _lblci7aa = null;
    public B4XViewWrapper _lblci7ab = null;
    public B4XViewWrapper _pnlci7b = null;
    public B4XViewWrapper _lblci7ba = null;
    public B4XViewWrapper _lblci7bb = null;
    public B4XViewWrapper _pnlci7c = null;
    public B4XViewWrapper _lblci7ca = null;
    public B4XViewWrapper _lblci7cb = null;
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
    public B4XViewWrapper _pnlci53 = null;
    public B4XViewWrapper _pnlci54 = null;
    public B4XViewWrapper _lblci54 = null;
    public B4XViewWrapper _pnlci55 = null;
    public B4XViewWrapper _lblci55a = null;
    public B4XViewWrapper _lblci55b = null;
    public B4XViewWrapper _pnlci97 = null;
    public B4XViewWrapper _lblci97a = null;
    /**
     * Menu icons loaded from assets in _activity_create. refreshBitmap is loaded only outside
     * read-only mode.
     */
    public CanvasWrapper.BitmapWrapper hkjcBitmap = null;
    public CanvasWrapper.BitmapWrapper refreshBitmap = null;
    public Accessibility.Accessibility2 accessibility = null;
    /**
     * Parallel lists indexed by list-view position, holding the activity, parm1, parm2 and url of
     * each recognised row. The footer added after the last row has no entry, so an index equal to
     * the list size means the footer.
     */
    public List actNames = null;
    public List actParm1s = null;
    public List actParm2s = null;
    public List urls = null;
    public main _main = null;
    public starter _starter = null;
    public actmain _actmain = null;
    public act001 _act001 = null;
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
     * Makes this the current instance. It then either builds the process runtime on first launch
     * or finishes a different earlier instance. The content is an empty BALayout, and create
     * events wait until WaitForLayout sees it measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            // Created once per process. loadHtSubs reads this class's methods so later events can
            // be raised by name.
            processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act002");
            processBA.loadHtSubs(this.getClass());
            // The display density, such as 2.0 or 3.0, becomes the scale for dip conversions;
            // DipToCurrent(50) at 3.0 gives 150 px.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            // Finishing the older instance keeps two copies from both reacting to events that go
            // through mostCurrent.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act002).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout raises create and resume, so events don't
        // reach a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous activity runtime; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // wl is passed to the starter helper. Only when startFromActivity returns true does this
        // method post it after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
     * height and width into the layout params and runs afterFirstLayout once. It stops early if
     * layout has already been handled or if no instance is current.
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
     * Runs once the root is measured. It builds the activity runtime, runs process globals, raises
     * globals and then activity_create, and finally raises the resume event. globals must come
     * before activity_create: _globals replaces the wrappers and lists that LoadLayout and the
     * create code then fill.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.act002");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the static view id counter to 0 before any of this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode (runtime check), it raises SHELL on the first create and CREATE with the
        // runtime objects, then rebinds the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.act002", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act002) Create " + (isFirst ? "(first time)" : "") + " **");
        // The runtime dispatches this to _activity_create with isFirst as FirstTime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can change which instance is current. In that case this one stops here
        // without unpausing or raising resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act002) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and later, so the items added during activity_create
        // appear. The method is called reflectively, and a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily. While it is still null, onCreateOptionsMenu returns false and no menu
        // shows.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button when an activity_actionbarhomeclick handler exists, and
     * lets the hook take over if it returns true. It then adds each collected item with its icon.
     * The click listener gets the lower-cased event name, so "hkjc" and "refresh" reach
     * _hkjc_click and _refresh_click.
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
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. Only items added with addToBar
                        // true, such as Refresh, ask for a slot on the bar; the others stay in the
                        // overflow menu.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's locale before "_click" is appended.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home comes from the up arrow. It raises activity_actionbarhomeclick and
        // reports the selection as handled; other ids go to the default handling.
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

    /**
     * The focus change is raised only when a handler for it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Turns a menu tap into the "<event>_click" event, passing the item title as the sender.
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

    public static Class<?> getObject() {
        return act002.class;
    }

    /**
     * Runs the hook first, then activity_keypress if that handler exists. On API 18 and later,
     * Back is posted to the handler queue and reported as consumed at once. Other keys run the
     * handler now and fall through to the default when it doesn't consume them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // A deferred Back has already been reported as consumed, so runDirectly finishes the
            // activity itself when the handler returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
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
     * Runs activity_keypress either straight away or later from the handler queue, with kc
     * carrying the deferred key code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A handler result of true, or null, consumes the key. false lets other keys pass, but
         * false on Back finishes the activity. For example, Back with a false result finishes the
         * activity and still returns true.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Works like onKeyDown for activity_keyup, without the Back deferral. A true or null result
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Returns early if create never finished (_activity null) or if another instance is current.
     * Otherwise it dismisses message boxes and raises activity_pause, passing isFinishing as
     * UserClosed. Unless dontPause is set, it then marks the runtime paused and clears
     * mostCurrent, so events no longer reach this instance.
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
            BA.LogInfo("** Activity (act002) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act002) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so a newer onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handle so onCreate won't try to finish an instance that is already destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again. After a completed create, the resume event is posted
     * through ResumeMessage rather than raised inline; the hook runs immediately either way.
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
     * Posted runnable that raises activity_resume only if the instance that posted it is still
     * mostCurrent, so a resume from a replaced instance is dropped. It unpauses the runtime before
     * raising, and it checks again because logging sits between the two steps.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            act002 current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act002) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Passes the result to the runtime first; the hook then receives only the request and result
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per requested permission. A grant result of 0,
     * which is PackageManager.PERMISSION_GRANTED, becomes true. For example, two permissions with
     * results {0, -1} raise (p0, true) and then (p1, false), through the cross-thread path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure, including a missing class or method, is rethrown as an unchecked RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Toolbar navigation, the up arrow enabled in _activity_create, closes this screen.
     */
    public static String _acactionbar1_navigationitemclick() throws Exception {
        Common.LogImpl("111665411", "ActionBar Clicked !", 0);
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Chooses read-only mode from the session and loads actBase2 or actBase3. It installs the
     * toolbar as the action bar, titled with the app label, and adds menu items. It then sizes the
     * ads and arms at most one reload timer. Finally it empties the four parallel lists and starts
     * the asynchronous load, so the list stays empty until the download or the asset fallback
     * finishes.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        _modeflag = BA.ObjectToString(main._sessionparams.GetDefault("act02_P2", ""));
        // "RO" selects the read-only layout with the large ad banner
        if (_modeflag.equals("RO")) {
            _isromode = true;
        } else {
            _isromode = false;
        }
        if (!_isromode) {
            mostCurrent._activity.LoadLayout("actBase2", mostCurrent.activityBA);
        } else {
            mostCurrent._activity.LoadLayout("actBase3", mostCurrent.activityBA);
        }
        mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
        mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
        mostCurrent.actionBar.setShowUpIndicator(true);
        mostCurrent._acactionbar1.InitMenuListener();
        mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence("" + B4AApplication.getLabelName()));
        mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
        new XmlLayoutBuilder();
        new BitmapDrawable();
        // The first menu item appears in both modes with addToBar false. Refresh is added only
        // outside read-only mode and asks for a bar slot.
        mostCurrent.hkjcBitmap.Initialize(File.getDirAssets(), "horseshoe_b48.png");
        mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"), "hkjc",
                mostCurrent.hkjcBitmap.getObject(), false);
        if (!_isromode) {
            mostCurrent.refreshBitmap.Initialize(File.getDirAssets(), "ic_refresh_black_24dp.png");
            mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"), "refresh",
                    mostCurrent.refreshBitmap.getObject(), true);
        }
        // For example, 1920 px at scale 3 is 640 dip, which is not tall, while 2560 px at scale 2
        // is 1280 dip, which is tall. This line only ever sets the flag to true; _globals resets
        // it to false before each create.
        _deviceheightdip = (float) ((double) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height
                / (double) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
        if (_deviceheightdip > 720.0F) {
            _istallscreen = true;
        }
        // Both timers are disabled before either mode arms one. When main._isready is false,
        // neither keeps ticking from an earlier create.
        _timeract02.setEnabled(false);
        _timeract2.setEnabled(false);
        // Ads and timers are set up only when main._isready. Read-only mode creates the rectangle
        // ad; _createciads02 later places it in a list row, and the ad reloads every minute.
        if (_isromode && main._isready) {
            mostCurrent.adBannerTop.Initialize2(mostCurrent.activityBA, "BannerAd2",
                    main._apipatha, AdViewWrapper.SIZE_IAB_MRECT);
            _timeract02.Initialize(processBA, "timerAct02", 60000L);
            _timeract02.setEnabled(true);
        } else if (main._isready) {
            // Recomputes the same screen height in dip as _deviceheightdip, for choosing the
            // banner height.
            float uiHeight = (float) ((double) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height
                    / (double) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
            Common.LogImpl("19699392",
                    "H: " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)
                    + " S: " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),
                    0);
            int adHeight;
            // Banner height follows screen height in dip: up to 400 gives 32 dip, over 400 up to
            // 720 gives 50, and taller gives 90. For example, 1280 px at scale 2 is 640 dip, which
            // gives 50 dip, or 100 px.
            if (uiHeight <= 400.0F) {
                Common.LogImpl("19699397", "AdMob Height: 32dip", 0);
                adHeight = Common.DipToCurrent(32);
            } else if (uiHeight > 400.0F && uiHeight <= 720.0F) {
                Common.LogImpl("19699400", "AdMob Height: 50dip", 0);
                adHeight = Common.DipToCurrent(50);
            } else {
                adHeight = Common.DipToCurrent(90);
            }
            Common.DipToCurrent(50);
            // Only the 50-dip case uses SIZE_BANNER; the 32 and 90 dip cases request
            // SIZE_SMART_BANNER in the same slot.
            if (adHeight == Common.DipToCurrent(50)) {
                mostCurrent.adBanner.Initialize2(mostCurrent.activityBA, "adBanner", main._apipatha,
                        AdViewWrapper.SIZE_BANNER);
            } else {
                mostCurrent.adBanner.Initialize2(mostCurrent.activityBA, "adBanner", main._apipatha,
                        AdViewWrapper.SIZE_SMART_BANNER);
            }
            mostCurrent.adBanner.setColor(Colors.ARGB(64, 0, 165, 194));
            // banner is docked at the bottom of the screen
            mostCurrent._activity.AddView(mostCurrent.adBanner.getObject(),
                    Common.DipToCurrent(0), Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - adHeight - 1,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), adHeight + 1);
            // The banner added above spans the full width. Its top is at 100%y − adHeight − 1 and
            // its height is adHeight + 1. For example, a 1920 px screen with adHeight 150 gives
            // top 1769 and height 151. LoadAd then requests the first ad.
            mostCurrent.adBanner.LoadAd();
            // Shrinks the list to the activity height minus the toolbar and banner heights, so the
            // last rows stay above the docked banner. Read-only mode skips this because its ad
            // sits inside a list row instead.
            mostCurrent._clv01._asview().setHeight(mostCurrent._activity.getHeight()
                    - mostCurrent._acactionbar1.getHeight() - adHeight);
            // Arms the per-minute reload of the bottom banner; _timeract2_tick does the reload.
            _timeract2.Initialize(processBA, "TimerACT2", 60000L);
            _timeract2.setEnabled(true);
        }
        // Each list is initialized and emptied here, and _load_url refills them later through
        // _populatelistfromxml.
        mostCurrent.actNames.Initialize();
        mostCurrent.actNames.Clear();
        mostCurrent.actParm1s.Initialize();
        mostCurrent.actParm1s.Clear();
        mostCurrent.actParm2s.Initialize();
        mostCurrent.actParm2s.Clear();
        mostCurrent.urls.Initialize();
        mostCurrent.urls.Clear();
        _load_url();
        return "";
    }

    /**
     * For any error code other than "0", ACOUNTER is decremented while it is above 0; its default
     * when unset is 10. For example, 3 becomes 2, while 0 stays 0. Error "0" leaves the counter
     * unchanged.
     */
    public static String _adbanner_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("112451841", "failed: " + errorCode, 0);
        if (!errorCode.equals(BA.NumberToString(0))) {
            int counter = main._preferences.GetInt2("ACOUNTER", 10);
            if (counter > 0) {
                PreferenceManagerWrapper preferences = main._preferences;
                counter--;
                preferences.SetInt("ACOUNTER", counter);
            }
        }
        return "";
    }

    /**
     * A received ad raises ACOUNTER to 500 whenever it is below 500. When the key is unset, the
     * default of 499 triggers the same write.
     */
    public static String _adbanner_receivead() throws Exception {
        Common.LogImpl("112517377", "Ad received", 0);
        if (main._preferences.GetInt2("ACOUNTER", 499) < 500) {
            main._preferences.SetInt("ACOUNTER", 500);
        }
        return "";
    }

    /**
     * Events of the read-only rectangle ad, named by the BannerAd2 prefix passed to Initialize2.
     * These handlers only log.
     */
    public static String _bannerad2_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("112320769", "BannerAd2 Failure ! " + errorCode, 0);
        return "";
    }

    public static String _bannerad2_receivead() throws Exception {
        Common.LogImpl("112255233", "BannerAd2 Received !", 0);
        return "";
    }

    public static String _bannerad2_presentscreen() throws Exception {
        Common.LogImpl("112386305", "BannerAd2 Present Screen ! ", 0);
        return "";
    }

    /**
     * Brings the list to the front. For rows inside the parallel lists, it stores the act04
     * parameters in the session map without starting any activity. A footer tap gives an index
     * equal to the lists' size, which the bounds check skips.
     */
    public static String _clv01_itemclick(int index, Object value) throws Exception {
        mostCurrent._clv01._asview().BringToFront();
        if (index < mostCurrent.actNames.getSize()) {
            String ssAct = "" + BA.ObjectToString(mostCurrent.actNames.Get(index));
            String ssParm1 = "" + BA.ObjectToString(mostCurrent.actParm1s.Get(index));
            String ssParm2 = "" + BA.ObjectToString(mostCurrent.actParm2s.Get(index));
            Common.LogImpl("111599880", BA.NumberToString(index) + " = " + ssAct + ", " + ssParm1 + ", " + ssParm2, 0);
            if (ssAct.equals("act04")) {
                main._sessionparams.Put("act04_P1", ssParm1);
                main._sessionparams.Put("act04_P2", ssParm2);
            }
        }
        return "";
    }

    /**
     * Converts the XML into nested maps through xml2map. The first value under the root holds the
     * row list. Each row's rowtype selects a factory, and the panel is appended to _clv01. For
     * recognised types, the row's activity, parm1, parm2 and url go into the parallel lists, so
     * list position and list index stay equal; unrecognised types add to neither.
     */
    public static String _populatelistfromxml(String xml) throws Exception {
        mostCurrent._clv01._clear();
        new Map();
        xml2map converter = new xml2map();
        converter._initialize(processBA);
        Map root = converter._parsestring(xml);
        new Map();
        // Needs at least one element under the root. A first value that isn't a java.util.Map
        // here, or isn't a java.util.List on the next line, throws ClassCastException out of this
        // method.
        Map rootElement = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.GetValueAt(0));
        new List();
        List rows = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) rootElement.GetValueAt(0));
        // last is size − 1, so an empty row list skips the loop and only the footer row is added.
        int last = rows.getSize() - 1;
        for (int row = 0; row <= last; row++) {
            new Map();
            Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(row));
            // A row without a rowtype becomes "Nil", which matches no branch and is skipped.
            String rowType = BA.ObjectToString(item.GetDefault("rowtype", "Nil"));
            BA.ObjectToString(item.GetDefault("activity", ""));
            BA.ObjectToString(item.GetDefault("parm1", ""));
            String sP2 = BA.ObjectToString(item.GetDefault("parm2", ""));
            String sUrl = BA.ObjectToString(item.GetDefault("url", ""));
            Common.LogImpl("19961505", "Row Type: " + rowType, 0);
            // only recognised row types get an entry in the click-target lists
            boolean known = true;
            // bar01 adds a 20-dip ci00 separator with no text. It still counts as recognised and
            // gets parallel-list entries, so indices stay aligned.
            if (rowType.equals("bar01")) {
                Common.LogImpl("19961508", "Seperator !!!", 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci00(mostCurrent._clv01._asview().getWidth(), row, "").getObject()), "");
            } else if (rowType.equals("box01")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                // A missing image attribute defaults to the warning asset, and _createbx01 also
                // falls back to it when the named file isn't in assets.
                String image = BA.ObjectToString(item.GetDefault("image", "warning_64_64.png"));
                Common.LogImpl("19961515", "LABEL1: " + label1, 0);
                Common.LogImpl("19961516", "IMAGE: " + image, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createbx01(mostCurrent._clv01._asview().getWidth(), row, label1, label2, image)
                        .getObject()), "");
            } else if (rowType.equals("bar00")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                Common.LogImpl("19961520", "LABEL1: " + label1, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci01(mostCurrent._clv01._asview().getWidth(), row, label1).getObject()), "");
            } else if (rowType.equals("bar71")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                String image = BA.ObjectToString(item.GetDefault("image", "ball00_32_32.png"));
                Common.LogImpl("19961526", "LABEL1: " + label1, 0);
                Common.LogImpl("19961527", "LABEL2: " + label2, 0);
                Common.LogImpl("19961528", "IMAGE: " + image, 0);
                // Outside read-only mode, bar71 renders as an image-and-title row. In read-only
                // mode the same row becomes the 325-dip ciAds02 panel holding the rectangle ad,
                // with label1 and a fixed subtitle.
                if (!_isromode) {
                    mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                            _createci71(mostCurrent._clv01._asview().getWidth(), row, label1, label2, image)
                            .getObject()), "");
                } else {
                    mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                            _createciads02(mostCurrent._clv01._asview().getWidth(), row, label1,
                            "\u958b\u8cfd\u6642\u7684\u8ce0\u7387\uff08\u4e0d\u5305\u62ec\u5373\u5834\u8ce0\u7387\uff09")
                            .getObject()), "");
                }
            } else if (rowType.equals("bar72")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961537", "LABEL1: " + label1, 0);
                Common.LogImpl("19961538", "LABEL2: " + label2, 0);
                // In read-only mode, bar72 becomes a ci97 button with fixed text and this row's
                // url, handled by _lblci97a_click. Otherwise it becomes a ci72 pair whose halves
                // open act004 or the url.
                if (_isromode) {
                    mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                            _createci97(mostCurrent._clv01._asview().getWidth(), row,
                            "\u99ac \u6703 \u8a73 \u7d30 \u8cfd \u679c", sUrl).getObject()), "");
                } else {
                    mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                            _createci72(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                            .getObject()), "");
                }
            } else if (rowType.equals("bar73")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961550", "LABEL1: " + label1, 0);
                Common.LogImpl("19961551", "LABEL2: " + label2, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci73(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                        .getObject()), "");
            } else if (rowType.equals("bar74") || rowType.equals("bar76")) {
                // Resets the colour cycle so the next bar75 row starts again at light green.
                _colorchangemode = 0;
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961559", "LABEL1: " + label1, 0);
                Common.LogImpl("19961560", "LABEL2: " + label2, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci74(mostCurrent._clv01._asview().getWidth(), row, label1, label2, sP2)
                        .getObject()), "");
            } else if (rowType.equals("bar75")) {
                // bar75 supplies a first-column label, then three value and indicator pairs
                // (label2/3, label4/5, label6/7) for the three value columns.
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                String label3 = BA.ObjectToString(item.GetDefault("label3", ""));
                String label4 = BA.ObjectToString(item.GetDefault("label4", ""));
                String label5 = BA.ObjectToString(item.GetDefault("label5", ""));
                String label6 = BA.ObjectToString(item.GetDefault("label6", ""));
                String label7 = BA.ObjectToString(item.GetDefault("label7", ""));
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci75(mostCurrent._clv01._asview().getWidth(), row, label1, label2,
                        label3, label4, label5, label6, label7).getObject()), "");
            } else if (rowType.equals("bar77")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                Common.LogImpl("19961573", "LABEL1: " + label1, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci77(mostCurrent._clv01._asview().getWidth(), row, label1).getObject()), "");
            } else if (rowType.equals("bar78")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                Common.LogImpl("19961577", "LABEL1: " + label1, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci78(mostCurrent._clv01._asview().getWidth(), row, label1).getObject()), "");
            } else if (rowType.equals("bar7A")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961582", "LABEL1: " + label1, 0);
                Common.LogImpl("19961583", "LABEL2: " + label2, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci7a(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                        .getObject()), "");
            } else if (rowType.equals("bar7B")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961588", "LABEL1: " + label1, 0);
                Common.LogImpl("19961589", "LABEL2: " + label2, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci7b(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                        .getObject()), "");
            } else if (rowType.equals("bar7C")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                Common.LogImpl("19961594", "LABEL1: " + label1, 0);
                Common.LogImpl("19961595", "LABEL2: " + label2, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci7c(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                        .getObject()), "");
            } else if (rowType.equals("bar24")) {
                // bar24 supplies three groups of label, value and indicator (labels 1–3, 4–6, 7–9)
                // for the three cells of _createci07.
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                String label3 = BA.ObjectToString(item.GetDefault("label3", ""));
                String label4 = BA.ObjectToString(item.GetDefault("label4", ""));
                String label5 = BA.ObjectToString(item.GetDefault("label5", ""));
                String label6 = BA.ObjectToString(item.GetDefault("label6", ""));
                String label7 = BA.ObjectToString(item.GetDefault("label7", ""));
                String label8 = BA.ObjectToString(item.GetDefault("label8", ""));
                String label9 = BA.ObjectToString(item.GetDefault("label9", ""));
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci07(mostCurrent._clv01._asview().getWidth(), row, label1, label2,
                        label3, label4, label5, label6, label7, label8, label9).getObject()), "");
            } else if (rowType.equals("bar51")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                Common.LogImpl("19961610", "LABEL1: " + label1, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci51(mostCurrent._clv01._asview().getWidth(), row, label1).getObject()), "");
            } else if (rowType.equals("bar52") || rowType.equals("bar53")) {
                // bar52 and bar53 share one panel. label2 colours the bar and label9 colours the
                // background, both as r,g,b, while the other seven labels are text.
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                String label3 = BA.ObjectToString(item.GetDefault("label3", ""));
                String label4 = BA.ObjectToString(item.GetDefault("label4", ""));
                String label5 = BA.ObjectToString(item.GetDefault("label5", ""));
                String label6 = BA.ObjectToString(item.GetDefault("label6", ""));
                String label7 = BA.ObjectToString(item.GetDefault("label7", ""));
                String label8 = BA.ObjectToString(item.GetDefault("label8", ""));
                String label9 = BA.ObjectToString(item.GetDefault("label9", ""));
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci52(mostCurrent._clv01._asview().getWidth(), row, label1, label2,
                        label3, label4, label5, label6, label7, label8, label9).getObject()), "");
            } else if (rowType.equals("bar54")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                Common.LogImpl("19961625", "LABEL1: " + label1, 0);
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci54(mostCurrent._clv01._asview().getWidth(), row, label1).getObject()), "");
            } else if (rowType.equals("bar55")) {
                String label1 = BA.ObjectToString(item.GetDefault("label1", ""));
                String label2 = BA.ObjectToString(item.GetDefault("label2", ""));
                mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createci55(mostCurrent._clv01._asview().getWidth(), row, label1, label2)
                        .getObject()), "");
            } else {
                // An unknown type leaves both the list view and the parallel lists unchanged; only
                // the rowtype log line records it.
                known = false;
            }
            // Read again from the row map, so each recognised row adds exactly one entry to each
            // of the four lists, with "" for missing attributes.
            if (known) {
                String sAct = BA.ObjectToString(item.GetDefault("activity", ""));
                Common.LogImpl("19961638", "Activity: " + sAct, 0);
                mostCurrent.actNames.Add(sAct);
                String sParm1 = BA.ObjectToString(item.GetDefault("parm1", ""));
                Common.LogImpl("19961641", "Parm1: " + sParm1, 0);
                mostCurrent.actParm1s.Add(sParm1);
                String sParm2 = BA.ObjectToString(item.GetDefault("parm2", ""));
                Common.LogImpl("19961644", "Parm2: " + sParm2, 0);
                mostCurrent.actParm2s.Add(sParm2);
                String sItemUrl = BA.ObjectToString(item.GetDefault("url", ""));
                Common.LogImpl("19961647", "url: " + sItemUrl, 0);
                mostCurrent.urls.Add(sItemUrl);
            }
        }
        // The footer panel is appended after the last row without a parallel-list entry. Any
        // handler reached from the footer would need to check its index against actNames.
        mostCurrent._clv01._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createend01(mostCurrent._clv01._asview().getWidth()).getObject()), "");
        // Hides the progress dialog that Load_Url showed, rescales text in the whole base panel,
        // and scrolls back to the first row.
        Common.ProgressDialogHide();
        _scaletextsizes(mostCurrent._pnlbase);
        mostCurrent._clv01._jumptoitem(0);
        return "";
    }

    /**
     * Builds a c01 row 50 dip tall, or 80 dip on screens under 4.5 inches, instead of the 5%
     * increase the other factories use.
     */
    public static PanelWrapper _createc01(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(50);
        panel.SetLayoutAnimated(0, 0, 0, uiWidth,
                Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5
                ? Common.DipToCurrent(80) : uiHeight);
        panel.LoadLayout("c01", mostCurrent.activityBA);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * The factories share one pattern. Each creates an empty panel and sizes it to uiWidth by a
     * dip height, raised 5% and truncated on screens under 4.5 inches. It loads the named layout
     * so the fields bind to its views, sets those views, and returns the panel. For example, 60
     * dip at scale 2 is 120 px, or 126 px on a small screen.
     */
    public static PanelWrapper _createci01(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(60);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci01", mostCurrent.activityBA);
        mostCurrent._lblci01.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * labelA is black at size 22 when it has at most 6 characters, otherwise 18. labelB follows a
     * size-14 "  vs" with the same rule, so a 7-character labelB gets 18.
     */
    public static PanelWrapper _createci06(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(40);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci06", mostCurrent.activityBA);
        int sizeA = labelA.length() > 6 ? 18 : 22;
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(Colors.Black);
        cs1.Size(sizeA).Append(BA.ObjectToCharSequence(labelA));
        cs1.PopAll();
        mostCurrent._lblci06a.setText(BA.ObjectToCharSequence(cs1.getObject()));
        int sizeB = labelB.length() <= 6 ? 22 : 18;
        CSBuilder cs2 = new CSBuilder();
        cs2.Initialize().Size(14);
        cs2.Color(Colors.Black).Append(BA.ObjectToCharSequence("  vs"));
        cs2.Size(sizeB).Append(BA.ObjectToCharSequence(" " + labelB));
        cs2.PopAll();
        mostCurrent._lblci06b.setText(BA.ObjectToCharSequence(cs2.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Three cells, each a label, a value and an indicator. An indicator containing "down" colours
     * the value blue and appends that asset at 24 dip. One containing "up" colours it red with the
     * image. Anything else leaves it black with no image. The outer cells have a light grey
     * background and the middle one white.
     */
    public static PanelWrapper _createci07(int uiWidth, int lineNo, String labelA, String labelB, String labelC,
            String labelD, String labelE, String labelF, String labelG, String labelH, String labelI) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci07", mostCurrent.activityBA);
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize().Size(20).Append(BA.ObjectToCharSequence(labelA));
        // "down" is tested before "up", so an indicator containing both words is treated as down.
        if (labelC.contains("down")) {
            cs1.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" " + labelB + " "));
            cs1.Image(Common.LoadBitmap(File.getDirAssets(), labelC).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else if (labelC.contains("up")) {
            cs1.Color(Colors.Red).Append(BA.ObjectToCharSequence(" " + labelB + " "));
            cs1.Image(Common.LoadBitmap(File.getDirAssets(), labelC).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else {
            cs1.Color(Colors.Black).Append(BA.ObjectToCharSequence(" " + labelB));
        }
        cs1.PopAll();
        mostCurrent._lblci07a.setColor(Colors.ARGB(255, 235, 235, 235));
        mostCurrent._lblci07a.setText(BA.ObjectToCharSequence(cs1.getObject()));
        CSBuilder cs2 = new CSBuilder();
        cs2.Initialize().Size(20).Append(BA.ObjectToCharSequence(labelD));
        if (labelF.contains("down")) {
            cs2.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" " + labelE + " "));
            cs2.Image(Common.LoadBitmap(File.getDirAssets(), labelF).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else if (labelF.contains("up")) {
            cs2.Color(Colors.Red).Append(BA.ObjectToCharSequence(" " + labelE + " "));
            cs2.Image(Common.LoadBitmap(File.getDirAssets(), labelF).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else {
            cs2.Color(Colors.Black).Append(BA.ObjectToCharSequence(" " + labelE));
        }
        cs2.PopAll();
        mostCurrent._lblci07b.setColor(Colors.White);
        mostCurrent._lblci07b.setText(BA.ObjectToCharSequence(cs2.getObject()));
        CSBuilder cs3 = new CSBuilder();
        cs3.Initialize().Size(20).Append(BA.ObjectToCharSequence(labelG));
        if (labelI.contains("down")) {
            cs3.Color(Colors.Blue).Append(BA.ObjectToCharSequence(" " + labelH + " "));
            cs3.Image(Common.LoadBitmap(File.getDirAssets(), labelI).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else if (labelI.contains("up")) {
            cs3.Color(Colors.Red).Append(BA.ObjectToCharSequence(" " + labelH + " "));
            cs3.Image(Common.LoadBitmap(File.getDirAssets(), labelI).getObject(), Common.DipToCurrent(24),
                    Common.DipToCurrent(24), false);
        } else {
            cs3.Color(Colors.Black).Append(BA.ObjectToCharSequence(" " + labelH));
        }
        cs3.PopAll();
        mostCurrent._lblci07c.setColor(Colors.ARGB(255, 235, 235, 235));
        mostCurrent._lblci07c.setText(BA.ObjectToCharSequence(cs3.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Single-label row, 30 dip tall, with the text in ci51's label.
     */
    public static PanelWrapper _createci51(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci51", mostCurrent.activityBA);
        mostCurrent._lblci51.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Each colour text is split on commas, and each part is parsed as a double and truncated. For
     * example, "200.9,10,0" gives 200, 10, 0. Fewer than three parts, or a part that isn't a
     * number, throws out of _populatelistfromxml.
     */
    public static PanelWrapper _createci52(int uiWidth, int lineNo, String labelA, String labelB, String labelC,
            String labelD, String labelE, String labelF, String labelG, String labelH, String labelI) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(25);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci52", mostCurrent.activityBA);
        int fontColor = Colors.Black;
        // labelB and labelI hold "r,g,b" colour values
        Arrays.fill(new String[0], "");
        String[] barRgb = Regex.Split(",", labelB);
        int barRed = (int) Double.parseDouble(barRgb[0]);
        int barGreen = (int) Double.parseDouble(barRgb[1]);
        int barBlue = (int) Double.parseDouble(barRgb[2]);
        int barColor = Colors.ARGB(255, barRed, barGreen, barBlue);
        Arrays.fill(new String[0], "");
        String[] panelRgb = Regex.Split(",", labelI);
        int panelRed = (int) Double.parseDouble(panelRgb[0]);
        int panelGreen = (int) Double.parseDouble(panelRgb[1]);
        int panelBlue = (int) Double.parseDouble(panelRgb[2]);
        mostCurrent._pnlci52.setColor(Colors.ARGB(255, panelRed, panelGreen, panelBlue));
        // Header row: when labelA equals the fixed text, all seven texts turn white instead of
        // black.
        if (labelA.compareTo("\u6392\u540d") == 0) {
            fontColor = Colors.White;
        }
        mostCurrent._lblci52a.setText(BA.ObjectToCharSequence(labelA));
        mostCurrent._lblci52b.setText(BA.ObjectToCharSequence(labelC));
        mostCurrent._lblci52c.setText(BA.ObjectToCharSequence(labelD));
        mostCurrent._lblci52d.setText(BA.ObjectToCharSequence(labelE));
        mostCurrent._lblci52e.setText(BA.ObjectToCharSequence(labelF));
        mostCurrent._lblci52f.setText(BA.ObjectToCharSequence(labelG));
        mostCurrent._lblci52g.setText(BA.ObjectToCharSequence(labelH));
        mostCurrent._lblci52a.setTextColor(fontColor);
        mostCurrent._lblci52b.setTextColor(fontColor);
        mostCurrent._lblci52c.setTextColor(fontColor);
        mostCurrent._lblci52d.setTextColor(fontColor);
        mostCurrent._lblci52e.setTextColor(fontColor);
        mostCurrent._lblci52f.setTextColor(fontColor);
        mostCurrent._lblci52g.setTextColor(fontColor);
        // _lblci52h shows only the bar colour from labelB and gets no text.
        mostCurrent._lblci52h.setColor(barColor);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    public static PanelWrapper _createci54(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci54", mostCurrent.activityBA);
        mostCurrent._lblci54.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * rgb is parsed like the ci52 colours and fills the _lblci55a swatch, with label shown beside
     * it in _lblci55b.
     */
    public static PanelWrapper _createci55(int uiWidth, int lineNo, String label, String rgb) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci55", mostCurrent.activityBA);
        Arrays.fill(new String[0], "");
        String[] parts = Regex.Split(",", rgb);
        int red = (int) Double.parseDouble(parts[0]);
        int green = (int) Double.parseDouble(parts[1]);
        int blue = (int) Double.parseDouble(parts[2]);
        mostCurrent._lblci55a.setColor(Colors.ARGB(255, red, green, blue));
        mostCurrent._lblci55b.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * labelA is drawn in dark red at size 20, behind a 24-dip image taken from imageA.
     */
    public static PanelWrapper _createci71(int uiWidth, int lineNo, String labelA, String labelB, String imageA)
            throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(40);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        // Tall screens use a fixed 55 dip, ignoring the small-screen increase; otherwise it's 40
        // dip, or 42 on small screens.
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(55) : uiHeight);
        panel.LoadLayout("ci71", mostCurrent.activityBA);
        // The row's own image, lower-cased; the default ball image when that asset is missing.
        String imgLabelA = imageA.toLowerCase();
        String dirAssets = File.getDirAssets();
        // File.Exists checks the lower-cased name, so "Ball01.PNG" is looked up as "ball01.png".
        String imageFile = File.Exists(dirAssets, imgLabelA) ? imgLabelA : "ball00_32_32.png";
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        cs.Image(Common.LoadBitmap(File.getDirAssets(), imageFile).getObject(), Common.DipToCurrent(24),
                Common.DipToCurrent(24), false);
        cs.Color(Colors.ARGB(255, 139, 0, 0)).Size(20).Append(BA.ObjectToCharSequence(" " + labelA));
        cs.PopAll();
        mostCurrent._lblci71a.setColor(Colors.White);
        mostCurrent._lblci71a.setText(BA.ObjectToCharSequence(cs.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Orange left half and teal right half. _lblci72a_click and _lblci72b_click find this row's
     * index from the tapped view and use the parallel lists at that index.
     */
    public static PanelWrapper _createci72(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci72", mostCurrent.activityBA);
        mostCurrent._lblci72a.setColor(Colors.ARGB(255, 255, 165, 0));
        mostCurrent._lblci72b.setColor(_icolor_hkjc);
        mostCurrent._lblci72a.setText(BA.ObjectToCharSequence(labelA));
        mostCurrent._lblci72b.setText(BA.ObjectToCharSequence(labelB));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Red size-16 labelA and black labelB, both on light grey. The height is 35 dip on tall
     * screens.
     */
    public static PanelWrapper _createci73(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci73", mostCurrent.activityBA);
        mostCurrent._lblci73a.setColor(_colorlightgray);
        mostCurrent._lblci73b.setColor(_colorlightgray);
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(Colors.Red).Size(16).Append(BA.ObjectToCharSequence(" " + labelA));
        cs1.PopAll();
        // labelB shrinks from 16 to 12 at 20 or more characters; for example, a 25-character text
        // gets 12.
        int len1 = labelB.length() >= 20 ? 12 : 16;
        CSBuilder cs11 = new CSBuilder();
        cs11.Initialize();
        cs11.Color(Colors.Black).Size(len1).Append(BA.ObjectToCharSequence(labelB));
        cs11.PopAll();
        mostCurrent._lblci73a.setText(BA.ObjectToCharSequence(cs1.getObject()));
        mostCurrent._lblci73b.setText(BA.ObjectToCharSequence(cs11.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * parm2's last character picks the background: '8' gives orange, '9' lighter orange, '6' dark
     * red, and anything else, including empty, green. For example, "A18" gets _icolor_t8. The
     * label texts are padded with a space on the outer side.
     */
    public static PanelWrapper _createci74(int uiWidth, int lineNo, String labelA, String labelB, String parm2)
            throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci74", mostCurrent.activityBA);
        if (parm2.endsWith("8")) {
            mostCurrent._lblci74a.setColor(_icolor_t8);
            mostCurrent._lblci74b.setColor(_icolor_t8);
        } else if (parm2.endsWith("9")) {
            mostCurrent._lblci74a.setColor(_icolor_t9);
            mostCurrent._lblci74b.setColor(_icolor_t9);
        } else if (parm2.endsWith("6")) {
            mostCurrent._lblci74a.setColor(_icolor_t6);
            mostCurrent._lblci74b.setColor(_icolor_t6);
        } else {
            mostCurrent._lblci74a.setColor(_colorgreen);
            mostCurrent._lblci74b.setColor(_colorgreen);
        }
        mostCurrent._lblci74a.setText(BA.ObjectToCharSequence(" " + labelA));
        mostCurrent._lblci74b.setText(BA.ObjectToCharSequence(labelB + " "));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Four-column row. labelA fills the first column, and the next three columns each get a value
     * coloured and optionally iconed by its indicator. All four cells share the background chosen
     * by the colour cycle.
     */
    public static PanelWrapper _createci75(int uiWidth, int lineNo, String labelA, String labelB, String labelC,
            String labelD, String labelE, String labelF, String labelG) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci75", mostCurrent.activityBA);
        // alternate the row background after each odds row
        int mode = _colorchangemode;
        // The cycle steps 0 → light green → white → light grey → white → light grey, and so on. A
        // stored value that matches none of the four cases keeps its colour.
        if (mode == 0) {
            _colorchangemode = _colorlightgreen;
        } else if (mode == _colorlightgreen) {
            _colorchangemode = _colorwhite;
        } else if (mode == _colorlightgray) {
            _colorchangemode = _colorwhite;
        } else if (mode == _colorwhite) {
            _colorchangemode = _colorlightgray;
        }
        mostCurrent._lblci75a.setColor(_colorchangemode);
        mostCurrent._lblci75b.setColor(_colorchangemode);
        mostCurrent._lblci75c.setColor(_colorchangemode);
        mostCurrent._lblci75d.setColor(_colorchangemode);
        // Font size is 12 for values over 5 characters, otherwise 18 if the value contains a dot,
        // otherwise 16. For example, "123.45" gives 12, "2.5" gives 18 and "12" gives 16.
        int size1 = labelB.length() > 5 ? 12 : labelB.contains(".") ? 18 : 16;
        int color1;
        if (labelC.contains("down")) {
            color1 = Colors.Blue;
        } else if (labelC.contains("up")) {
            color1 = Colors.Red;
        } else {
            color1 = Colors.Black;
        }
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(color1).Size(size1).Append(BA.ObjectToCharSequence(labelB));
        // An indicator containing ".png" is also loaded as an asset and drawn at 20 dip after a
        // space. A colour word without ".png" only colours the text.
        if (labelC.contains(".png")) {
            cs1.Append(BA.ObjectToCharSequence(" "));
            cs1.Image(Common.LoadBitmap(File.getDirAssets(), labelC).getObject(), Common.DipToCurrent(20),
                    Common.DipToCurrent(20), false);
        }
        cs1.PopAll();
        int size2 = labelD.length() > 5 ? 12 : labelD.contains(".") ? 18 : 16;
        int color2;
        if (labelE.contains("down")) {
            color2 = Colors.Blue;
        } else if (labelE.contains("up")) {
            color2 = Colors.Red;
        } else {
            color2 = Colors.Black;
        }
        CSBuilder cs2 = new CSBuilder();
        cs2.Initialize();
        cs2.Color(color2).Size(size2).Append(BA.ObjectToCharSequence(labelD));
        if (labelE.contains(".png")) {
            cs2.Append(BA.ObjectToCharSequence(" "));
            cs2.Image(Common.LoadBitmap(File.getDirAssets(), labelE).getObject(), Common.DipToCurrent(20),
                    Common.DipToCurrent(20), false);
        }
        cs2.PopAll();
        int size3 = labelF.length() > 5 ? 12 : labelF.contains(".") ? 18 : 16;
        int color3;
        if (labelG.contains("down")) {
            color3 = Colors.Blue;
        } else if (labelG.contains("up")) {
            color3 = Colors.Red;
        } else {
            color3 = Colors.Black;
        }
        CSBuilder cs3 = new CSBuilder();
        cs3.Initialize();
        cs3.Color(color3).Size(size3).Append(BA.ObjectToCharSequence(labelF));
        if (labelG.contains(".png")) {
            cs3.Append(BA.ObjectToCharSequence(" "));
            cs3.Image(Common.LoadBitmap(File.getDirAssets(), labelG).getObject(), Common.DipToCurrent(20),
                    Common.DipToCurrent(20), false);
        }
        cs3.PopAll();
        mostCurrent._lblci75a.setText(BA.ObjectToCharSequence(labelA));
        mostCurrent._lblci75b.setText(BA.ObjectToCharSequence(cs1.getObject()));
        mostCurrent._lblci75c.setText(BA.ObjectToCharSequence(cs2.getObject()));
        mostCurrent._lblci75d.setText(BA.ObjectToCharSequence(cs3.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * White single-label row, 40 dip, or 45 on tall screens.
     */
    public static PanelWrapper _createci77(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(40);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(45) : uiHeight);
        panel.LoadLayout("ci77", mostCurrent.activityBA);
        mostCurrent._lblci77a.setColor(Colors.White);
        mostCurrent._lblci77a.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Light grey single-label row, 30 dip, or 35 on tall screens.
     */
    public static PanelWrapper _createci78(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci78", mostCurrent.activityBA);
        mostCurrent._lblci78a.setColor(_colorlightgray);
        mostCurrent._lblci78a.setText(BA.ObjectToCharSequence(label));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * ci7A, ci7B and ci7C build the same two-label row. They differ only in layout name and
     * background: white here, light grey for 7B, light green for 7C. labelA is at size 16, and
     * labelB at 16, or 12 from 20 characters.
     */
    public static PanelWrapper _createci7a(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci7A", mostCurrent.activityBA);
        mostCurrent._lblci7aa.setColor(Colors.White);
        mostCurrent._lblci7ab.setColor(Colors.White);
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(" " + labelA));
        cs1.PopAll();
        int len1 = labelB.length() >= 20 ? 12 : 16;
        CSBuilder cs11 = new CSBuilder();
        cs11.Initialize();
        cs11.Color(Colors.Black).Size(len1).Append(BA.ObjectToCharSequence(labelB));
        cs11.PopAll();
        mostCurrent._lblci7aa.setText(BA.ObjectToCharSequence(cs1.getObject()));
        mostCurrent._lblci7ab.setText(BA.ObjectToCharSequence(cs11.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Light grey version of the two-label row.
     */
    public static PanelWrapper _createci7b(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci7B", mostCurrent.activityBA);
        mostCurrent._lblci7ba.setColor(_colorlightgray);
        mostCurrent._lblci7bb.setColor(_colorlightgray);
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(" " + labelA));
        cs1.PopAll();
        int len1 = labelB.length() >= 20 ? 12 : 16;
        CSBuilder cs11 = new CSBuilder();
        cs11.Initialize();
        cs11.Color(Colors.Black).Size(len1).Append(BA.ObjectToCharSequence(labelB));
        cs11.PopAll();
        mostCurrent._lblci7ba.setText(BA.ObjectToCharSequence(cs1.getObject()));
        mostCurrent._lblci7bb.setText(BA.ObjectToCharSequence(cs11.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Light green version of the two-label row.
     */
    public static PanelWrapper _createci7c(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(35) : uiHeight);
        panel.LoadLayout("ci7C", mostCurrent.activityBA);
        mostCurrent._lblci7ca.setColor(_colorlightgreen);
        mostCurrent._lblci7cb.setColor(_colorlightgreen);
        CSBuilder cs1 = new CSBuilder();
        cs1.Initialize();
        cs1.Color(Colors.Black).Size(16).Append(BA.ObjectToCharSequence(" " + labelA));
        cs1.PopAll();
        int len1 = labelB.length() >= 20 ? 12 : 16;
        CSBuilder cs11 = new CSBuilder();
        cs11.Initialize();
        cs11.Color(Colors.Black).Size(len1).Append(BA.ObjectToCharSequence(labelB));
        cs11.PopAll();
        mostCurrent._lblci7ca.setText(BA.ObjectToCharSequence(cs1.getObject()));
        mostCurrent._lblci7cb.setText(BA.ObjectToCharSequence(cs11.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * The button is 52 dip, or 57 on tall screens. A url of six or more characters keeps labelA on
     * the teal _icolor_hkjc background. _lblci97a_click applies the same length test before
     * fetching anything.
     */
    public static PanelWrapper _createci97(int uiWidth, int lineNo, String labelA, String url) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(52);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, _istallscreen ? Common.DipToCurrent(57) : uiHeight);
        panel.LoadLayout("ci97", mostCurrent.activityBA);
        // no usable link: show the "not available" text on a grey button
        if (url.length() <= 5) {
            mostCurrent._lblci97a.setColor(Colors.LightGray);
            labelA = "\u66ab \u6642 \u672a \u80fd \u63d0 \u4f9b";
        } else {
            mostCurrent._lblci97a.setColor(_icolor_hkjc);
        }
        mostCurrent._lblci97a.setTextColor(Colors.White);
        mostCurrent._lblci97a.setText(BA.ObjectToCharSequence(labelA));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * 325-dip row used in read-only mode. If _activity_create initialized adBannerTop, the ad is
     * added to fill _pnlads and an ad is requested; otherwise that area stays empty. labelA
     * appears in dark red on white and labelB in white on red.
     */
    public static PanelWrapper _createciads02(int uiWidth, int lineNo, String labelA, String labelB) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(325);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ciAds02", mostCurrent.activityBA);
        // Adds adBannerTop to the newly loaded _pnlads each time this factory runs.
        if (mostCurrent.adBannerTop.IsInitialized()) {
            mostCurrent._pnlads.AddView(mostCurrent.adBannerTop.getObject(), 0, 0,
                    mostCurrent._pnlads.getWidth(), mostCurrent._pnlads.getHeight());
            mostCurrent.adBannerTop.LoadAd();
        }
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        cs.Color(Colors.ARGB(255, 139, 0, 0)).Size(20).Append(BA.ObjectToCharSequence(" " + labelA));
        cs.PopAll();
        CSBuilder cs2 = new CSBuilder();
        cs2.Initialize();
        cs2.Color(Colors.White).Size(16).Append(BA.ObjectToCharSequence("" + labelB));
        cs2.PopAll();
        mostCurrent._lblciadsa.setColor(Colors.White);
        mostCurrent._lblciadsa.setText(BA.ObjectToCharSequence(cs.getObject()));
        mostCurrent._lblciadsb.setColor(Colors.Red);
        mostCurrent._lblciadsb.setText(BA.ObjectToCharSequence(cs2.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * 100-dip row with two labels and an image scaled to the image view's current size, keeping
     * its aspect ratio.
     */
    public static PanelWrapper _createbx01(int uiWidth, int lineNo, String labelA, String labelB, String image)
            throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(100);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("bx01", mostCurrent.activityBA);
        String imgLabelA = image.toLowerCase();
        String dirAssets = File.getDirAssets();
        // A name is looked up lower-cased; when no such asset exists, the warning image is used
        // instead.
        String imageFile = !File.Exists(dirAssets, imgLabelA) ? "warning_64_64.png" : imgLabelA;
        B4XViewWrapper imageView = mostCurrent._imgbx01;
        imageView.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(dirAssets, imageFile, imageView.getWidth(),
                mostCurrent._imgbx01.getHeight(), true).getObject());
        mostCurrent._lblbx01a.setText(BA.ObjectToCharSequence(labelA));
        mostCurrent._lblbx01b.setText(BA.ObjectToCharSequence(labelB));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * End-of-list row, 80 dip, or 84 on small screens. It is appended after the last data row and
     * has no parallel-list entry.
     */
    public static PanelWrapper _createend01(int uiWidth) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(80);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("end01", mostCurrent.activityBA);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Builds a 30-dip row with white size-16 text on red.
     */
    public static PanelWrapper _createciwarning1(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(30);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ciWarning1", mostCurrent.activityBA);
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        cs.Color(Colors.White).Size(16).Append(BA.ObjectToCharSequence("" + label));
        cs.PopAll();
        mostCurrent._lblciwarning.setColor(Colors.Red);
        mostCurrent._lblciwarning.setText(BA.ObjectToCharSequence(cs.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * 20-dip separator row. The label argument isn't placed anywhere.
     */
    public static PanelWrapper _createci00(int uiWidth, int lineNo, String label) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        int uiHeight = Common.DipToCurrent(20);
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 4.5) {
            uiHeight = (int) (uiHeight * 1.05);
        }
        panel.SetLayoutAnimated(0, 0, 0, uiWidth, uiHeight);
        panel.LoadLayout("ci00", mostCurrent.activityBA);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) panel.getObject());
    }

    /**
     * Raised as "globals" before each activity_create. It replaces the view wrappers, bitmaps and
     * parallel lists with new empty objects and resets the colours, mode flags and screen flags,
     * so nothing from an earlier instance carries over.
     */
    public static String _globals() throws Exception {
        mostCurrent.adBannerTop = new AdViewWrapper();
        mostCurrent.adBanner = new AdViewWrapper();
        mostCurrent._xui = new B4XViewWrapper.XUI();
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
        mostCurrent._pnlciwarning1 = new B4XViewWrapper();
        mostCurrent._lblciwarning = new B4XViewWrapper();
        mostCurrent.warningHolder = new B4XViewWrapper();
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
        mostCurrent._pnlci7a = new B4XViewWrapper();
        mostCurrent._lblci7aa = new B4XViewWrapper();
        mostCurrent._lblci7ab = new B4XViewWrapper();
        mostCurrent._pnlci7b = new B4XViewWrapper();
        mostCurrent._lblci7ba = new B4XViewWrapper();
        mostCurrent._lblci7bb = new B4XViewWrapper();
        mostCurrent._pnlci7c = new B4XViewWrapper();
        mostCurrent._lblci7ca = new B4XViewWrapper();
        mostCurrent._lblci7cb = new B4XViewWrapper();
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
        mostCurrent._pnlci53 = new B4XViewWrapper();
        mostCurrent._pnlci54 = new B4XViewWrapper();
        mostCurrent._lblci54 = new B4XViewWrapper();
        mostCurrent._pnlci55 = new B4XViewWrapper();
        mostCurrent._lblci55a = new B4XViewWrapper();
        mostCurrent._lblci55b = new B4XViewWrapper();
        mostCurrent._pnlci97 = new B4XViewWrapper();
        mostCurrent._lblci97a = new B4XViewWrapper();
        mostCurrent.hkjcBitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent.refreshBitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent.accessibility = new Accessibility.Accessibility2();
        _xmlfile = "act001.xml";
        _modeflag = "";
        _isromode = false;
        mostCurrent.actNames = new List();
        mostCurrent.actParm1s = new List();
        mostCurrent.actParm2s = new List();
        mostCurrent.urls = new List();
        // Colours shared by the row factories and the bar75 cycle. The cycle compares stored
        // values against these ints, so they must stay distinct.
        _colorgreen = Colors.ARGB(255, 101, 171, 59);
        _colorlightgreen = Colors.ARGB(255, 193, 221, 168);
        _colorlightgray = Colors.ARGB(255, 235, 235, 235);
        _colorwhite = Colors.White;
        _colorsilver = Colors.ARGB(255, 192, 192, 192);
        // Starts the colour cycle at 0, so the first bar75 row is light green, as after a bar74
        // or bar76 row sets it to 0 during populate.
        _colorchangemode = 0;
        _icolor_t8 = Colors.ARGB(255, 255, 136, 0);
        _icolor_t9 = Colors.ARGB(255, 255, 173, 50);
        _icolor_t6 = Colors.ARGB(255, 186, 55, 55);
        _icolor_hkjc = Colors.ARGB(255, 36, 191, 191);
        _deviceheightdip = 0.0F;
        _istallscreen = false;
        return "";
    }

    /**
     * Closes the menu, then asks the package manager for a launch intent for the given package id
     * and starts it. When no such app is installed, the intent stays uninitialized and a message
     * box with fixed text appears instead.
     */
    public static String _hkjc_click() throws Exception {
        Common.LogImpl("111534338", "HKJC Clicked !", 0);
        mostCurrent._activity.CloseMenu();
        new IntentWrapper();
        IntentWrapper intent = new PackageManagerWrapper().GetApplicationIntent("com.hkjc.bet");
        if (intent.IsInitialized()) {
            Common.StartActivity(processBA, intent.getObject());
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("\u627e\u4e0d\u5230\u4f60\u6240\u9700\u8981\u7684\uff01"),
                    BA.ObjectToCharSequence("\u8a0a\u606f"), mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Finds the row index from the tapped view and reads the three parallel lists at that index.
     * Only an "act04" entry stores act04_P1 and act04_P2 in the session and then starts act004;
     * other activity names just log.
     */
    public static String _lblci72a_click() throws Exception {
        int index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(mostCurrent.activityBA)));
        Common.LogImpl("111862018", "72A clicked. Index: " + Common.SmartStringFormatter("", index), 0);
        String ssAct = "" + BA.ObjectToString(mostCurrent.actNames.Get(index));
        String ssParm1 = "" + BA.ObjectToString(mostCurrent.actParm1s.Get(index));
        String ssParm2 = "" + BA.ObjectToString(mostCurrent.actParm2s.Get(index));
        Common.LogImpl("111862023", BA.NumberToString(index) + " = " + ssAct + ", " + ssParm1 + ", " + ssParm2, 0);
        Common.LogImpl("111862025", "Go : " + ssAct, 0);
        if (ssAct.equals("act04")) {
            main._sessionparams.Put("act04_P1", ssParm1);
            main._sessionparams.Put("act04_P2", ssParm2);
            Common.StartActivity(processBA, act004.getObject());
        }
        return "";
    }

    /**
     * Opens the row's url in the browser when it is longer than 5 characters. Shorter values,
     * including an empty one, do nothing beyond logging.
     */
    public static String _lblci72b_click() throws Exception {
        int index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(mostCurrent.activityBA)));
        Common.LogImpl("111927554", "72B clicked. Index: " + Common.SmartStringFormatter("", index), 0);
        String url = BA.ObjectToString(mostCurrent.urls.Get(index));
        Common.LogImpl("111927557", "Go Url: " + url, 0);
        if (url.length() > 5) {
            new Phone.PhoneIntents();
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(url));
        }
        return "";
    }

    /**
     * Starts the resumable click flow. It returns at its download wait and continues when jobdone
     * resumes it.
     */
    public static void _lblci97a_click() throws Exception {
        new ResumableSub_lblci97A_Click(null).resume(processBA, null);
    }

    /**
     * Starts Load_Url, which returns at its download wait. The list is filled later, when the job
     * finishes.
     */
    public static void _load_url() throws Exception {
        new ResumableSub_Load_Url(null).resume(processBA, null);
    }

    /**
     * Creates the two reload timers; _activity_create initializes and enables them later.
     */
    public static String _process_globals() throws Exception {
        _timeract02 = new Timer();
        _timeract2 = new Timer();
        return "";
    }

    /**
     * Reads an asset as text. For example, a file starting with U+FEFF followed by "<rows>" is
     * returned from "<rows>" onward.
     */
    public static String _readassettext(String dirName, String fileName) throws Exception {
        String txt = File.ReadString(dirName, fileName);
        // strip a leading byte order mark
        return txt.startsWith(BA.ObjectToString(Character.valueOf(Common.Chr(65279)))) ? txt.substring(1) : txt;
    }

    /**
     * Empties the parallel lists and reloads. _populatelistfromxml clears the list view itself, so
     * positions and list indices stay aligned. Read-only mode has no Refresh item.
     */
    public static String _refresh_click() throws Exception {
        Common.LogImpl("111796482", "Refresh !", 0);
        mostCurrent._activity.CloseMenu();
        mostCurrent.actNames.Clear();
        mostCurrent.actParm1s.Clear();
        mostCurrent.actParm2s.Clear();
        mostCurrent.urls.Clear();
        _load_url();
        return "";
    }

    // undo the user's font scale so list text keeps its designed size
    public static String _scaletextsizes(PanelWrapper parent) throws Exception {
        new ConcreteViewWrapper();
        // Walks the children of parent, recursing into any ViewGroup, and divides each TextView's
        // text size by the user's font scale. For example, size 20 at scale 1.25 becomes 16, and
        // scale 1.0 leaves it unchanged.
        int size = parent.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper child = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) parent.Get(i));
            Common.LogImpl("112058626", "view: " + BA.ObjectToString(child), 0);
            // ViewGroup is tested first, so containers are descended into rather than resized.
            if (child.getObjectOrNull() instanceof ViewGroup) {
                _scaletextsizes((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) child.getObject()));
            } else if (child.getObjectOrNull() instanceof TextView) {
                Common.LogImpl("112058630", "Label Scale...", 0);
                new LabelWrapper();
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) child.getObject());
                // getTextSize and setTextSize work in the same units here, so dividing by the
                // scale undoes the system enlargement for that one call.
                double textSize = label.getTextSize();
                double fontScale = Accessibility.Accessibility2.GetUserFontScale();
                label.setTextSize((float) (textSize / fontScale));
            } else if (child.getObjectOrNull() instanceof Button) {
                Common.LogImpl("112058634", "ACButton Scale...", 0);
                new ACButtonWrapper();
                ACButtonWrapper button = (ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ACButtonWrapper(),
                        (Button) child.getObject());
                double textSize = button.getTextSize();
                double fontScale = Accessibility.Accessibility2.GetUserFontScale();
                button.setTextSize((float) (textSize / fontScale));
            } else if (child.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                Common.LogImpl("112058638", "Spiner Scale...", 0);
                new SpinnerWrapper();
                SpinnerWrapper spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) child.getObject());
                double textSize = spinner.getTextSize();
                double fontScale = Accessibility.Accessibility2.GetUserFontScale();
                spinner.setTextSize((float) (textSize / fontScale));
            }
        }
        return "";
    }

    /**
     * Encodes the string as UTF-8 for the SAX parser; ASCII characters take one byte and CJK
     * characters three.
     */
    public static File.InputStreamWrapper _toinputstream(String str) throws Exception {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        byte[] bytes = str.getBytes("UTF8");
        in.InitializeFromBytesArray(bytes, 0, bytes.length);
        return in;
    }

    /**
     * Requests a fresh rectangle ad every 60 seconds while _timeract02 is enabled in read-only
     * mode.
     */
    public static String _timeract02_tick() throws Exception {
        Common.LogImpl("112648449", "Ad Reload", 0);
        mostCurrent.adBannerTop.LoadAd();
        return "";
    }

    /**
     * Requests a fresh bottom banner every 60 seconds while _timeract2 is enabled.
     */
    public static String _timeract2_tick() throws Exception {
        Common.LogImpl("112582913", "Ad Reload", 0);
        mostCurrent.adBanner.LoadAd();
        return "";
    }

    /**
     * Lifecycle handlers with nothing to do. Pause and resume are still raised, so these must
     * exist as the event targets.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Left empty. Both resumable subs receive jobdone through WaitFor and take the finished job
     * from the resume result.
     */
    public static void _jobdone(httpjob job) throws Exception {}

    /**
     * Both SAX handlers return nothing, so Parse in Load_Url serves only to find out whether the
     * text parses.
     */
    public static String _parser_endelement(String uri, String name, StringBuilderWrapper text) throws Exception {
        return "";
    }

    public static String _parser_startelement(String uri, String name, SaxParser.AttributesWrapper attributes) throws Exception {
        return "";
    }

    /**
     * State machine for the ci97 button. Each case sets the next state and continues, and the one
     * wait in state 3 returns until jobdone resumes it at 26. It fetches the row's url and keeps
     * the url only if the answer has over 50 characters. It switches a short live page to its
     * history variant, then opens the browser or shows a message.
     */
    public static class ResumableSub_lblci97A_Click extends BA.ResumableSub {
        int _index = 0;
        String _ssact = "";
        String _ssp1 = "";
        String _ssp2 = "";
        String _url = "";
        String _okok = "";
        httpjob _j = null;
        String _ssgetxml = "";
        String _sss = "";
        Phone.PhoneIntents _browser = null;
        act002 parent;

        public ResumableSub_lblci97A_Click(act002 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The tapped view identifies the list item, and that index reads the
                        // parallel lists.
                        _index = mostCurrent._clv01._getitemindexfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                Common.Sender(mostCurrent.activityBA)));
                        Common.LogImpl("111993090", "97A clicked. Index: " + Common.SmartStringFormatter("", _index), 0);
                        _ssact = "" + BA.ObjectToString(mostCurrent.actNames.Get(_index));
                        _ssp1 = "" + BA.ObjectToString(mostCurrent.actParm1s.Get(_index));
                        _ssp2 = "" + BA.ObjectToString(mostCurrent.actParm2s.Get(_index));
                        Common.LogImpl("111993095",
                                BA.NumberToString(_index) + " = " + _ssact + ", " + _ssp1 + ", " + _ssp2, 0);
                        _url = "";
                        _url = BA.ObjectToString(mostCurrent.urls.Get(_index));
                        Common.LogImpl("111993099", "Go Url: " + _url, 0);
                        continue;
                    case 1:
                        // A url of 5 characters or fewer skips the fetch entirely and ends at the
                        // message box in state 24.
                        state = 20;
                        if (_url.length() > 5) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _okok = "";
                        _j = new httpjob();
                        _j._initialize(processBA, "", act002.getObject());
                        _ssgetxml = _url;
                        _j._download(_ssgetxml);
                        // The request has a 30-second timeout.
                        _j._getrequest().setTimeout(30000);
                        // Control returns to the caller here. The resume lands in state 26, which
                        // takes the finished job from result[0] and moves on to 4.
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 26;
                        return;
                    case 4:
                        state = 19;
                        if (_j._success) {
                            state = 6;
                            continue;
                        }
                        state = 18;
                        continue;
                    case 6:
                        state = 7;
                        Common.LogImpl("111993112", "Data: " + _j._getstring(), 0);
                        _sss = _j._getstring();
                        continue;
                    case 7:
                        state = 16;
                        // An answer of 50 characters or fewer clears the url at 15, as a failed
                        // job does at 18, so the message box is shown.
                        if (_sss.length() > 50) {
                            state = 9;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 9:
                        state = 10;
                        _okok = _j._getstring();
                        continue;
                    // For example, a 600-character answer for a url containing "&isHist=false"
                    // opens the "&isHist=true" url, while a 1500-character answer opens the url as
                    // given.
                    case 10:
                        state = 13;
                        // short answer for the live page: switch to the history page
                        if (_okok.length() < 1000 && _url.contains("&isHist=false")) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _url = _url.replace("&isHist=false", "&isHist=true");
                        continue;
                    case 13:
                        state = 16;
                        continue;
                    case 15:
                        state = 16;
                        _okok = "";
                        _url = "";
                        continue;
                    case 16:
                        state = 19;
                        continue;
                    case 18:
                        state = 19;
                        _okok = "";
                        _url = "";
                        continue;
                    case 19:
                        state = 20;
                        // Reached from both the success and failure paths. The early skip from
                        // state 1 bypasses it, since no job exists then.
                        _j._release();
                        continue;
                    case 20:
                        state = 25;
                        // The url left after the checks decides the result: browser for one longer
                        // than 5 characters, otherwise a message box with fixed text.
                        if (_url.length() > 5) {
                            state = 22;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 22:
                        state = 25;
                        _browser = new Phone.PhoneIntents();
                        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_url));
                        continue;
                    case 24:
                        state = 25;
                        Common.Msgbox(BA.ObjectToCharSequence("\u66ab\u6642\u672a\u6709\u8a73\u7d30\u8cfd\u679c !"),
                                BA.ObjectToCharSequence("\u8cc7 \u8a0a"), mostCurrent.activityBA);
                        continue;
                    case 25:
                        state = -1;
                        continue;
                    case 26:
                        state = 4;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows a progress dialog and downloads the list XML with the session's act02_P1 as mc. It
     * checks the reply's length and that it parses, then hands the reply or the bundled box01.xml
     * to _populatelistfromxml. The outer try sends an exception to catchState when that is
     * non-zero and rethrows it when it is 0.
     */
    public static class ResumableSub_Load_Url extends BA.ResumableSub {
        String _okok = "";
        String _omc = "";
        String _oflag = "";
        String _fbfok = "";
        httpjob _j = null;
        String _ssgetxml = "";
        String _sss = "";
        SaxParser _parser = null;
        File.InputStreamWrapper _in = null;
        act002 parent;

        public ResumableSub_Load_Url(act002 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                Common.ProgressDialogShow(mostCurrent.activityBA,
                                        BA.ObjectToCharSequence("\u4e0b\u8f09\u4e2d ..."));
                                _okok = "";
                                // The session values are read once per load. _omc goes into the
                                // query string as mc.
                                _omc = BA.ObjectToString(main._sessionparams.GetDefault("act02_P1", ""));
                                _oflag = BA.ObjectToString(main._sessionparams.GetDefault("act02_P2", ""));
                                _fbfok = "";
                                continue;
                            case 1:
                                state = 4;
                                if (_isromode) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                // Read-only mode adds an extra fbfok parameter with a random
                                // four-digit value.
                                _fbfok = "&fbfok=" + BA.NumberToString(Common.Rnd(1000, 9999));
                                continue;
                            case 4:
                                state = 5;
                                _j = new httpjob();
                                _j._initialize(processBA, "", act002.getObject());
                                // The query is codepass's request string, then mc, the optional
                                // fbfok part and a random four-digit rrr value that differs on
                                // each call.
                                _ssgetxml = "https://data.example/fbjqq3/fbr02b.php?"
                                        + codepass._buildrequestquery(mostCurrent.activityBA) + "&mc=" + _omc + _fbfok
                                        + "&rrr=" + BA.NumberToString(Common.Rnd(1000, 9999));
                                Common.LogImpl("19895955", "Url: " + _ssgetxml, 0);
                                _j._download(_ssgetxml);
                                _j._getrequest().setTimeout(30000);
                                Common.WaitFor("jobdone", processBA, this, _j);
                                state = 32;
                                return;
                            case 5:
                                state = 16;
                                if (_j._success) {
                                    state = 7;
                                    continue;
                                }
                                state = 15;
                                continue;
                            case 7:
                                state = 8;
                                Common.LogImpl("19895960", "Data: " + _j._getstring(), 0);
                                _sss = _j._getstring();
                                continue;
                            case 8:
                                state = 13;
                                // A reply of over 50 characters counts as data. A shorter reply,
                                // or a failed job at 15, takes box01.xml from assets instead.
                                if (_sss.length() > 50) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                _okok = _j._getstring();
                                continue;
                            case 12:
                                state = 13;
                                // fall back to the bundled list
                                _okok = _readassettext(File.getDirAssets(), "box01.xml");
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                _okok = _readassettext(File.getDirAssets(), "box01.xml");
                                continue;
                            case 16:
                                state = 17;
                                _j._release();
                                continue;
                            case 17:
                                state = 31;
                                // _okok is empty only when the chosen text is empty. In that case
                                // the dialog is hidden and the list is not populated.
                                if (_okok.length() > 0) {
                                    state = 19;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 19:
                                state = 20;
                                _sss = _okok;
                                continue;
                            case 20:
                                state = 25;
                                // Setting catchState to 24 before parsing sends a parse exception
                                // to case 24 instead of out of resume.
                                catchState = 24;
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                catchState = 24;
                                _parser = new SaxParser();
                                _parser.Initialize(processBA);
                                _in = new File.InputStreamWrapper();
                                _in = _toinputstream(_sss);
                                _parser.Parse(_in.getObject(), "Parser");
                                _in.Close();
                                continue;
                            // On a parse failure it logs the exception and clears _okok, so case
                            // 27 substitutes the asset. catchState returns to 0, so a later
                            // exception propagates.
                            case 24:
                                state = 25;
                                catchState = 0;
                                Common.LogImpl("19895991",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                _okok = "";
                                continue;
                            case 25:
                                state = 28;
                                catchState = 0;
                                // The parsed download, or the asset after a failed parse, reaches
                                // _populatelistfromxml, which also hides the progress dialog.
                                if (_okok.length() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                _okok = _readassettext(File.getDirAssets(), "box01.xml");
                                continue;
                            case 28:
                                state = 31;
                                _populatelistfromxml(_okok);
                                continue;
                            case 30:
                                state = 31;
                                Common.ProgressDialogHide();
                                continue;
                            case 31:
                                state = -1;
                                continue;
                            // Resume point after the download wait: the finished job comes from
                            // result[0], then state 5 checks its success.
                            case 32:
                                state = 5;
                                _j = (httpjob) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates to the caller. Otherwise the
                    // state jumps to the handler, and the exception is stored so LastException can
                    // report it.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}
