/*
 * Robolectric tests of the home list screen actmain against the test server. Opening it shows a
 * fallback row until a refresh draws the server's rows by type; the rows can be tapped to open
 * other screens, and the refresh also checks the app's version and falls back on failure. Each
 * test starts from a new simulated process through AppHost.launch. Tests that need other server
 * data start a second server on edited data and switch back in finally.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
	/**
	 * The row text shown when the list could not be loaded, which is also what the bundled list
	 * shows.
	 */
	static final String FALLBACK = "未能載入列表";

	/**
	 * Unlike AppHost.home, this does not refresh, so the list still shows what the screen drew on
	 * its own.
	 */
	static actmain openHome() {
		main m = AppHost.launch();
		((View) m._btngo.getObject()).performClick();
		actmain home = AppHost.next();
		AppHost.waitUntil(() -> !AppHost.loading());
		return home;
	}

	/** Refresh, then wait until the list is drawn again. */
	static List<String> refresh(actmain home) throws Exception {
		AppHost.menu(home, "Refresh");
		AppHost.waitUntil(() -> !AppHost.loading());
		return rows(home);
	}

	static List<String> rows(actmain home) throws Exception {
		// The visible texts of the list, depth first, so a row with several labels gives several
		// texts.
		return AppHost.texts((View) home._clv01._asview().getObject());
	}

	/**
	 * Taps the panel itself, which customlistview's click listener turns into the item click
	 * event.
	 */
	static void tapRow(actmain home, int index) {
		((View) home._clv01._items.getChildAt(index)).performClick();
		AppHost.settle();
	}


	@Test
	public void homeListDrawsTheServerRowsByTypeOnceAnAdWasReceived() throws Exception {
		actmain home = openHome();
		// Before any refresh the list shows the fallback row and the ad counter reads 500.
		assertTrue(rows(home).contains(FALLBACK));
		assertEquals(500, main._preferences.GetInt2("ACOUNTER", -1));
		List<String> rows = refresh(home);
		// After a refresh the list holds eleven panels and ten activity names, and these are its
		// visible labels in order.
		assertEquals(List.of("今日精選", "足球賽事", "Team A vs Team B", "賽果", "討論區  Board", "賽事資訊", "賠率一覽  Odds",
				"留言板", "專家貼士  只可唯讀"), rows);
		assertEquals(10, home._activitynames.getSize());
		assertEquals(11, home._clv01._items.getChildCount());
	}

	@Test
	public void unknownRowTypesAreSkipped() throws Exception {
		// With the bar01 row type replaced everywhere in the feed, 8 names remain instead of 10.
		ServerStandIn other = AppHost.useData(AppHost.dataWith("feeds/main100.xml", "<rowtype>bar01</rowtype>", "<rowtype>bar99</rowtype>"));
		try {
			actmain home = openHome();
			refresh(home);
			assertEquals(8, home._activitynames.getSize());
		} finally {
			AppHost.useUsualServer(other);
		}
	}

	@Test
	public void aTappedRowOpensTheScreenItNamesWithItsParameters() throws Exception {
		actmain home = openHome();
		refresh(home);
		// Row 1 opens act001 and stores its parameters in _sessionparams; rows 5 and 7 set
		// _activityurl and _apitoken and start sa01 and sb01; row 10 starts nothing.
		tapRow(home, 1);
		assertEquals(act001.class, AppHost.next().getClass());
		assertEquals("G1", main._sessionparams.Get("act01_P1"));
		assertEquals("F", main._sessionparams.Get("act01_P2"));
		tapRow(home, 5);
		// The intent is read directly instead of through next, so these screens are not built.
		assertEquals(sa01.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://www3.service.example/web/page1.html", main._activityurl);
		tapRow(home, 7);
		assertEquals(sb01.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// The token carries the stored ADID right after a fixed prefix.
		assertTrue(main._apitoken.startsWith("http://msg.service.example/msgbd/_mbd21a.php?aid=99" + main._preferences.GetString2("ADID", "") + "&rrr="));
		tapRow(home, 10);
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void hkjcOpensTheAppWhenInstalledElseSaysItIsMissing() throws Exception {
		actmain home = openHome();
		// Without the target app installed, a message box appears; once a launcher activity is
		// registered for its package, the same item starts it.
		AppHost.menu(home, "HKJC");
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.hkjc.bet", "com.hkjc.bet.Main"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.hkjc.bet", "com.hkjc.bet.Main"), new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
		AppHost.menu(home, "HKJC");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.hkjc.bet", started.getComponent().getPackageName());
	}

	@Test
	public void anOutdatedVersionAsksForTheUpdateInTheMarket() throws Exception {
		// When the app's version is listed as outdated, the refresh shows an error box and starts
		// a market intent for the app's package.
		ServerStandIn other = AppHost.useData(AppHost.dataWith("server.properties", "outdated.versions=", "outdated.versions=1.0.10,"));
		try {
			actmain home = openHome();
			refresh(home);
			assertEquals("錯 誤: 請更新至最新版本 !", AppHost.lastMessage());
			Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals("market://details?id=com.welrolia.b4a.qehkfb10", market.getDataString());
		} finally {
			AppHost.useUsualServer(other);
		}
	}

	@Test
	public void theBundledListIsDrawnWhenTheJobFailsOrTheReplyIsShort() throws Exception {
		// With a changed versiontag, and then with the server stopped, a refresh still shows the
		// fallback row.
		ServerStandIn other = AppHost.useData(AppHost.dataWith("server.properties", "versiontag=", "versiontag=other-"));
		try {
			actmain home = openHome();
			assertTrue(refresh(home).contains(FALLBACK));
			other.stop();
			assertTrue(refresh(home).contains(FALLBACK));
		} finally {
			AppHost.useUsualServer(other);
		}
	}

	@Test
	public void theBannerReloadsEveryMinuteAndFailedAdsCountDown() throws Exception {
		actmain home = openHome();
		assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("AD"));
		// A failed ad with code "3" lowers ACOUNTER from 500 to 499 while code "0" leaves it
		// unchanged, and after 60 s of looper time the banner reloads and the counter reads 500
		// again.
		actmain._adbanner_failedtoreceivead("3");
		assertEquals(499, main._preferences.GetInt2("ACOUNTER", -1));
		actmain._adbanner_failedtoreceivead("0");
		assertEquals(499, main._preferences.GetInt2("ACOUNTER", -1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(500, main._preferences.GetInt2("ACOUNTER", -1));
	}
}
