package com.welrolia.b4a.qehkfb10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;



import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.ServerStandIn;

/**
 * The host's part under Robolectric: the server stand-in, building each activity the app starts and
 * creating the starter service when an activity waits for it. Nothing of the app's own work is done here.
 */
public final class AppHost {
	static ServerStandIn server;

	public static void startServer() {
		if (server == null) {
			server = ServerStandIn.start(0, Paths.get(System.getProperty("standin.data", "stubs/server-data")));
			System.setProperty("standin.server", server.baseUrl());
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until nothing is left to do now, creating the starter when it was started. */
	public static void settle() {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadowOf(app()).peekNextStartedService();
			if (service != null && service.getComponent() != null
					&& service.getComponent().getClassName().equals(starter.class.getName())) {
				shadowOf(app()).getNextStartedService();
				Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
				continue;
			}
			if (shadowOf(Looper.getMainLooper()).isIdle())
				return;
		}
	}

	/** Waits (main looper running) until the condition holds, e.g. for a download to come back. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			settle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Launches the app from its launcher activity, as a device would. */
	public static main launch() {
		startServer();
		main m = Robolectric.buildActivity(main.class).setup().get();
		settle();
		return m;
	}

	/** Builds the activity that the app asked for last; null when none was started. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null)
			return null;
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T a = Robolectric.buildActivity(cls, intent).setup().get();
			settle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
