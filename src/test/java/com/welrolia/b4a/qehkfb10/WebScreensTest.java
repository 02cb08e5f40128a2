/*
 * Robolectric tests for the web screens sa01, sa04 and sa05 opened from the home list: the address
 * and headers they load, the toolbar title taken from the page, where link taps go, how Refresh
 * rewrites the address, the HKJC item, the toolbar arrow and the ad banner. Robolectric's WebView
 * fetches nothing, so finishPage plays the network part: it fetches the last loaded address from
 * the ServerStandIn, plants the page's title in the shadow and calls the screen's onPageFinished.
 * Link handling is driven by calling the screen's WebViewClient directly, and started() takes the
 * recorded intents one per call.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
	/**
	 * The pages behind the home rows web1 and web8; finishPage sends their path and query to the
	 * ServerStandIn with this host in the Host header.
	 */
	static final String PAGE1 = "http://www3.service.example/web/page1.html", PAGE2 = "http://www3.service.example/web/page2.html";

	/** Taps the home row that names this activity and builds the screen it starts. */
	private static <T extends Activity> T open(actmain home, String activity) {
		// Row i of _clv01 is taken to match entry i of _activitynames, so both must keep the same
		// order.
		for (int i = 0; i < home._activitynames.getSize(); i++)
			if (activity.equals(home._activitynames.Get(i))) {
				((View) home._clv01._items.getChildAt(i)).performClick();
				return AppHost.next();
			}
		throw new AssertionError("no row " + activity);
	}

	/** The page the WebView was asked for, loaded from the server stand-in as a WebView would, then PageFinished. */
	private static void finishPage(WebView wv) throws Exception {
		String url = shadowOf(wv).getLastLoadedUrl();
		URI u = URI.create(url);
		// Only path and query are kept; the base address from the standin.server property replaces
		// scheme, host and port, and the Host header keeps the page's host visible to the server.
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("standin.server") + u.getRawPath()
				+ (u.getRawQuery() == null ? "" : "?" + u.getRawQuery())).openConnection();
		c.setRequestProperty("Host", u.getHost());
		// For status 400 and up HttpURLConnection has the body only on the error stream;
		// getInputStream would throw instead.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		// The non-greedy group takes the first title, and since . does not match line breaks here
		// a title split over lines counts as missing.
		Matcher t = Pattern.compile("<title>(.*?)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		// a page without a title is shown under its address; Robolectric's WebView reports this field as its title
		ReflectionHelpers.setField(shadowOf(wv), "originalUrl", t.find() ? t.group(1) : url);
		// The screens act on onPageFinished (toolbar title, first ad, progress dialog), so a
		// screen never passed through finishPage stays as if still loading.
		shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
		AppHost.settle();
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static boolean progressShown() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog is checked, so a later dialog of another kind hides a progress
		// dialog that is still showing.
		return d instanceof ProgressDialog && d.isShowing();
	}

	private static long logged(String text) {
		// Counts exact message matches of any tag since the last ShadowLog.clear().
		return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(text)).count();
	}


	@Test
	public void homeRowsWeb1AndWeb8OpenTheRowPageWithTheHeadersAndItsTitle() throws Exception {
		actmain home = AppHost.home();
		sa01 s1 = open(home, "web1");
		WebView wv1 = s1._wvmain.getObject();
		// sa01 checks the connection first, then loads the row's page
		AppHost.waitUntil(() -> shadowOf(wv1).getLastLoadedUrl() != null);
		assertEquals(PAGE1, shadowOf(wv1).getLastLoadedUrl());
		// The screen sends its package name as X-Requested-With with every load, here and after
		// Refresh.
		assertEquals("com.welrolia.b4a.qehkfb10", shadowOf(wv1).getLastAdditionalHttpHeaders().get("X-Requested-With"));
		// The first load clears the cache including disk files, unlike Refresh below.
		assertTrue(shadowOf(wv1).wasClearCacheCalled() && shadowOf(wv1).didClearCacheIncludeDiskFiles());
		assertEquals(100, wv1.getSettings().getTextZoom());
		finishPage(wv1);
		Toolbar bar = s1._acactionbar1.getObject();
		// Title and subtitle come from the page's title, not from the row.
		assertEquals("賽事資訊", bar.getTitle().toString());
		assertEquals("今日", bar.getSubtitle().toString());
		assertEquals(View.VISIBLE, wv1.getVisibility());
		assertNull(AppHost.lastMessage());

		sa04 s4 = open(home, "web8");
		WebView wv4 = s4._wvmain.getObject();
		// No wait here: sa04 has already asked for its page when next() returns, while sa01 first
		// checks the connection.
		assertEquals(PAGE2, shadowOf(wv4).getLastLoadedUrl());
		assertEquals("com.welrolia.b4a.qehkfb10", shadowOf(wv4).getLastAdditionalHttpHeaders().get("X-Requested-With"));
		finishPage(wv4);
		// Page2's title .賠率一覽//Odds (its text appears in the next test) is shown as title 賠率一覽 and
		// subtitle Odds.
		assertEquals("賠率一覽", s4._acactionbar1.getObject().getTitle().toString());
		assertEquals("Odds", s4._acactionbar1.getObject().getSubtitle().toString());
	}

	@Test
	public void aPageThatIsNotTheAppsGivesTheWarningAndAFailedCheckStillLoads() throws Exception {
		// Two edits on one copy: an empty online.hosts, which makes sa01's connection check fail,
		// and a page2 title that is not in the app's format.
		ServerStandIn other = AppHost.useData(AppHost.dataWith("server.properties", "online.hosts=www.google.com", "online.hosts=",
				"web/page2.html", "<title>.賠率一覽//Odds</title>", "<title>Service Unavailable</title>"));
		try {
			actmain home = AppHost.home();
			sa01 s1 = open(home, "web1");
			WebView wv1 = s1._wvmain.getObject();
			AppHost.waitUntil(() -> shadowOf(wv1).getLastLoadedUrl() != null);
			// The failed check shows an Error message, yet sa01 still loads PAGE1.
			assertTrue(AppHost.lastMessage().startsWith("Error: Error: "));
			assertEquals(PAGE1, shadowOf(wv1).getLastLoadedUrl());

			sa04 s4 = open(home, "web8");
			WebView wv4 = s4._wvmain.getObject();
			finishPage(wv4);
			// A title such as Service Unavailable gives the warning, and the web view is hidden
			// and disabled.
			assertEquals("警告: 網絡發生問題！？", AppHost.lastMessage());
			assertEquals(View.GONE, wv4.getVisibility());
			assertFalse(wv4.isEnabled());
			// the toolbar keeps the app's name
			assertEquals(s4.getApplicationInfo().loadLabel(s4.getPackageManager()).toString(), s4._acactionbar1.getObject().getTitle().toString());
		} finally {
			AppHost.useUsualServer(other);
		}
	}

	@Test
	public void linkTapsGoToTheMarketTheBrowserTheBoardOrTheNextWebScreen() throws Exception {
		actmain home = AppHost.home();
		sa01 s1 = open(home, "web1");
		WebView wv = s1._wvmain.getObject();
		AppHost.waitUntil(() -> shadowOf(wv).getLastLoadedUrl() != null);
		finishPage(wv);
		WebViewClient c = shadowOf(wv).getWebViewClient();
		// The suffix that board and web links receive; main._deviceid is read after the app has
		// started so it matches what the screens use.
		String aid = "&aid=99" + main._deviceid;

		assertTrue(c.shouldOverrideUrlLoading(wv, "market://details?id=com.hkjc.bet"));
		Intent market = started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.hkjc.bet", market.getDataString());

		assertTrue(c.shouldOverrideUrlLoading(wv, "https://racing.hkjc.com/racing/info.php?rrr=1"));
		// rrr= becomes qqq= before the browser opens the link, and no aid is added for this host.
		assertEquals("https://racing.hkjc.com/racing/info.php?qqq=1", started().getDataString());

		assertTrue(c.shouldOverrideUrlLoading(wv, "http://msg.service.example/msgbd/_mbd21a.php?rrr=1"));
		assertEquals(sb01.class.getName(), started().getComponent().getClassName());
		// Board links open sb01 and hand over the rewritten address through main._apitoken, not
		// through the intent.
		assertEquals("http://msg.service.example/msgbd/_mbd21a.php?qqq=1" + aid, main._apitoken);

		assertTrue(c.shouldOverrideUrlLoading(wv, PAGE2 + "?rrr=1"));
		sa05 s5 = AppHost.next();
		WebView wv5 = s5._wvmain.getObject();
		// Worked through: PAGE2?rrr=1 becomes PAGE2?qqq=1, then ?rrr= with five varying digits and
		// the aid follow, hence the pattern instead of a fixed string.
		assertTrue(shadowOf(wv5).getLastLoadedUrl().matches(Pattern.quote(PAGE2 + "?qqq=1?rrr=") + "\\d{5}" + Pattern.quote(aid)));
		finishPage(wv5);
		assertEquals("賠率一覽", s5._acactionbar1.getObject().getTitle().toString());

		// sa05's own links: the next web screen is sa05 again, boards open sb01
		WebViewClient c5 = shadowOf(wv5).getWebViewClient();
		assertTrue(c5.shouldOverrideUrlLoading(wv5, "http://www3.service.example/x.php?rrr=7"));
		assertEquals("http://www3.service.example/x.php?qqq=7" + aid, shadowOf(AppHost.<sa05>next()._wvmain.getObject()).getLastLoadedUrl());
		assertTrue(c5.shouldOverrideUrlLoading(wv5, "http://msg.service.example/msgbd/_mbd31a.php?qqq=2"));
		assertEquals(sb01.class.getName(), started().getComponent().getClassName());
		// The swap runs both ways: qqq=2 here comes out as rrr=2.
		assertEquals("http://msg.service.example/msgbd/_mbd31a.php?rrr=2" + aid, main._apitoken);
		assertTrue(c5.shouldOverrideUrlLoading(wv5, "https://bet.hkjc.com/"));
		// Links to other HKJC addresses go to the browser unchanged.
		assertEquals("https://bet.hkjc.com/", started().getDataString());

		// sa04's web links open sa05 on that page too
		sa04 s4 = open(home, "web8");
		WebView wv4 = s4._wvmain.getObject();
		assertTrue(shadowOf(wv4).getWebViewClient().shouldOverrideUrlLoading(wv4, "http://www3.service.example/y.php?rrr=3"));
		assertEquals("http://www3.service.example/y.php?qqq=3" + aid, shadowOf(AppHost.<sa05>next()._wvmain.getObject()).getLastLoadedUrl());

		// other schemes load in place, under the progress dialog
		assertFalse(c.shouldOverrideUrlLoading(wv, "tel:12345"));
		assertTrue(progressShown());
		assertNull(started());

		// back from what a link opened, each web view takes taps again
		for (Activity a : new Activity[] { s1, s4, s5 }) {
			// The activity's private mInstrumentation runs onPause and onResume through the normal
			// callbacks; after the resume the web view must accept taps.
			Instrumentation i = ReflectionHelpers.getField(a, "mInstrumentation");
			i.callActivityOnPause(a);
			i.callActivityOnResume(a);
			AppHost.settle();
			assertTrue(a.findViewById(R.id.wvmain).isEnabled());
		}
	}

	@Test
	public void refreshReloadsWithTheRewrittenUrlHkjcAndTheToolbarArrow() throws Exception {
		actmain home = AppHost.home();
		String aid = Pattern.quote("&aid=99" + main._deviceid);
		sa04 s4 = open(home, "web8");
		WebView wv = s4._wvmain.getObject();
		finishPage(wv);
		AppHost.menu(s4, "Refresh");
		assertTrue(progressShown());
		// Refresh reloads without clearing disk files, unlike the first load checked in the first
		// test.
		assertFalse(shadowOf(wv).didClearCacheIncludeDiskFiles());
		// The reload address adds rrr= with five digits, the aid and #top to PAGE2.
		assertTrue(shadowOf(wv).getLastLoadedUrl().matches(Pattern.quote(PAGE2 + "?rrr=") + "\\d{5}" + aid + "#top"));
		assertEquals("com.welrolia.b4a.qehkfb10", shadowOf(wv).getLastAdditionalHttpHeaders().get("X-Requested-With"));
		finishPage(wv);
		assertFalse(progressShown());

		// sa01 and sa05 rewrite the same way: rrr= becomes qqq=, the aid is added once, #top toggles
		sa01 s1 = open(home, "web1");
		WebView wv1 = s1._wvmain.getObject();
		AppHost.waitUntil(() -> shadowOf(wv1).getLastLoadedUrl() != null);
		// Worked example: after a.php?rrr=5 finishes, Refresh loads a.php?qqq=5&aid=99… with #top;
		// after that finishes, Refresh goes back to rrr=5 and drops #top but adds no second aid.
		shadowOf(wv1).getWebViewClient().onPageFinished(wv1, "http://www3.service.example/a.php?rrr=5");
		AppHost.menu(s1, "Refresh");
		String once = "http://www3.service.example/a.php?qqq=5&aid=99" + main._deviceid + "#top";
		assertEquals(once, shadowOf(wv1).getLastLoadedUrl());
		shadowOf(wv1).getWebViewClient().onPageFinished(wv1, once);
		AppHost.menu(s1, "Refresh");
		assertEquals("http://www3.service.example/a.php?rrr=5&aid=99" + main._deviceid, shadowOf(wv1).getLastLoadedUrl());
		shadowOf(wv1).getWebViewClient().onPageFinished(wv1, shadowOf(wv1).getLastLoadedUrl());
		// An address already holding &aid=99X keeps that aid and gets no second one, in sa05's
		// first load and in its Refresh.
		assertTrue(shadowOf(wv1).getWebViewClient().shouldOverrideUrlLoading(wv1, "http://www3.service.example/b.php?qqq=1&aid=99X"));
		sa05 s5 = AppHost.next();
		WebView wv5 = s5._wvmain.getObject();
		assertEquals("http://www3.service.example/b.php?rrr=1&aid=99X", shadowOf(wv5).getLastLoadedUrl());
		AppHost.menu(s5, "Refresh");
		assertEquals("http://www3.service.example/b.php?qqq=1&aid=99X#top", shadowOf(wv5).getLastLoadedUrl());

		// HKJC: the app when installed, else a message
		AppHost.menu(s4, "HKJC");
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());
		ComponentName hkjc = new ComponentName("com.hkjc.bet", "com.hkjc.bet.Main");
		// Registering an activity for com.hkjc.bet with a MAIN and LAUNCHER filter lets the launch
		// intent resolve; the anonymous IntentFilter adds the category in its initialiser.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(hkjc);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(hkjc,
				new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
		AppHost.menu(s4, "HKJC");
		assertEquals("com.hkjc.bet", started().getComponent().getPackageName());

		// the toolbar arrow closes sa04 and sa05; sa01 shows none
		navigationButton(s4).performClick();
		assertTrue(s4.isFinishing());
		navigationButton(s5).performClick();
		assertTrue(s5.isFinishing());
		// sa01's toolbar has no arrow, so AppHost.navigationButton finds none.
		assertNull(navigationButton(s1));
	}

	private static ImageButton navigationButton(Activity a) {
		return AppHost.navigationButton((Toolbar) a.findViewById(R.id.acactionbar1));
	}

	@Test
	public void adsAsOnTheHomeList() throws Exception {
		actmain home = AppHost.home();
		sa01 s1 = open(home, "web1");
		AppHost.waitUntil(() -> shadowOf(s1._wvmain.getObject()).getLastLoadedUrl() != null);
		assertTrue(shadowOf(s1._wvmain.getObject()).getWebViewClient().shouldOverrideUrlLoading(s1._wvmain.getObject(), PAGE2));
		sa05 s5 = AppHost.next();
		sa04 s4 = open(home, "web8");
		// 50dip in pixels at Robolectric's density, the height the web view gives up to the
		// banner.
		int h = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
		for (Object[] s : new Object[][] { { s1, s1._adbanner, s1._wvmain }, { s4, s4.adBanner, s4._wvmain }, { s5, s5._adbanner, s5._wvmain } }) {
			View ad = ((anywheresoftware.b4a.admobwrapper.AdViewWrapper) s[1]).getObject();
			anywheresoftware.b4a.objects.WebViewWrapper wv = (anywheresoftware.b4a.objects.WebViewWrapper) s[2];
			// the banner sits at the bottom of the screen, under a web view shortened by its height
			assertTrue(AppHost.texts(((Activity) s[0]).getWindow().getDecorView()).contains("AD"));
			assertEquals(((View) ad.getParent()).getHeight(), ad.getTop() + ad.getHeight());
			// The banner is one pixel taller than h: at density 1, h is 50, the banner 51 and the
			// web view its parent's height minus 50.
			assertEquals(h + 1, ad.getHeight());
			assertEquals(((View) wv.getObject().getParent()).getHeight() - h, wv.getHeight());
			// The ad's content description carries main._apipatha.
			assertTrue(ad.getContentDescription().toString().contains(main._apipatha));
			// the first finished page loads the first ad, later pages none
			ShadowLog.clear();
			finishPage(wv.getObject());
			finishPage(wv.getObject());
			// A second finished page must not load another first ad.
			assertEquals(1, logged("Load FIRST Ads"));
			assertEquals(1, logged("Ad received"));
		}
		// then each screen's timer reloads its ad every minute, as the home list's does
		ShadowLog.clear();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// Four reloads: one from each of the three screens' timers and one from the home list's.
		assertEquals(4, logged("Ad Reload"));

		// when main was not ready the screens have no banner, and their first page loads none
		main._isready = false;
		sa01 n1 = open(home, "web1");
		AppHost.waitUntil(() -> shadowOf(n1._wvmain.getObject()).getLastLoadedUrl() != null);
		assertTrue(shadowOf(n1._wvmain.getObject()).getWebViewClient().shouldOverrideUrlLoading(n1._wvmain.getObject(), PAGE2));
		sa05 n5 = AppHost.next();
		sa04 n4 = open(home, "web8");
		ShadowLog.clear();
		for (WebView wv : new WebView[] { n1._wvmain.getObject(), n4._wvmain.getObject(), n5._wvmain.getObject() })
			finishPage(wv);
		assertEquals(0, logged("Load FIRST Ads"));
	}
}
