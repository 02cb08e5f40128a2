/*
 * Tests mbd001, the message-board list. openBoard stores a device id in the preferences, launches
 * the app and switches the server to the stubs/server-data files. It then refreshes the home list,
 * taps the board's row and waits for the loading dialog to close. Helpers read which layout each
 * item was built from, its joined texts and the message boxes shown so far; like taps an item's
 * like label and waits for the reply. The board field keeps the server from openBoard so that
 * @After can restore the usual one.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerStandIn;

/** The message board list (mbd001), opened from the home row MBD01, on a fresh server stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MessageBoardListTest {
	ServerStandIn board;

	@After
	public void usualServer() {
		// Stays null when a test fails before openBoard switched the server, and then nothing
		// needs restoring.
		if (board != null)
			AppHost.useUsualServer(board);
	}

	/** Launches as device 11111111 (the author of post 1), taps Go, Refresh and the home row MBD01. */
	private mbd001 openBoard() {
		return openBoard(() -> {});
	}

	private mbd001 openBoard(Runnable beforeTap) {
		// commit writes synchronously, so the id is stored before launch reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ADID", "11111111").commit();
		main m = AppHost.launch();
		// The switch comes after launch, so the home list is refreshed below before its rows are
		// searched.
		board = AppHost.useData(Paths.get("stubs/server-data"));
		((View) m._btngo.getObject()).performClick();
		actmain home = AppHost.next();
		AppHost.waitUntil(() -> home._activitynames.getSize() > 0);
		AppHost.menu(home, "Refresh");
		// Waits for more than three names, a stricter condition than the first wait, before
		// looking for the board's row.
		AppHost.waitUntil(() -> home._activitynames.getSize() > 3);
		int row = 0;
		// Finds the row by its text rather than a fixed index, because positions depend on the
		// served list.
		while (!String.join("|", AppHost.texts(home._clv01._items.getChildAt(row))).contains("討論區"))
			row++;
		// Runs after the home list is loaded but before the board is opened; serverDown here makes
		// only the board's own download fail.
		beforeTap.run();
		home._clv01._items.getChildAt(row).performClick();
		mbd001 mbd = AppHost.next();
		// _clv01 stays null until the screen builds its list, and loading() reports a progress
		// dialog still on screen.
		AppHost.waitUntil(() -> mbd._clv01 != null && !loading());
		return mbd;
	}

	private static boolean loading() {
		// The shadow keeps every dialog shown so far, closed ones too, so isShowing picks out the
		// one still open.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog && d.isShowing())
				return true;
		return false;
	}

	/** The layout each list item was built from, named by a view only that layout has. */
	private static List<String> rowLayouts(mbd001 mbd) {
		// ids and names are parallel arrays. Each item adds the name of every marker view it
		// contains, so the output matches one entry per item only while each item holds one
		// marker.
		int[] ids = { R.id.lblci61a, R.id.pnlci00, R.id.lblci01, R.id.lblbx01a, R.id.lblci62a, R.id.lblci63a, R.id.lblend01 };
		String[] names = { "ci61", "ci00", "ci01", "bx01", "ci62", "ci63", "end01" };
		List<String> out = new ArrayList<>();
		for (int i = 0; i < mbd._clv01._items.getChildCount(); i++)
			for (int k = 0; k < ids.length; k++)
				if (mbd._clv01._items.getChildAt(i).findViewById(ids[k]) != null)
					out.add(names[k]);
		return out;
	}

	private static String rowText(mbd001 mbd, int i) {
		return String.join("|", AppHost.texts(mbd._clv01._items.getChildAt(i)));
	}

	/** Title and message of every message box shown so far. */
	private static List<String> messages() {
		List<String> out = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog))
				out.add(shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage());
		return out;
	}

	/** Taps the like label (label b) of list item i, then waits for the reply's message box. */
	private static void like(mbd001 mbd, int i) {
		int before = messages().size();
		View item = mbd._clv01._items.getChildAt(i);
		// An item built from ci62 has label lblci62b and one built from ci63 has lblci63b; other
		// items have neither.
		View label = item.findViewById(R.id.lblci62b) != null ? item.findViewById(R.id.lblci62b) : item.findViewById(R.id.lblci63b);
		label.performClick();
		// Waits for a new message box and for the following reload's progress dialog to close.
		AppHost.waitUntil(() -> messages().size() > before && !loading());
	}

	private static void serverDown() {
		// Points the app at local port 1, where the tests run no server, so every request fails.
		System.setProperty("standin.server", "http://127.0.0.1:1");
	}

	@Test
	public void homeRowOpensTheBoardWithItsRowsScrolledToTheBar61Row() {
		mbd001 mbd = openBoard();
		// bar61 header, bar01 separator, the newest post (another device's: bar62), this device's post (bar63), end
		assertEquals(List.of("ci61", "ci00", "ci62", "ci63", "end01"), rowLayouts(mbd));
		// Item texts are joined by "|"; the header must end with the post count, 4.
		assertTrue(rowText(mbd, 0), rowText(mbd, 0).matches(".*討論區 公開留言\\|.* 4"));
		// The other device's post: author and time, like count 1, its text, then its date.
		assertTrue(rowText(mbd, 2), rowText(mbd, 2).matches(".* 阿華 \\(11:15\\)\\|.* 1\\| Team B 近況一般，睇和局\\| 2024-05-01"));
		assertTrue(rowText(mbd, 3), rowText(mbd, 3).contains("小明 (10:30)"));
		assertEquals(0, mbd._selectedindex);
		// The scroll position must equal the top of item 0, the bar61 header that is the selected
		// index.
		assertEquals(mbd._clv01._items.getChildAt(0).getTop(), mbd._clv01._sv.getScrollY());
	}

	@Test
	public void failedDownloadShowsTheBundledBox01AndRefreshLoadsTheBoard() {
		mbd001 mbd = openBoard(MessageBoardListTest::serverDown);
		// Items built from the bundled list that is shown when the board's download fails.
		assertEquals(List.of("ci01", "bx01", "ci00", "end01"), rowLayouts(mbd));
		assertTrue(rowText(mbd, 1).startsWith("未能載入列表"));

		// Undoes serverDown by pointing the property back at this test's server.
		System.setProperty("standin.server", board.baseUrl());
		AppHost.menu(mbd, "Refresh");
		AppHost.waitUntil(() -> !loading());
		assertEquals(List.of("ci61", "ci00", "ci62", "ci63", "end01"), rowLayouts(mbd));
		assertEquals(4, mbd._activitynames.getSize());
	}

	@Test
	public void tappingABrowserRowOpensItsLinkOtherRowsOpenNothing() {
		mbd001 mbd = openBoard();
		// Item 3, this device's own post, and item 4, the end panel, must start nothing when
		// tapped.
		mbd._clv01._items.getChildAt(3).performClick();
		mbd._clv01._items.getChildAt(4).performClick(); // the end panel
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Item 2 carries a link and opens it with ACTION_VIEW.
		mbd._clv01._items.getChildAt(2).performClick();
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www3.service.example/web/page2.html", browser.getDataString());
	}

	@Test
	public void atASmallerUserFontTheTextsKeepTheirDesignedSizesAcrossRefreshes() {
		// Reference size at the default font scale. useUsualServer comes before the second
		// openBoard because that call switches the server again.
		float designed = ((TextView) openBoard().findViewById(R.id.lblend01)).getTextSize();
		AppHost.useUsualServer(board);
		RuntimeEnvironment.setFontScale(0.85f); // the small font setting (larger ones are not linear)
		mbd001 mbd = openBoard();
		// within the pixel the layout's size is rounded to
		assertEquals(designed, ((TextView) mbd.findViewById(R.id.lblend01)).getTextSize(), 1);
		TextView title = AppHost.label((View) mbd._acactionbar1.getObject(), mbd.getTitle().toString());
		float size = title.getTextSize();
		AppHost.menu(mbd, "Refresh");
		AppHost.waitUntil(() -> !loading());
		// The toolbar title's size must not change when a refresh rebuilds the screen.
		assertEquals(size, title.getTextSize(), 0.01);
		assertEquals(designed, ((TextView) mbd.findViewById(R.id.lblend01)).getTextSize(), 1);
	}

	@Test
	public void likeIsSentOnceADayAndTheReloadShowsTheNewCount() {
		mbd001 mbd = openBoard();
		// A like raises the post's count from 1 to 2 and the header's total from 4 to 5.
		like(mbd, 2);
		assertEquals("訊息: 已發送！", messages().get(messages().size() - 1));
		assertTrue(rowText(mbd, 2), rowText(mbd, 2).matches(".*阿華.*\\|.* 2\\|.*"));
		assertTrue(rowText(mbd, 0).endsWith(" 5"));
		// A second like of the same post on the same day is refused, and the count stays at 2.
		like(mbd, 2);
		assertEquals("訊息: 今日已發送過！？", messages().get(messages().size() - 1));
		assertTrue(rowText(mbd, 2).matches(".*阿華.*\\|.* 2\\|.*"));
	}

	@Test
	public void likeAfterTheReloadSendsTheRowShownNotARowOfTheEarlierList() {
		mbd001 mbd = openBoard();
		// another device posts while this one reads: the reload after the like shows it at the top
		String msg = "新貼";
		// The query sends the checksum the posting page expects: the MD5 of the text
		// "CHECKSUM_SALT" followed by the message, under another device's aid.
		String query = "/msgbd/_postmsg.php?sid=5&aid=9900000000&ck=" + md5("CHECKSUM_SALT" + msg);
		assertEquals("OK", post(board.baseUrl() + query, "msg=" + msg));
		// This like reloads the list; the new post takes item 2 and pushes 阿華's post down to item
		// 3.
		like(mbd, 3);
		assertTrue(rowText(mbd, 2).contains(msg));
		like(mbd, 3); // now 阿華's post, not 小明's again
		assertEquals("訊息: 已發送！", messages().get(messages().size() - 1));
	}

	@Test
	public void likeWithoutTheServerWarnsAndKeepsTheList() {
		mbd001 mbd = openBoard();
		// The list is already shown, so only the like request meets the dead server.
		serverDown();
		like(mbd, 2);
		assertEquals("警告: 網絡發生問題！？", messages().get(messages().size() - 1));
		// The refused like leaves the count at 1, so the list was not rebuilt with a changed
		// value.
		assertTrue(rowText(mbd, 2).matches(".*阿華.*\\|.* 1\\|.*"));
	}

	@Test
	public void hkjcOpensTheAppWhenInstalledElseSaysItIsMissing() {
		mbd001 mbd = openBoard();
		AppHost.menu(mbd, "HKJC");
		assertEquals("訊息: 找不到你所需要的！", messages().get(messages().size() - 1));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.hkjc.bet";
		ri.activityInfo.name = "com.hkjc.bet.Main";
		// Registers a launcher activity for the package, so the second tap of the same menu item
		// finds the app and starts it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.hkjc.bet"), ri);
		AppHost.menu(mbd, "HKJC");
		assertEquals("com.hkjc.bet", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void toolbarArrowClosesTheBoard() {
		mbd001 mbd = openBoard();
		Toolbar bar = (Toolbar) mbd._acactionbar1.getObject();
		AppHost.navigationButton(bar).performClick();
		assertTrue(mbd.isFinishing());
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			// Lowercase hex, two digits per byte; for example, byte 0x0a becomes "0a" and byte -1
			// becomes "ff".
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String post(String url, String body) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
			// setDoOutput makes the request a POST that sends the body; no content type is set.
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes("UTF-8"));
			// Reading the input stream sends the request and returns the whole reply as UTF-8
			// text.
			return new String(c.getInputStream().readAllBytes(), "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
