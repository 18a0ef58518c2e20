/*
 * Shows the details of one tour site, looked up by name in a local database: a title, three styled
 * text blocks, images and a map. onCreate picks a layout by screen orientation, starts the banner
 * ad and chooses the lookup name from the intent extras. It then calls siteActivityView, which
 * fills every view, either downloading images through ImageLoader on a worker thread or decoding
 * bundled drawables. A ViewFlipper, whose child at index 3 holds the map WebView, is paged by
 * swipes, the prev/forward buttons, the map button and Back; each of these hides the zoom button
 * on index 3 and steps past index 3 while offline. The save dialog passes the site name, the story
 * and the original extras on to ScheduleActivity.
 */
package com.yj.pusantour_en;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.yj.database.DatabaseHandler;
import com.yj.database.PSSQLObject;

import java.util.Random;

public class SiteActivity extends Activity implements GestureDetector.OnGestureListener {

	private static final String LOGTAG = "BannerTypeXML1";
	private Intent i, getInfo;
	private DatabaseHandler handler;
	private String tourName, story;
	private ImageView iv1, iv2, iv3;
	private String h_site;
	private Button zoomBtn;
	private ViewFlipper flipper;
	private GestureDetector gesture;
	/**
	 * A fling counts only when its horizontal travel in pixels exceeds this and its speed exceeds
	 * SWIPE_THRESHOLD_VELOCITY in pixels per second; a 250 px swipe at 250 px/s is ignored because
	 * it is too slow.
	 */
	private static final int SWIPE_MIN_DISTANCE = 200;
	private static final int SWIPE_THRESHOLD_VELOCITY = 300;
	private AlertDialog.Builder dialog;
	/**
	 * Recycled by onKeyDown and bmpMemoryClear when non-null; the decode loop in siteActivityView
	 * declares its own local of the same name, so that loop never assigns this field.
	 */
	private Bitmap bmp;
	private String checkUrl = "http://www.google.com/";// network checking URL
	private ImageLoader imageloader = new ImageLoader(SiteActivity.this);
	/**
	 * Assigned inside onCreateDialog on the first showDialog(DIALOG_PROGRESS), so it stays null
	 * until that call has run.
	 */
	ProgressDialog mProgressDialog;
	protected static final int DIALOG_PROGRESS = 1;
	protected static final int Max_PROGRESS = 100;
	/**
	 * The no-argument Handler binds to the thread that builds the activity, so runnables posted
	 * from the download thread run on the UI thread.
	 */
	Handler loadhandler = new Handler();
	/**
	 * Index of the next ImageView that downloadImg fills; only its posted runnables increment it
	 * and nothing resets it.
	 */
	private int ivCnt = 0;
	private Random rd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setContentView(R.layout.site_bottom_landscape);// 가로화면인데
			} else {
				setContentView(R.layout.site_bottom_ad);// 세로라서 광고가 적용된 화면 붙인다.
			}
		} catch (Exception e) {
			System.out.println("setContentView() 에서 잡았다--에러 캐쳐!처리,종료!");
			e.printStackTrace();
			// A layout that fails to inflate ends the whole process rather than only this screen.
			System.exit(0);
		}
		// Google 에이드몹 부착설정
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		MobileAds.initialize(getApplicationContext(),getString(R.string.ad_app_id)); // app ID check in the set xml ad_app_id

		rd = new Random(); // instance of Random
		flipper = (ViewFlipper) findViewById(R.id.infoFlipper);
		// Built with this activity as listener; dispatchTouchEvent feeds it every touch.
		gesture = new GestureDetector(this);
		getInfo = getIntent();
		tourName = getInfo.getStringExtra("tour_Name");

		// Every lookup happens inside this block, so with no extras nothing is loaded and zoomBtn
		// is never assigned.
		if (getInfo.getExtras() != null) {
			String wbtn = getInfo.getExtras().getString("btn");
			// The save button is shown only when the caller passed a "btn" extra.
			if (wbtn == null) {
				ImageButton sbtn = (ImageButton) findViewById(R.id.save1);
				sbtn.setVisibility(View.GONE);
			}
			h_site = getInfo.getExtras().getString("hot_site");
			// 버튼 누른 것 처리
			if (tourName == null && h_site != null) {
				siteActivityView(h_site);
			} else {
				System.out.println("리스트 거쳐온 정상적 경로");
				ImageView imghot = (ImageView) findViewById(R.id.imagehot);
				imghot.setVisibility(View.GONE);
				System.out.println("tourName값 " + tourName);
				siteActivityView(tourName);
			}

			zoomBtn = (Button) findViewById(R.id.zoom);
			// The label doubles as zoom state: "+" means the next zoomClick enlarges the current
			// picture.
			zoomBtn.setText("+");
		}

	}

	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_PROGRESS:
			// android version 3.0 이전에는 테마를 지정하는 생성자가 없다.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				mProgressDialog = new ProgressDialog(SiteActivity.this);
			} else {
				mProgressDialog = new ProgressDialog(SiteActivity.this,
						ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			}
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setMessage("Processing...");
			mProgressDialog.setCancelable(true);
			// 100 matches the final setProgress(100) in downloadImg.
			mProgressDialog.setMax(Max_PROGRESS);// max progress
			return mProgressDialog;
		default:
			return null;
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void siteActivityView(String checkName) {
		// Stores the resolved name so that showText and onSaveClick read the same value.
		tourName = checkName;
		handler = new DatabaseHandler(this);
		PSSQLObject obj = handler.selectS(tourName);

		String infotxt = obj.getInfo();
		String guidetxt = obj.getGuide();
		String loctxt = obj.getLocation();
		String map = obj.getMap_img();
		story = obj.getTour_story();

		// /// cloud -------------------------------------------------
		String img_url01 = obj.getImg_url_01();
		String img_url02 = obj.getImg_url_02();
		String img_url03 = obj.getImg_url_03();

		// /// cloud --imageview------------------------
		iv1 = (ImageView) findViewById(R.id.tour);
		iv2 = (ImageView) findViewById(R.id.tour2);
		iv3 = (ImageView) findViewById(R.id.map);

		// The network path needs all three URLs; if any one is null, drawables are decoded for iv1
		// and iv3 only, and iv2 is left as the layout defines it.
		if (img_url01 != null && img_url02 != null && img_url03 != null) {

			// //-- 네트워크로 셋팅!진행!
			System.out.println("null 아니다");
			// Offline, neither the images nor the map load, but the text and background below are
			// still set.
			if (!NetworkUtils.isOnline(this)) {
				System.out.println("네트워크 접속 실패");
				NetworkUtils.showNetworkErrorMessage(this);
			} else {
				System.out.println("네트워크 접속 성공");
				// showDialog must come first, because mProgressDialog is created inside
				// onCreateDialog during that call.
				showDialog(DIALOG_PROGRESS);
				mProgressDialog.setProgress(0);// 초기화
				downloadImg(img_url01, img_url02, img_url03);// uri add

				String geoPosition = obj.getGeo_position();
				showMap(geoPosition);
			}
		} else {
			// URL이 없으면 drawable 리소스의 이미지를 사용한다.
			System.out.println("null 이다,주소없다");
			String placeimg = obj.getTour_s_img();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 2 halves each side, so an 800x600 drawable decodes as 400x300, a
			// quarter of the pixels; RGB_565 then stores 2 bytes per pixel instead of 4.
			options.inSampleSize = 2;// 이미지를 절반 크기로 읽어서 메모리 사용량을 줄인다.

			// Option을 이용하여 불필요한 메모리용량 줄인다.
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inDither = true;
			// Paired by index: the place image goes to iv1 and the map image to iv3.
			ImageView ivStr[] = { iv1, iv3 };
			String str[] = { placeimg, map };
			for (int i = 0; i < 2; i++) {
				// getIdentifier returns 0 when no drawable has this name.
				int imgRes = getResources().getIdentifier(str[i], "drawable",
						getPackageName());
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						imgRes, options);
				ivStr[i].setImageBitmap(bmp);

			}
		}

		showText(tourName, infotxt, guidetxt, loctxt);
		// //--layout배경 setting
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.linear_site);
		String strColor[] = { "#F0FFFF", "#F0FFF0", "#FFF5EE", "#E0FFFF",
				"#FFF0F5", "#F0F8FF", "#FAFAD2", "#E6E6FA", "#FFFACD",
				"#F5FFFA", "#FAF0E6", "#FFFFE0", "#FFE4E1", "#DCDCDC",
				"#D3D3D3" };
		// nextInt(15) yields 0 to 14, so any of the colours can be picked, afresh on each visit.
		int rNum = rd.nextInt(strColor.length);
		layout.setBackgroundColor(Color.parseColor(strColor[rNum]));
		System.out.println(strColor[rNum]);

	}

	// 현재 플리퍼 화면의 이미지를 확대하거나 원래 크기로 되돌린다.
	public void zoomClick(View v) {
		// Each picture page sits in its own ScrollView; these are resized only when the picture
		// shrinks back.
		ScrollView sv1 = (ScrollView) findViewById(R.id.scroll01);
		ScrollView sv2 = (ScrollView) findViewById(R.id.scroll02);
		ScrollView sv3 = (ScrollView) findViewById(R.id.scroll03);
		// Only pages 0 to 2 change; on page 3 only the label flips.
		if (zoomBtn.getText().equals("+")) {
			if (flipper.indexOfChild(flipper.getCurrentView()) == 0) {
				// The layout params are changed in place to fill the parent in both directions,
				// and a jump animation is attached.
				iv1.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				iv1.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				Animation animJump = AnimationUtils.loadAnimation(
						SiteActivity.this, R.anim.zoom_jump);
				iv1.setAnimation(animJump);
			} else if (flipper.indexOfChild(flipper.getCurrentView()) == 1) {
				iv2.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				iv2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				Animation animJump = AnimationUtils.loadAnimation(
						SiteActivity.this, R.anim.zoom_jump);
				iv2.setAnimation(animJump);

			} else if (flipper.indexOfChild(flipper.getCurrentView()) == 2) {
				iv3.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				iv3.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				Animation animJump = AnimationUtils.loadAnimation(
						SiteActivity.this, R.anim.zoom_jump);
				iv3.setAnimation(animJump);
			}
			zoomBtn.setText("-");
		} else {
			// Shrinks to 33% of the display height, e.g. 1920 px gives 633 px, while downloadImg
			// first sets 37%, so a restored picture ends up shorter than it began.
			int imgHeight = (int) (getHeight(getApplicationContext()) * 0.33);
			System.out.println("zoomBtn imgHeight = " + imgHeight);
			if (flipper.indexOfChild(flipper.getCurrentView()) == 0) {
				iv1.getLayoutParams().height = imgHeight;

				// The scroll view goes back to WRAP_CONTENT so it shrinks together with the
				// picture.
				sv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else if (flipper.indexOfChild(flipper.getCurrentView()) == 1) {
				iv2.getLayoutParams().height = imgHeight;
				sv2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else if (flipper.indexOfChild(flipper.getCurrentView()) == 2) {
				iv3.getLayoutParams().height = imgHeight;
				sv3.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			zoomBtn.setText("+");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent mevnt) {
		super.onTouchEvent(mevnt);
		return gesture.onTouchEvent(mevnt);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children handle the touch first, then the detector also sees it; returning the
		// detector's result lets swipes work over child views.
		super.dispatchTouchEvent(ev);
		return gesture.onTouchEvent(ev);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// The detector receives every event through dispatchTouchEvent, so returning false here
		// does not stop flings.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Left swipe: a start X of 600 and an end X of 350 gives 250 px, which is over 200, so at
		// 400 px/s the next page is shown.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// A swipe never leaves the map page; showNext wraps from the last child to the first.
			if (flipper.indexOfChild(flipper.getCurrentView()) != 3) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.left_out));
				flipper.showNext();

			}
			if (flipper.indexOfChild(flipper.getCurrentView()) != 3) {// 지도에 있을때는
																		// 버튼 안보이게
																		// 하고
																		// 사진일 때만
																		// 보이게.
				zoomBtn.setVisibility(View.VISIBLE);
			} else {
				zoomBtn.setVisibility(View.GONE);
			}
			// 스와이프 동작중 네트워크 검사
			if (!NetworkUtils.isOnline(this)
					&& flipper.indexOfChild(flipper.getCurrentView()) == 3) {
				System.out.println("현재플리퍼인덱스 = "
						+ flipper.indexOfChild(flipper.getCurrentView()));
				flipper.showNext();
			}
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			if (flipper.indexOfChild(flipper.getCurrentView()) != 3) {

				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.right_out));
				flipper.showPrevious();

			}
			// 뒤로 이동 할때도 지도에서는 버튼 가렸다.
			if (flipper.indexOfChild(flipper.getCurrentView()) == 3) {
				zoomBtn.setVisibility(View.GONE);
			} else {
				zoomBtn.setVisibility(View.VISIBLE);
			}

			if (!NetworkUtils.isOnline(this)
					&& flipper.indexOfChild(flipper.getCurrentView()) == 3) {
				flipper.showPrevious();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void showMap(String geo) {

		WebView webview = (WebView) findViewById(R.id.webV);
		String geoPosition = geo;
		// Enable Javascript
		webview.getSettings().setJavaScriptEnabled(true);
		// 페이지가 전체적으로 전부 불러오지는 모습을 보려고 한다.

		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// WebView progress runs from 0 to 100 and the activity bar from 0 to 10000, hence
				// the factor of 100.
				SiteActivity.this.setProgress(progress * 100);
			}
		});
		// A null position leaves the WebView empty.
		if (geoPosition != null) {
			// geoPosition은 "위도/경도" 형식, z는 줌값
			String gPosition[] = geoPosition.split("/");
			String data = "<html><body>"
					+ " <iframe"
					+ " src=\"https://www.google.com/maps?q="
					+ gPosition[0]
					+ ","
					+ gPosition[1]
					+ "&amp;z=13 &amp;output=embed\" width=\"345\" height=\"432\" >"
					+ "</iframe>" + "</body></html>";

			// A null encoding lets WebView use its default.
			webview.loadData(data, "text/html", null);

		}

	}

	private void showText(String tourName2, String infotxt, String guidetxt,
			String loctxt) {
		TextView tv1 = (TextView) findViewById(R.id.title);
		TextView tv2 = (TextView) findViewById(R.id.info);
		TextView tv3 = (TextView) findViewById(R.id.guide);
		TextView tv4 = (TextView) findViewById(R.id.location);

		// Reads the tourName field; the tourName2 parameter is not used.
		SpannableStringBuilder sb = new SpannableStringBuilder(tourName);

		// Set Size of Font
		sb.setSpan(new RelativeSizeSpan(1.7f), 0, tourName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tourName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new BackgroundColorSpan(Color.rgb(20, 30, 80)), 0,
				tourName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append, not setText, so the title is added after any text the layout already holds.
		tv1.append(sb);

		// 앞 5글자는 제목처럼 강조하고 나머지는 본문으로 표시한다.
		SpannableStringBuilder sb2 = new SpannableStringBuilder(infotxt);
		// The first five characters are enlarged and coloured and the rest is body text; for
		// "Hours: 9-6", "Hours" is highlighted. Text shorter than five characters makes setSpan
		// throw IndexOutOfBoundsException.
		sb2.setSpan(new RelativeSizeSpan(1.4f), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb2.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb2.setSpan(new RelativeSizeSpan(1.2f), 5, infotxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb2.setSpan(new ForegroundColorSpan(Color.BLACK), 5, infotxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv2.setText(sb2);

		SpannableStringBuilder sb3 = new SpannableStringBuilder(guidetxt);
		sb3.setSpan(new RelativeSizeSpan(1.4f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb3.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb3.setSpan(new RelativeSizeSpan(1.2f), 5, guidetxt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb3.setSpan(new ForegroundColorSpan(Color.BLACK), 5, guidetxt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv3.setText(sb3);

		SpannableStringBuilder sb4 = new SpannableStringBuilder(loctxt);
		sb4.setSpan(new RelativeSizeSpan(1.4f), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb4.setSpan(new ForegroundColorSpan(Color.RED), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb4.setSpan(new RelativeSizeSpan(1.2f), 5, loctxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb4.setSpan(new ForegroundColorSpan(Color.BLACK), 5, loctxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv4.setText(sb4);

	}

	// 이미지--cloud 이용하여 다운 받기::progeressbar
	private void downloadImg(final String img_url01, final String img_url02,
			final String img_url03) {
		System.out.println("Thread문 위 ivCnt == " + ivCnt);
		// The progress dialog is updated from this worker thread, while each image is displayed by
		// a runnable posted to the UI thread.
		new Thread() {
			public void run() {
				// The loop runs three times, so only the first three steps are used; the iv4 below
				// is a spare fourth slot.
				int percent[] = { 37, 75, 86, 91 };
				int max = 3;
				String url[] = { img_url01, img_url02, img_url03 };// uri num
				for (int i = 0; i < max; i++) {
					System.out.println("for문 아래 ivCnt == " + ivCnt);
					final String myUrl = url[i];
					mProgressDialog.setProgress(percent[i]);
					// Until a posted runnable has run, ivCnt is 0 and the bar shows 17.
					if (ivCnt == 0)
						mProgressDialog.setProgress(17);

					final ImageView iv4 = new ImageView(SiteActivity.this);
					// The target is chosen by ivCnt when the runnable runs, not by i; runnables
					// run in posting order, so when ivCnt starts at 0, url[0] goes to iv1, url[1]
					// to iv2 and url[2] to iv3.
					final ImageView iview[] = { iv1, iv2, iv3, iv4 };

					try {
						// 이미지 표시는 UI 스레드에서 처리한다.
						loadhandler.post(new Runnable() {
							public void run() {
								imageloader.DisplayImage(myUrl, iview[ivCnt]);

								// 37% of the display height, e.g. 1920 px gives 710 px.
								int imgHeight = (int) (getHeight(getApplicationContext()) * 0.37);// 화면 높이의 37%
								System.out.println("imageloader imgHeight = "
										+ imgHeight);
								iview[ivCnt].getLayoutParams().height = imgHeight;
								iview[ivCnt].getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
								ivCnt++;
							}
						});
					} catch (Exception e) {
						System.out
								.println("iview[ivCnt].setImage()에서 잡았다--에러 캐쳐!처리,종료!");
						e.printStackTrace();
						// Any exception here ends the whole process.
						System.exit(0);
					}
					// The step reached depends on how many posted runnables have run by this
					// moment.
					mProgressDialog.setProgress(percent[ivCnt]);
				}
				mProgressDialog.setProgress(100);
				mProgressDialog.dismiss();// distroy dialog
			}
		}.start();
	}

	@SuppressLint("NewApi")
	public static int getWidth(Context mContext) {
		int width = 0;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Newer API levels read the size through a Point, older ones through the Display getters.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
		} else {
			width = display.getWidth();
		}
		return width;
	}

	@SuppressLint("NewApi")
	public static int getHeight(Context mContext) {
		int height = 0;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			Point size = new Point();
			display.getSize(size);
			height = size.y;
		} else {
			height = display.getHeight();
		}
		return height;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// backButton
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back on the map page returns to the previous page instead of leaving.
			if (flipper.indexOfChild(flipper.getCurrentView()) == 3) {
				System.out.println("현재플리퍼인덱스 = "
						+ flipper.indexOfChild(flipper.getCurrentView()));
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.right_out));
				flipper.showPrevious();
			} else {
				String wbtn = getInfo.getStringExtra("btn");

				// A caller that passed both "btn" and "hot_site" is sent to FindActivity with the
				// same "btn"; every other case uses the default Back handling.
				if (wbtn != null) {
					h_site = getInfo.getExtras().getString("hot_site");
					if (h_site != null) {
						Intent i = new Intent(getApplicationContext(),
								FindActivity.class);
						i.putExtra("btn", wbtn);
						startActivity(i);
						finish();
					} else {
						super.onBackPressed();
					}
				} else {
					super.onBackPressed();
				}
				// The bitmap is released after the navigation above has been started.
				if (bmp != null) {
					System.out.println("onBackPressed실행-bmp는 널이 아니다-bmp값은 == "
									+ bmp);
					bmp.recycle();
					bmp = null;
					System.gc();
					System.out.println("onBackPressed실행시 -bmp 메모리 정리 완료!! ");
				} else {
					System.out.println("onBackPressed실행-bmp는 널이구나-bmp값은 == "
									+ bmp);
				}
			}
		}
		// Back is handled here; every other key goes on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void onSaveClick(View v) {

		String AlertMessage = getResources().getString(R.string.Site_AlertMessage);

		// Version issue
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			dialog = new AlertDialog.Builder(SiteActivity.this);
		} else {
			dialog = new AlertDialog.Builder(SiteActivity.this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}
		// set the dialog contents (title et)
		dialog.setMessage(AlertMessage);
		// action when you press the YES
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getApplicationContext(),
						ScheduleActivity.class);

				if (h_site != null && tourName == null) {
					i.putExtra("tour_Name", h_site);
				} else {
					i.putExtra("tour_Name", tourName);

				}
				i.putExtra("tour_story", story);
				// Copies every extra of the launching intent; keys already put above, such as
				// tour_Name, are replaced by incoming values of the same name.
				i.putExtras(getInfo);

				startActivity(i);
				// Memory is released before finish closes this screen.
				bmpMemoryClear();
				finish();
			}
		});
		// action when you press the No
		dialog.setNegativeButton("No", null);

		dialog.show();
	}

	/**
	 * The reference is set to null after recycle, so a second call takes the else branch.
	 */
	private void bmpMemoryClear() {
		if (bmp != null) {
			System.out
					.println("onSaveClick실행-bmp는 널이 아니다-bmp값은 == " + bmp);
			bmp.recycle();
			bmp = null;
			System.gc();
			System.out.println("onSaveClick실행시 -bmp 메모리 정리 완료!! ");
		} else {
			System.out.println("onSaveClick실행-bmp는 널이구나-bmp값은 == " + bmp);
		}
	}

	public void onprevClick(View view) {
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.right_out));
		// showPrevious wraps from the first child to the last.
		flipper.showPrevious();
		if (flipper.indexOfChild(flipper.getCurrentView()) == 3) {
			zoomBtn.setVisibility(View.GONE);
		} else {
			zoomBtn.setVisibility(View.VISIBLE);
		}
		// Offline and landed on the map, so step back once more.
		if (!NetworkUtils.isOnline(this)
				&& flipper.indexOfChild(flipper.getCurrentView()) == 3) {
			System.out.println("현재플리퍼인덱스 = "
					+ flipper.indexOfChild(flipper.getCurrentView()));
			flipper.showPrevious();
		}

	}

	public void onforwardClick(View view) {

		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.left_out));
		// showNext wraps from the last child to the first.
		flipper.showNext();

		if (flipper.indexOfChild(flipper.getCurrentView()) == 3) {
			zoomBtn.setVisibility(View.GONE);
		} else {
			zoomBtn.setVisibility(View.VISIBLE);
		}
		// Offline and landed on the map, so step forward once more.
		if (!NetworkUtils.isOnline(this)
				&& flipper.indexOfChild(flipper.getCurrentView()) == 3) {
			System.out.println("현재플리퍼인덱스 = "
					+ flipper.indexOfChild(flipper.getCurrentView()));
			flipper.showNext();
		}
	}

	public void onMapButtonClick(View v) {
		if (NetworkUtils.isOnline(this)) {
			// Online, this jumps straight to the map page.
			flipper.setDisplayedChild(3);
		} else {
			// Offline, only a map page already on screen is skipped; any other page stays.
			if (flipper.indexOfChild(flipper.getCurrentView()) == 3) {
				flipper.showNext();
			}

		}
		// The zoom button is hidden in both branches, even when an offline tap leaves a picture
		// page on screen.
		zoomBtn.setVisibility(View.GONE);
	}

}
