/*
 * Robolectric tests of the app's opening path: the splash screen's delayed hand-off to the intro,
 * the intro's two-press exit and its buttons, the XML version check, and the image loader's
 * placeholder-then-download behaviour. Screens are reached through App.launch, and Robolectric
 * shadows record started activities, toasts and process kills so each step can be checked without
 * a device.
 */
package com.yj.pusantour_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void splashOpensIntroAfter500msAndFinishes() {
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, main).setup().get();
		// Idling 450 ms and then 50 ms more pins the hand-off into that last window: nothing may
		// start before the first idle ends, but the intro must have started once the second ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450)); // setup itself takes some frames
		assertNull(shadowOf(app).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void introExitsOnlyOnSecondBackWithin2s() {
		IntroActivity intro = (IntroActivity) App.launch();
		intro.onBackPressed();
		assertEquals("Please press back again to exit", ShadowToast.getTextOfLatestToast());
		// Sleeping just past 2 s of real time makes the second press count as a new first press,
		// so a second toast shows and the process stays alive.
		sleep(2001); // the activity reads the wall clock
		intro.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// This press comes within 2 s of the previous one, so the app exits: no new toast, the
		// task moves back and the process is killed.
		intro.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(shadowOf(intro).isTaskMovedToBack());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrowing as an AssertionError fails the test instead of letting it go on after too
			// short a wait.
			throw new AssertionError(e);
		}
	}

	@Test
	public void introOpensMenuAndSchedule() {
		IntroActivity intro = (IntroActivity) App.launch();
		intro.findViewById(R.id.scout).performClick();
		assertEquals(FindActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		intro.findViewById(R.id.imageButton2).performClick();
		assertEquals(ScheduleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void xmlCheckReadsTheServersVersion() {
		assertEquals("2", new XmlCheck(app).xmlParser4());
	}

	@Test
	public void imageLoaderShowsPlaceholderThenTheServedPicture() {
		ImageView remote = new ImageView(app);
		ImageView none = new ImageView(app);
		ImageLoader loader = new ImageLoader(app);
		loader.DisplayImage("http://tourguide.example/images/gamcheon01.png", remote);
		loader.DisplayImage(null, none);
		// The placeholder is set at once, before any download finishes.
		assertEquals(R.drawable.temp_load_img, shadowOf(remote.getDrawable()).getCreatedFromResId());

		// Waits until a downloaded bitmap 200 pixels wide has replaced the placeholder.
		App.waitFor(() -> remote.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) remote.getDrawable()).getBitmap().getWidth() == 200);
		// A null URL leaves the placeholder in place.
		assertEquals(R.drawable.temp_load_img, shadowOf(none.getDrawable()).getCreatedFromResId());
	}
}
