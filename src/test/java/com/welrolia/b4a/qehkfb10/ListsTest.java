/*
 * Tests two list screens, act001 and act003, each opened by tapping a row of the home list.
 * openFromHome opens a screen and waits for its names list to fill. The clv, names and rows
 * helpers then read either screen, because they branch on its class. Each test checks the rendered
 * texts, a label's drawn size, a reload, row taps and the shared menu, banner and toolbar checks.
 * The fallback test changes the server's data and points the app at throwaway servers through a
 * process-wide system property, so it must restore the usual server in finally before later tests
 * run.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Text of the bundled list's message row; the fallback test looks for it among the rows after
	 * a refresh that cannot use the server's answer.
	 */
	static final String FALLBACK = "未能載入列表";
	/**
	 * Child indexes in the home list, not ids. openFromHome clicks the child at this position, so
	 * 1 opens act001 and 3 opens act003.
	 */
	static final int HOME_ACT01 = 1, HOME_FBF03 = 3;

	/** Launch, Go, the home list with the server's rows (after the first ad), then tap its row. */
	static <T extends Activity> T openFromHome(int homeRow) {
		actmain home = AppHost.home();
		((View) home._clv01._items.getChildAt(homeRow)).performClick();
		// settle lets the click's activity start run, so that next() can return the new screen.
		AppHost.settle();
		T screen = AppHost.next();
		// A nonzero names size means the screen's list download has finished, so callers always
		// get filled rows.
		AppHost.waitUntil(() -> names(screen).getSize() > 0);
		return screen;
	}

	static customlistview clv(Activity a) {
		// Any activity that is not an act001 is cast to act003, so passing another screen type
		// throws ClassCastException.
		return a instanceof act001 ? ((act001) a)._clv01 : ((act003) a)._clv01;
	}

	static anywheresoftware.b4a.objects.collections.List names(Activity a) {
		return a instanceof act001 ? ((act001) a)._activitynames : ((act003) a)._actnames;
	}

	static List<String> rows(Activity a) throws Exception {
		// Flattens the texts of every view inside the list's outer view, in layout order, so one
		// list item can contribute several strings.
		return AppHost.texts((View) clv(a)._asview().getObject());
	}

	static List<String> refresh(Activity a) throws Exception {
		AppHost.menu(a, "Refresh");
		// Waits for any names at all, the same signal openFromHome uses, before reading the
		// rebuilt rows.
		AppHost.waitUntil(() -> names(a).getSize() > 0);
		return rows(a);
	}

	/** The size in dip that the list's label showing text draws its last word at: its spans applied in the framework's order. */
	static float drawnSize(Activity a, String text) throws Exception {
		TextView v = AppHost.label((View) clv(a)._asview().getObject(), text);
		Spanned s = (Spanned) v.getText();
		// Works on a copy of the view's paint, so applying the spans never changes how the label
		// itself draws.
		TextPaint paint = new TextPaint(v.getPaint());
		// Only spans that cover the last character are applied, so a size span over just the
		// leading part of the text does not count.
		for (MetricAffectingSpan span : s.getSpans(text.length() - 1, text.length(), MetricAffectingSpan.class))
			span.updateMeasureState(paint);
		// Converts pixels to dip. For example, 44 px at density 2 gives 22, the value act001's
		// test expects for "  vs Team B".
		return paint.getTextSize() / v.getResources().getDisplayMetrics().density;
	}

	static void tapRow(Activity a, int index) {
		((View) clv(a)._items.getChildAt(index)).performClick();
		AppHost.settle();
	}

	static Intent nextStarted() {
		// Each call removes one intent from the shadow's queue of started activities and returns
		// null when the queue is empty; assertNull in the row-tap test relies on this.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** HKJC (app missing: a message; installed: the app), the banner, then the toolbar arrow closes the screen. */
	static void checkMenusAdsAndArrow(Activity a, Toolbar bar) {
		AppHost.menu(a, "HKJC");
		// With no launcher activity for the package, the first tap can only show the not-found
		// message.
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());
		ComponentName hkjc = new ComponentName("com.hkjc.bet", "com.hkjc.bet.Main");
		// Registers a launcher activity for the package, so the second tap of the same menu item
		// resolves and starts it.
		shadowOf(a.getPackageManager()).addActivityIfNotPresent(hkjc);
		shadowOf(a.getPackageManager()).addIntentFilterForActivity(hkjc, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
		AppHost.menu(a, "HKJC");
		assertEquals("com.hkjc.bet", nextStarted().getComponent().getPackageName());
		// The banner is found by any view in the whole window whose text is "AD".
		assertTrue(AppHost.texts(a.getWindow().getDecorView()).contains("AD"));
		AppHost.navigationButton(bar).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void act001DrawsItsGroupAndFlagRowsByTypeAndReloads() throws Exception {
		act001 a = openFromHome(HOME_ACT01);
		List<String> shown = List.of("足球賽事", " 聯賽甲", "3 場", "20:00", "第1場", "Team A", "  vs Team B", "Team C", "  vs Team D",
				"主勝 2.10 \uFFFC", "和 3.20", "客勝 3.50 \uFFFC" /* with their trend icons */, "積分榜", "排名", "球隊", "賽", "勝", "和", "負", "分",
				"1", "Team A", "10", "7", "2", "1", "23", "資料只供參考", "歐聯資格", "Team A vs Team B", "焦點賽事");
		assertEquals(shown, rows(a));
		assertEquals(15, a._clv01._items.getChildCount());
		// Checks the size the last word is drawn at, after the label's spans are applied, not the
		// label's base text size.
		assertEquals(22, drawnSize(a, "  vs Team B"), 0.01);
		// A reload must rebuild exactly the same rows rather than append to the old ones.
		assertEquals(shown, refresh(a));
		assertEquals(14, a._activitynames.getSize());
		checkMenusAdsAndArrow(a, (Toolbar) a._acactionbar1.getObject());
	}

	@Test
	public void act003DrawsItsRowsByTypeAndReloads() throws Exception {
		act003 a = openFromHome(HOME_FBF03);
		List<String> shown = List.of("賽果", "聯賽甲 第10輪", "05-01 20:00", " \uFFFC 聯賽甲", "20:00 ", "Team A", " vs Team B", "2",
				"半場\n1 : 0", "1", " \uFFFC 聯賽甲", "22:00 ", "Team C", " vs Team D", "0", "半場\n0 : 0", "0", "更多賽果", "Team E vs Team F");
		assertEquals(shown, rows(a));
		assertEquals(8, a._clv01._items.getChildCount());
		assertEquals(20, drawnSize(a, " vs Team B"), 0.01);
		assertEquals(shown, refresh(a));
		assertEquals(7, a._actnames.getSize());
		// The chosen row starts act002 and hands its two parameters over through
		// main._sessionparams, not the intent.
		tapRow(a, 3);
		assertEquals(act002.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("M1", main._sessionparams.Get("act02_P1"));
		assertEquals("RO", main._sessionparams.Get("act02_P2"));
		checkMenusAdsAndArrow(a, (Toolbar) a._acactionbar1.getObject());
	}

	@Test
	public void anAct02RowOpensAct002WithItsTwoParametersAndOtherRowsOpenNothing() {
		act001 a = openFromHome(HOME_ACT01);
		// Item 5 and item 2 both open act002 with different parameters; item 2's second parameter
		// is the empty string.
		tapRow(a, 5);
		assertEquals(act002.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("M2", main._sessionparams.Get("act02_P1"));
		assertEquals("RO", main._sessionparams.Get("act02_P2"));
		tapRow(a, 2);
		assertEquals(act002.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("M1", main._sessionparams.Get("act02_P1"));
		assertEquals("", main._sessionparams.Get("act02_P2"));
		// Items 3 and 14 start nothing. Earlier nextStarted calls already drained the queue, so
		// the null proves neither of these taps started a screen.
		tapRow(a, 3);
		tapRow(a, 14);
		assertNull(nextStarted());
	}


	/** A broken server that answers every request with this body. */
	static HttpServer answering(String body) throws IOException {
		// Port 0 asks the system for a free port, and backlog 0 takes the default.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ex -> {
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			// Sending the exact length gives the reply a fixed Content-Length.
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		s.start();
		// The app reads its server from this process-wide property, so every caller must restore
		// the usual server afterwards.
		System.setProperty("standin.server", "http://127.0.0.1:" + s.getAddress().getPort());
		return s;
	}

	@Test
	public void bothListsFallBackToTheBundledListWhenRefusedFailedShortOrMalformed() throws Exception {
		for (int homeRow : new int[] { HOME_ACT01, HOME_FBF03 }) {
			Activity a = openFromHome(homeRow);
			// Serves the usual data with "versiontag=" replaced in server.properties; even the
			// first refresh against it must fall back.
			ServerStandIn other = AppHost.useData(AppHost.dataWith("server.properties", "versiontag=", "versiontag=other-"));
			try {
				assertTrue(refresh(a).contains(FALLBACK));
				// After stopping, connections are refused, which must give the same fallback.
				other.stop();
				assertTrue(refresh(a).contains(FALLBACK));
				// Two answers: a lone row with only its rowtype, and a document cut off inside an
				// open row. Both must give exactly the three-row message list.
				for (String body : new String[] { "<list><row><rowtype>bar00</rowtype></row></list>",
						"<list><row><rowtype>bar00</rowtype><label1>cut off</label1></row><row>" }) {
					HttpServer broken = answering(body);
					try {
						assertEquals(List.of("訊息", FALLBACK, "請檢查網絡連線，然後按 Refresh 重試。"), refresh(a));
					} finally {
						broken.stop(0);
					}
				}
			} finally {
				// Runs even when an assertion fails, so the next loop pass and later tests use the
				// usual server again.
				AppHost.useUsualServer(other);
			}
		}
	}
}
