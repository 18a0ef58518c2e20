package com.yj.pusantour_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Joins the screens as Android would: each one is started from the intent the one before sent. */
public class App {

	/** The launcher from the manifest, its 500 ms, then the screen it asked for. */
	public static Activity launch() {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		start(main);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return next();
	}

	/** The next screen some activity asked for, started and resumed. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return start(intent);
	}

	public static <T extends Activity> T next(Class<T> expected) {
		Activity a = next();
		assertEquals(expected, a.getClass());
		return expected.cast(a);
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The category menu, reached from the app's start, after its data check has closed. */
	public static FindActivity menu() {
		IntroActivity intro = (IntroActivity) launch();
		intro.findViewById(R.id.scout).performClick();
		FindActivity find = next(FindActivity.class);
		waitFor(() -> !dialogShowing());
		return find;
	}

	public static boolean dialogShowing() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing();
	}

	/** Runs the main looper until done holds; background threads post to it. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Each view: class, id name, text and visibility. */
	public static void print(View v, String indent, StringBuilder out) {
		String id = v.getId() == View.NO_ID ? "-" : name(v);
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		String vis = v.getVisibility() == View.VISIBLE ? "visible" : v.getVisibility() == View.GONE ? "gone" : "invisible";
		out.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id).append(text)
				.append(" ").append(vis).append('\n');
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), indent + "  ", out);
			}
		}
	}

	private static String name(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return String.valueOf(v.getId());
		}
	}
}
