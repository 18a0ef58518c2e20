/*
 * List adapter that shows one row per PSSQLObject in the list it was given: tour_s and info as
 * text, and a picture loaded from img_url_01 through ImageLoader when that URL is set, or else
 * decoded from the drawable named by tour_s_img. The list is held by reference, so getCount
 * follows later changes made to it by its owner.
 */
package com.yj.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yj.pusantour_en.ImageLoader;
import com.yj.pusantour_en.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {

	private Context ctx;
	private int layout;
	private ArrayList<PSSQLObject> sqlobj;
	private LayoutInflater inflator;
	private String checkUrl = "http://www.google.com/";
	ImageLoader imageloader ;

	public MyAdapter(final Context ctx, int layout,
			ArrayList<PSSQLObject> sqlobj) {

		imageloader = new ImageLoader(ctx);
		this.ctx = ctx;
		this.layout = layout;
		this.sqlobj = sqlobj;
		inflator = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {

		return sqlobj.size();
	} 

	public Object getItem(int position) {

		return sqlobj.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflator.inflate(layout, parent, false);
		}
		PSSQLObject sobj = sqlobj.get(position);

		TextView tv1 = (TextView) convertView.findViewById(R.id.textView1);
		String value = sobj.getTour_s();
		
		tv1.setText(value);
		
		TextView tv2 = (TextView) convertView.findViewById(R.id.textView2);
		tv2.setText(sobj.getInfo());
		
		ImageView iv = (ImageView) convertView.findViewById(R.id.imageView1);
		String placeimg = sobj.getTour_s_img();
		String img_url01 = sobj.getImg_url_01();
			// 이미지 url 이 있으면 원격 이미지, 없으면 drawable 리소스를 보여준다
			if (img_url01 != null) {
				System.out.println("null 아니다");
				URL myFileUrl = null;
				try {
					// A null img_url01 never gets here; a malformed one leaves myFileUrl null, so
					// the loader is skipped.
					myFileUrl = new URL(img_url01);
				} catch (MalformedURLException e) {
					e.printStackTrace();
					iv.setImageResource(R.drawable.temp_load_img); // not a recycled row's picture
				}
				if (myFileUrl != null) {
					
					imageloader.DisplayImage(img_url01, iv);
					
				}
				
			} else {
				System.out.println("null 이다,주소없다"); 

				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 8 keeps one pixel in eight each way, so an 800x640 image is
				// sampled to 100x80 before any density scaling; at two bytes a pixel in RGB_565
				// that is 16,000 bytes.
				options.inSampleSize = 8;
				options.inPurgeable = true;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inDither = true;
				// getIdentifier returns 0 when no drawable has the name held in tour_s_img.
				int imgRes = ctx.getResources()
						.getIdentifier(placeimg, "drawable", ctx.getPackageName());
				Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), imgRes,
						options);
				iv.setImageBitmap(bmp);
			}

		
		return convertView;
	}
}
