/*
 * Shows a six-slot tour schedule spread over the pages of a ViewFlipper, where each slot has a
 * button, a photo and a story text. On creation every stored schedule row is read through
 * DatabaseHandler and drawn into the slot its btn_num key names. A filled slot's button then opens
 * SiteActivity for that tour, while an empty slot's button goes through onClick to FindActivity,
 * tagged with its slot key, and closes this screen. When the activity starts with 'btn' and
 * 'tour_Name' extras, extraCheck looks that tour up, draws it into the named slot over any stored
 * row and inserts it into the schedule table. Horizontal flings and the forward/back handlers page
 * the flipper, and the delete handler clears the table and reloads the screen.
 */
package com.yj.pusantour_en;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.yj.database.DatabaseHandler;
import com.yj.database.PSSQLObject;
import com.yj.database.SCSQLObject;

import java.util.ArrayList;

/**
 * One instance serves as click listener for the slot buttons and as gesture listener for its own
 * GestureDetector, so the callbacks of both interfaces below all run on this activity.
 */
public class ScheduleActivity extends Activity implements OnClickListener,
		OnGestureListener {

	/**
	 * Slot image buttons; index 1 to 6 matches the 'btn1' to 'btn6' keys stored in schedule rows
	 * and passed in extras.
	 */
	private ImageButton sbtn1, sbtn2, sbtn3, sbtn4, sbtn5, sbtn6;
	private TextView stxt1, stxt2, stxt3, stxt4, stxt5, stxt6;
	/**
	 * Opened once in onCreate and used by both fill passes, by the insert in extraCheck and by the
	 * delete-all.
	 */
	private DatabaseHandler handler;
	private ArrayList<SCSQLObject> schList;
	/**
	 * Intent fields reused for navigation: it is rebuilt in every SiteActivity listener, i for
	 * FindActivity and IntroActivity.
	 */
	private Intent i, it;
	/**
	 * Text buttons shown in place of a slot's image button when the tour has no button drawable
	 * name; they carry the tour name as their label.
	 */
	private Button hideBtn1, hideBtn2, hideBtn3, hideBtn4, hideBtn5, hideBtn6;
	private Bitmap bmp;
	private BitmapFactory.Options options;
	private AlertDialog.Builder dialog;
	private Intent gInfo;
	/**
	 * Working values for the row being drawn; dbCheck overwrites them for each row and extraCheck
	 * again for the intent's tour. The tourName_in field is read by onClick for the text buttons
	 * and is assigned only in extraCheck, while dbCheck's listeners capture their own local
	 * copies.
	 */
	private String btn_num, tour_btn, tourName, tour_story, tour_s_img, imgUrl,
			place, story, tourName_in;
	private ImageView iv1, iv2, iv3, iv4, iv5, iv6;
	/**
	 * Recreated for each slot drawn; DisplayImage is handed the URL and the ImageView that should
	 * show it.
	 */
	private ImageLoader imageLoader;

	// 뷰플리퍼 변수 선언
	private ViewFlipper flipper;
	/**
	 * Minimum horizontal travel, in pixels, between the down and up events for onFling to treat
	 * the gesture as a swipe.
	 */
	private static final int SWIPE_MIN_DISTANCE = 200;
	/**
	 * Minimum horizontal speed, in pixels per second as onFling reports it, for a swipe to page
	 * the flipper.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 300;
	private GestureDetector gesture;

	/**
	 * Binds every view and attaches this activity as listener to the six image buttons before
	 * reading the schedule table; the lookups must come first because dbCheck writes into these
	 * fields.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.schedule_bottom_ad);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.ad_app_id));

		sbtn1 = (ImageButton) findViewById(R.id.selectour1);
		sbtn2 = (ImageButton) findViewById(R.id.selectour2);
		sbtn3 = (ImageButton) findViewById(R.id.selectour3);
		sbtn4 = (ImageButton) findViewById(R.id.selectour4);
		sbtn5 = (ImageButton) findViewById(R.id.selectour5);
		sbtn6 = (ImageButton) findViewById(R.id.selectour6);
		hideBtn1 = (Button) findViewById(R.id.selectBtn1);
		hideBtn2 = (Button) findViewById(R.id.selectBtn2);
		hideBtn3 = (Button) findViewById(R.id.selectBtn3);
		hideBtn4 = (Button) findViewById(R.id.selectBtn4);
		hideBtn5 = (Button) findViewById(R.id.selectBtn5);
		hideBtn6 = (Button) findViewById(R.id.selectBtn6);
		stxt1 = (TextView) findViewById(R.id.textView1);
		stxt2 = (TextView) findViewById(R.id.textView2);
		stxt3 = (TextView) findViewById(R.id.textView3);
		stxt4 = (TextView) findViewById(R.id.textView4);
		stxt5 = (TextView) findViewById(R.id.textView5);
		stxt6 = (TextView) findViewById(R.id.textView6);

		iv1 = (ImageView) findViewById(R.id.tourV1);
		iv2 = (ImageView) findViewById(R.id.tourV2);
		iv3 = (ImageView) findViewById(R.id.tourV3);
		iv4 = (ImageView) findViewById(R.id.tourV4);
		iv5 = (ImageView) findViewById(R.id.tourV5);
		iv6 = (ImageView) findViewById(R.id.tourV6);

		sbtn1.setOnClickListener(this);
		sbtn2.setOnClickListener(this);
		sbtn3.setOnClickListener(this);
		sbtn4.setOnClickListener(this);
		sbtn5.setOnClickListener(this);
		sbtn6.setOnClickListener(this);

		// RGB_565 stores two bytes per pixel instead of four, and a sample size above one shrinks
		// each side of a decoded image.
		options = new BitmapFactory.Options();
		options.inSampleSize = 6;
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;

		// 플리퍼 변수 정의
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);

		// 제스쳐 변수 정의
		gesture = new GestureDetector(this);

		System.out.println("초기로딩-저장된값 여행지  = " + tourName);
		// db 핸들러 선언

		handler = new DatabaseHandler(this);
		Utils.firstCheck_Copy(getApplicationContext());

		// select 하기
		schList = handler.selectAll();
		// The starting intent sets the mode: without extras the screen only shows the stored
		// schedule, with extras extraCheck also fills a newly chosen slot.
		gInfo = getIntent();
		int cnt = schList.size();

		// The single & evaluates both sides; the hint toast appears only when rows already exist
		// and the screen was not opened with a slot choice.
		if ((cnt > 0) & (gInfo.getExtras() == null)) {
			String infoToast  = getResources().getString(R.string.Sche_infoToast);
			Toast.makeText(getApplicationContext(), infoToast,
					Toast.LENGTH_SHORT).show();
		}

		// dbCheck ends by calling extraCheck, so a slot named in the intent is drawn after, and
		// over, the stored rows.
		if (schList != null) { // 결과값 있을때
			// dbCheck 메소드로 이동
			dbCheck();
		} else {
			System.out.println("else 초기 동작. = 어느 버튼 = " + tourName);
		}

		System.out.println("초기로딩-getIntent()+dbCheck()후 여행지  = " + tourName);

	}

	/*
	 * 초기 로딩 시 DB값을 활용하여 버튼의 동선을 정의함, 총 6개의 ImageButton에 대한 분기처리가 필요함
	 */
	@SuppressLint("NewApi")
	private void dbCheck() {
		/* DB 를 토대로 버튼 채워주는 동작 */
		// 스케쥴 DB에 저장된 총 갯수
		int cnt = schList.size();

		System.out.println("스케쥴 테이블 총갯수 = " + cnt);
		System.out.println("dbcheck 젤처음값 btn1 = " + tourName);

		// Indexes 0 to 5 stand for 'btn1' to 'btn6'; slot 1's button and every slot's text view
		// are reached through these arrays, the other buttons through their fields.
		ImageButton[] imgbtn = new ImageButton[] { sbtn1, sbtn2, sbtn3, sbtn4,
				sbtn5, sbtn6 };

		ImageView[] views = new ImageView[] { iv1, iv2, iv3, iv4, iv5, iv6 };
		TextView[] txtV = new TextView[] { stxt1, stxt2, stxt3, stxt4, stxt5,
				stxt6 };

		// One pass per stored row. A row whose btn_num is none of 'btn1' to 'btn6' draws nothing,
		// and when two rows share a key the later one's content is what stays on screen, since
		// each branch writes the same widgets.
		for (int i = 0; i < cnt; i++) {
			btn_num = schList.get(i).getBtn_num();
			tour_btn = schList.get(i).getBtn_img();
			tourName = schList.get(i).getTour_s();
			tour_story = schList.get(i).getTour_story();

			tour_s_img = schList.get(i).getTour_s_img();

			imgUrl = schList.get(i).getImg_Url();

			if (btn_num.equals("btn1")) {
				System.out.println("dbcheck-Listener전 btn1 = " + tourName);
				// Copied into a final local because the listener runs later, when the tourName
				// field holds whatever row was read last; this local hides the tourName_in field
				// inside the branch.
				final String tourName_in = tourName;
				// A non-empty tour_btn is a drawable name resolved at run time; getIdentifier
				// returns 0 when the package has no drawable of that name.
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					imgbtn[0].setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					// Replaces the activity-wide listener set in onCreate, so a filled slot opens
					// SiteActivity for its tour instead of leading to FindActivity.
					imgbtn[0].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					// With no drawable name the image button is taken out of the layout (GONE) and
					// the text button takes its place, labelled with the tour name and opening the
					// same SiteActivity screen.
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					imgbtn[0].setVisibility(View.GONE);
					hideBtn1.setVisibility(View.VISIBLE);
					hideBtn1.setText(tourName_in);
					hideBtn1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});

				}

				// The photo and the story fill slot 1 whichever button branch ran above.
				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv1);
				txtV[0].setTextSize(13);
				txtV[0].setTextColor(Color.parseColor("black"));
				txtV[0].setText(tour_story);

			} else if (btn_num.equals("btn2")) {
				// Slots 2 to 6 repeat slot 1's steps on their own widgets; each captured name
				// keeps that slot's listener bound to its own row.
				final String tourName_in = tourName;
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					sbtn2.setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					sbtn2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					sbtn2.setVisibility(View.GONE);
					hideBtn2.setVisibility(View.VISIBLE);
					hideBtn2.setText(tourName_in);
					hideBtn2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});

				}

				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv2);
				txtV[1].setTextSize(13);
				txtV[1].setTextColor(Color.parseColor("black"));
				txtV[1].setText(tour_story);

			} else if (btn_num.equals("btn3")) {
				final String tourName_in = tourName;
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					sbtn3.setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					sbtn3.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					sbtn3.setVisibility(View.GONE);
					hideBtn3.setVisibility(View.VISIBLE);
					hideBtn3.setText(tourName_in);
					hideBtn3.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				}

				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv3);
				txtV[2].setTextSize(13);
				txtV[2].setTextColor(Color.parseColor("black"));
				txtV[2].setText(tour_story);

			} else if (btn_num.equals("btn4")) {
				final String tourName_in = tourName;
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					sbtn4.setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					sbtn4.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					sbtn4.setVisibility(View.GONE);
					hideBtn4.setVisibility(View.VISIBLE);
					hideBtn4.setText(tourName_in);
					hideBtn4.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				}

				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv4);
				txtV[3].setTextSize(13);
				txtV[3].setTextColor(Color.parseColor("black"));
				txtV[3].setText(tour_story);

			} else if (btn_num.equals("btn5")) {
				final String tourName_in = tourName;
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					sbtn5.setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					sbtn5.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					sbtn5.setVisibility(View.GONE);
					hideBtn5.setVisibility(View.VISIBLE);
					hideBtn5.setText(tourName_in);
					hideBtn5.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				}

				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv5);
				// Only slot 5 styles its story here: characters 0 to 6 get a 30 px blue heading
				// and the rest 25 px black, so a 20-character story is split into spans [0,7) and
				// [7,20). The story must hold at least seven characters, or setSpan throws
				// IndexOutOfBoundsException.
				SpannableStringBuilder sb5 = new SpannableStringBuilder(
						tour_story);
				int href_end5 = 7;
				int story_start5 = 7;

				sb5.setSpan(new AbsoluteSizeSpan(30), 0, href_end5,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb5.setSpan(new ForegroundColorSpan(Color.BLUE), 0, href_end5,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				sb5.setSpan(new AbsoluteSizeSpan(25), story_start5,
						tour_story.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb5.setSpan(new ForegroundColorSpan(Color.BLACK), story_start5,
						tour_story.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				txtV[4].setText(sb5);
				// The view-wide size and colour set after setText apply only where no span
				// overrides them, and here the two spans cover the whole text.
				txtV[4].setTextSize(13.5f);
				txtV[4].setTextColor(Color.parseColor("black"));

			} else if (btn_num.equals("btn6")) {
				final String tourName_in = tourName;
				if (!tour_btn.isEmpty()) {
					System.out.println("!tour_btn.isEmpty()");
					sbtn6.setImageResource(getResources().getIdentifier(
							tour_btn, "drawable", getPackageName()));
					sbtn6.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				} else {
					System.out.println("tour_btn==null");
					// - 이미지가 없는 경우 비활성화 처리
					sbtn6.setVisibility(View.GONE);
					hideBtn6.setVisibility(View.VISIBLE);
					hideBtn6.setText(tourName_in);
					hideBtn6.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("dbcheck-Listener처리후 btn1 = "
									+ tourName_in);
							it = new Intent(getApplicationContext(),
									SiteActivity.class);
							it.putExtra("tour_Name", tourName_in);
							startActivity(it);
						}
					});
				}

				imageLoader = new ImageLoader(this);
				imageLoader.DisplayImage(imgUrl, iv6);
				txtV[5].setTextSize(13.5f);
				txtV[5].setTextColor(Color.parseColor("black"));
				txtV[5].setText(tour_story);
			}
		} // for 카운트문 종료

		// Runs once all stored rows are drawn, so the slot named in the intent overwrites what the
		// loop put there; extraCheck itself checks whether extras exist.
		if (gInfo != null) {
			extraCheck();
		}
	}

	/* 인텐트로 전달된 버튼과 여행지 값을 해당 슬롯에 채우고 DB에 저장 */
	@SuppressLint("NewApi")
	private void extraCheck() {
		// 버튼 선택 후 반환 받을 때 : 값을 가져옴
		if (gInfo.getExtras() != null) {

			Log.i("LOG", "널 아님, 맵 받아옴");
			// Expected to be one of the slot keys onClick sends to FindActivity; extras without it
			// lead to the warning dialog below.
			String wbtn = gInfo.getExtras().getString("btn");

			if (wbtn != null) { // 널값X

				// 버튼 별로 띄워주고 사진도 띄워줌
				tourName = gInfo.getExtras().getString("tour_Name");

				System.out.println("버튼이 널아님.여행지 = " + tourName);
				// selectP gives the tour's row, whose button name, story, image name and second
				// image URL replace the working fields for the drawing below.
				PSSQLObject obj = handler.selectP(tourName);
				// 버튼이름
				tour_btn = obj.getTour_s_btn();
				// 이모저모 스토리
				tour_story = obj.getTour_story();

				tour_s_img = obj.getTour_s_img();
				imgUrl = obj.getImg_url_02();
				System.out.println(wbtn);

				if (wbtn.equals("btn1")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn1.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						// The listener from onCreate stays attached, but setClickable(false) stops
						// the button reacting, so the just-chosen slot does not lead back to
						// FindActivity.
						sbtn1.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						// - 이미지가 없는 경우 비활성화 처리
						sbtn1.setVisibility(View.GONE);
						hideBtn1.setVisibility(View.VISIBLE);
						hideBtn1.setText(tourName_in);
						// Routed through onClick, which opens SiteActivity with the tourName_in
						// field; that field is shared, so the name set by this extraCheck call is
						// the one used.
						hideBtn1.setOnClickListener(this);
					}
					// 이모저모 사진출력
					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv1);
					stxt1.setTextSize(13);
					stxt1.setTextColor(Color.parseColor("black"));
					stxt1.setText(tour_story);

				} else if (wbtn.equals("btn2")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn2.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						sbtn2.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						// - 이미지가 없는 경우 비활성화 처리
						sbtn2.setVisibility(View.GONE);
						hideBtn2.setVisibility(View.VISIBLE);
						hideBtn2.setText(tourName_in);
						hideBtn2.setOnClickListener(this);
					}

					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv2);
					stxt2.setTextSize(13);
					stxt2.setTextColor(Color.parseColor("black"));
					stxt2.setText(tour_story);

				} else if (wbtn.equals("btn3")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn3.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						sbtn3.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						// - 이미지가 없는 경우 비활성화 처리
						sbtn3.setVisibility(View.GONE);
						hideBtn3.setVisibility(View.VISIBLE);
						hideBtn3.setText(tourName_in);
						hideBtn3.setOnClickListener(this);
					}

					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv3);
					stxt3.setTextSize(13);
					stxt3.setTextColor(Color.parseColor("black"));
					stxt3.setText(tour_story);

				} else if (wbtn.equals("btn4")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn4.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						sbtn4.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						sbtn4.setVisibility(View.GONE);
						hideBtn4.setVisibility(View.VISIBLE);
						hideBtn4.setText(tourName_in);
						hideBtn4.setOnClickListener(this);
					}

					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv4);
					stxt4.setTextSize(13);
					stxt4.setTextColor(Color.parseColor("black"));
					stxt4.setText(tour_story);
					// Slots 4, 5 and 6 each call showNext once, moving the flipper one page
					// forward from where it starts after the slot is filled.
					flipper.showNext();

				} else if (wbtn.equals("btn5")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn5.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						sbtn5.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						// - 이미지가 없는 경우 비활성화 처리
						sbtn5.setVisibility(View.GONE);
						hideBtn5.setVisibility(View.VISIBLE);
						hideBtn5.setText(tourName_in);
						hideBtn5.setOnClickListener(this);
					}

					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv5);
					stxt5.setTextSize(13.5f);
					stxt5.setTextColor(Color.parseColor("black"));
					stxt5.setText(tour_story);
					flipper.showNext();

				} else if (wbtn.equals("btn6")) {
					tourName_in = tourName;
					if (!tour_btn.isEmpty()) {
						System.out.println("!tour_btn.isEmpty()");
						sbtn6.setImageResource(getResources().getIdentifier(
								tour_btn, "drawable", getPackageName()));
						sbtn6.setClickable(false);
					} else {
						System.out.println("tour_btn==null");
						// - 이미지가 없는 경우 비활성화 처리
						sbtn6.setVisibility(View.GONE);
						hideBtn6.setVisibility(View.VISIBLE);
						hideBtn6.setText(tourName_in);
						hideBtn6.setOnClickListener(this);
					}

					imageLoader = new ImageLoader(this);
					imageLoader.DisplayImage(imgUrl, iv6);
					// On this path slot 6 gets the styled story, with a magenta seven-character
					// heading, while the stored-row path styles slot 5; the same seven-character
					// minimum holds.
					SpannableStringBuilder sb6 = new SpannableStringBuilder(
							tour_story);
					int href_end6 = 7;
					int story_start6 = 7;

					sb6.setSpan(new AbsoluteSizeSpan(30), 0, href_end6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb6.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0,
							href_end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					sb6.setSpan(new AbsoluteSizeSpan(25), story_start6,
							tour_story.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb6.setSpan(new ForegroundColorSpan(Color.BLACK),
							story_start6, tour_story.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					stxt6.setText(sb6);
					stxt6.setTextSize(13.5f);
					stxt6.setTextColor(Color.parseColor("black"));
					flipper.showNext();

				}

				// 선택 값 줬을 때, 인서트
				handler.insert(tourName, tour_story, wbtn);

			} else { // wbtn이 널일 때. 버튼 값이 없는 경우
				System.out.println("널버튼");
				// A missing slot key stores nothing; the dialog's OK button shows a toast, starts
				// IntroActivity and finishes this screen.
				dialog = new AlertDialog.Builder(this);
				dialog.setTitle("경고!");
				dialog.setMessage("잘못된 경로로 들어오셨습니다~");
				dialog.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								Toast.makeText(getApplicationContext(),
										"계속 뒤로 돌아가세요~", Toast.LENGTH_SHORT).show();
								// 인트로 액티비티 시작
								i = new Intent(getApplicationContext(),
										IntroActivity.class);
								startActivity(i);
								finish();

							}
						});

				dialog.show();
			}
		} else {

			System.out.println("널이다!");
		}

	}

	/**
	 * Returns the top edge, in screen pixels, of the visible part of the view with the given id,
	 * and throws IllegalArgumentException when this layout has no such view. getResourceName
	 * yields 'package:type/entry', so index 1 after splitting on ':' is the 'type/entry' part
	 * written to the log.
	 */
	public int getAbsCoord(int resId) {
		View v = this.findViewById(resId);
		if (v == null) {
			throw new IllegalArgumentException("this is not a view");
		}
		Rect r = new Rect();
		v.getGlobalVisibleRect(r);
		// in screen pixels

		String[] s_name = v.getResources().getResourceName(resId).split(":");
		System.out.println(s_name[1] + " " + "의절대좌표::" + r.left
				+ " 텍스트뷰의 Y좌표= " + r.top + "  " + r.right + " " + r.bottom);

		return r.top;
	}

	/**
	 * Returns the view's vertical centre in screen pixels: a top at y = 300 and a height of 81
	 * give 300 + 81 / 2.0 = 340.5, where dividing by 2.0 keeps the half pixel integer division
	 * would drop.
	 */
	public double getAbsCoord(View v) {
		int[] img_coordinates = new int[2];
		v.getLocationOnScreen(img_coordinates);
		final double x_center = ((img_coordinates[0] + (v.getWidth()) / (2.0)));
		final double y_center = ((img_coordinates[1] + (v.getHeight()) / (2.0)));
		System.out.println("텍스트뷰의 Y좌표= " + img_coordinates[1] + "  "
				+ "텍스트뷰의 X좌표=  " + img_coordinates[0]);
		return y_center;
	}

	/*
	 * 6개의 플레이스 버튼중 하나를 선택했을 때 실행 -선택한 버튼 넘버를 가져와야 하므로 혼자서는 확인불가. 동선1.
	 */
	@Override
	public void onClick(View v) {

		// The text buttons are registered with this listener only by extraCheck; those shown by
		// dbCheck have their own listeners.
		if (v.getId() == hideBtn1.getId() || v.getId() == hideBtn2.getId()
				|| v.getId() == hideBtn3.getId()
				|| v.getId() == hideBtn4.getId()
				|| v.getId() == hideBtn5.getId()
				|| v.getId() == hideBtn6.getId()) {

			it = new Intent(getApplicationContext(), SiteActivity.class);
			it.putExtra("tour_Name", tourName_in);
			startActivity(it);

		} else {

			// Reached only by image buttons that still use this listener, meaning slots dbCheck
			// did not fill. Each tags the FindActivity intent with its slot key; slots 1 and 2
			// compare by identity, the rest by view id.
			if (sbtn1 == v) {
				System.out.println("1번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn1");

			} else if (sbtn2 == v) {// 슬롯 2 선택 값 요청
				System.out.println("2번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn2");

			} else if (v.getId() == sbtn3.getId()) {// 슬롯 3 선택 값 요청
				System.out.println("3번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn3");

			} else if (v.getId() == sbtn4.getId()) {// 슬롯 4 선택 값 요청

				System.out.println("4번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn4");

			} else if (v.getId() == sbtn5.getId()) {// 슬롯 5 선택 값 요청
				System.out.println("5번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn5");

			} else if (v.getId() == sbtn6.getId()) {// 슬롯 6 선택 값 요청
				System.out.println("6번째 버튼");
				i = new Intent(this, FindActivity.class);
				i.putExtra("btn", "btn6");

			}

			// finish removes this screen, so the next ScheduleActivity is built from scratch and
			// reads any slot choice through getIntent.
			startActivity(i);
			finish();
		}

	}

	/* Cancel and Delete 버튼을 통한 삭제하기 ==> 슬롯 전부 삭제 */
	public void onDeleteClick(View view) {
		String AlertMessage = getResources().getString(R.string.Sche_AlertMessage);
		String AlertToast = getResources().getString(R.string.Sche_AlertToast);
		
		// The themed Builder constructor exists from Honeycomb on; earlier versions use the plain
		// one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			dialog = new AlertDialog.Builder(this);
		} else {
			dialog = new AlertDialog.Builder(this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}

		dialog.setTitle("Alert!!! ");
		dialog.setMessage(AlertMessage);
		dialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						// Clears every schedule row, then starts a new ScheduleActivity and
						// finishes this one, so the screen reloads with all six slots empty.
						handler.deleteAll();
						Toast.makeText(getApplicationContext(), AlertToast,
								Toast.LENGTH_SHORT).show();
						startActivity(new Intent(getApplicationContext(),
								ScheduleActivity.class));

						if (bmp != null) {
							System.out
									.println("스케쥴 onDeleteClick실행-bmp는 널이 아니다-bmp값은 == "
											+ String.valueOf(bmp));
							bmp.recycle();
							bmp = null;
							System.out
									.println("스케쥴 onDeleteClick실행-bmp = null 실행//메모리 정리 완료!! bmp값 == "
											+ String.valueOf(bmp));
							System.gc();
						} else {
							System.out
									.println("스케쥴 onDeleteClick실행-bmp는 널이구나-bmp값은 == "
											+ String.valueOf(bmp));
						}

						finish();

					}
				});
		// A null listener only closes the dialog and leaves the table as it was.
		dialog.setNegativeButton("NO", null);

		dialog.show();

	}

	// 슬라이드 텍스트 모드

	// 다음 텍스트 페이지 버튼
	public void onForwardClick(View e) {

		// Public with a single View parameter, the form a layout's onClick attribute calls;
		// showNext wraps from the last page to the first.
		flipper.showNext();

	}

	// 이전 텍스트 페이지 버튼
	public void onBackClick(View e) {
		// Goes one page back, wrapping from the first page to the last.
		flipper.showPrevious();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the bitmap if one is held, freeing its pixel memory, and clears the field so
		// nothing uses the recycled object afterwards.
		if (bmp != null) {
			System.out.println("스케쥴 onDestroy실행-bmp는 널이 아니다-bmp값은 == " + bmp);
			bmp.recycle();
			bmp = null;
			System.out
					.println("스케쥴 onDestroy실행-bmp = null 실행//메모리 정리 완료!! bmp값 == " + bmp);
			System.gc();
		} else {
			System.out.println("스케쥴 onDestroy실행-bmp는 널이구나-bmp값은 == " + bmp);
		}
	}

	// 뒤로가기 시 어플리케이션 종료를 위해 제어하기
	@Override
	public void onBackPressed() {
		// Instead of returning to an earlier screen it finishes and brings up IntroActivity:
		// CLEAR_TOP removes activities above an existing IntroActivity, SINGLE_TOP hands the
		// intent to it if it is already on top, and the KILL_APP extra is left for IntroActivity
		// to act on.
		finish();
		Intent intent = new Intent(this, IntroActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("KILL_APP", true);
		startActivity(intent);
	}

	// 플리퍼를 위해 제스처 이닛체크 콜백 받기
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Touches no child view consumed arrive here and are fed to the detector as well.
		return gesture.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The super call delivers the event to the views as usual; feeding the detector afterwards
		// lets a swipe that starts over a button still page the flipper. The detector's result
		// replaces the value super returned.
		super.dispatchTouchEvent(ev);
		return gesture.onTouchEvent(ev);
	}

	// 여기서 부터는 GestureListener 구현을 위한 것임
	@Override
	public boolean onDown(MotionEvent e) {
		// The unused callbacks return false and leave those events unclaimed, while the detector
		// still tracks the gesture for onFling.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward swipe: start X minus end X over 200 px at more than 300 px/s. Moving from X
		// 700 to 400 at -900 px/s gives 300 > 200 and 900 > 300, so the next page slides in from
		// the right.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_in));
			flipper.setOutAnimation(getApplicationContext(), R.anim.left_out);

			flipper.showNext();
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// The mirror case, a rightward swipe past the same limits, shows the previous page
			// with the opposite pair of animations.
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_in));
			flipper.setOutAnimation(getApplicationContext(), R.anim.right_out);
			flipper.showPrevious();
		}
		// Returns false even after paging, so the fling is never reported as consumed.
		return false;
	}
}
