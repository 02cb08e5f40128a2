/*
 * Shows a message board page in a WebView with a one-line post box, a toolbar menu and, when
 * main._isready is set, a bottom banner ad that a one-minute timer reloads. The static subs
 * (activity_create, activity_resume, the click handlers, _jobdone) are raised by name through
 * processBA. The lifecycle overrides at the end create the BA objects, wait for the first layout,
 * then raise globals, activity_create and activity_resume in that order. State is shared through
 * static fields here and on main, such as the server URL, device id, preferences and connection
 * headers. Posts, alias changes and bonus requests go out as httpjobs named hj1, hj and hj2, and
 * _jobdone handles their results, normally by reloading the page.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class sb01 extends AppCompatActivity implements B4AActivity {
	/**
	 * The foreground instance. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub reaches its views through it, so it must be non-null when
	 * they run.
	 */
	public static sb01 mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset to false by every
	 * onCreate so that each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as the firsttime
	 * argument and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate only. Static subs, httpjobs and the ad timer
	 * use it, so it outlives single instances.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
     * relies on that to avoid raising resume during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it,
     * so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of the sub-existence lookups. Null means not yet checked, so each lookup runs
     * at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
/**
 * Created in _process_globals. activity_create gives it a 60000 ms interval raising
 * TimerSB01_Tick, and it runs only while main._isready is true and the activity is not paused.
 */
public static Timer _adtimer = null;
/**
 * Starts as main._apitoken and is replaced by each finished page's URL. A "_mbd3" substring marks
 * a read-only board everywhere it is tested.
 */
public static String _currenturl = "";
public static String _alias = "";
/**
 * True from globals/create until the first finished page loads the first ad, so that load happens
 * only once per creation.
 */
public static boolean _firstadpending = false;
/**
 * Set to "5" in _globals and sent as the sid parameter with every post.
 */
public static String _pagevariant = "";
public Accessibility.Accessibility2 _accessibility = null;
public ACToolbarDarkWrapper _acactionbar1 = null;
public AppCompatBase appCompatBase = null;
public ACActionBar acActionBar = null;
public AdViewWrapper _adview = null;
public CanvasWrapper.BitmapWrapper _hkjcicon = null;
public CanvasWrapper.BitmapWrapper _placeholderbitmap = null;
public CanvasWrapper.BitmapWrapper _refreshicon = null;
public WebViewWrapper _wvmain = null;
public WebViewExtras _webviewextras = null;
public ACEditTextWrapper _acedmsg1 = null;
public ACFlatButtonWrapper _acfbsend1 = null;
public PanelWrapper _pnlmain = null;
public main _main = null;
public starter _starter = null;
public actmain _actmain = null;
public act001 _act001 = null;
public act002 _act002 = null;
public act004 _act004 = null;
public act003 _act003 = null;
public codepass _codepass = null;
public mbd001 _mbd001 = null;
public sa01 _sa01 = null;
public sa04 _sa04 = null;
public sa05 _sa05 = null;
public httputils2service _httputils2service = null;

/**
 * Navigation (up) button on the toolbar: closes this screen.
 */
