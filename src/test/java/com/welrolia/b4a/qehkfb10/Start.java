package com.welrolia.b4a.qehkfb10;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test): runs the app from main with the server stand-in, taps Go and prints what the
 * first screens show. Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		main m = AppHost.launch();
		show(m);
		((View) m._btngo.getObject()).performClick();
		actmain home = AppHost.next();
		AppHost.waitUntil(() -> !home._activitynames.IsInitialized() || home._activitynames.getSize() > 0);
		show(home);
	}

	static void show(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + ": " + a.getTitle() + " ==");
		print(a.getWindow().getDecorView());
	}

	static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
