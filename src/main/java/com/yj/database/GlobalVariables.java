/*
 * Application subclass holding one int counter for the process, reset to 0 in onCreate and
 * otherwise set through setStateCnt.
 */
package com.yj.database;

import android.app.Application;

public class GlobalVariables extends Application {

	private int stateCnt;

	@Override
	public void onCreate() {

		super.onCreate();
		stateCnt = 0;
	}

	public int getStateCnt() {

		return stateCnt;
	}

	public void setStateCnt(int state) {

		stateCnt = state;
	}

}