public static String  _acactionbar1_navigationitemclick() throws Exception{
Common.LogImpl("133161219","ActionBar Clicked !",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the trimmed text, cuts it to 60 characters (a 75-character entry keeps its first 60), and
 * posts it as job hj1. The send button stays disabled until the hj1 branch of _jobdone enables it
 * again. Empty input only reloads the page.
 */
public static String  _acfbsend1_click() throws Exception{
Common.LogImpl("133816578","Clicked !",0);
_hidekeyboard();
mostCurrent._acfbsend1.setEnabled(false);
String _input = mostCurrent._acedmsg1.getText().trim();
Common.LogImpl("133816589","Input>> "+_input,0);
if (_input.length()>60) { 
_input = _input.substring(0,60);
 };
// After the cut above, the length test always holds, so only an empty string reaches the reload
// branch.
if (_input.length()<=60 && _input.length()>0) { 
// checksum of the message, verified by the server
String _cs = "CHECKSUM_SALT"+_input;
CipherWrapper.MessageDigestWrapper _d = new CipherWrapper.MessageDigestWrapper();
// MD5 over the UTF-8 bytes of salt plus message gives 16 bytes, which HexFromBytes turns into a
// 32-character hex string sent as ck.
_cs = new ByteConverter().HexFromBytes(_d.GetMessageDigest(_cs.getBytes("UTF8"),"MD5"));
httpjob _j = new httpjob();
// The job name hj1 selects the branch of _jobdone that handles this result, and getObject makes
// this module receive the event.
_j._initialize(processBA,"hj1",getObject());
// rrr is a random four-digit number, and aid is "99" followed by the device id. The same pattern
// appears in _updatealias.
String _posturl = main._serverurl+"/msgbd/_postmsg.php?rrr="+BA.NumberToString(Common.Rnd(1000,9999))+"&aid=99"+main._deviceid;
_posturl = _posturl+"&sid="+_pagevariant+"&ck="+_cs;
Common.LogImpl("133816613","Post "+_posturl+"&msg="+_input,0);
// The message goes URL-encoded as UTF-8 in the form field msg, so characters such as & or = in the
// text cannot split the body.
_j._poststring(_posturl,"msg="+URLEncoder.encode(_input,"UTF8"));
 }else {
_reloadpage();
 };
return "";
}
/**
 * The calls after LoadLayout work on the views that the layout mbd01 loads, so the layout must be
 * loaded first. Menu items added here are shown when afterFirstLayout invalidates the options
 * menu.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_firstadpending = true;
mostCurrent._hkjcicon.Initialize(File.getDirAssets(),"horseshoe_b48.png");
_currenturl = main._apitoken;
mostCurrent._activity.LoadLayout("mbd01",mostCurrent.activityBA);
mostCurrent._acactionbar1.SetAsActionBar(mostCurrent.activityBA);
mostCurrent.acActionBar.Initialize(mostCurrent.activityBA);
mostCurrent.acActionBar.setShowUpIndicator(true);
mostCurrent._acactionbar1.InitMenuListener();
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(""+B4AApplication.getLabelName()));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
new XmlLayoutBuilder();
new BitmapDrawable();
// The event name hkjc makes the menu listener raise hkjc_click. The last argument false keeps the
// item in the overflow, while refresh below passes true to show it in the bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("HKJC"),"hkjc",mostCurrent._hkjcicon.getObject(),false);
// The alias item is offered only on writable boards and on devices whose id does not start with
// "ADS".
if (!_currenturl.contains("_mbd3") && !main._deviceid.startsWith("ADS")) { 
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("設定別名"),"alias",mostCurrent._hkjcicon.getObject(),false);
 };
mostCurrent._refreshicon.Initialize(File.getDirAssets(),"ic_refresh_black_24dp.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresh"),"refresh",mostCurrent._refreshicon.getObject(),true);
// Ad height depends on screen height in dip. For example, 1920 px at scale 3 gives 640, which
// selects 50dip and SIZE_BANNER. At 400 or less the height is 32dip, above 720 it is 90dip, and
// both of those use SIZE_SMART_BANNER.
if (main._isready) { 
double _height = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
double _scale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
float _hh = (float) (_height/_scale);
Common.LogImpl("132964656","H: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height)+" S: "+BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
int _adheight;
if (_hh<=400) { 
Common.LogImpl("132964661","AdMob Height: 32dip",0);
_adheight = Common.DipToCurrent(32);
 }else if(_hh>400 && _hh<=720) { 
Common.LogImpl("132964664","AdMob Height: 50dip",0);
_adheight = Common.DipToCurrent(50);
 }else {
_adheight = Common.DipToCurrent(90);
 };
Common.DipToCurrent(50);
if (_adheight==Common.DipToCurrent(50)) { 
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_BANNER);
 }else {
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"adBanner",main._apipatha,AdViewWrapper.SIZE_SMART_BANNER);
 };
mostCurrent._adview.setColor(Colors.ARGB(64,0,165,194));
// Places the ad at the bottom edge across the full width: its top is 100%y minus the ad height
// minus one pixel, and its height is the ad height plus one.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_adheight-1,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_adheight+1);
mostCurrent._adview.LoadAd();
// Reloads the ad every 60 seconds through _timersb01_tick. _activity_pause stops the timer, and
// _activity_resume restarts it only when main._isready is set.
_adtimer.Initialize(processBA,"TimerSB01",60000L);
_adtimer.setEnabled(true);
 }else {
_adtimer.setEnabled(false);
 };
mostCurrent._acedmsg1.setColor(Colors.ARGB(255,232,232,232));
mostCurrent._acedmsg1.setEnabled(true);
mostCurrent._acfbsend1.setColor(Colors.ARGB(128,0,133,155));
mostCurrent._acfbsend1.setEnabled(true);
mostCurrent._pnlmain.setColor(Colors.ARGB(255,232,232,232));
// Read-only boards disable the box, disable and hide the send button, and show a hint instead.
// _activity_resume and _wvmain_pagefinished apply the same rule again.
if (_currenturl.contains("_mbd3")) { 
mostCurrent._acedmsg1.setEnabled(false);
mostCurrent._acfbsend1.setEnabled(false);
mostCurrent._acfbsend1.setVisible(false);
mostCurrent._acedmsg1.setHint("只可唯讀");
 };
mostCurrent._webviewextras.Initialize(mostCurrent._wvmain.getObject());
// Fixes page text zoom at 100 on API 21 and later, so the system font size setting does not
// enlarge the page text.
if (main._sdkversion>=21) { 
mostCurrent._webviewextras.GetSettings().SetTextZoom(100);
 };
// Walks the whole view tree from the activity root to undo user font scaling on every label.
_scalefonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_adtimer.setEnabled(false);
return "";
}
/**
 * Applies the read-only rule again (devices with an "ADS" id get their own hint), sets the timer
 * from main._isready, and reloads _currenturl with the headers in main._connparams. Returning to
 * this screen therefore always reloads the page.
 */
public static String  _activity_resume() throws Exception{
String _accountid = main._deviceid;
if (_currenturl.contains("_mbd3") || _accountid.startsWith("ADS")) { 
mostCurrent._acedmsg1.setEnabled(false);
mostCurrent._acfbsend1.setEnabled(false);
mostCurrent._acfbsend1.setVisible(false);
if (_accountid.startsWith("ADS")) { 
mostCurrent._acedmsg1.setHint("此設備不支援[留言功能]");
 }else {
mostCurrent._acedmsg1.setHint("只可唯讀");
 };
 };
_adtimer.setEnabled(main._isready);
_loadurl(mostCurrent._wvmain,_currenturl,main._connparams);
return "";
}
/**
 * Unless the error text is "0", lowers the stored ACOUNTER by one, using 10 when the key is
 * missing, and never goes below zero. A stored 3 becomes 2, and a stored 0 stays 0.
 */
public static String  _adbanner_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("133488897","failed: "+_error,0);
if (!_error.equals(BA.NumberToString(0))) { 
int _acounter = main._preferences.GetInt2("ACOUNTER",10);
if (_acounter>0) { 
main._preferences.SetInt("ACOUNTER",_acounter-1);
 };
 };
return "";
}
/**
 * Raises ACOUNTER to 500 whenever it is below 500. A missing key reads as 499, so it is also
 * written as 500.
 */
public static String  _adbanner_receivead() throws Exception{
Common.LogImpl("133554433","Ad received",0);
if (main._preferences.GetInt2("ACOUNTER",499)<500) { 
main._preferences.SetInt("ACOUNTER",500);
 };
return "";
}
/**
 * Prefills the dialog with the current alias and reads the response after Show returns. Only the
 * positive button sends the text on to _updatealias.
 */
public static String  _alias_click() throws Exception{
InputDialog _inp = new InputDialog();
// plain text input
_inp.setInputType(1);
_inp.setInput(main._useralias);
_inp.Show("※最長為 10 字符","別名設定","確  定","取  消","",mostCurrent.activityBA,(Bitmap) Common.Null);
_hidekeyboard();
int _sel = _inp.getResponse();
if (_sel==DialogResponse.POSITIVE) { 
String _inputt = _inp.getInput();
Common.LogImpl("133947661","Input "+_inputt,0);
_updatealias(_inputt);
 };
return "";
}
/**
 * Posts msg=sendbonus to the link the page supplied, as job hj2. _jobdone re-enables the web view
 * that _wvmain_overrideurl disabled before this call.
 */
public static String  _give_bonus(String _url) throws Exception{
Common.LogImpl("133882114","GiveBonus "+_url,0);
httpjob _j = new httpjob();
_j._initialize(processBA,"hj2",getObject());
_j._poststring(_url,"msg=sendbonus");
return "";
}
/**
 * Raised by initializeGlobals before every activity_create. It replaces all view wrappers with new
 * ones and resets the URL and flags, so nothing from an earlier instance's views survives.
 */
public static String  _globals() throws Exception{
mostCurrent._accessibility = new Accessibility.Accessibility2();
mostCurrent._acactionbar1 = new ACToolbarDarkWrapper();
mostCurrent.appCompatBase = new AppCompatBase();
mostCurrent.acActionBar = new ACActionBar();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._hkjcicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._placeholderbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._refreshicon = new CanvasWrapper.BitmapWrapper();
mostCurrent._wvmain = new WebViewWrapper();
mostCurrent._webviewextras = new WebViewExtras();
_currenturl = main._apitoken;
mostCurrent._acedmsg1 = new ACEditTextWrapper();
mostCurrent._acfbsend1 = new ACFlatButtonWrapper();
mostCurrent._pnlmain = new PanelWrapper();
_alias = "";
_firstadpending = true;
_pagevariant = "5";
return "";
}
public static String  _hidekeyboard() throws Exception{
new Phone();
Phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * GetApplicationIntent returns an uninitialized intent when the package named in the call is not
 * installed. That case shows a message box instead of starting it.
 */
public static String  _hkjc_click() throws Exception{
mostCurrent._activity.CloseMenu();
new IntentWrapper();
IntentWrapper _ii = new PackageManagerWrapper().GetApplicationIntent("com.hkjc.bet");
if (_ii.IsInitialized()) { 
Common.StartActivity(processBA,_ii.getObject());
 }else {
Common.Msgbox(BA.ObjectToCharSequence("找不到你所需要的！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Dispatches on the job name. _refresh starts true and is cleared by failures and unknown names,
 * and the page reloads only if it is still true after the job is released. For example, hj with an
 * "OK" body stores the pending alias and reloads, while a body without "OK" shows a failure box
 * and keeps the page.
 */
public static String  _jobdone(httpjob _j) throws Exception{
boolean _refresh = true;
if (_j._jobname.equals("hj")) { 
if (_j._success) { 
if (_j._getstring().trim().contains("OK")) { 
// _alias was set by _updatealias before the post, so main._useralias only takes the new alias
// after the server answers OK.
main._useralias = _alias;
Common.Msgbox(BA.ObjectToCharSequence("更新成功！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("更新失敗！"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
_refresh = false;
 };
 }else {
Common.LogImpl("134078740","Error: "+_j._errormessage,0);
_refresh = false;
 };
_hidekeyboard();
 }else if(_j._jobname.equals("hj2")) { 
// the like link disabled the web view and loads no page, so it is enabled again here
mostCurrent._wvmain.setEnabled(true);
if (_j._success) { 
String _ss = _j._getstring().trim();
// DUPL is tested before OK, so a body containing both counts as an already-sent request and does
// not reload.
if (_ss.contains("DUPL")) { 
Common.Msgbox(BA.ObjectToCharSequence("今日已發送過！？"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
_refresh = false;
 }else if(_ss.contains("OK")) { 
if (_ss.contains("OK")) { 
Common.Msgbox(BA.ObjectToCharSequence("已發送！"),BA.ObjectToCharSequence("訊息"),mostCurrent.activityBA);
 };
 }else {
Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
_refresh = false;
 };
 }else {
Common.LogImpl("134078763","Error: "+_j._errormessage,0);
_refresh = false;
 };
 }else if(_j._jobname.equals("hj1")) { 
// The send button is enabled again on every hj1 outcome so the user can retry. A successful
// request whose body lacks "OK" keeps the text and still reloads.
if (_j._success) { 
if (_j._getstring().trim().contains("OK")) { 
mostCurrent._acedmsg1.setText(BA.ObjectToCharSequence(""));
 }else {
Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 };
mostCurrent._acfbsend1.setEnabled(true);
 }else {
Common.LogImpl("134078782","Error: "+_j._errormessage,0);
mostCurrent._acfbsend1.setEnabled(true);
_refresh = false;
 };
 }else {
// Any other job name, such as the empty name _load2data uses, leaves the page as it is.
_refresh = false;
 };
// The job is released before the reload so its resources are freed whichever branch ran.
_j._release();
if (_refresh) { 
_reloadpage();
 };
return "";
}
/**
 * Starts the resumable sub with no parent instance. It runs until its WaitFor and then returns
 * here, and it finishes later when the download event arrives.
 */
public static void _load2data(String _link) throws Exception{
ResumableSub_Load2Data rsub = new ResumableSub_Load2Data(null,_link);
rsub.resume(processBA, null);
}
/**
 * Clears the cache first and always loads into the web view that WebViewExtras was bound to in
 * activity_create. A load exception is stored as processBA's last exception instead of being
 * thrown, so callers such as resume carry on.
 */
public static String  _loadurl(WebViewWrapper _wv,String _url,Map _headers) throws Exception{
mostCurrent._webviewextras.ClearCache(false);
try {
mostCurrent._webviewextras.LoadUrl2(_url,_headers);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
/**
 * Calls the WebView's own loadUrl(String, Map) by reflection on the given view, passing the
 * underlying java.util.Map of the headers. Exceptions are stored, not thrown, as in _loadurl.
 */
public static String  _loadurlreflective(WebViewWrapper _wv,String _url,Map _headers) throws Exception{
Reflection _r = new Reflection();
_r.Target = _wv.getObject();
try {
_r.RunMethod4("loadUrl",new Object[]{_url,_headers.getObject()},new String[]{"java.lang.String","java.util.Map"});
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
return "";
}
/**
 * Only creates the timer object. activity_create initializes and enables it later.
 */
public static String  _process_globals() throws Exception{
_adtimer = new Timer();
return "";
}
/**
 * The progress dialog shown here is hidden by _wvmain_pagefinished when the reloaded page
 * completes.
 */
public static String  _refresh_click() throws Exception{
mostCurrent._activity.CloseMenu();
_hidekeyboard();
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
mostCurrent._webviewextras.ClearCache(false);
_reloadpage();
return "";
}
public static String  _reloadpage() throws Exception{
String _currenturl11 = _currenturl;
String _url = "";
if (!_currenturl11.contains("&aid=99")) { 
_url = "&aid=99"+main._deviceid;};
if (_currenturl11.contains("rrr=")) { 
_currenturl11 = _currenturl11.replace("rrr=","qqq=");
 }else if(_currenturl11.contains("qqq=")) { 
_currenturl11 = _currenturl11.replace("qqq=","rrr=");
 }else {
_url = _url+"&rrr="+BA.NumberToString(Common.Rnd(10000,99999));
 };
// Without ".php?" there is no query yet, so the suffix is turned into one by putting "?rrr=N" in
// front of it.
if (!_currenturl11.contains(".php?")) { 
_url = "?rrr="+BA.NumberToString(Common.Rnd(10000,99999))+_url;};
_url = _currenturl11+_url;
Common.LogImpl("134144279","Url is "+_url,0);
// The #usermsg fragment is added only once, so repeated reloads do not stack it.
if (!_url.endsWith("#usermsg")) { 
_url = _url+"#usermsg";};
mostCurrent._wvmain.RequestFocus();
_loadurl(mostCurrent._wvmain,_url,main._connparams);
return "";
}
/**
 * Recursive walk: ViewGroups are entered, and text sizes are divided by the user font scale to
 * cancel it. For example, 18 at scale 1.5 becomes 12. Button extends TextView, so buttons are
 * resized by the TextView branch. Calling this twice on the same views would shrink them twice.
 */
public static String  _scalefonts(PanelWrapper _p) throws Exception{
new ConcreteViewWrapper();
int _size = _p.getSize();
for (int _i = 0;_i < _size;_i++) {
ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p.Get(_i));
Common.LogImpl("134340866","view: "+BA.ObjectToString(_view),0);
if (_view.getObjectOrNull() instanceof ViewGroup) { 
_scalefonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _view.getObject()));
 }else if(_view.getObjectOrNull() instanceof TextView) { 
Common.LogImpl("134340870","Label Scale...",0);
new LabelWrapper();
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _view.getObject());
_lbl.setTextSize((float)((double)_lbl.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof Button) { 
Common.LogImpl("134340874","ACButton Scale...",0);
new ACButtonWrapper();
ACButtonWrapper _btn = (ACButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ACButtonWrapper(), (Button) _view.getObject());
_btn.setTextSize((float)((double)_btn.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
Common.LogImpl("134340878","Spiner Scale...",0);
new SpinnerWrapper();
SpinnerWrapper _spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _view.getObject());
_spinner.setTextSize((float)((double)_spinner.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 };
 }
return "";
}
/**
 * Raised every 60 seconds by _adtimer while it is enabled.
 */
public static String  _timersb01_tick() throws Exception{
Common.LogImpl("133619969","Ad Reload",0);
mostCurrent._adview.LoadAd();
return "";
}
/**
 * Cuts the alias to 10 characters (a 14-character name keeps its first 10) and keeps it in _alias
 * until the hj branch of _jobdone confirms it. The checksum covers salt, "99" plus device id, and
 * alias, in that order, and the alias is sent as the field name2.
 */
public static String  _updatealias(String _inputtt) throws Exception{
if (_inputtt.length()>10) { 
_inputtt = _inputtt.substring(0,10);};
_alias = _inputtt;
String _cs44 = "99"+main._deviceid;
// checksum of the alias, verified by the server
_cs44 = "CHECKSUM_SALT"+_cs44+_inputtt;
CipherWrapper.MessageDigestWrapper _d = new CipherWrapper.MessageDigestWrapper();
_cs44 = new ByteConverter().HexFromBytes(_d.GetMessageDigest(_cs44.getBytes("UTF8"),"MD5"));
httpjob _j = new httpjob();
_j._initialize(processBA,"hj",getObject());
String _posturl = main._serverurl+"/msgbd/_setalias2.php?rrr="+BA.NumberToString(Common.Rnd(1000,9999))+"&aid=99"+main._deviceid;
_posturl = _posturl+"&ck="+_cs44;
Common.LogImpl("134013210","Post "+_posturl+"&name2="+_inputtt,0);
_j._poststring(_posturl,"name2="+URLEncoder.encode(_inputtt,"UTF8"));
return "";
}
/**
 * Returning true stops the web view from loading the URL itself, and false lets it load. The view
 * is disabled first and is enabled again by _wvmain_pagefinished or by the hj2 result.
 */
public static boolean  _wvmain_overrideurl(String _url) throws Exception{
Common.LogImpl("133423362","Override "+_url,0);
mostCurrent._wvmain.setEnabled(false);
String _url22 = "";
if (!_url.contains("&aid=99")) { 
_url22 = "&aid=99"+main._deviceid;};
// The rrr/qqq swap is applied to the URL before any of the routing checks below.
if (_url.contains("rrr=")) { 
_url = _url.replace("rrr=","qqq=");
 }else if(_url.contains("qqq=")) { 
_url = _url.replace("qqq=","rrr=");
 };
if (!_url.contains(".php?")) { 
_url22 = _url22+"?rrr="+BA.NumberToString(Common.Rnd(10000,99999));};
// market: links are handed to a VIEW intent.
if (_url.startsWith("market:")) { 
IntentWrapper _ii = new IntentWrapper();
_ii.Initialize("android.intent.action.VIEW",_url);
Common.StartActivity(processBA,_ii.getObject());
return true;
 }
// Board pages (containing "/_mbd") and any non-http(s) scheme load in place behind a progress
// dialog, which _wvmain_pagefinished hides.
if (_url.contains("/_mbd") || !_url.startsWith("http:") && !_url.startsWith("https:")) { 
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("下載中 ..."));
return false;
 }
if (_url.contains("racing.hkjc.com/racing/video/") || _url.contains(".hkjc.com/")) { 
new Phone.PhoneIntents();
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
return true;
 }else if(_url.contains("_giveb.php")) { 
_give_bonus(_url);
return true;
 }else {
new Phone.PhoneIntents();
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
return true;
 }
}
/**
 * Stores the finished URL as _currenturl so later reloads and resumes use it. A title starting
 * with "." marks a valid board page: ".Main//Sub" sets the title to Main and the subtitle to Sub,
 * and ".Main" sets the title only with an empty subtitle.
 */
public static String  _wvmain_pagefinished(String _url) throws Exception{
mostCurrent._wvmain.setEnabled(true);
_currenturl = _url;
Common.LogImpl("133357831","WebView Page Finish",0);
String _title = ""+mostCurrent._webviewextras.GetTitle();
Common.LogImpl("133357837","Title is "+_title,0);
if (_title.length()>0) { 
if (_title.startsWith(".")) { 
if (_title.contains("//")) { 
int _i = _title.indexOf("//");
String _mainn = _title.substring(1,_i);
String _subb = _title.substring(_i+2);
Common.LogImpl("133357849",">> "+_mainn+","+_subb,0);
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_mainn));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(_subb));
 }else {
mostCurrent._acactionbar1.setTitle(BA.ObjectToCharSequence(_title.substring(1)));
mostCurrent._acactionbar1.setSubTitle(BA.ObjectToCharSequence(""));
 };
 };
 };
Common.ProgressDialogHide();
// Any title without the leading dot, including an empty one, hides and disables the web view and
// posting and shows a warning box.
if (!_title.startsWith(".")) { 
mostCurrent._wvmain.setEnabled(false);
mostCurrent._wvmain.setVisible(false);
mostCurrent._acedmsg1.setEnabled(false);
mostCurrent._acfbsend1.setEnabled(false);
Common.Msgbox(BA.ObjectToCharSequence("網絡發生問題！？"),BA.ObjectToCharSequence("警告"),mostCurrent.activityBA);
 }else {
mostCurrent._wvmain.setVisible(true);
// read-only boards and ADS devices stay without posting, as create and resume set them
boolean _canpost = !_currenturl.contains("_mbd3") && !main._deviceid.startsWith("ADS");
mostCurrent._acedmsg1.setEnabled(_canpost);
mostCurrent._acfbsend1.setEnabled(_canpost);
 };
// Loads the first ad once per creation, and only if ads are enabled. The timer takes over after
// that.
if (_firstadpending && main._isready) { 
Common.LogImpl("133357876","Load FIRST Ads",0);
_firstadpending = false;
mostCurrent._adview.LoadAd();
 };
return "";
}
/**
 * Gives the same username and password pair for every host and realm that asks for HTTP
 * authentication.
 */
public static String[]  _wvmain_userandpasswordrequired(String _host,String _realm) throws Exception{
return new String[]{"USERNAME_PLACEHOLDER","PASSWORD_PLACEHOLDER"};
}

/**
 * Passed as the target when httpjobs are initialized, so their events are raised to this module's
 * subs.
 */
public static Class<?> getObject() {
    return sb01.class;
}
	/**
	 * Collects items that AddMenuItem3 adds, so onCreateOptionsMenu can build them into the real
	 * menu later.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);		
	}
	/**
	 * Enables the home button by reflection when activity_actionbarhomeclick exists, and lets an
	 * oncreateoptionsmenu hook take over completely. Items with addToBar get show-as-action value
	 * 1 (if room). Each listener uses the lower-cased event name, so the refresh item raises
	 * refresh_click.
	 */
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
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
	    
		return true;
	}

    
 	@Override
 	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// 16908332 is the framework id android.R.id.home, the action bar home button.
		if (item.getItemId() == 16908332) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		} else
 	        return super.onOptionsItemSelected(item); 
        }
        @Override
         public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
	 * A hook can consume the key first. When activity_keypress exists, Back on API 18 and later is
	 * posted to the handler and reported as handled at once, and other keys are raised directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity, and any other key passes on to the default handling.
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
    /**
     * Same rule as key-down, without the Back special case: a null or true result from
     * activity_keyup consumes the key.
     */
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
	/**
	 * Raises "<eventName>_click" on the UI thread with the item title as the sender, and always
	 * reports the click as handled.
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
     * Stores the new intent so later getIntent calls see it instead of the one that started the
     * activity.
     */
    @Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Returns early for an instance that is not current or not yet created. Otherwise it dismisses
     * open message boxes, raises activity_pause with isFinishing as userClosed, and remembers
     * itself in previousOne if it is not finishing.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (sb01) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (sb01) Pause event (activity is not paused). **");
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
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
    /**
     * While activityBA is still null (during creation) no resume is posted here, because
     * afterFirstLayout raises activity_resume itself.
     */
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
     * Holds the instance weakly and checks, when the message runs, that it is still mostCurrent.
     * This drops resumes for instances that paused or were replaced in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            sb01 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sb01) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Raises one activity_permissionresult per permission, with true when its grant result equals
     * 0 (PERMISSION_GRANTED).
     */
    @Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
    }

/**
 * Creates processBA on the first run only. Later runs finish a previous non-finishing instance.
 * The BALayout becomes the content view, and WaitForLayout is handed to
 * StarterHelper.startFromActivity and, when that returns true, posted 5 ms later.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sb01");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sb01).");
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
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins its layout params to the measured size,
	 * and then runs afterFirstLayout once.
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
	 * Order matters: activityBA and the ActivityWrapper must exist before the globals and create
	 * events use them. If another instance became current during activity_create, this one skips
	 * resume. The options menu is invalidated last so items added during create are shown.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welrolia.b4a.qehkfb10", "com.welrolia.b4a.qehkfb10.sb01");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welrolia.b4a.qehkfb10.sb01", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sb01) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sb01) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs main's initializeProcessGlobals by reflection. Any failure is rethrown as a
 * RuntimeException, which stops the activity's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
    }

/**
 * State machine for a download: 0 starts it and waits, 13 stores the returned job, 1 branches on
 * success, 4 keeps the body only when it is longer than 50 characters (a 30-character body gives
 * ""), and 12 releases the job and logs the kept text. -1 ends it.
 */
public static class ResumableSub_Load2Data extends BA.ResumableSub {
String _okok = "";
httpjob _j = null;
String _sss = "";
sb01 parent;
String _link;

public ResumableSub_Load2Data(sb01 parent, String _link) {
this.parent = parent;
this._link = _link;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
switch (state) {
case -1:
break;
case 0:
{
this.state = 1;
_okok = "";
_j = new httpjob();
_j._initialize(processBA,"",getObject());
_j._download(_link);
// Registers this sub to be resumed by the jobdone event from _j. The break below leaves the switch
// and reaches the return, and the next resume call arrives with the job in result[0] and enters
// state 13.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 13;
break;
}
case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
continue;
 }
this.state = 11;
continue;
case 3:
this.state = 4;
Common.LogImpl("133226763","Data: "+_j._getstring(),0);
_sss = _j._getstring();
continue;
case 4:
this.state = 9;
if (_sss.length()>50) { 
this.state = 6;
continue;
 }
this.state = 8;
continue;
case 6:
this.state = 9;
_okok = _j._getstring();
continue;
case 8:
this.state = 9;
_okok = "";
continue;
case 9:
this.state = 12;
continue;
case 11:
this.state = 12;
_okok = "";
continue;
case 12:
{
this.state = -1;
_j._release();
Common.LogImpl("133226785",_okok,0);
continue;
}
case 13:
this.state = 1;
_j = (httpjob) result[0];
continue;
default:
continue;
}
return;
}
}
}
}
