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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		Config.token = false;
	}

	@Test
	public void firstMenuAppliesTheServersNewerData() {
		IntroActivity intro = (IntroActivity) App.launch();
		intro.findViewById(R.id.scout).performClick();
		App.next(FindActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog); // it may already have closed
		App.waitFor(() -> !dialog.isShowing());

		DatabaseHandler db = new DatabaseHandler(app);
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

		App.launch().findViewById(R.id.scout).performClick();
		App.next(FindActivity.class);
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count());
	}

	@Test
	public void aDatabaseAtTheServersVersionIsLeftAsItIs() {
		Utils.firstCheck_Copy(app);
		DatabaseHandler db = new DatabaseHandler(app);
		db.updateFromXmlVer("2");

		App.menu();
		assertFalse(App.dialogShowing());
		assertNull(db.selectS("Gamcheon Culture Village"));
		assertNotNull(db.selectS("Bokcheon Museum"));
	}
}
