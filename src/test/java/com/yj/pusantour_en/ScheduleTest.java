/*
 * Tests the schedule screen. It covers filling slots by going schedule → menu → list → site →
 * Save, showing saved slots again and opening their sites, clearing all slots, turning between the
 * two pages of slots, and the ways the screen returns to the start screen. fill() drives one full
 * round and returns the new schedule screen that Save starts. Callers must carry on with that
 * returned screen, not the old one. Saved rows are checked through DatabaseHandler.
 */
package com.yj.pusantour_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yj.config.Config;
import com.yj.database.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// Clears the static flag shared with the other test classes before each test.
		Config.token = false;
	}

	private static ScheduleActivity open() {
		App.launch().findViewById(R.id.imageButton2).performClick();
		return App.next(ScheduleActivity.class);
	}

	/** An empty slot, a category, a place and Save (Yes): the schedule that comes back. */
	private static ScheduleActivity fill(ScheduleActivity schedule, int slot, int category, int row) {
		schedule.findViewById(slot).performClick();
		FindActivity find = App.next(FindActivity.class);
		App.waitFor(() -> !App.dialogShowing());
		SiteActivity site = SiteTest.site(find, category, row);
		site.findViewById(R.id.save1).performClick();
		yes();
		return App.next(ScheduleActivity.class);
	}

	/**
	 * Clicks the positive button of the latest dialog. It then runs the main looper so the click's
	 * work, such as starting the next screen, is done before the caller looks for it.
	 */
	private static void yes() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Robolectric's shadow records which drawable resource an image was created from, so slots can
	 * be compared by resource id.
	 */
	private static int resId(ScheduleActivity s, int id) {
		return shadowOf(((ImageView) s.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String text(ScheduleActivity s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	/**
	 * The index of the slot page on show: 0 is the first page, 1 the second.
	 */
	private static int page(ScheduleActivity s) {
		return ((ViewFlipper) s.findViewById(R.id.viewFlipper)).getDisplayedChild();
	}

	@Test
	public void aSlotIsFilledThroughMenuListAndSite() {
		ScheduleActivity schedule = open();
		// An empty slot shows the click-here prompt in place of a story.
		assertEquals(app.getString(R.string.Sche_clickHere), text(schedule, R.id.textView1));
		// Beach row 2 is Haeundae Beach. Its slot then shows the place's _btn drawable and its
		// story, and the small picture keeps the load placeholder, since the place has no image
		// url.
		schedule = fill(schedule, R.id.selectour1, R.id.beach, 2);
		assertEquals(R.drawable.haeundaebeach_btn, resId(schedule, R.id.selectour1));
		assertTrue(text(schedule, R.id.textView1).startsWith("Story: sand festival"));
		assertEquals(R.drawable.temp_load_img, resId(schedule, R.id.tourV1));
		DatabaseHandler db = new DatabaseHandler(app);
		// The row is stored with slot btn1, the third field select3 returns.
		assertEquals("btn1", db.select3("Haeundae Beach")[2]);

		// Slot 5 is on the second page, so the schedule comes back on page 1. For this slot the
		// image button is gone and the text button carries the place name.
		schedule = fill(schedule, R.id.selectour5, R.id.exper, 1);
		assertEquals(1, page(schedule));
		assertEquals(View.GONE, schedule.findViewById(R.id.selectour5).getVisibility());
		assertEquals("Gamcheon Culture Village", text(schedule, R.id.selectBtn5));
		assertTrue(text(schedule, R.id.textView5).startsWith("Story: murals"));
		ImageView mini = (ImageView) schedule.findViewById(R.id.tourV5);
		// Gamcheon's picture arrives later, so waitFor runs the looper until it is a bitmap 180
		// pixels wide.
		App.waitFor(() -> mini.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) mini.getDrawable()).getBitmap().getWidth() == 180);
		assertEquals(2, db.selectAll().size());
	}

	@Test
	public void savedSlotsShowAgainAndOpenTheirSites() {
		// Rows written straight to the database before the screen opens are shown when it starts,
		// together with an info toast.
		Utils.firstCheck_Copy(app);
		DatabaseHandler db = new DatabaseHandler(app);
		db.insert("Nampo Street", "Story: film festival square", "btn2");
		db.insert("Samgwangsa Temple", "Story: lantern festival", "btn6");

		ScheduleActivity schedule = open();
		assertEquals(app.getString(R.string.Sche_infoToast), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.nampo_btn, resId(schedule, R.id.selectour2));
		assertEquals("Story: film festival square", text(schedule, R.id.textView2));
		Button six = (Button) schedule.findViewById(R.id.selectBtn6);
		assertEquals("Samgwangsa Temple", six.getText().toString());
		assertEquals("Story: lantern festival", text(schedule, R.id.textView6));

		// Tapping a filled slot, whether its image or its text button, opens that place's site
		// with the name in tour_Name.
		schedule.findViewById(R.id.selectour2).performClick();
		assertEquals("Nampo Street", App.next(SiteActivity.class).getIntent().getStringExtra("tour_Name"));
		six.performClick();
		assertEquals("Samgwangsa Temple", App.next(SiteActivity.class).getIntent().getStringExtra("tour_Name"));
	}

	@Test
	public void deleteClearsEverySlotOnlyOnYes() {
		Utils.firstCheck_Copy(app);
		DatabaseHandler db = new DatabaseHandler(app);
		db.insert("Nampo Street", "Story: film festival square", "btn1");
		ScheduleActivity schedule = open();

		// No keeps the row and the screen. Yes below removes every row, finishes this screen and
		// starts a new, empty schedule.
		schedule.findViewById(R.id.delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, db.selectAll().size());
		assertFalse(schedule.isFinishing());

		schedule.findViewById(R.id.delete).performClick();
		yes();
		assertEquals(0, db.selectAll().size());
		assertTrue(schedule.isFinishing());
		ScheduleActivity empty = App.next(ScheduleActivity.class);
		assertEquals(app.getString(R.string.Sche_clickHere), text(empty, R.id.textView1));
	}

	@Test
	public void buttonsAndFlingTurnTheSlotPages() {
		ScheduleActivity schedule = open();
		// ImageButton02 moves to the next page and ImageButton01 back to the previous one.
		schedule.findViewById(R.id.ImageButton02).performClick();
		assertEquals(1, page(schedule));
		schedule.findViewById(R.id.ImageButton01).performClick();
		assertEquals(0, page(schedule));

		// A drag from x 300 to x 50 within 20 ms, through a midpoint at 175, counts as a fling to
		// the next page.
		long t = SystemClock.uptimeMillis();
		schedule.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
		schedule.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 175, 400, 0));
		schedule.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 400, 0));
		assertEquals(1, page(schedule));
	}

	@Test
	public void extrasWithoutASlotWarnAndReturnToIntro() {
		App.launch();
		// The intent has tour_Name but no btn, so there is no slot to fill. The screen shows a
		// dialog, and Yes finishes it and starts the intro.
		Intent wrong = new Intent(app, ScheduleActivity.class).putExtra("tour_Name", "Nampo Street");
		ScheduleActivity schedule = (ScheduleActivity) App.start(wrong);
		yes();
		assertTrue(schedule.isFinishing());
		App.next(IntroActivity.class);
	}

	@Test
	public void backReturnsToIntro() {
		ScheduleActivity schedule = open();
		// Back from the schedule finishes it and starts the intro screen.
		schedule.onBackPressed();
		assertTrue(schedule.isFinishing());
		App.next(IntroActivity.class);
	}
}
