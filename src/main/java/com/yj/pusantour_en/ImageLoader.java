package com.yj.pusantour_en;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 원격 이미지를 내려받아 캐시 폴더에 저장하고 ImageView 에 보여준다.
 * The placeholder shows at once; the download runs off the main thread and the picture is set
 * on the main thread. A null or unreachable url leaves the placeholder.
 */
public class ImageLoader {
	private Context ctx;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	// Only keeps the context: SiteActivity makes one before it has a base context.
	public ImageLoader(Context ctx) {
		this.ctx = ctx;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setImageResource(R.drawable.temp_load_img);
		if (url == null) {
			return;
		}
		final File cacheDir = ctx.getCacheDir();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(cacheDir, url);
				if (bitmap == null) {
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	// 캐시 파일이 없으면 내려받는다
	private Bitmap getBitmap(File cacheDir, String url) {
		File f = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!f.exists()) {
				InputStream is = new URL(url).openStream();
				OutputStream os = new FileOutputStream(f);
				Utils.CopyStream(is, os);
				os.close();
				is.close();
			}
			return BitmapFactory.decodeFile(f.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			f.delete();
			return null;
		}
	}
}
