/*
 * Home screen with two entries: the scout button opens FindActivity and onScheduleClick opens
 * ScheduleActivity. Back presses go to a two-press exit check that kills the process when the
 * second press comes within two seconds.
 */
package com.yj.pusantour_en;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

public class IntroActivity extends Activity {
	private long mBackPressed;
	private static final long TIME_INTERVAL = 2000;
	ImageButton find;
	ImageButton memory;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_b);

		find = (ImageButton) findViewById(R.id.scout);
		find.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick( View v ) {
				startActivity( new Intent( getApplicationContext( ), FindActivity.class ) );
			}

		} );

	}

	public void onScheduleClick(View view) {
		startActivity( new Intent( getApplicationContext( ), ScheduleActivity.class ) );
	}

	@Override
	public void onBackPressed() {
		goodByeToast();
	}

	// 2초 안에 두번 누르면 종료
	private void goodByeToast(){
		
		// mBackPressed starts at 0, so the first press always shows the toast; a press at 10000 ms
		// after one at 9000 ms exits, since 9000 + 2000 > 10000.
		if ( mBackPressed + TIME_INTERVAL > System.currentTimeMillis() ) {
			moveTaskToBack(true);
			android.os.Process.killProcess(android.os.Process.myPid());

		} else{
			Toast.makeText( getBaseContext( ), "Please press back again to exit", Toast.LENGTH_SHORT ).show( );
			mBackPressed = System.currentTimeMillis( );
		}
	}

}
