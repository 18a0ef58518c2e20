package com.yj.file;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 파일에 저장하는 클래스
 * SharedPreferences 파일을 생성자에서 private 모드로 연다.
 * 셋 메소드는 키, 값을 전달해 저장한다.
 * 파일내의 값은 게터 메소드로 호출한다.
 */
public class FileClass
{
	private String fileName = null;
	private SharedPreferences pref = null;
	private SharedPreferences.Editor editor = null;

	public FileClass(Context context)
	{
		// Every instance opens the same private file "busanMile_data", so keys are shared by all
		// callers.
		this.fileName = "busanMile" + "_data"; 
		this.pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		this.editor = pref.edit();
	}

	// name key / value String
	public boolean setSaveFile(String key, String value) 
	{
		boolean saved = false;		
		try {
			editor.putString(key, value);
			// commit writes at once; any exception is swallowed and reported only as false.
			editor.commit();
			saved = true;
		} catch (Exception e) {}
		return saved;
	}
	
	// 저장된 값이 없으면 "0"
	public String getSaveFile(String key)
	{		
		// A missing key and a stored "0" look the same to the caller.
		return pref.getString(key, "0");
	}



}
