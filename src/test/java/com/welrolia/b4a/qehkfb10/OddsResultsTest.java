package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageButton;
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

import standin.server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class OddsResultsTest {
	static final String FALLBACK = "未能載入列表";

	/** Home (server rows after the first ad) -> the act01 row -> act001's list. */
	static act001 openAct001() {
		main m = AppHost.launch();
		((View) m._btngo.getObject()).performClick();
		actmain home = AppHost.next();
		AppHost.waitUntil(() -> home._activitynames.getSize() > 0);
		AppHost.menu(home, "Refresh");
		AppHost.waitUntil(() -> home._activitynames.getSize() > 3);
		act001 a1 = tapRow(home._clv01, 1);
		AppHost.waitUntil(() -> a1._activitynames.getSize() > 0);
		return a1;
	}

	/** Taps a list row of the screen and builds the screen it starts. */
	static <T extends Activity> T tapRow(customlistview clv, int row) {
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
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void click(Object view) {
		((View) view).performClick();
		AppHost.settle();
	}

	/** Reloads the list from the menu and waits until it is drawn again. */
	static void refresh(Activity a, List<?> names) {
		AppHost.menu(a, "Refresh");
		AppHost.waitUntil(() -> names.size() > 0);
	}

	/** HKJC (app missing: message), then the toolbar arrow closes the screen. */
	static void hkjcAndArrow(Activity a, Object toolbar) {
		AppHost.menu(a, "HKJC");
		assertEquals("訊息: 找不到你所需要的！", AppHost.lastMessage());
		Toolbar bar = (Toolbar) toolbar;
		for (int i = 0; i < bar.getChildCount(); i++)
			if (bar.getChildAt(i) instanceof ImageButton)
				bar.getChildAt(i).performClick();
		assertTrue(a.isFinishing());
	}

	/** Colour in the middle of the first inline image of a label. */
	static int imageColour(Object label) {
		ImageSpan span = ((Spanned) ((TextView) label).getText()).getSpans(0, 1, ImageSpan.class)[0];
		return ((BitmapDrawable) span.getDrawable()).getBitmap().getPixel(12, 12);
	}

	/** A server stand-in on a copy of the data, with one file's text changed (to == null: the file left out). */
	static ServerStandIn serverWith(String file, String from, String to) throws IOException {
		Path src = Path.of("stubs/server-data"), dir = Files.createTempDirectory("data");
		try (Stream<Path> all = Files.walk(src)) {
			for (Path p : (Iterable<Path>) all::iterator)
				if (!p.equals(src))
					Files.copy(p, dir.resolve(src.relativize(p).toString()));
		}
		Path f = dir.resolve(file);
		if (to == null)
			Files.delete(f);
		else
			Files.writeString(f, Files.readString(f).replace(from, to));
		return AppHost.useData(dir);
	}

	@Test
	public void act002NormalModeDrawsTheMatchRowsAndItsLabelsMenusAndArrowWork() throws Exception {
		act002 a2 = openAct002(openAct001()._clv01, 4);
		assertEquals("賠率| 第1場|Team A vs Team B| 主客和|05-01 20:00 |初盤|2.10|3.20|3.50|即時|2.05|3.25|3.60| 讓球|Team A -0.5 "
				+ "|初盤|1.95|0.5|1.85|\uFFFC 賽事資料|賽程|網頁|走勢|資料只供參考| 主隊|Team A| 客隊|Team B| 場地|Stadium A|主勝 2.10|和 3.20"
				+ "|客勝 3.50|積分榜|排名|球隊|賽|勝|和|負|分|1|Team A|10|7|2|1|23|近況|降班區|Team A vs Team B|焦點賽事", rows(a2._clv01));
		assertEquals(23, a2.actNames.getSize());
		assertEquals(Color.rgb(30, 90, 200), imageColour(a2._lblci71a.getObject()));
		click(a2._lblci72a.getObject());
		assertEquals("R1", main._sessionparams.Get("act04_P1"));
		assertEquals(act004.class, AppHost.next().getClass());
		click(a2._lblci72b.getObject());
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www3.service.example/web/page2.html", browser.getDataString());
		ServerStandIn other = serverWith("feeds/fbr02b.xml", "05-01 20:00", "05-02 21:00");
		refresh(a2, a2.actNames.getObject());
		AppHost.useUsualServer(other);
		assertTrue(rows(a2._clv01).contains("05-02 21:00"));
		hkjcAndArrow(a2, a2._acactionbar1.getObject());
	}
}
