/*
 * Checks the app's start path. The main screen must show its version label, and its Go button must
 * open actmain. The starter service must set up analytics and then stop itself. Its broadcast
 * receiver must forward the received intent to the starter.
 */
package com.welrolia.b4a.qehkfb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void mainShowsItsVersionAndGoOpensTheHomeList() {
		main m = AppHost.launch();
		assertEquals("v1.0.10", ((android.widget.TextView) m._lblver.getObject()).getText().toString());
		((View) m._btngo.getObject()).performClick();
		assertEquals(actmain.class, AppHost.next().getClass());
	}

	@Test
	public void starterInitialisesThenStopsItself() {
		AppHost.launch();
		assertNotNull(starter._analytics);
		// The shadow's stopped-service queue shows that the starter asked to stop itself during
		// launch.
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(starter.class.getName(), stopped.getComponent().getClassName());
	}

	@Test
	public void broadcastStartsTheStarterWithTheOriginalIntent() {
		Intent original = new Intent("com.welrolia.b4a.qehkfb10.TEST");
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), original);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), started.getComponent().getClassName());
		// assertSame demands the received intent object itself under this extra, not an equal
		// copy.
		assertSame(original, started.getParcelableExtra("b4a_internal_intent"));
	}
}
