package com.yj.pusantour_en;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.yj.database.DatabaseHandler;
import com.yj.database.MyAdapter;
import com.yj.database.PSSQLObject;

import java.util.ArrayList;

// 카테고리별 관광지 리스트, 스크롤시 4개씩 추가 로딩
public class Pusan_ListActivity extends ListActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private Intent i;
	private Intent info;

	private ListView lView;

	private  ArrayList<PSSQLObject> slist;
	private  ArrayList<PSSQLObject> sPartList;

	private String values[];


	/**
	 * Page size. For example, 10 sites load as 0-3, 4-7 and then 8-9.
	 */
	private static final int MAX_COUNT_PER_PAGE = 4; // 4개 씩 로딩함! 
	private int lastCountOfList;
	private boolean isMax = false;
	/**
	 * moreViewing, ma and circleDial are static so the static mHandler can reach them. They hold
	 * the state of the most recently created list screen.
	 */
	private static boolean moreViewing = false;
	private static MyAdapter ma;	
	private static Dialog circleDial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pusan_list_bottomad); // 하단광고 레이아웃

	/** (하단배너 광고 배너) Initialize the Mobile Ads SDK */
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build ();
		mAdView.loadAd(adRequest);
		MobileAds.initialize(getApplicationContext(),getString(R.string.ad_app_id));		


		info = getIntent();	

		// "category" must be one of the five values below; any other leaves slist null, and
		// slist.size() then throws.
		String ct = info.getExtras().getString("category");		
		DatabaseHandler handler = new DatabaseHandler(this);

		if(ct.equals("beach")){  // 해수욕장			

			// These Korean keywords must match the category text stored in the database exactly.
			String keyword = "해수욕장";
			slist = handler.select(keyword);

		}else if(ct.equals("mount")){ // 산,계곡,공원 

			String keyword = "산,계곡,공원";
			slist = handler.select(keyword);

		}else if(ct.equals("museu")){ // 박물관,기념관

			String keyword = "박물관,기념관";
			slist = handler.select(keyword);

		}else if(ct.equals("temple")){ // 사찰,유적지

			String keyword = "사찰,유적지";
			slist = handler.select(keyword);

		}else if(ct.equals("exper")){ // 체험,명물거리

			String keyword = "체험,명물거리";
			slist = handler.select(keyword);

		}

		values = new String[slist.size()];

		System.out.println(values.length);
		for (int i = 0; i < slist.size(); i++) { 
			values[i] = slist.get(i).getTour_s();
		} 

		lView = getListView();
		lView.setOnItemClickListener(this);
		lView.setSelector(R.drawable.green_pink_states); // customize selector xml 사용



		// 1. 화면에 보여지는 리스트의 일부분 담기
		sPartList = new ArrayList<PSSQLObject>();
		// 2. 스크롤링 이벤트 감지 시작을 위한 메소드		
		lView.setOnScrollListener(this);		
		// 3. 어댑터에 sPartList 연결
		ma = new MyAdapter(this, R.layout.pusan_list_item, sPartList);

		//ListView에 어댑터를 등록
		setListAdapter(ma);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.linear_list);
		layout.setBackgroundColor(Color.parseColor("#2F4F3F")); //레이아웃 배경색

	}// end oncreate

	/** --4. 스크롤시 작동 메소드 -- */
	/* view= View가 Scroll되어있을 때   */
	/* firstVisibleItem = 리스트가 보여지는 첫 번째  항목의 순번 */
	/* visibleItemCount= 한 화면에서 보여지는 항목의 개수 */
	/* totalItemCount= 총 항목의 개수 */

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// 첫번쨰 항목 + 한 화면에서 보여지는 항목의 개수의 총합이 항목의 총 개수와 같다면.. 
		if ((!isMax) && (firstVisibleItem + visibleItemCount == totalItemCount)) {
			if(!moreViewing){
				update();	
			}
		}
	}

	// 5. 업데이트 하는쪽...
	private void update() {
		try {
			circleDial = new Dialog(Pusan_ListActivity.this);
			circleDial = new Dialog(Pusan_ListActivity.this, R.style.NewDialog);
			circleDial.setCancelable(true);
			
			final WindowManager.LayoutParams params = circleDial.getWindow().getAttributes();
			// Moves the spinner 80 pixels up from the center.
			params.y =-80;
			circleDial.getWindow().setAttributes(params);
			circleDial.setContentView(new ProgressBar(Pusan_ListActivity.this));			
			circleDial.show();
			
			// Set before the thread starts, so scroll callbacks that arrive meanwhile start no
			// second load.
			moreViewing = true;
			Runnable moreViewListItems = new Runnable() {
				@Override
				public void run() {
					// 이번에 추가할 항목 범위
					int initCount = lastCountOfList;
					int maxCount = lastCountOfList + MAX_COUNT_PER_PAGE;

					// 총 카운트 - 가공할 리스트 총 숫자 가져옴.

					if(maxCount >= slist.size()){
						maxCount = slist.size();
						isMax = true;
					}

					try {
						Thread.sleep(1000);
					} catch (Exception e) {
						Log.d("Thread Exception", e.getMessage());
					}

					// The adapter's list changes only on the main thread, just before the handler
					// below tells the adapter.
					final int endCount = maxCount;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (int i = initCount; i < endCount; i ++) {
								PSSQLObject sObjDatas = slist.get(i);
								sPartList.add(sObjDatas);
							}
						}
					});
					lastCountOfList = maxCount;			

					// 핸들러에서 아답터 갱신 처리
					mHandler.sendEmptyMessage(0);	

				}
			};

			Thread thread = new Thread(moreViewListItems);
			thread.start();
		} catch (Exception e) {
			System.out.println("WindowManager--에러 캐쳐!처리,종료!");
			e.printStackTrace();
			// Any exception while building the dialog ends the whole process.
			System.exit(0);
		}
	}



	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	static Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if(msg.what ==0){
				moreViewing = false;
				ma.notifyDataSetChanged(); // adapter로 등록한 ArrayList의 내용 변경을 알려줌.
			}
			// Runs for every message, not only what == 0.
			circleDial.dismiss();
		}

	};

	@Override
	@SuppressLint("NewApi")
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		v.setBackgroundResource(R.drawable.green_pink_states);
		// position indexes slist directly, which matches sPartList because pages are appended in
		// order from index 0.
		PSSQLObject obj = slist.get(position);

		i = new Intent(this ,SiteActivity.class);
		i.putExtra("tour_Name", obj.getTour_s());

		i.putExtra("imgname", obj.getTour_s_img());  
		i.putExtra("info", obj.getInfo());
		i.putExtra("guide", obj.getGuide());
		i.putExtra("loc", obj.getLocation());
		i.putExtra("mapimg", obj.getMap_img());
		// Caller extras are added last, so a same-named key from the caller replaces the values
		// set above.
		i.putExtras(info);

		startActivity(i);
	}


	@Override
	public void onBackPressed() {

		String wbtn = info.getExtras().getString("btn");  // 추가정보로 null값으로 들어올수도 있음.

		if(wbtn != null){

			// Reopens the category menu with "btn" so it stays in schedule mode.
			Intent intent = new Intent(getApplicationContext(), FindActivity.class);   
			intent.putExtra("btn", wbtn);
			startActivity(intent); 
			finish();		
		}else{
			// 그냥 종료~
			super.onBackPressed();	
		}			

	}


}
