/*
 * Robolectric tests that open act002 and act004 from the home screen against the ServerStandIn and
 * check the rows they draw, their labels, menu items and toolbar arrow. The static helpers do the
 * navigation: every tap goes through click, which clicks and lets AppHost settle the app, then
 * AppHost.next builds the activity that was started, and a waitUntil on its name list waits for
 * its load. Tests that swap in changed data with serverWith hand the returned server back to
 * AppHost.useUsualServer once the refresh has run. The fallback test afterwards points the
 * standin.server property back at AppHost.server.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class OddsResultsTest {
	/**
	 * Expected rows, joined by | as rows() builds them, when a list cannot be fetched and the
	 * screen falls back to the bundled list.
	 */
	static final String FALLBACK = "訊息|未能載入列表|請檢查網絡連線，然後按 Refresh 重試。";


	/** Home -> the act01 row -> act001's list. */
	static act001 openAct001(actmain home) {
		// Row index 1 of the home list; waiting on _activitynames means act001 has loaded its
		// list, not only been created.
		act001 a1 = tapRow(home._clv01, 1);
		AppHost.waitUntil(() -> a1._activitynames.getSize() > 0);
		return a1;
	}

	static act001 openAct001() throws InterruptedException {
		return openAct001(AppHost.home());
	}

	static act004 openAct004(act002 a2) {
		// Tapping _lblci72a is what starts act004, which next() then builds.
		click(a2._lblci72a.getObject());
		act004 a4 = AppHost.next();
		AppHost.waitUntil(() -> a4.actNames.getSize() > 0);
		return a4;
	}

	/** Taps act002's detailed-results button and waits for the browser or the message. */
	static Intent tapDetails(act002 a2, String text) {
		// Clears Robolectric's record of alert dialogs so that the wait below, which ends on a
		// started activity or a message, reacts to this tap.
		ShadowAlertDialog.reset();
		click(AppHost.label(a2._clv01._items, text));
		// peekNextStartedActivity leaves the intent queued, so started() below can still take it.
		AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
				|| AppHost.lastMessage() != null);
		// Null when the tap showed a message instead of opening a page, as the read-only test
		// expects.
		return started();
	}

	/** Taps a list row of the screen and builds the screen it starts. */
	static <T extends Activity> T tapRow(customlistview clv, int row) {
		// Rows are the children of _items by index, so row 0 is the first one drawn.
		click(clv._items.getChildAt(row));
		return AppHost.next();
	}

	static act002 openAct002(customlistview from, int row) {
		act002 a2 = tapRow(from, row);
		AppHost.waitUntil(() -> a2.actNames.getSize() > 0);
		return a2;
	}

	static String rows(customlistview clv) {
		return String.join("|", AppHost.texts(clv._items));
	}

	static Intent started() {
		// getNextStartedActivity removes the intent it returns, so each call sees the next one,
		// and null once none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void click(Object view) {
		((View) view).performClick();
		AppHost.settle();
	}

	/** Reloads the list from the menu and waits until it is drawn again. */
	static void refresh(Activity a, List<?> names) {
		AppHost.menu(a, "Refresh");
		// names is the list the screen fills from the server; the wait ends as soon as it holds
		// any entry.
		AppHost.waitUntil(() -> names.size() > 0);
	}

	/** HKJC (app missing: message), then the toolbar arrow closes the screen. */
	static void hkjcAndArrow(Activity a, Object toolbar) {
		AppHost.menu(a, "HKJC");
		// Robolectric knows no app to launch unless one is registered, so the HKJC item always
		// falls back to this message here.
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());
		AppHost.navigationButton((Toolbar) toolbar).performClick();
		assertTrue(a.isFinishing());
	}

	/** Colour in the middle of the first inline image of a label. */
	static int imageColour(Object label) {
		ImageSpan span = ((Spanned) ((TextView) label).getText()).getSpans(0, 1, ImageSpan.class)[0];
		// Pixel (12, 12) serves as the middle, so the bitmap must be at least 13 by 13 pixels;
		// only a span starting on the first character is read, and a label with none throws
		// ArrayIndexOutOfBoundsException.
		return ((BitmapDrawable) span.getDrawable()).getBitmap().getPixel(12, 12);
	}

	/** A server stand-in on a copy of the data, with one file's text changed. */
	static ServerStandIn serverWith(String file, String from, String to) throws IOException {
		// The returned ServerStandIn is meant for AppHost.useUsualServer once the test has used
		// the changed data.
		return AppHost.useData(AppHost.dataWith(file, from, to));
	}

	@Test
	public void act002NormalModeDrawsTheMatchRowsAndItsLabelsMenusAndArrowWork() throws Exception {
		// Row 4 of act001's list opens the match in normal mode, with odds, labels and a Refresh
		// item.
		act002 a2 = openAct002(openAct001()._clv01, 4);
		assertEquals("賠率| 第1場|Team A vs Team B| 主客和|05-01 20:00 |初盤|2.10|3.20|3.50|即時|2.05|3.25|3.60| 讓球|Team A -0.5 "
				+ "|初盤|1.95|0.5|1.85|\uFFFC 賽事資料|賽程|網頁|走勢|資料只供參考| 主隊|Team A| 客隊|Team B| 場地|Stadium A|主勝 2.10|和 3.20"
				+ "|客勝 3.50|積分榜|排名|球隊|賽|勝|和|負|分|1|Team A|10|7|2|1|23|近況|降班區|Team A vs Team B|焦點賽事", rows(a2._clv01));
		assertEquals(23, a2.actNames.getSize());
		assertEquals(Color.rgb(30, 90, 200), imageColour(a2._lblci71a.getObject()));
		assertTrue(rows(openAct004(a2)._clv01).contains("主隊贏"));
		click(a2._lblci72b.getObject());
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www3.service.example/web/page2.html", browser.getDataString());
		ServerStandIn other = serverWith("feeds/fbr02b.xml", "05-01 20:00", "05-02 21:00");
		// The usual server comes back right after the refresh and before the check, so a failing
		// assertion leaves no changed data for later tests.
		refresh(a2, a2.actNames.getObject());
		AppHost.useUsualServer(other);
		assertTrue(rows(a2._clv01).contains("05-02 21:00"));
		hkjcAndArrow(a2, a2._acactionbar1.getObject());
	}

	@Test
	public void act002ReadOnlyModeShowsTheAdRowAndProbesTheDetailPages() throws Exception {
		actmain home = AppHost.home();
		// Row 5 opens a match in read-only mode: no odds rows, an ad row and the two detail
		// buttons.
		act002 a2 = openAct002(openAct001(home)._clv01, 5);
		assertEquals("賠率| 第2場|Team C vs Team D|開賽時的賠率（不包括即場賠率）| 賽事賠率|AD|馬 會 詳 細 賽 果|暫 時 未 能 提 供", rows(a2._clv01));
		assertEquals(1, ((ViewGroup) a2._pnlads.getObject()).getChildCount());
		// The read-only screen has no Refresh item; AppHost.menu fails with AssertionError when no
		// item carries the title.
		assertThrows(AssertionError.class, () -> AppHost.menu(a2, "Refresh"));
		assertEquals("http://www3.service.example/fbjqq3/fbd09.php?mc=M2&isHist=true",
				tapDetails(a2, "馬 會 詳 細 賽 果").getDataString());
		assertEquals(null, tapDetails(a2, "暫 時 未 能 提 供"));
		assertEquals("資 訊: 暫時未有詳細賽果 !", AppHost.lastMessage());
		// Changing M2's size from short to none makes the first detail button show the message as
		// well.
		ServerStandIn other = serverWith("details.xml", "<mc>M2</mc><size>short</size>", "<mc>M2</mc><size>none</size>");
		assertEquals(null, tapDetails(a2, "馬 會 詳 細 賽 果"));
		AppHost.useUsualServer(other);
		assertEquals("資 訊: 暫時未有詳細賽果 !", AppHost.lastMessage());
		act003 a3 = tapRow(home._clv01, 3);
		AppHost.waitUntil(() -> a3._actnames.getSize() > 0);
		// The same kind of screen reached from act003's list asks for isHist=false, against true
		// when reached through act001.
		act002 fromResults = openAct002(a3._clv01, 3);
		assertEquals("http://www3.service.example/fbjqq3/fbd09.php?mc=M1&isHist=false",
				tapDetails(fromResults, "馬 會 詳 細 賽 果").getDataString());
	}

	@Test
	public void act004DrawsTheRaceRowsByTypeAndItsLabelMenusAndArrowWork() throws Exception {
		act004 a4 = openAct004(openAct002(openAct001()._clv01, 4));
		assertEquals("賽事詳情| 開賽時的賠率| 賽前賠率|AD| 第1場 Team A vs Team B|05-01|Team A|2 : 1|Team B|主隊贏|04-20|Team B|0 : 0|Team A"
				+ "|和局|\uFFFC 對賽往績|賽程|網頁| 場地|Stadium A| 主客和|最後賠率 |終盤|2.00|3.30|3.70| 大細|2.5 球 |終盤|1.90|2.5|1.90|賽後統計"
				+ "|資料只供參考|Team A vs Team B|2 : 1", rows(a4._clv01));
		assertEquals(17, a4.actNames.getSize());
		assertEquals(Color.rgb(30, 90, 200), imageColour(a4._lblci71a.getObject()));
		click(a4._lblci72b.getObject());
		assertEquals("http://www3.service.example/web/page2.html", started().getDataString());
		// Removing the scheme from the address in fbr04.xml makes the _lblci72b tap start nothing,
		// as checked after the refresh.
		ServerStandIn other = serverWith("feeds/fbr04.xml", "http://www3.service.example/web/page2.html", "www3.service.example/web/page2.html");
		refresh(a4, a4.actNames.getObject());
		AppHost.useUsualServer(other);
		click(a4._lblci72b.getObject());
		assertEquals(null, started());
		hkjcAndArrow(a4, a4._acactionbar1.getObject());
	}

	@Test
	public void bothListsFallBackToTheBundledListWhenTheServerFails() throws Exception {
		act002 a2 = openAct002(openAct001()._clv01, 4);
		ServerStandIn down = AppHost.useData(Path.of("stubs/server-data"));
		// Stopping the server makes every later fetch fail, which is what forces both lists onto
		// the bundled list.
		down.stop();
		try {
			assertEquals(FALLBACK, rows(openAct004(a2)._clv01));
			refresh(a2, a2.actNames.getObject());
			assertEquals(FALLBACK, rows(a2._clv01));
		} finally {
			// Only the property is put back; the stopped server stays stopped, so later tests
			// depend on the property naming AppHost.server again.
			System.setProperty("standin.server", AppHost.server.baseUrl());
		}
	}
}
