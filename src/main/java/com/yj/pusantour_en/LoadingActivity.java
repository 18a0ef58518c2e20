/*
 * Splash screen: shows a spinner dialog, then after 500 ms a main-thread handler opens
 * IntroActivity, closes the dialog and finishes, so the splash does not stay on the back stack.
 */
package com.yj.pusantour_en;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingActivity extends Activity {
	private static final int LOADING_TIME = 500;
	private ProgressDialog loadDialog;
	private Dialog mDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.loading);
		initialize();

		mDialog = new Dialog(this, R.style.NewDialog); //스타일에 지정된 다이알로그 사용
		mDialog.setContentView(new ProgressBar(this));
		mDialog.show();

	}
	//핸들러로 메세지 보내고, 종료..!
	private void initialize() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				startActivity(new Intent(LoadingActivity.this, IntroActivity.class));
				mDialog.dismiss();
				finish();
			}
		};
		// Posted before mDialog is created in onCreate; the handler still finds the dialog because
		// the message can only run on the main thread after onCreate returns.
		handler.sendEmptyMessageDelayed(0, LOADING_TIME);
	}


}
