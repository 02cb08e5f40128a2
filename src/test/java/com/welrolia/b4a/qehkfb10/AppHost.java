/*
 * Test helpers that drive the app under Robolectric the way a device and a user would. launch
 * resets the statics a new process would not have, starts the shared test server and builds main.
 * settle, waitUntil and pause pump the main looper, creating the starter service when it is asked
 * for, until the work or a condition is done. next builds the activity the app started last, and
 * menu, texts, label and the dialog helpers read and tap the screen. The server address is
 * published in the standin.server system property, which useData and useUsualServer switch.
 */
package com.welrolia.b4a.qehkfb10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;



import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.MenuItem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerStandIn;

/**
 * The host's part under Robolectric: the server stand-in, building each activity the app starts and
 * creating the starter service when an activity waits for it. Nothing of the app's own work is done here.
 */
public final class AppHost {
	static ServerStandIn server;

	public static void startServer() {
		// Started once and kept for the whole test run; its data folder comes from the
		// standin.data property when that is set.
		if (server == null) {
			server = ServerStandIn.start(0, Paths.get(System.getProperty("standin.data", "stubs/server-data")));
			System.setProperty("standin.server", server.baseUrl());
		}
	}

	/** Points the app at another server stand-in, on other data, for the rest of this test run. */
	public static ServerStandIn useData(Path dataDir) {
		ServerStandIn other = ServerStandIn.start(0, dataDir);
		System.setProperty("standin.server", other.baseUrl());
		return other;
	}

	/** A copy of the server stand-in's data with texts replaced: file, from, to, file, from, to, ... */
	public static Path dataWith(String... edits) throws IOException {
		// Files.walk lists a directory before its contents, so each directory is created before
		// the files inside it are copied.
		Path src = Paths.get("stubs/server-data"), dir = Files.createTempDirectory("data");
		try (Stream<Path> all = Files.walk(src)) {
			for (Path p : (Iterable<Path>) all::iterator)
				if (!p.equals(src))
					Files.copy(p, dir.resolve(src.relativize(p).toString()));
		}
		// Edits come in triples, for example ("server.properties", "versiontag=",
		// "versiontag=other-"), and each replaces every occurrence of the text in that one file.
		for (int i = 0; i < edits.length; i += 3) {
			Path f = dir.resolve(edits[i]);
			Files.writeString(f, Files.readString(f).replace(edits[i + 1], edits[i + 2]));
		}
		return dir;
	}

	/** Back to the usual server stand-in. */
	public static void useUsualServer(ServerStandIn other) {
		other.stop();
		System.setProperty("standin.server", server.baseUrl());
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until nothing is left to do now, creating the starter when it was started. */
	public static void settle() {
		// Up to 50 rounds of 10 ms of looper time. Each round either creates a starter that was
		// asked for and goes on, or returns once the looper is idle; after 50 rounds it returns
		// anyway.
		for (int i = 0; i < 50; i++) {
			// the screens wait a few ms for their first layout: let the clock move as time does
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent service = shadowOf(app()).peekNextStartedService();
			if (service != null && service.getComponent() != null
					&& service.getComponent().getClassName().equals(starter.class.getName())) {
				shadowOf(app()).getNextStartedService();
				// Only the starter is built here; other service starts stay queued.
				Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
				continue;
			}
			if (shadowOf(Looper.getMainLooper()).isIdle())
				return;
		}
	}

	/** Waits (main looper running) until the condition holds, e.g. for a download to come back. */
	public static void waitUntil(BooleanSupplier condition) {
		// Real time, not looper time, bounds the wait at 15 s, because HTTP replies arrive from
		// other threads.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			settle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			pause();
		}
	}

