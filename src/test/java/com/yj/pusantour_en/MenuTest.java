/*
 * Drives the category menu and its place lists through the screen changes App performs. list()
 * opens a category and returns only once no dialog is showing. names() reads the place names the
 * list adapter holds. The tests cover: paging the beach list four rows at a time, opening a place
 * by row or at random, the once-per-process interstitial and data check, offline and wifi-only
 * networks, and a reachability check that must not hold up the menu. They also cover how the
 * schedule slot extra "btn" travels from menu to list to site, and what Back does in that mode.
 */
package com.yj.pusantour_en;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yj.config.Config;
import com.yj.database.DatabaseHandler;
import com.yj.database.GlobalVariables;
import com.yj.database.PSSQLObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// Clears the static flag shared with the other test classes before each test.
		Config.token = false;
	}

	/** Opens a category's list from the menu and waits for its first page. */
	static Pusan_ListActivity list(FindActivity find, int button) {
		// The wait on the dialog means callers see the list with its first page already in the
		// adapter.
		find.findViewById(button).performClick();
		Pusan_ListActivity list = App.next(Pusan_ListActivity.class);
		App.waitFor(() -> !App.dialogShowing());
		return list;
	}

	private static String[] names(ListView lv) {
		// Reads the adapter rather than the laid-out rows, so the count covers every place loaded
		// so far.
		String[] names = new String[lv.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((PSSQLObject) lv.getAdapter().getItem(i)).getTour_s();
		}
		return names;
	}

	@Test
	public void eachCategoryListsItsPlacesFourAtATime() throws Exception {
		FindActivity find = App.menu();
		ListView beaches = list(find, R.id.beach).getListView();
		// The first page holds four of the five beaches, in name order.
		assertArrayEquals(new String[] { "Dadaepo Beach", "Gwangalli Beach", "Haeundae Beach", "Songdo Beach" }, names(beaches));
		// At the top of the list, child 1 is the row for adapter item 1.
		View row = beaches.getChildAt(1);
		assertEquals("Gwangalli Beach", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.textView2)).getText().toString().startsWith("Info: a beach facing"));
		assertTrue(((ImageView) row.findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);

		// Selecting row 3, the last one loaded, makes the list fetch its next page behind a
		// dialog. Sleeping on the test thread does not run the main looper, so the count stays 4
		// until waitFor runs it. Then the fifth beach is appended.
		beaches.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(App.dialogShowing());
		Thread.sleep(2000); // the loader has had its second; its page waits for the main thread
		assertEquals(4, beaches.getAdapter().getCount());
		App.waitFor(() -> !App.dialogShowing());
		assertEquals(5, beaches.getAdapter().getCount());
		assertEquals("Songjeong Beach", names(beaches)[4]);

		// Each other category fits on its first page, since each has fewer than four places.
		assertArrayEquals(new String[] { "Geumgang Park", "Igidae Park" }, names(list(find, R.id.mount).getListView()));
		assertArrayEquals(new String[] { "Beomeosa Temple", "Samgwangsa Temple" }, names(list(find, R.id.temple).getListView()));
		assertArrayEquals(new String[] { "Busan Museum", "National Maritime Museum" }, names(list(find, R.id.museu).getListView()));
		ListView exper = list(find, R.id.exper).getListView();
		assertArrayEquals(new String[] { "Busan Racecourse", "Gamcheon Culture Village", "Nampo Street" }, names(exper));
		// Gamcheon is the second experience row. Its picture is only set once work posted to the
		// main looper has run, so waitFor idles the looper until the image is a bitmap 200 pixels
		// wide.
		ImageView remote = (ImageView) exper.getChildAt(1).findViewById(R.id.imageView1);
		App.waitFor(() -> remote.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) remote.getDrawable()).getBitmap().getWidth() == 200);
	}

	@Test
	public void tappingARowOpensItsSite() {
		ListView lv = list(App.menu(), R.id.temple).getListView();
		// performItemClick takes the row view, its position and its id, here all for row 1.
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		SiteActivity site = App.next(SiteActivity.class);
		assertEquals("Samgwangsa Temple", ((TextView) site.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void hotSiteOpensARandomPlace() {
		App.menu().findViewById(R.id.hotsite).performClick();
		SiteActivity site = App.next(SiteActivity.class);
		// The choice is random, so the test reads the chosen name back from the hot_site extra and
		// checks it exists and is shown, rather than expecting a fixed place.
		String name = site.getIntent().getStringExtra("hot_site");
		assertNotNull(new DatabaseHandler(app).selectS(name));
		assertEquals(name, ((TextView) site.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void theInterstitialIsAskedForOncePerProcess() throws Exception {
		// Two menus are opened in one process. Only the first has an object in the private
		// interstitial_full field; in the second it stays null.
		FindActivity first = App.menu();
		FindActivity second = App.menu();
		java.lang.reflect.Field ad = FindActivity.class.getDeclaredField("interstitial_full");
		ad.setAccessible(true);
		assertNotNull(ad.get(first));
		assertNull(ad.get(second));
	}

	@Test
	public void offlineTheMenuWarnsAndSkipsTheCheck() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// Both mobile and wifi are marked disconnected. The menu then shows the network toast, and
		// the data check never runs, leaving the state count at 0.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		App.menu();
		assertEquals(app.getString(R.string.NetworkError_AlertMessage), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((GlobalVariables) app).getStateCnt());
	}

	@Test
	public void aWifiOnlyDeviceIsOnline() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// With no mobile network info at all and wifi connected, the device counts as online and
		// the check runs once.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		App.menu();
		assertEquals(1, ((GlobalVariables) app).getStateCnt());
	}

	@Test
	public void theMenuIsNotHeldWhileTheReachabilityCheckWaits() throws Exception {
		// A loopback server on a free port, with a backlog of one, answers the reachability
		// request. Its thread sends 200 only after the menu has been set up, and gives up without
		// answering after 10 seconds.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CountDownLatch created = new CountDownLatch(1);
			new Thread(() -> {
				try (Socket s = server.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
					// Reads and drops header lines up to the blank line that ends the request.
					while (!request.readLine().isEmpty()) {
					}
					if (created.await(10, TimeUnit.SECONDS)) {
						s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes());
					}
				} catch (Exception e) {
				}
			}).start();
			App.launch().findViewById(R.id.scout).performClick();
			// The menu is built but not yet set up, so checkUrl can be pointed at the local server
			// before setup starts the check.
			ActivityController<FindActivity> menu = Robolectric.buildActivity(FindActivity.class,
					shadowOf(app).getNextStartedActivity());
			Field url = FindActivity.class.getDeclaredField("checkUrl");
			url.setAccessible(true);
			url.set(menu.get(), "http://127.0.0.1:" + server.getLocalPort() + "/");
			menu.setup();
			created.countDown(); // answered only once the screen is up
			// If setup blocked until the reply came, the latch would not be released until the
			// server's 10-second wait was over, no 200 would be sent, and the state count would
			// not reach 1.
			App.waitFor(() -> ((GlobalVariables) app).getStateCnt() == 1 && !App.dialogShowing());
		}
	}

	@Test
	public void backLeavesAMenuThatIsNotPickingForTheSchedule() {
		// Started with from=intro and no btn extra, the menu is not in schedule mode, so Back just
		// finishes it.
		FindActivity find = Robolectric.buildActivity(FindActivity.class,
				new Intent(app, FindActivity.class).putExtra("from", "intro")).setup().get();
		App.waitFor(() -> !App.dialogShowing());
		find.onBackPressed();
		assertTrue(find.isFinishing());
	}

	@Test
	public void scheduleModeKeepsTheSlotThroughMenuAndList() {
		App.launch().findViewById(R.id.imageButton2).performClick();
		App.next(ScheduleActivity.class).findViewById(R.id.selectour3).performClick();
		FindActivity find = App.next(FindActivity.class);
		assertEquals("btn3", find.getIntent().getStringExtra("btn"));
		App.waitFor(() -> !App.dialogShowing());

		// In schedule mode Back is refused with a toast, so the menu stays open until a place is
		// picked.
		find.onBackPressed();
		assertEquals("Please, Choose tour site for schedule!! ", ShadowToast.getTextOfLatestToast());
		assertFalse(find.isFinishing());

		// Opening a list finishes the menu and passes btn3 on. Back from the list finishes it and
		// starts a new menu, still carrying btn3.
		Pusan_ListActivity list = list(find, R.id.mount);
		assertTrue(find.isFinishing());
		assertEquals("btn3", list.getIntent().getStringExtra("btn"));
		list.onBackPressed();
		assertTrue(list.isFinishing());
		FindActivity again = App.next(FindActivity.class);
		assertEquals("btn3", again.getIntent().getStringExtra("btn"));

		// The hot-site button also finishes the menu and hands btn3 to the site.
		again.findViewById(R.id.hotsite).performClick();
		assertTrue(again.isFinishing());
		assertEquals("btn3", App.next(SiteActivity.class).getIntent().getStringExtra("btn"));
	}
}
