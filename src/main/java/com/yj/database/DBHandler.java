package com.yj.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBHandler extends SQLiteOpenHelper {
	private Context ctx;

	public DBHandler(Context ctx) {
		// Opens "pusanDB.db" at schema version 1; raising this number makes the helper call
		// onUpgrade instead of onCreate.
		super(ctx, "pusanDB.db", null, 1);
		this.ctx = ctx;
		// 앱이 설치 된 곳에 db가 없다면!!
		// assets 에 있는 db 복사, before any open: a copy made in onCreate would replace the file
		// under the connection the helper holds open.
		if (!ctx.getDatabasePath("pusanDB.db").exists()) {
			// db 복사 메소드
			copydb(ctx);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("DBHandler_onCreate 입니다!");
		// The constructor has already copied the bundled asset database, whose version is 1, so
		// onCreate only runs for a file without a version.
		System.out.println("create table ~~!!");

	}

	/**
	 * Copies assets/database/pusanDB.db byte for byte to the file the helper opens. IO errors are only printed,
	 * never rethrown, so the caller sees no failure.
	 */
	public void copydb(Context ctx) {
		AssetManager am = ctx.getAssets();
		
		String[] assetslist = null;
		try {
			assetslist = am.list("database");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The asset listing is only logged; it does not choose what gets copied.
		for (String list : assetslist) {
			System.out.println("copydb()/getAssets => " + list);

		}
		// 파일 객체 생성
		String destPath = ctx.getDatabasePath("pusanDB.db").getPath();
		File f = new File(destPath);

		// 복사 이뤄질 곳
		String db_resource = "database/pusanDB.db"; // assets 폴더에 있는 데이터 베이스 복사
		InputStream is;

		try {
			// asset 에서 필요한 파일을 읽어들일 스트림
			is = am.open(db_resource);

			// 버퍼 형태 스트림
			BufferedInputStream bis = new BufferedInputStream(is);

			if (f.exists()) {
				// 기존 파일 삭제 후 다시 생성
				f.delete();
				System.out.println("기존 db 삭제!!");
				f.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(f);
			BufferedOutputStream bos = new BufferedOutputStream(fos);

			int read = -1;
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks. read returns -1 at end of stream, and only the first
			// read bytes of each chunk are written.
			while ((read = bis.read(buffer, 0, 1024)) != -1) {
				bos.write(buffer, 0, read);
			}

			// Flushing first pushes the buffered tail through to fos before fos is closed below.
			bos.flush();

			fos.close();
			bos.close();
			is.close();
			bis.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only logs, so a version bump leaves existing tables and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/* db 버전이 업그레이드 되었을 때 추가하고 싶은 작업을 여기에 구현함
		 * 예> 테이블의 알터 */
		System.out.println("DBHandler_onUpgrade 입니다.");
	}
}
