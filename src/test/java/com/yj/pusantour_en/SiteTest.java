/*
 * Tests the place page reached from a list row, the hot-site button or the schedule. site() opens
 * a category and a row through MenuTest.list. bitmapWidth gives -1 until an image is a bitmap, so
 * the waits can compare widths. headerClearOfButtons runs the main looper, then checks that each
 * given header view has a size and does not overlap the page-button bar. The tests cover the texts
 * and colours, half-size local pictures, url pictures and the map page, the offline toast, paging
 * by buttons, fling, map and Back, zoom, schedule-mode Save, and the landscape layout.
 */
package com.yj.pusantour_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SiteTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// Written with its package because the imported Robolectric Config annotation takes the
		// simple name in this file.
		com.yj.config.Config.token = false;
	}

	/** From the app's start: the menu, a category, a row. */
	static SiteActivity site(FindActivity find, int category, int row) {
		ListView lv = MenuTest.list(find, category).getListView();
		// performItemClick takes the row view, its position and its id, all for the same row here.
		lv.performItemClick(lv.getChildAt(row), row, row);
		return App.next(SiteActivity.class);
	}

	private static int bitmapWidth(SiteActivity site, int id) {
		ImageView iv = (ImageView) site.findViewById(id);
		// Any drawable that is not a bitmap yet, such as the placeholder, gives -1, so a wait on a
		// width cannot pass early.
		return iv.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() : -1;
	}

	private static Rect onScreen(View v) {
		int[] at = new int[2];
		// getLocationOnScreen fills the top-left corner, and the rectangle adds the view's width
		// and height to it.
		v.getLocationOnScreen(at);
		return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
	}

	/** The header's views that are shown have a size and stand clear of the page buttons. */
	private static void headerClearOfButtons(SiteActivity site, int... ids) {
		// Runs pending main-looper work first, so positions are read after layout.
		shadowOf(Looper.getMainLooper()).idle();
		Rect buttons = onScreen(site.findViewById(R.id.linearLayout1));
		for (int id : ids) {
			Rect r = onScreen(site.findViewById(id));
			assertTrue(r.width() > 0 && r.height() > 0);
			assertTrue(r + " meets " + buttons, !Rect.intersects(r, buttons));
		}
	}

	private static int page(SiteActivity site) {
		ViewFlipper f = (ViewFlipper) site.findViewById(R.id.infoFlipper);
		return f.getDisplayedChild();
	}

	@Test
	public void aPlaceFromAListShowsItsTextsAndDrawables() {
		SiteActivity site = site(App.menu(), R.id.beach, 2);
		assertEquals("Haeundae Beach", ((TextView) site.findViewById(R.id.title)).getText().toString());
		// The info text is styled. Its first blue span starts at 0 and ends at character 5, which
		// covers exactly "Info:".
		Spanned info = (Spanned) ((TextView) site.findViewById(R.id.info)).getText();
		assertTrue(info.toString().startsWith("Info: the best-known"));
		ForegroundColorSpan head = info.getSpans(0, 1, ForegroundColorSpan.class)[0];
		assertEquals(Color.BLUE, head.getForegroundColor());
		assertEquals(5, info.getSpanEnd(head));
		assertTrue(((TextView) site.findViewById(R.id.guide)).getText().toString().startsWith("Guide: open"));
		assertTrue(((TextView) site.findViewById(R.id.location)).getText().toString().startsWith("Where: Haeundae-gu"));
		assertEquals(80, bitmapWidth(site, R.id.tour)); // read at half size
		// The map drawable is read the same way, so it is also 80 pixels wide.
		assertEquals(80, bitmapWidth(site, R.id.map));
		// The page background must be near white, with every channel above 200.
		int bg = ((ColorDrawable) site.findViewById(R.id.linear_site).getBackground()).getColor();
		assertTrue(Color.red(bg) > 200 && Color.green(bg) > 200 && Color.blue(bg) > 200);

		// A place opened from a list shows neither the hot mark nor the save button.
		assertEquals(View.GONE, site.findViewById(R.id.imagehot).getVisibility());
		assertEquals(View.GONE, site.findViewById(R.id.save1).getVisibility());
		headerClearOfButtons(site, R.id.title);
	}

	@Test
	public void aPlaceWithImageUrlsLoadsThemAndItsMap() {
		// Gamcheon has image urls, so a progress dialog shows while they load. The three bitmaps
		// are told apart by width: 200, 180 and 220.
		SiteActivity site = site(App.menu(), R.id.exper, 1);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		App.waitFor(() -> bitmapWidth(site, R.id.tour) == 200 && bitmapWidth(site, R.id.tour2) == 180
				&& bitmapWidth(site, R.id.map) == 220);
		// The map page is loaded into the WebView as data. The stored position 35.0975/129.0106
		// appears in it as q=35.0975,129.0106, with a comma in place of the slash.
		String map = shadowOf((WebView) site.findViewById(R.id.webV)).getLastLoadData().data;
		assertTrue(map.contains("q=35.0975,129.0106"));
	}

	@Test
	public void offlineAPlaceWithImageUrlsWarnsInstead() {
		FindActivity find = App.menu();
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// Only mobile is marked disconnected, and only after the menu has opened. The place page
		// then shows the network toast and loads nothing into the WebView.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		SiteActivity site = site(find, R.id.exper, 1);
		assertEquals(app.getString(R.string.NetworkError_AlertMessage), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf((WebView) site.findViewById(R.id.webV)).getLastLoadData());
	}

	@Test
	public void theHotSiteShowsItsMark() {
		App.menu().findViewById(R.id.hotsite).performClick();
		SiteActivity site = App.next(SiteActivity.class);
		// Only the hot-site path shows the hot mark, and it must stand clear of the buttons beside
		// the title.
		assertEquals(View.VISIBLE, site.findViewById(R.id.imagehot).getVisibility());
		headerClearOfButtons(site, R.id.title, R.id.imagehot);
	}

	@Test
	public void pagesTurnByButtonsFlingMapAndBack() {
		SiteActivity site = site(App.menu(), R.id.beach, 0);
		View zoom = site.findViewById(R.id.zoom);
		site.findViewById(R.id.ImageButton02).performClick();
		assertEquals(1, page(site));
		site.findViewById(R.id.ImageButton01).performClick();
		assertEquals(0, page(site));

		// A fling from x 300 to 50 goes to the next page, and from 50 to 300 back to the previous
		// one.
		fling(site, 300, 50);
		assertEquals(1, page(site));
		fling(site, 50, 300);
		assertEquals(0, page(site));

		// The map button jumps to page 3 and hides zoom. Back from the map goes to page 2 rather
		// than leaving, and only a second Back finishes the screen.
		site.findViewById(R.id.mapButton).performClick();
		assertEquals(3, page(site));
		assertEquals(View.GONE, zoom.getVisibility());
		back(site);
		assertEquals(2, page(site));
		assertTrue(!site.isFinishing());
		// Keys other than Back, such as volume up, are not handled, so onKeyDown returns false.
		assertFalse(site.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		back(site);
		assertTrue(site.isFinishing());
	}

	private static void fling(SiteActivity site, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		site.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		// One move halfway between the ends lets the gesture detector see a drag before the
		// release.
		site.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		site.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	private static void back(SiteActivity site) {
		// Only the key-down event is sent, and that alone is enough for the page to act on Back.
		site.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void aPageStartedWithoutExtrasOpensAndLeavesOnBack() {
		// Even with no extras at all the page opens without failing, and Back finishes it.
		SiteActivity site = Robolectric.buildActivity(SiteActivity.class, new Intent(app, SiteActivity.class)).setup().get();
		back(site);
		assertTrue(site.isFinishing());
	}

	@Test
	public void zoomTogglesThePicture() {
		SiteActivity site = site(App.menu(), R.id.beach, 0);
		Button zoom = (Button) site.findViewById(R.id.zoom);
		// The same LayoutParams object is read after each click, so the assertions see the heights
		// zoom sets on it. "-" fills the parent, and "+" sets 0.33 of SiteActivity.getHeight(app),
		// cut to an int.
		ViewGroup.LayoutParams photo = site.findViewById(R.id.tour).getLayoutParams();
		zoom.performClick();
		assertEquals("-", zoom.getText().toString());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, photo.height);
		zoom.performClick();
		assertEquals("+", zoom.getText().toString());
		assertEquals((int) (SiteActivity.getHeight(app) * 0.33), photo.height);
	}

	@Test
	public void inScheduleModeSaveOpensTheSchedule() {
		App.launch().findViewById(R.id.imageButton2).performClick();
		App.next(ScheduleActivity.class).findViewById(R.id.selectour2).performClick();
		FindActivity find = App.next(FindActivity.class);
		App.waitFor(() -> !App.dialogShowing());
		// In schedule mode, temple row 0 is Beomeosa Temple, and its save button is shown.
		SiteActivity site = site(find, R.id.temple, 0);
		View save = site.findViewById(R.id.save1);
		assertEquals(View.VISIBLE, save.getVisibility());
		headerClearOfButtons(site, R.id.title, R.id.save1);
		// Yes finishes the site and starts the schedule with the place name in tour_Name and the
		// slot btn2 that came from the schedule.
		save.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(site.isFinishing());
		ScheduleActivity schedule = App.next(ScheduleActivity.class);
		assertEquals("Beomeosa Temple", schedule.getIntent().getStringExtra("tour_Name"));
		assertEquals("btn2", schedule.getIntent().getStringExtra("btn"));
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeThePageUsesItsLandscapeLayout() {
		SiteActivity site = site(App.menu(), R.id.mount, 0);
		// In landscape the content frame's first view holds linear_site as its first child, and
		// the title is still filled and clear of the buttons.
		ViewGroup content = (ViewGroup) site.findViewById(android.R.id.content);
		assertEquals(R.id.linear_site, ((ViewGroup) content.getChildAt(0)).getChildAt(0).getId());
		assertEquals("Geumgang Park", ((TextView) site.findViewById(R.id.title)).getText().toString());
		headerClearOfButtons(site, R.id.title);
	}
}
