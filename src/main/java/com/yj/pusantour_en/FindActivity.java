package com.yj.pusantour_en;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yj.config.Config;
import com.yj.database.DatabaseHandler;
import com.yj.database.GlobalVariables;
import com.yj.database.PSSQLObject;

import java.util.ArrayList;
import java.util.Random;

/**
 * Category menu. When launched with a "btn" extra it works in schedule mode: picking a site closes
 * it, and back is blocked.
 */
public class FindActivity extends Activity implements View.OnTouchListener {

	private Random rd;  
	private DatabaseHandler handler;  // xml 생성하고! 로컬에 업뎃한커 여기서 받아야지
	private InterstitialAd interstitial_full;

	private Intent info;
	private Intent i;
	private ViewFlipper flipper;
	private CheckBox checkBox;

	/**
	 * Static so the static handlerTr can reach it; it always refers to the dialog from the latest
	 * xmlThread call.
	 */
	private static ProgressDialog loadingDialog;
	private ImageButton memory;
	private ImageButton hot;

	private String checkUrl = "http://www.google.com/";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.find_relative);

		// (전면 광고) 처음 실행시 전면광고 1회 실행
		AdRequest adRequest = new AdRequest.Builder().build();
		System.out.println("처음실행? 전면광고 체크! Config.token = " + Config.token);
		// Config.token is set right after the ad is requested, so the interstitial is set up at
		// most once while the flag stays true.
		if(!Config.token){
		interstitial_full = new InterstitialAd(this);					
		interstitial_full.setAdUnitId(getResources().getString(R.string.full_ad_unit_id));
		// 전면광고 Ad Unit ID는 res/values/strings.xml 에 있음
				
		interstitial_full.loadAd(adRequest);

		interstitial_full.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shown as soon as it loads, over whatever screen is in front.
				interstitial_full.show(); //전면광고 띄우는 메소드!!!
			}
		});
		Config.token=true;
		}
	

		// Must exist before xmlThread, whose worker thread calls readVer and updateFromXmlVer on
		// it.
		handler = new DatabaseHandler(this); // 1 생성자로 객체 부터 생성해야지 여기서 가져감!!
		Utils.firstCheck_Copy(getApplicationContext()); //1처음 구동 데이터 파일체크 복사용

		info = getIntent();  // 이전에서 getExtras()로 받은 추가 데이터~

		rd = new Random();// 랜덤 실행

		// 데이터 체크 스레드는 최초 1회만 실행
		final GlobalVariables gv = (GlobalVariables)getApplicationContext();
		final int gvCnt = gv.getStateCnt();
		// The counter lives in the application object, so the remote check runs once per process.
		// It is set to 1 only after a successful check, so an offline or slow start, or a screen
		// closed before the check answered, tries again on the next onCreate.
		if (gvCnt == 0) { // 최초 실행... FindActivity에서..
			if (NetworkUtils.isOnline(FindActivity.this)) { // 네트워크 연결 체크 true,false ?
				// Waits up to 3 s to connect and 5 s for data before reporting failure, so the
				// check runs off the main thread and its answer is handled back on it.
				new Thread(new Runnable() {
					@Override
					public void run() {
						final boolean reachable = NetworkUtils.timeOutCheck(checkUrl);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (isFinishing()) {
									return;
								}
								if (reachable) {	// 고정된 URL로 갔을때 연결 3초 이내 네트워크 상태 확인
									System.out.println("gvCnt== " + gvCnt + "---> XmlParserRemote 실행!");
									xmlThread();
									gv.setStateCnt(1);
								} else { // 불안정일 경우 토스트 메세지
									NetworkUtils.showNetworkUnstableMsg(FindActivity.this);

								}
							}
						});
					}
				}).start();
			} else { // 네트워크 연결 없을시 알림메세지,xml 못읽음, 로컬은 구동가능..
				NetworkUtils.showNetworkErrorMessage(FindActivity.this);
			
			}
		} else { //2회 실행..
			// Later launches only warn when offline; the online branch does nothing.
			if (NetworkUtils.isOnline(FindActivity.this)) { // 네트워크 연결 체크
			} else { //연결 안될시 알림 메세지
				NetworkUtils.showNetworkErrorMessage(FindActivity.this);
			}
		}	 

	}//end onCreate



	//1.xml받고 체크하는 작업 
	void xmlThread() {
		loadingDialog = ProgressDialog.show(FindActivity.this, null, "Checking data...",true, true);	
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				XmlCheck parser = new XmlCheck(getApplicationContext());
				String version = parser.xmlParser4();
				long dbVer = handler.readVer();
				// The remote version must be a numeric string; otherwise parseLong throws and this
				// thread ends without sending the message that closes the dialog.
				long xmlVer = Long.parseLong(version);
				System.out.println("자~  dbVer버전은? "+ dbVer);
				System.out.println("자~  xmlVer버전은? "+ xmlVer);				
				// Only a strictly newer remote version triggers an update; an equal or older one
				// leaves the database as it is.
				if( xmlVer > dbVer){
					// The dialog text can only be changed on the UI thread.
					runOnUiThread(changeMessage);
					long result = handler.updateFromXmlVer(version);
					System.out.println("update된 컬럼갯수 = "+ result);
					XmlParserRemote rParser = new XmlParserRemote(getApplicationContext());
					rParser.xmlParserToDB();
				}

				// Sent on both paths, so the dialog closes whether or not an update ran.
				handlerTr.sendEmptyMessage(0);					
			}

		}); thread.start();
	}//end xmlThread

	private Runnable changeMessage = new Runnable(){
		@Override
		public void run(){
			loadingDialog.setMessage("Updating data...Please wait");
		}};

		/**
		 * A Handler built with no arguments binds to the looper of the thread that loads this
		 * class, which is the main thread here, so dismiss runs on the UI thread.
		 */
		private static Handler handlerTr =  new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {	
				//다이알로그 종료
				loadingDialog.dismiss();

			};};//end handlerTr


			public void onBeachClick(View v) {
				// 해수욕장
				i = new Intent(this, Pusan_ListActivity.class);
				// Reuses an existing list screen in the task and clears the activities above it.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("category", "beach");
				// Passes on the caller's extras, including "btn", so the list screen keeps
				// schedule mode.
				i.putExtras(info);
				startActivity(i);
				btnCheck();
			} // 해수욕장 끝

			public void onMountClick(View v) {
				i = new Intent(this, Pusan_ListActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("category", "mount");
				i.putExtras(info);
				startActivity(i);		
				btnCheck();	
			}	// 산,계곡,공원 끝

			public void onTempleClick(View v) {
				i = new Intent(this, Pusan_ListActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("category", "temple");
				i.putExtras(info);
				startActivity(i);
				btnCheck();	
			}	// 사찰, 유적지 끝

			public void onExperClick(View v) {
				i = new Intent(this, Pusan_ListActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("category", "exper");
				i.putExtras(info);
				startActivity(i);
				btnCheck();	
			}	// 체험, 명물거리 끝

			public void onMuseuClick(View v) {
				i = new Intent(this, Pusan_ListActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("category", "museu");
				i.putExtras(info);
				startActivity(i);
				btnCheck();	
			}// 박물관, 기념관 사이트 끝	

			public void onHotsiteClick(View view) {
				
				ArrayList<PSSQLObject> selectToHot = handler.selectToHot();//리스트 맞게 출력
				int size = selectToHot.size();				
				System.out.println("hot_list 리스트 크기 " + size);
				// nextInt throws IllegalArgumentException on 0, so selectToHot must return at
				// least one site.
				int rNum = rd.nextInt(size); //명소 리스트 중 랜덤
				System.out.println("리스트 크기 " + size);
				System.out.println("랜덤수 " + rNum);
				System.out.println("hot_list.get(랜덤수) " + String.valueOf(selectToHot.get(rNum)));
				
				String h_site = selectToHot.get(rNum).getTour_s();
				System.out.println("hot_list.get(랜덤수).getTour_s() "+ selectToHot.get(rNum).getTour_s());
				i = new Intent(this, SiteActivity.class);	
				i.putExtra("hot_site", h_site);
				i.putExtras(info);
				startActivity(i);	
				btnCheck();	
			}
			
			// 스케줄에서 호출된 경우 화면 종료
			private void btnCheck(){
				// A non-null "btn" extra means the screen was opened from the schedule; it closes
				// once a choice has been made.
				if(info.getExtras()!= null){
					String wbtn = info.getExtras().getString("btn");  // 추가정보로 null값으로 들어올수도 있음.
					if(wbtn != null){		
						finish();				
					}
				}
			}

			// 스케줄에서 호출된 경우 안내 메세지, 아니면 뒤로가기
			@Override
			public void onBackPressed() {		
				// Only a "btn" extra (schedule mode) keeps the screen; otherwise back leaves it
				// normally.
				if(info.getExtras()!= null && info.getExtras().getString("btn") != null){
					String wbtn = info.getExtras().getString("btn");
					if(wbtn != null){	
						String text = "Please, Choose tour site for schedule!! ";
						Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
					}
				}else {
					// 그냥 종료~
					super.onBackPressed();				
				}			
			}

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false leaves the touch to the view's normal handling.
				return false;
			}
		}
