/*
 * Keeps places in the pusan table and saved plans in the schedule table, joined on tour_s by
 * selectAll. One version number sits in the version column of the pusan row whose tour_s_img is
 * haeundaebeach; updateFromXmlVer writes it and readVer reads it. Place rows are looked up,
 * updated and counted by tour_s, and schedule rows are updated and read by tour_s too. Construct
 * it with a Context first: that creates the helper, which copies the bundled database when the
 * file is missing, and the methods that open dbPath directly need that file.
 */
package com.yj.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the "pusan" places table and the "schedule" table in pusanDB.db. Some methods go
 * through the DBHandler helper, others open the helper's file by its path.
 * Every method opens and closes the database itself, so no handle is kept between calls.
 */
public class DatabaseHandler {
	private DBHandler helper;
	private String dbPath; // the file the helper opens
	
	
	/**
	 * helper is created before dbPath is used, so on a first run the DBHandler constructor has
	 * copied pusanDB.db into place before any path-based method opens it.
	 */
	public DatabaseHandler(Context ctx) {
		helper = new DBHandler(ctx);
		dbPath = ctx.getDatabasePath("pusanDB.db").getPath();
	}
	
	/**
	 * Leaves helper and dbPath null, so no database method can run on an instance built this way.
	 */
	public DatabaseHandler() {}
	
	/**DB 불러오는 메소드 DB열기 작업
	 */
	
	public SQLiteDatabase getWritableDB() {
		// This is the same object the helper-based methods below get and then close, so a handle
		// kept from here is closed by the next such call.
		SQLiteDatabase db = helper.getWritableDatabase();
		return db;
	}
	
	public SQLiteDatabase getReadableDB() {
		SQLiteDatabase db = helper.getReadableDatabase();
		return db;
	}
	
	/**DB 닫는다.
	 */
	public void close() {
		helper.close();
	}
	
	
	/**
	 * Deletes every pusan row whose p_id equals the argument; the returned value stays 0 whatever
	 * delete removes.
	 */
	public long remove(String p_id) {
		long result = 0;
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("pusan", " p_id = ?", new String[] { p_id });
		db.close();
		return result;
	}
	
	/**
	 * Opens the file by path; if the open fails the exception is only logged and the delete then
	 * throws NullPointerException on the null handle, otherwise it returns 0.
	 */
	public long removeTour(String tour_s) {
		long result = 0;
		
		SQLiteDatabase sDB = null;
		
		// 데이터 베이스 검사
		try {
			sDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database don't exist yet.
			Log.d("pusanDb", "Database does't exist yet.", e);
		}
		sDB.delete("pusan", " tour_s = ?", new String[] { tour_s });
		sDB.close();
		return result;
	}

	/**
	 * Empties the schedule table only, since a null where clause deletes all rows; pusan is
	 * untouched and the result is 0.
	 */
	public long deleteAll() {
		long result = 0;
		SQLiteDatabase db = helper.getWritableDatabase();
		
		db.delete("schedule", null , null);
		db.close();
		return result;
	}
	
	public long readVer() {
		
		
		// OPEN_READWRITE: the file must already exist.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		
		// 하나일때 바로 처리
		//id 가 haeundaebeach 인걸로 보고 진행
		String sql = "SELECT version FROM pusan where tour_s_img ='haeundaebeach'";
		SQLiteStatement statement = db.compileStatement(sql);
		long count = 0;
		
		// simpleQueryForLong throws when no row matches; the empty catch turns that, or any other
		// failure, into 0, so 0 also means no version is stored. After updateFromXmlVer("5") this
		// returns 5.
		try {
			count = statement.simpleQueryForLong();
		} catch (Exception e) {
		}
		
		System.out.println("DatabaseHandler_DBver = " + count);
		statement.close();
		db.close();
		
		return count;
		
	}
	
	/**
	 * 테이블스키마( string ) 1등식, > 0 컬럼이 있다.
	 * 컬럼존재여부체크.
	 * @return
	 */
	public long selectCheckColumn(){
		SQLiteDatabase db = helper.getReadableDatabase();
		// In LIKE, _ matches any single character and ASCII case is ignored, so the count is
		// non-zero whenever the CREATE text of pusan holds ver followed by any character, such as
		// a column named version or VER1.
		String sql = "select count(sql) from sqlite_master where name = 'pusan' and sql like '%ver_%'";
		SQLiteStatement statement = db.compileStatement(sql);
		long count = statement.simpleQueryForLong();
		db.close();
		
		return count;
		
	}
	
	/**업데이트 
	 * @return
	 */
	public int updateFromXmlVer(String ver) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

