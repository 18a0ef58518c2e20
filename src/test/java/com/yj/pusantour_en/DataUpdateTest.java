/*
 * Tests the data check that runs when the category menu first opens. Against the server's newer
 * data it adds, changes and removes places and raises the version to 2. Its progress dialog
 * appears once per process. A database already at version 2 is left alone. An address nothing
 * listens on makes the private reachability check return false. The last test points
 * XmlParserRemote at a parser over a fixed string and shows that each Content entry is inserted,
 * or overwrites the row with its name, as a whole.
 */
package com.yj.pusantour_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.yj.config.Config;
import com.yj.database.DatabaseHandler;
import com.yj.database.GlobalVariables;
import com.yj.database.PSSQLObject;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// This is the static flag that the other test classes also clear, so no test starts with a
		// value left over from another.
		Config.token = false;
	}

	@Test
	public void firstMenuAppliesTheServersNewerData() {
		IntroActivity intro = (IntroActivity) App.launch();
		intro.findViewById(R.id.scout).performClick();
		App.next(FindActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The check may already be over by this line, so only the dialog's type is asserted.
		// waitFor then runs the main looper until the dialog has closed.
		assertTrue(dialog instanceof ProgressDialog); // it may already have closed
		App.waitFor(() -> !dialog.isShowing());

		DatabaseHandler db = new DatabaseHandler(app);
		// After the update the version on the Haeundae row is 2. Gamcheon Culture Village has been
		// added with its image urls and position, Songdo's info has been renewed, and Bokcheon
		// Museum has been removed.
		assertEquals(2, db.readVer());
		PSSQLObject added = db.selectS("Gamcheon Culture Village");
		assertEquals("http://tourguide.example/images/gamcheon03.png", added.getImg_url_03());
		assertEquals("35.0975/129.0106", added.getGeo_position());
		assertTrue(db.selectS("Songdo Beach").getInfo().startsWith("Info: renewed"));
		assertNull(db.selectS("Bokcheon Museum"));
	}

	@Test
	public void theCheckRunsOncePerProcess() {
		App.menu();
		assertEquals(1, ((GlobalVariables) app).getStateCnt());

		// A second launch to the menu in the same process must not start the check again: across
		// both openings exactly one ProgressDialog was shown.
		App.launch().findViewById(R.id.scout).performClick();
		App.next(FindActivity.class);
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count());
	}

	@Test
	public void aDatabaseAtTheServersVersionIsLeftAsItIs() {
		Utils.firstCheck_Copy(app);
		DatabaseHandler db = new DatabaseHandler(app);
		// With the local version already raised to 2, the check finds nothing newer. No dialog
		// stays up, and the place set is untouched.
		db.updateFromXmlVer("2");

		App.menu();
		assertFalse(App.dialogShowing());
		assertNull(db.selectS("Gamcheon Culture Village"));
		assertNotNull(db.selectS("Bokcheon Museum"));
	}

	@Test
	public void anUnreachableServerIsReportedAndTheProcessLives() throws Exception {
		int port;
		// Binding port 0 and closing the socket leaves a free port with no listener, so a
		// connection to it is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		// NetTimeOutCheck is private, so it is reached by reflection. Any exception it threw would
		// come out of invoke and fail the test; it must return false instead.
		Method check = XmlParserRemote.class.getDeclaredMethod("NetTimeOutCheck", String.class);
		check.setAccessible(true);
		assertEquals(false, check.invoke(new XmlParserRemote(app), "http://127.0.0.1:" + port + "/"));
	}

	@Test
	public void theSimpleParseStoresEachEntryWhole() throws Exception {
		Utils.firstCheck_Copy(app);
		XmlParserRemote remote = new XmlParserRemote(app);
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(new StringReader("<PusanGuide>\n <Content>\n  <t_category>해수욕장</t_category>\n"
				+ "  <t_name>Ilgwang Beach</t_name>\n  <detail01>Info: quiet</detail01>\n  <detail02>Guide: train</detail02>\n"
				+ "  <loc>Where: Gijang</loc>\n </Content>\n <Content>\n  <t_category>해수욕장</t_category>\n"
				+ "  <t_name>Songdo Beach</t_name>\n  <detail01>Info: renewed</detail01>\n  <detail02>Guide: walk</detail02>\n"
				+ "  <loc>Where: Seo-gu</loc>\n </Content>\n</PusanGuide>"));
		Field field = XmlParserRemote.class.getDeclaredField("parser"); // read in place of its fixed address
		field.setAccessible(true);
		// The field must be set before xmlParser runs. Of the two entries, one is a new beach and
		// one overwrites Songdo Beach.
		field.set(remote, parser);
		remote.xmlParser();

		DatabaseHandler db = new DatabaseHandler(app);
		// 14 shipped places plus Ilgwang Beach make 15. Songdo is overwritten rather than
		// duplicated, with both its info and its location replaced.
		assertEquals(15, db.selectToHot().size());
		PSSQLObject added = db.selectS("Ilgwang Beach");
		assertEquals("해수욕장", added.getTour_m());
		assertEquals("Where: Gijang", added.getLocation());
		assertEquals("Info: renewed", db.selectS("Songdo Beach").getInfo());
		assertEquals("Where: Seo-gu", db.selectS("Songdo Beach").getLocation());
	}
}
