package com.yj.pusantour_en;

import android.content.Context;

import com.yj.config.Config;

import java.io.IOException;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 서버의 버전 xml 을 읽어 데이터 버전을 알려준다
 */
public class XmlCheck {
	private Context ctx;

	public XmlCheck(Context context) {
		ctx = context;
	}

	/** Returns the text of the <ver> element at Config.VER_URL, or null when it can't be read. */
	public String xmlParser4() {
		String version = null;
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new URL(Config.VER_URL).openStream(), null);
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("ver")) {
					version = parser.nextText().trim();
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return version;
	}
}