			// 데이터를 넣기위해 ContentValue 객체로 함
			ContentValues value = new ContentValues();
			
			value.put("version", ver);
			
			// Writes onto the same row readVer reads; returns the number of rows changed, 0 when
			// that row is missing.
			int result = db.update("pusan", value, " tour_s_img = ?", new String[] { "haeundaebeach" });
			// DB에 열심히 집어넣구 닫구
			db.close();
			
			return result;
	}
	
	
	/**
	 * tour_s comes first here but second in insertFromXml, so the two calls are not
	 * interchangeable. tour_s is the match key and is not rewritten; every row with that tour_s
	 * gets the other twelve values, and 0 is returned when none matches.
	 */
	public int updateFromXml(String tour_s, String tour_m, String tour_s_img,
			String info, String guide, String location, String map_img, String tour_story, 
			String tour_s_btn, String img_url_01, String img_url_02, String img_url_03, String geo_position) {
		
		SQLiteDatabase checkDB = null;

		// 데이터 베이스 검사
		try {
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database don't exist yet.
			Log.d("pusanDb", "Database does't exist yet.", e);
		}
			// 데이터를 넣기위해 ContentValue 객체로 함
			ContentValues values = new ContentValues();
			values.put("tour_m", tour_m);
			values.put("tour_s_img", tour_s_img);
			values.put("info", info);
			values.put("guide", guide);
			values.put("location", location);
			values.put("map_img", map_img);
			values.put("tour_story", tour_story);
			values.put("tour_s_btn", tour_s_btn);
			values.put("img_url_01", img_url_01);
			values.put("img_url_02", img_url_02);
			values.put("img_url_03", img_url_03);
			values.put("geo_position", geo_position);
			int result = checkDB.update("pusan", values, " tour_s = ?", new String[] { tour_s });
			// DB에 열심히 집어넣구 닫구
			checkDB.close();
			
		
			return result;
			
	}
	
	/**
	 * Inserts one pusan row with every column listed below except p_id, and returns the new row
	 * id, or -1 when the insert fails.
	 */
	public long insertFromXml(String tour_m, String tour_s, String tour_s_img,
			String info, String guide, String location, String map_img, String tour_story, 
			String tour_s_btn, String img_url_01, String img_url_02, String img_url_03, String geo_position) {
		SQLiteDatabase checkDB = null;

		// 데이터 베이스 검사
		try {
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database don't exist yet.
			Log.d("pusanDb", "Database does't exist yet.", e);
		}
		
		// 데이터를 넣기위해 ContentValue 객체로 함
		ContentValues values = new ContentValues();
		values.put("tour_m", tour_m);
		values.put("tour_s", tour_s);
		values.put("tour_s_img", tour_s_img);
		values.put("info", info);
		values.put("guide", guide);
		values.put("location", location);
		values.put("map_img", map_img);
		values.put("tour_story", tour_story);
		values.put("tour_s_btn", tour_s_btn);
		values.put("img_url_01", img_url_01);
		values.put("img_url_02", img_url_02);
		values.put("img_url_03", img_url_03);
		values.put("geo_position", geo_position);
		long result = checkDB.insert("pusan", null, values);
		// DB에 열심히 집어넣구 닫구
		checkDB.close();
		return result;
	
		
	}
	
	/**
	 * Sets tour_story and btn_num on every schedule row with this tour_s; the result stays 0, so a
	 * missing row is not reported.
	 */
	public long update(String tour_s, String tour_story, String btn_num ) {
		long result = 0;
		
		SQLiteDatabase db = helper.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("tour_story", tour_story);
		values.put("btn_num", btn_num);
		
		db.update("schedule", values, " tour_s = ?", new String[] {tour_s});
		db.close();
		return result;	

	}
	
	/**
	 * Nothing here stops a second schedule row with the same tour_s; select3 would then return the
	 * last one read.
	 */
	public long insert(String tour_s, String tour_story, String btn_num) {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("tour_s", tour_s);
		values.put("tour_story", tour_story);
		values.put("btn_num", btn_num);
		
		long result = db.insert("schedule", null, values);
		db.close();
		
		
		return result;
	}

	/**
	 * Inserts a pusan row with only these seven columns; the rest are left unset by this call.
	 */
	public long insert(String tour_m, String tour_s, String tour_s_img, String info, String guide, String location, String map_img) {
		
		SQLiteDatabase db = helper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("tour_m", tour_m);
		values.put("tour_s", tour_s);
		values.put("tour_s_img", tour_s_img);
		values.put("info", info);
		values.put("guide", guide);
		values.put("location", location);
		values.put("map_img", map_img);
		
		long result = db.insert("pusan", null, values);
		db.close();
		
		
		return result;
	}
	
	public ArrayList<PSSQLObject> selectToHot() {
		
		SQLiteDatabase db = helper.getReadableDatabase();
		
		Cursor cursor = db.query("pusan", new String[] {"tour_s"}, null, null, null, null, null);
		
		ArrayList<PSSQLObject> hotList = new ArrayList<PSSQLObject>();
		while(cursor.moveToNext()){
			PSSQLObject sobj = new PSSQLObject(cursor.getString(0));
			hotList.add(sobj);
			
		} 
		
		cursor.close();
		db.close();
		
		return hotList;
	}
	
	public List<String> selectToArray() {

		SQLiteDatabase db = helper.getReadableDatabase();
		// column 하나일때 바로 처리
		
		String sqlCnt = "SELECT count(tour_s) FROM pusan";
		SQLiteStatement statement = db.compileStatement(sqlCnt);
		long count = statement.simpleQueryForLong();

		System.out.println("SQLiteStatement count = " + count);
		
		String sql = "SELECT tour_s FROM pusan";
		
		Cursor cursor = db.rawQuery(sql, null);
		// 원소는 String[] 이지만 반환형에 맞춰 raw 타입으로 담는다
		List strlist = new ArrayList<String[]>();

		while (cursor.moveToNext()) {
			// Each element is a one-item String[], so a caller reading an element of the returned
			// List<String> as a String gets ClassCastException.
			String[] str = { cursor.getString(0) };
			strlist.add(str);
		}
		System.out.println("list 크기 =" + strlist.size());
		
		cursor.close();
		db.close();
		return strlist;
	}
	
	/**
	 * Returns {tour_s, tour_story, btn_num} for tour_s. No match leaves the length-0 array built
	 * from getCount(); with two matches each row replaces str, so the second row read is returned.
	 */
	public String[] select3(String tour_s){
		String sql;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("schedule", new String[] { "tour_s", "tour_story", "btn_num" }, " tour_s = ?", new String[] { tour_s },null,null,null);
		sql = "SELECT count(*) FROM schedule";
		Cursor cnt = db.rawQuery(sql, null);
		System.out.println(cnt);		
		cnt.close();
		String[] str = new String[cursor.getCount()];
		System.out.println(cursor.getCount());		
		while (cursor.moveToNext()) {	
			  str = new String[] {
					cursor.getString(0), 
					cursor.getString(1),
					cursor.getString(2),
			  };	
		}
		cursor.close();
		db.close();
		return str;
	}
	
	public ArrayList<SCSQLObject> selectAll(){
		String sql;
		SQLiteDatabase db = helper.getReadableDatabase();
		
		ArrayList<SCSQLObject> schList = new ArrayList<SCSQLObject>(); 
		
		// The inner join drops schedule rows with no matching pusan row, and a tour_s found on two
		// pusan rows yields two objects for one schedule row.
		sql = "SELECT s.tour_s,s.tour_story,s.btn_num,p.tour_s_btn,p.tour_s_img, p.img_url_02 FROM schedule s, pusan p where s.tour_s = p.tour_s";
		Cursor cursor = db.rawQuery(sql, null);
		
		if(cursor != null){
			while(cursor.moveToNext()){
				SCSQLObject sobj = new SCSQLObject(
						cursor.getString(0),
						cursor.getString(1),
						cursor.getString(2),
						cursor.getString(3),
						cursor.getString(4),
						cursor.getString(5)
						);
				
				schList.add(sobj);
				
			}
			cursor.close();
			db.close();
		}
		return schList;
	}
	
	public ArrayList<PSSQLObject> select(String tour_m) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// cursor 에 select query 결과가 담김
		Cursor cursor;
		String sql = "Select * from pusan where tour_m = ? order by tour_s";
		
		// String.valueOf turns a null tour_m into the text "null", so the query looks for that
		// literal instead of receiving a null argument.
		cursor = db.rawQuery(sql, new String[] { String.valueOf(tour_m) });
		System.out.println(tour_m);
		System.out.println(cursor.getCount());
		System.out.println(cursor.getPosition());
		System.out.println(cursor.isAfterLast());
		
		ArrayList<PSSQLObject> slist = new ArrayList<PSSQLObject>();
		if(cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				// Columns come by position from SELECT *, so the table's first fourteen columns
				// must be in the constructor's order, p_id through geo_position; selectS and
				// selectP name them instead.
				PSSQLObject sqlobj = new PSSQLObject(
						cursor.getString(0),
						cursor.getString(1),
						cursor.getString(2),
						cursor.getString(3),
						cursor.getString(4),
						cursor.getString(5),
						cursor.getString(6),
						cursor.getString(7),
						cursor.getString(8),
						cursor.getString(9),
						cursor.getString(10),
						cursor.getString(11),
						cursor.getString(12),
						cursor.getString(13)						
						);
				slist.add(sqlobj);
			}
		}
		cursor.close();
		db.close();
		return slist;
	}
	
	/**
	 * Counts pusan rows with this tour_s, 0 when none; the second query below repeats it and its
	 * cursor is closed unread.
	 */
	public long selectCount(String tour_s) {
		String sql;
		SQLiteDatabase checkDB = null;

		// 데이터 베이스 검사
		try {
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database don't exist yet.
			Log.d("pusanDb", "Database does't exist yet.", e);
		}
		sql = "SELECT count(*) FROM pusan where tour_s = ?";
		SQLiteStatement statement = checkDB.compileStatement(sql);
		statement.bindString(1, String.valueOf(tour_s));
		long count = statement.simpleQueryForLong();
		
		String sql2 = "SELECT count(*) FROM pusan where tour_s = ?";
		Cursor cnt = checkDB.rawQuery(sql2, new String[] { String.valueOf(tour_s) });
		
		cnt.close();
		checkDB.close();
		
		return count;
	}
	
	/**
	 * Returns the first pusan row with this tour_s, or null when none matches; same lookup as
	 * selectP but opened by path.
	 */
	public PSSQLObject selectS(String tour_s) {
		PSSQLObject sqlobj = null;
		SQLiteDatabase checkDB = null;

		// 데이터 베이스 검사
		try {
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database don't exist yet.
			Log.d("pusanDb", "Database does't exist yet.", e);
		}
		
		Cursor cursor = checkDB.query("pusan", new String[] { "p_id", "tour_m", "tour_s", "tour_s_img", "info", "guide", "location", "map_img", "tour_story", "tour_s_btn","img_url_01","img_url_02","img_url_03", "geo_position" }, " tour_s = ?", new String[] { tour_s },null,null,null);
		
		
		if(cursor.moveToNext()){
			sqlobj = new PSSQLObject(
					cursor.getString(0),
					cursor.getString(1),
					cursor.getString(2),
					cursor.getString(3),
					cursor.getString(4),
					cursor.getString(5),
					cursor.getString(6),
					cursor.getString(7),
					cursor.getString(8),
					cursor.getString(9),
					cursor.getString(10),
					cursor.getString(11),
					cursor.getString(12),
					cursor.getString(13)
					);
		}	
		cursor.close();
		checkDB.close();
		return sqlobj;
	}
	
	
	public PSSQLObject selectP(String tour_s) {
		PSSQLObject sqlobj = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("pusan", new String[] { "p_id", "tour_m", "tour_s", "tour_s_img", "info", "guide", "location", "map_img", "tour_story", "tour_s_btn", "img_url_01","img_url_02","img_url_03", "geo_position" }, " tour_s = ?", new String[] { tour_s },null,null,null);
		
		
		if(cursor.moveToNext()){
			sqlobj = new PSSQLObject(
					cursor.getString(0),
					cursor.getString(1),
					cursor.getString(2),
					cursor.getString(3),
					cursor.getString(4),
					cursor.getString(5),
					cursor.getString(6),
					cursor.getString(7),
					cursor.getString(8),
					cursor.getString(9),
					cursor.getString(10),
					cursor.getString(11),
					cursor.getString(12),
					cursor.getString(13)
					);
		}	
		cursor.close();
		db.close();
		return sqlobj;
	}

	/**
	 * Returns the last matching row, since each pass overwrites sqlobj, or null when none matches;
	 * hot_mon is read but the nine-argument constructor drops it.
	 */
	public PSSQLObject select5(String curMon) {
		PSSQLObject sqlobj = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("pusan", new String[] { "p_id", "tour_m", "tour_s", "tour_s_img", "info", "guide", "location", "map_img", "hot_mon" }, " hot_mon = ?", new String[] { curMon },null,null,null);
		while(cursor.moveToNext()){
			sqlobj = new PSSQLObject(
					cursor.getString(0),
					cursor.getString(1),
					cursor.getString(2),
					cursor.getString(3),
					cursor.getString(4),
					cursor.getString(5),
					cursor.getString(6),
					cursor.getString(7),
					cursor.getString(8)
					);
		}
		cursor.close();
		db.close();
		return sqlobj;
	}
	
	
}
