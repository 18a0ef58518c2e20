/*
 * Checks the place and schedule store through its public queries, each test with a new
 * DatabaseHandler. Most tests first call Utils.firstCheck_Copy and then assert the shipped rows by
 * name, category and column. Writes are checked by reading them back through the same handler.
 * Schedule rows are joined to place rows by name, so a schedule entry whose name matches no place
 * is left out of selectAll.
 */
package com.yj.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.yj.config.Config;
import com.yj.file.FileClass;
import com.yj.pusantour_en.App;
import com.yj.pusantour_en.R;
import com.yj.pusantour_en.ScheduleActivity;
import com.yj.pusantour_en.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	/**
	 * Robolectric's application is the context for every handler and for FileClass in these tests.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private DatabaseHandler db;

	@Before
	public void setUp() {
		// Config.token is a static field, so it can outlive a single test; it is set back to false
		// before each one.
		Config.token = false;
		// Assertions read through this one handler, while the screens started by App open their
		// own.
		db = new DatabaseHandler(app);
	}

	@Test
	public void firstRunCopiesTheAssetOnceAndKeepsWhatWasSaved() {
		// Reaching the schedule from the start screen must mark the first run done: the saved
		// isFirst value reads "false" and the five beach rows are present.
		App.launch().findViewById(R.id.imageButton2).performClick();
		App.next(ScheduleActivity.class);
		assertEquals("false", new FileClass(app).getSaveFile("isFirst"));
		assertEquals(5, db.select("해수욕장").size());

		db.insert("Haeundae Beach", "Story: sand festival", "btn1");
		// App.menu() launches the app a second time; the one schedule row saved above must still
		// be there, which is what "once" in the test's name checks.
		App.menu();
		assertEquals(1, db.selectAll().size());
	}

	@Test
	public void aFirstOpenBeforeTheCopyReadsTheBundledPlaces() {
		// There is no copy call here, and a handler opened first must still see the five bundled
		// beaches and version 1.
		assertEquals(5, db.select("해수욕장").size());
		assertEquals(1, db.readVer());
	}

	@Test
	public void placeQueriesReadTheShippedColumns() {
		Utils.firstCheck_Copy(app);
		ArrayList<PSSQLObject> beaches = db.select("해수욕장");
		String[] names = new String[beaches.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = beaches.get(i).getTour_s();
		}
		assertArrayEquals(new String[] { "Dadaepo Beach", "Gwangalli Beach", "Haeundae Beach", "Songdo Beach",
				"Songjeong Beach" }, names);

		// Index 2 of the name-sorted list is Haeundae Beach. It has no first image url, and its
		// position is stored as latitude and longitude joined by a slash.
		PSSQLObject p = beaches.get(2);
		assertEquals("해수욕장", p.getTour_m());
		assertEquals("haeundaebeach", p.getTour_s_img());
		assertEquals("haeundaebeachmap", p.getMap_img());
		assertEquals("haeundaebeach_btn", p.getTour_s_btn());
		assertNull(p.getImg_url_01());
		assertEquals("35.1587/129.1604", p.getGeo_position());
		// selectS and the list row for the same name must print alike, so both read the same
		// columns; an unknown name gives null rather than throwing.
		assertEquals(p.toString(), db.selectS("Haeundae Beach").toString());
		assertEquals(p.getGeo_position(), db.selectP("Haeundae Beach").getGeo_position());
		assertNull(db.selectS("Nowhere"));

		// Both full-table queries return all 14 shipped places.
		assertEquals(14, db.selectToHot().size());
		assertEquals(14, db.selectToArray().size());
		assertEquals("Haeundae Beach", db.select5("7").getTour_s());
		assertEquals(1, db.selectCheckColumn());
	}

	@Test
	public void placeWritesByNameAndById() {
		Utils.firstCheck_Copy(app);
		assertEquals(0, db.selectCount("Busan Tower"));
		// insertFromXml takes the category before the name, but updateFromXml below takes the name
		// first. The update returns the number of rows changed: 1 for a known name, 0 for an
		// unknown one.
		db.insertFromXml("산,계곡,공원", "Busan Tower", "t", "info1", "guide", "loc01", "m", "story01", "", "u1", "u2", "u3", "1/2");
		assertEquals(1, db.selectCount("Busan Tower"));
		assertEquals(1, db.updateFromXml("Busan Tower", "산,계곡,공원", "t", "info2", "guide", "loc02", "m", "story02", "", null, null, null, "3/4"));
		assertEquals("info2", db.selectS("Busan Tower").getInfo());
		assertEquals(0, db.updateFromXml("Nowhere", "x", "t", "i", "g", "l", "m", "s", "", null, null, null, "0/0"));
		// removeTour deletes by place name.
		db.removeTour("Busan Tower");
		assertEquals(0, db.selectCount("Busan Tower"));

		// This insert returns the new row id, which remove takes as a string. The park category
		// holds two shipped rows, so its count goes 2 → 3 → 2.
		long id = db.insert("산,계곡,공원", "Yongdusan Park", "t", "info1", "guide", "loc01", "m");
		assertEquals(3, db.select("산,계곡,공원").size());
		db.remove(String.valueOf(id));
		assertEquals(2, db.select("산,계곡,공원").size());
	}

	@Test
	public void versionIsReadFromTheHaeundaeRow() {
		// The version is kept on the Haeundae Beach row: updateFromXmlVer("3") moves it from 1 to
		// 3, and once that row is removed readVer gives 0.
		Utils.firstCheck_Copy(app);
		assertEquals(1, db.readVer());
		assertEquals(1, db.updateFromXmlVer("3"));
		assertEquals(3, db.readVer());
		db.removeTour("Haeundae Beach");
		assertEquals(0, db.readVer());
	}

	@Test
	public void scheduleRows() {
		Utils.firstCheck_Copy(app);
		// insert(name, story, slot) adds a schedule row. update replaces the story and slot by
		// name, and select3 returns name, story and slot, or an empty array for an unknown name.
		db.insert("Songdo Beach", "old story", "btn2");
		db.insert("Gone Place", "story", "btn3");
		db.update("Songdo Beach", "new story", "btn4");
		assertArrayEquals(new String[] { "Songdo Beach", "new story", "btn4" }, db.select3("Songdo Beach"));
		assertEquals(0, db.select3("Nowhere").length);

		// Gone Place has no place row, so only Songdo Beach survives the join. It carries the
		// place's image names and a null image url.
		List<SCSQLObject> joined = db.selectAll();
		assertEquals(1, joined.size());
		SCSQLObject s = joined.get(0);
		assertEquals("songdobeach_btn", s.getBtn_img());
		assertEquals("songdobeach", s.getTour_s_img());
		assertNull(s.getImg_Url());

		// deleteAll clears the schedule rows only; the place rows stay.
		db.deleteAll();
		assertEquals(0, db.select3("Songdo Beach").length);
	}
}