	static void pause() {
		settle();
		try {
			// The sleep gives background threads real time to deliver HTTP replies.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A new process, as a device gives a launched app: Robolectric keeps the classes, and so their statics,
	 * from test to test, so the modules, their process globals and the runtime stand-in start anew.
	 */
	static void newProcess() {
		// what the earlier test still had under way ends first (or is dropped), as with the old process
		long end = System.currentTimeMillis() + 3000;
		// Waits up to 3 s of real time for jobs still under way, then drops any that are left.
		while (httputils2service._taskidtojob != null && !httputils2service._taskidtojob.isEmpty()
				&& System.currentTimeMillis() < end)
			pause();
		if (httputils2service._taskidtojob != null)
			httputils2service._taskidtojob.clear();
		try {
			for (Class<?> c : new Class<?>[] { main.class, starter.class, actmain.class, act001.class, act002.class,
					act003.class, act004.class, mbd001.class, sa01.class, sa04.class, sa05.class, sb01.class }) {
				// Clears each module's static BA and instance references, and sets isFirst true so
				// the next creation counts as a first start. Resetting processGlobalsRun makes
				// initializeProcessGlobals run again, and the runtime's progress dialog, open
				// message boxes, starter flag and waiting lists are emptied, so nothing from the
				// earlier test shows or waits.
				for (String f : new String[] { "processBA", "mostCurrent", "previousOne" })
					set(c, f, null);
				set(c, "isFirst", true);
			}
			set(main.class, "processGlobalsRun", false);
			set(anywheresoftware.b4a.keywords.Common.class, "progress", null);
			((List<?>) get(anywheresoftware.b4a.Msgbox.class, "open")).clear();
			Class<?> sh = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class;
			set(sh, "starterCreated", false);
			((List<?>) get(sh, "waitForLayouts")).clear();
			((List<?>) get(anywheresoftware.b4a.BA.class, "waiting")).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
		try {
			// A missing field is ignored, but any other reflection failure is passed on.
			java.lang.reflect.Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	static Object get(Class<?> c, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	/** Launches the app from its launcher activity in a new process, as a device would. */
	public static main launch() {
		newProcess();
		startServer();
		// setup drives create, start and resume; settle then lets the layout wait and the starter
		// run, so main's views are loaded before this returns.
		main m = Robolectric.buildActivity(main.class).setup().get();
		settle();
		return m;
	}

	/** Launch, Go, then Refresh once the first ad came: the home list with the server's rows. */
	public static actmain home() {
		// Go is tapped and the actmain it starts is built, then refreshed until its progress
		// dialog closes.
		main m = launch();
		((View) m._btngo.getObject()).performClick();
		actmain home = next();
		menu(home, "Refresh");
		waitUntil(() -> !loading());
		return home;
	}

	/** Builds the activity that the app asked for last; null when none was started. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next() {
		// getNextStartedActivity takes the intent off the queue, so each started activity is built
		// only once; an intent without a component gives null.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null)
			return null;
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T a = Robolectric.buildActivity(cls, intent).setup().get();
			waitUntil(() -> !loading());
			return a;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Taps the options menu item with this title, as a user would. */
	public static void menu(Activity a, String title) {
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// contentEquals, because menu titles are CharSequences.
			if (title.contentEquals(item.getTitle())) {
				((RoboMenuItem) item).click();
				settle();
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	/** The texts a user sees under the view, in order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	static void collect(View v, List<String> out) {
		// Invisible or gone views are skipped along with their whole subtree; texts are collected
		// depth first, in child order.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The label showing this text under the view, or null. */
	public static TextView label(View v, String text) {
		// Depth first; the first match is returned.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView found = label(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The toolbar's arrow, or null when it shows none. */
	public static ImageButton navigationButton(Toolbar bar) {
		for (int i = 0; i < bar.getChildCount(); i++)
			if (bar.getChildAt(i) instanceof ImageButton)
				return (ImageButton) bar.getChildAt(i);
		return null;
	}

	/** Title and message of the message box shown last and still showing, or null. */
	public static String lastMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Progress dialogs and dialogs no longer showing count as no message, so a loading dialog
		// is never read as a message box.
		if (d == null || d instanceof ProgressDialog || !d.isShowing())
			return null;
		return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
	}

	/** Whether the screen shows its progress dialog now (a download under way). */
	public static boolean loading() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog is checked, so a message box shown after a progress dialog counts
		// as not loading.
		return d instanceof ProgressDialog && d.isShowing();
	}
}
