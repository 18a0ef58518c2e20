package com.yj.pusantour_en;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric: the launcher, then the screen it opens, printed. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Activity screen = App.launch();
		StringBuilder out = new StringBuilder(screen.getClass().getSimpleName() + "\n");
		App.print(screen.findViewById(android.R.id.content), "  ", out);
		System.out.println(out);
	}
}
