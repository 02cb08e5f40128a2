/*
 * Prints, rather than asserts, the texts of main and then of actmain before and after a Refresh,
 * each print held back by waitUntil until AppHost.loading() reports the load has ended.
 */
package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test): runs the app from main with the server stand-in, taps Go and Refresh and prints
 * what the screens show. Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		main m = AppHost.launch();
		show(m);
		((View) m._btngo.getObject()).performClick();
		actmain home = AppHost.next();
		AppHost.waitUntil(() -> !AppHost.loading());
		show(home);
		AppHost.menu(home, "Refresh");
		AppHost.waitUntil(() -> !AppHost.loading());
		show(home);
	}

	static void show(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + " ==");
		// Walks the whole view tree of the window, so toolbar and list texts are printed alike.
		for (String t : AppHost.texts(a.getWindow().getDecorView()))
			System.out.println("  " + t);
	}
}
