/*
 * Tests sb01, the board screen that shows the board in a WebView. Robolectric's WebView loads
 * nothing, so the helpers drive it by hand. loaded gives the last URL it was asked to load, served
 * fetches that path and query from the current server, and finish pushes a title and calls the
 * client's onPageFinished. tap, send and post act like a user, answerDialog and setAlias fill in
 * the alias dialog, and the tests then check the next URL, the served page and the message box
 * shown.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toolbar;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageBoardScreenTest {
	/**
	 * Child indexes of the board rows in the home list, used by openBoard.
	 */
	static final int SB01 = 7, SB02 = 8;

	/** Go, then Refresh once the ad came (the server's rows), then taps the home row. */
	private static sb01 openBoard(int row) {
		actmain home = AppHost.home();
		((View) home._clv01._items.getChildAt(row)).performClick();
		// settle lets the click's activity start run before next() picks up the new screen.
		AppHost.settle();
		return AppHost.next();
	}

	private static WebView web(sb01 a) {
		return (WebView) a._wvmain.getObject();
	}

	private static String loaded(sb01 a) {
		return shadowOf(web(a)).getLastLoadedUrl();
	}

	/** The page the server stand-in now serves for the URL the WebView was asked for. */
	private static String served(String url) throws IOException {
		URL u = new URL(url);
		// getFile keeps both the path and the query, so only the host of the requested URL is
		// replaced by the current server's base.
		try (var in = new URL(AppHost.server.baseUrl() + u.getFile()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String find(String regex, String page) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(regex, m.find());
		// Turns &amp; back into &, so links found in the HTML can be used as URLs.
		return m.group(1).replace("&amp;", "&");
	}

	/** The WebView finishes the page it was asked for, its title being this. */
	private static void finish(sb01 a, String title) {
		// The pushed history entry gives the page its title, and the client then sees a finished
		// load of the last requested URL.
		shadowOf(web(a)).pushEntryToHistory(title);
		web(a).getWebViewClient().onPageFinished(web(a), loaded(a));
		AppHost.settle();
	}

	private static void finishServedPage(sb01 a) throws IOException {
		finish(a, find("<title>(.*?)</title>", served(loaded(a))));
	}

	/** Taps a link of the page; true when the screen takes it over. */
	private static boolean tap(sb01 a, String url) {
		// True means the screen handles the link itself instead of letting the WebView load it.
		boolean taken = web(a).getWebViewClient().shouldOverrideUrlLoading(web(a), url);
		AppHost.settle();
		return taken;
	}

	private static void send(sb01 a, String text) {
		((EditText) a._acedmsg1.getObject()).setText(text);
		((View) a._acfbsend1.getObject()).performClick();
	}

	private static String post(sb01 a, String text) {
		String before = loaded(a);
		send(a, text);
		// Waits for either a new load request or a message box, so the wait also ends when a post
		// is refused; the returned URL is the old one if nothing reloaded.
		AppHost.waitUntil(() -> !loaded(a).equals(before) || AppHost.lastMessage() != null);
		return loaded(a);
	}

	private static List<String> menuTitles(sb01 a) {
		RoboMenu menu = new RoboMenu(a);
		// Builds the options menu directly on a fresh menu, without needing the screen's action
		// bar.
		a.onCreateOptionsMenu(menu);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++)
			out.add(menu.getItem(i).getTitle().toString());
		return out;
	}

	/** Answers the input dialog the next menu tap shows (it runs a nested loop until closed), once it shows. */
	private static void answerDialog(String text) {
		// The menu tap blocks in the dialog's nested loop, so the answer must be posted to the
		// main looper before that tap.
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// Posts itself again until an alias dialog with this title is showing.
				if (d == null || !d.isShowing() || !"別名設定".contentEquals(shadowOf(d).getTitle())) {
					main.post(this);
					return;
				}
				editText(d.getWindow().getDecorView()).setText(text);
				d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
	}

	private static EditText editText(View v) {
		EditText found = v instanceof EditText ? (EditText) v : null;
		// Depth-first search that stops at the first EditText found and returns null when there is
		// none.
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			found = editText(((ViewGroup) v).getChildAt(i));
		return found;
	}

	private static void setAlias(sb01 a, String typed, String message) {
		answerDialog(typed);
		AppHost.menu(a, "設定別名");
		AppHost.waitUntil(() -> message.equals(AppHost.lastMessage()));
		// Closes the result box.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	@Test
	public void openingABoardLoadsItWithTheHeadersAndShowsItsTitleElseTheNetworkWarning() throws Exception {
		sb01 a = openBoard(SB01);
		assertEquals(main._apitoken, loaded(a));
		// aid is "99" followed by the device id, and rrr= marks the plain board URL.
		assertTrue(loaded(a).startsWith("http://msg.service.example/msgbd/_mbd21a.php?aid=99" + main._deviceid + "&rrr="));
		assertEquals(Map.of("X-Requested-With", "com.welrolia.b4a.qehkfb10"), shadowOf(web(a)).getLastAdditionalHttpHeaders());
		finishServedPage(a);
		Toolbar bar = (Toolbar) a._acactionbar1.getObject();
		assertEquals("討論區", bar.getTitle().toString());
		assertEquals("公開留言", bar.getSubtitle().toString());
		assertTrue(((View) a._acfbsend1.getObject()).isEnabled());
		// A page whose title is "Webpage not available" counts as failed: the WebView is hidden
		// and both send and input are disabled.
		finish(a, "Webpage not available");
		assertEquals("警告: 網絡發生問題！？", AppHost.lastMessage());
		assertEquals(View.GONE, web(a).getVisibility());
		assertFalse(((View) a._acfbsend1.getObject()).isEnabled());
		assertFalse(((View) a._acedmsg1.getObject()).isEnabled());
	}

	@Test
	public void aPostIsSentCutToSixtyCharactersThenThePageReloadsShowingItAndAnEmptyBoxSendsNothing() throws Exception {
		sb01 a = openBoard(SB01);
		String board = loaded(a);
		finishServedPage(a);
		// Always exactly 70 characters: a unique prefix padded with x and cut to 70.
		String text = ("新帖" + System.nanoTime() + "x".repeat(70)).substring(0, 70);
		String reload = post(a, text);
		// After a post the reload swaps rrr= for qqq=, adds this device's aid and jumps to the
		// #usermsg anchor.
		assertEquals(board.replace("rrr=", "qqq=") + "&aid=99" + main._deviceid + "#usermsg", reload);
		assertEquals("", ((EditText) a._acedmsg1.getObject()).getText().toString());
		String page = served(reload);
		// Without an alias the poster is shown by a fixed prefix and the last four characters of
		// the device id.
		String alias = "訪客" + main._deviceid.substring(main._deviceid.length() - 4);
		assertTrue(page.contains("<b>" + alias + "</b>"));
		assertTrue(page.contains("<p>" + text.substring(0, 60) + "</p>"));
		// Only the first 60 characters are stored, and the new post appears above the board's
		// existing post.
		assertTrue(page.indexOf(text.substring(0, 60)) < page.indexOf("Team A 今場主場有優勢"));

		finishServedPage(a);
		// A blank box still reloads the board at its rrr= URL, but the served page is unchanged,
		// so nothing was posted.
		assertEquals(reload.replace("qqq=", "rrr="), post(a, "   "));
		assertEquals(page, served(reload));
	}

	@Test
	public void anAliasSetFromTheMenuIsCutToTenAndCarriedByLaterPosts() throws Exception {
		sb01 a = openBoard(SB01);
		finishServedPage(a);
		// Twelve letters are typed and only the first ten are kept.
		setAlias(a, "ABCDEFGHIJKL", "訊息: 更新成功！");
		assertEquals("ABCDEFGHIJ", main._useralias);
		finishServedPage(a);
		String text = "別名帖" + System.nanoTime();
		// (?s) lets .* span line breaks, and the alias must come right before the post's
		// paragraph.
		assertTrue(served(post(a, text)).matches("(?s).*<b>ABCDEFGHIJ</b> [^<]*<p>" + text + "</p>.*"));
	}

	@Test
	public void readOnlyBoardsAndAdsDevicesOfferNoPostingAndNoAlias() throws Exception {
		sb01 a = openBoard(SB02);
		assertTrue(loaded(a).contains("/msgbd/_mbd31a.php?"));
		// The read-only board's menu lacks the alias item, and its send button is not visible.
		assertEquals(List.of("HKJC", "Refresh"), menuTitles(a));
		assertNotEquals(View.VISIBLE, ((View) a._acfbsend1.getObject()).getVisibility());
		assertEquals("只可唯讀", ((EditText) a._acedmsg1.getObject()).getHint().toString());

		// This device id makes even the writable board offer no posting.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ADID", "ADS0001").commit();
		a = openBoard(SB01);
		assertEquals(List.of("HKJC", "Refresh"), menuTitles(a));
		assertNotEquals(View.VISIBLE, ((View) a._acfbsend1.getObject()).getVisibility());
		assertEquals("此設備不支援[留言功能]", ((EditText) a._acedmsg1.getObject()).getHint().toString());
	}

	@Test
	public void aLikeLinkPostsTheLikeOncePerDay() throws Exception {
		sb01 a = openBoard(SB01);
		finishServedPage(a);
		String page = served(loaded(a));
		// The like link, the message id it carries, and the count shown in that link's text.
		String like = find("href=\"([^\"]*_giveb\\.php[^\"]*)\"", page);
		String mid = find("_giveb\\.php\\?mid=(\\d+)", like);
		int likes = Integer.parseInt(find("mid=" + mid + "&amp;[^\"]*\">讚 (\\d+)<", page));
		assertTrue(tap(a, like));
		AppHost.waitUntil(() -> AppHost.lastMessage() != null);
		assertEquals("訊息: 已發送！", AppHost.lastMessage());
		// The served page shows the count one higher, on a link carrying this device's aid.
		assertTrue(served(loaded(a)).contains("mid=" + mid + "&amp;aid=99" + main._deviceid + "&amp;rrr=1\">讚 " + (likes + 1) + "<"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertTrue(tap(a, like));
		AppHost.waitUntil(() -> AppHost.lastMessage() != null);
		assertEquals("訊息: 今日已發送過！？", AppHost.lastMessage());
	}

	@Test
	public void linksMenuItemsAndTheToolbarArrow() throws Exception {
		sb01 a = openBoard(SB01);
		String board = loaded(a);
		finishServedPage(a);
		// Store links and external web links are taken by the screen and opened with ACTION_VIEW.
		assertTrue(tap(a, "market://details?id=com.hkjc.bet"));
		Intent market = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.hkjc.bet", market.getDataString());
		assertTrue(tap(a, "http://www3.service.example/web/page2.html"));
		assertEquals("http://www3.service.example/web/page2.html", shadowOf(a).getNextStartedActivity().getDataString());
		String otherBoard = find("href=\"([^\"]*/_mbd31a\\.php[^\"]*)\"", served(board));
		// Links to another board page are left to the WebView.
		assertFalse(tap(a, otherBoard));

		AppHost.menu(a, "Refresh");
		// Refresh loads the same qqq= form of the URL as after a post, with the same extra header.
		assertEquals(board.replace("rrr=", "qqq=") + "&aid=99" + main._deviceid + "#usermsg", loaded(a));
		assertEquals(Map.of("X-Requested-With", "com.welrolia.b4a.qehkfb10"), shadowOf(web(a)).getLastAdditionalHttpHeaders());
		AppHost.menu(a, "HKJC");
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());

		Toolbar bar = (Toolbar) a._acactionbar1.getObject();
		AppHost.navigationButton(bar).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void refusalsByTheServerAreShownAndKeepTheOldState() throws Exception {
		// Changes the checksum salt in the server's settings, so it refuses this app's posts and
		// alias updates.
		ServerStandIn other = AppHost.useData(AppHost.dataWith("server.properties", "board.salt=CHECKSUM_SALT", "board.salt=other"));
		try {
			sb01 a = openBoard(SB01);
			finishServedPage(a);
			String before = loaded(a);
			post(a, "被拒");
			assertEquals("警告: 網絡發生問題！？", AppHost.lastMessage());
			// The refused text stays in the box, so the user can send it again.
			assertEquals("被拒", ((EditText) a._acedmsg1.getObject()).getText().toString());
			// The board still reloads after the refusal.
			AppHost.waitUntil(() -> !loaded(a).equals(before));
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
			setAlias(a, "新名", "警告: 更新失敗！");
			// The alias stays empty because the server refused the update.
			assertEquals("", main._useralias);
		} finally {
			AppHost.useUsualServer(other);
		}
	}

}
