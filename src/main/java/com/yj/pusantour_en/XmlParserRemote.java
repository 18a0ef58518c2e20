/*
 * Downloads an XML document of tour entries from a remote server and writes it into the local
 * database through DatabaseHandler. xmlParserToDB walks Content and Remove elements with nested
 * pull loops: it inserts or updates rows keyed by tour name and deletes names listed for removal.
 * xmlParser walks the whole event stream instead, using one flag per field to route text, and
 * saves an entry each time its Content element closes. Both methods share the parser and
 * parserEvent fields, which are created only when the parser is null, so a second call on the same
 * object reads on from the current position of the same stream. Each call opens its own
 * DatabaseHandler and closes it at the end. Before choosing which address to open, xmlParserToDB
 * uses NetTimeOutCheck to probe the primary address with a GET under short timeouts.
 */
package com.yj.pusantour_en;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yj.config.Config;
import com.yj.database.DatabaseHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 서버의 xml 을 읽어 db로 저장 
 */
public class XmlParserRemote extends Activity {
	
	/**
	 * Replaced by a new handler at the start of each parse method and closed when that method
	 * finishes.
	 */
	private DatabaseHandler handler;
	/**
	 * Current event of the shared parser; xmlParser handles this event and then advances it until
	 * END_DOCUMENT.
	 */
	private int parserEvent;
	/**
	 * Created only when null and never reset, so a later call continues on the already opened
	 * stream instead of fetching the document again.
	 */
	private XmlPullParser parser;
	/**
	 * Name of the element at the current START_TAG or END_TAG in xmlParser.
	 */
	private String tag;
	private Context ctx = null ;

	/**
	 * 생성자 - 전달받은 Context를 저장한다
	 */
	public XmlParserRemote(Context context) {
		ctx = context;

	}

	/** 서버에서 읽어온 문서 디비로 저장 **/
	public void xmlParserToDB() {
		boolean isContent;
		boolean isRemove;
		XmlPullParserFactory parserCreator;
		try {
			if (parser == null) {
				
				URL pusan, pusan2;
				String url2 = Config.CONTENT_URL; // 부산정보 xml주소
				String url = "http://tourguide.example/pusan/xml/pusan_guide_v2.xml";  // 대체 연결주소
				parserCreator = XmlPullParserFactory.newInstance();
				parser = parserCreator.newPullParser();
				// The primary address is opened only if the probe got a response entity within its
				// timeouts; otherwise the alternate address is used directly.
				if (NetTimeOutCheck(url2)) {
					pusan2 = new URL(url2);
					try {
						// A null encoding lets the parser take the encoding from the document
						// itself; a FileNotFoundException from the primary stream switches to the
						// alternate address.
						parser.setInput(pusan2.openStream(), null);
					} catch (FileNotFoundException e) {
						System.out.println("xml 없어 url2로 접속합니다 ");
						pusan = new URL(url);
						parser.setInput(pusan.openStream(), null);
					}
				} else {
					System.out.println("url2로 접속합니다 ");
					pusan = new URL(url);
					parser.setInput(pusan.openStream(), null);
				}
				parserEvent = parser.getEventType();

			}
			// A fresh handler for this pass; the finally block closes it even if parsing fails.
			handler = new DatabaseHandler(ctx);

			// Each start tag at this level is tested for Content or Remove, and other start tags
			// are passed over; the loop leaves at the first END_TAG the outer next() returns or
			// when an exception reaches the outer catch.
			while (true) {
				String t_category = null;
				String t_name = null;
				String t_img = null;
				String detail01 = null;
				String detail02 = null;
				String loc = null;
				String m_img = null;
				String story = null;
				String t_btn = null;
				String img_src01 = null;
				String img_src02 = null;
				String img_src03 = null;
				String position = null;
				int event = parser.next();
				String name;
				String DelTourName;
				if (event == XmlPullParser.END_TAG) {
					break;
				}
				// Skips text, whitespace and any other event that is not a start tag.
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				name = parser.getName();

				// Update 할 리스트를 가져온다.  여기가 노드 = 업데이트 태그수따라 여러번 돌게됨 
				if (name.equals("Content")) {
					isContent = true;
					isRemove = false;
					t_category = null;
					t_name = null;
					t_img = null;
					detail01 = null;
					detail02 = null;
					loc = null;
					m_img = null;
					story = null;
					t_btn = null;
					img_src01 = null;
					img_src02 = null;
					img_src03 = null;
					position = null;
				} else {
					isContent = false;
				}

				// Remove 할 리스트 가져옴
				if (name.equals("Remove")) {
					isRemove = true;
					DelTourName = null;
				} else {
					isRemove = false;
				}

				if (isContent) {
					try {
						// readText moves the parser onto each child's end tag, so this loop only
						// stops at Content's own end tag; e.g.
						// <Content><t_name>X</t_name></Content> yields START t_name, readText ends
						// on </t_name>, and the next event is END Content.
						while (parser.next() != XmlPullParser.END_TAG) {
							if (parser.getEventType() != XmlPullParser.START_TAG) {
								continue;
							}
							name = parser.getName();
							// Starts by looking for the t_category tag
							if (name.equals("t_category")) {
								t_category = readText(parser);
							} else if (name.equals("t_name")) {
								t_name = readText(parser);

							} else if (name.equals("t_img")) {
								t_img = readText(parser);
							} else if (name.equals("detail01")) {
								detail01 = readText(parser);
							} else if (name.equals("detail02")) {
								detail02 = readText(parser);
							} else if (name.equals("loc")) {
								loc = readText(parser);
							} else if (name.equals("m_img")) {
								m_img = readText(parser);
							} else if (name.equals("story")) {
								story = readText(parser);
							} else if (name.equals("t_btn")) {
								t_btn = readText(parser);
							} else if (name.equals("img_src01")) {
								img_src01 = readText(parser);
							} else if (name.equals("img_src02")) {
								img_src02 = readText(parser);
							} else if (name.equals("img_src03")) {
								img_src03 = readText(parser);
							} else if (name.equals("position")) {
								position = readText(parser);
							}
						}
					} catch (XmlPullParserException e) {
						// A parse or read error inside one Content is only printed, and the entry
						// is still saved with the fields read so far.
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					System.out.println(t_name);

					/* DB에 중복된 레코드 갯수 */
					long cnt_tour = handler.selectCount(t_name);
					System.out.println("자~  중복된 레코드 갯수는? " + cnt_tour);

					/* 카테고리명과 여행지명이 있어야 한다. - 애네두개는 기본에용 */
					if (!TextUtils.isEmpty(t_category) & !TextUtils.isEmpty(t_name)) {
						/* 새로 insert 하기 - count=0 일때 insert */
						if (cnt_tour == 0) {
							// Both category and name must be non-empty to reach here; an entry
							// missing either is neither inserted nor updated.
							handler.insertFromXml(t_category, t_name, t_img,
									detail01, detail02, loc, m_img, story,
									t_btn, img_src01, img_src02, img_src03,
									position);

						} else {
							/* 업데이트내용을 가져와서 업데이트 치기 - count>0 일때 */

							if ((!(loc == null))
									& (!(detail01 == ""))
									& (!(detail02 == null))) {

								// The existing row is updated by name, and only when loc and
								// detail02 were present in the entry.
								long cnt = handler.updateFromXml(t_name,
										t_category, t_img, detail01,
										detail02, loc, m_img, story, t_btn,
										img_src01, img_src02, img_src03,
										position);
								System.out.println("XmlParserRemote_Update된 컬럼갯수 = "
										+ cnt);

							}
						}

					}

				}
				try {
					// Each delT child names a tour to delete; the lookup and delete run after each
					// start tag inside Remove.
					if (isRemove) {
						DelTourName = null;
						/** step 2. remove 태그안에 다 돰. **/
						while (parser.next() != XmlPullParser.END_TAG) {
							if (parser.getEventType() != XmlPullParser.START_TAG) {
								continue;
							}
							name = parser.getName();
							// Starts by looking for the delT tag
							if (name.equals("delT")) {
								DelTourName = readText(parser);
							}

							System.out.println("삭제할 여행지 = " + DelTourName);
							long cnt_tour = handler.selectCount(DelTourName);
							System.out.println("자~  삭제할 여행지 갯수는? "
									+ cnt_tour);

							/* 반드시 해당 여행지가 존재해야함!! */
							if (!(cnt_tour == 0) && !(DelTourName.equals(""))) {
								// Deletes only when at least one row with that name exists and the
								// name is not an empty string.
								handler.removeTour(DelTourName);
								System.out.println(DelTourName + "  " + cnt_tour
										+ " 개의 여행지 데이터 삭제완료!");
							}

						}

					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			//테이블 업데이트가 끝났으면 디비를 닫는다
			if(handler!= null)	handler.close();
		}

	}

	// Extracts the text value of the current tag.
	private String readText(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		// Stays "" for an element with no text such as <t_img/>, where next() returns END_TAG at
		// once and the parser stays on it.
		String result = "";
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			// Moves to the element's end tag so callers see the next sibling on their next call;
			// e.g. <loc>abc</loc> gives TEXT "abc", then nextTag lands on </loc>.
			parser.nextTag();
		}
		return result;
	}

	/** 서버에서 읽어온 문서 디비로 저장 **/
	public void xmlParser() {
		// Each flag is true between its field's start and end tags and picks which variable the
		// next TEXT event fills.
		boolean inCategory = false;
		boolean inName = false;
		boolean inImage = false;
		boolean inDetail1 = false;
		boolean inDetail2 = false;
		boolean inLoc = false;
		boolean inMap = false;
		boolean inStory = false;
		boolean inBtn = false;
		boolean inImg01 = false;
		boolean inImg02 = false;
		boolean inImg03 = false;
		boolean inLatlng = false;
		try {
			// Same reuse rule as in xmlParserToDB, but this method reads one fixed address and
			// does no reachability probe.
			if (parser == null) {
				String url = "http://tourguide.example/pusan/xml/pusan_guide_v3.xml"; // 부산정보
				// xml주소
				URL pusan = new URL(url);

				XmlPullParserFactory parserCreator = XmlPullParserFactory
						.newInstance();
				parser = parserCreator.newPullParser();

				parser.setInput(pusan.openStream(), null);
				parserEvent = parser.getEventType();

			}
			handler = new DatabaseHandler(ctx);

			// One entry's fields, kept from its first tag to the end of its Content element.
			String t_category = null;
			String t_name = null;
			String t_img = null;
			String detail01 = null;
			String detail02 = null;
			String loc = null;
			String m_img = null;
			String story = null;
			String t_btn = null;
			String img_src01 = null;
			String img_src02 = null;
			String img_src03 = null;
			String position = null;
			// The current event is handled before advancing, so the event read when the parser was
			// created is processed first.
			while (parserEvent != XmlPullParser.END_DOCUMENT) {

				switch (parserEvent) {

				// Only the listed field names set a flag; any other start tag leaves all flags
				// unchanged.
				case XmlPullParser.START_TAG:
					tag = parser.getName();
					if (tag.compareTo("t_category") == 0)
						inCategory = true;
					else if (tag.equals("t_name"))
						inName = true;
					else if (tag.equals("t_img"))
						inImage = true;
					else if (tag.equals("detail01"))
						inDetail1 = true;
					else if (tag.equals("detail02"))
						inDetail2 = true;
					else if (tag.equals("loc"))
						inLoc = true;
					else if (tag.equals("m_img"))
						inMap = true;
					else if (tag.equals("story"))
						inStory = true;
					else if (tag.equals("t_btn"))
						inBtn = true;
					else if (tag.equals("img_src01"))
						inImg01 = true;
					else if (tag.equals("img_src02"))
						inImg02 = true;
					else if (tag.equals("img_src03"))
						inImg03 = true;
					else if (tag.equals("position"))
						inLatlng = true;
					break;
				// End tags clear their field's flag; the end of a Content element saves the fields
				// gathered since the previous Content.
				case XmlPullParser.END_TAG:
					tag = parser.getName();
					if (tag.compareTo("t_category") == 0)
						inCategory = false;
					else if (tag.equals("t_name"))
						inName = false;
					else if (tag.equals("t_img"))
						inImage = false;
					else if (tag.equals("detail01"))
						inDetail1 = false;
					else if (tag.equals("detail02"))
						inDetail2 = false;
					else if (tag.equals("loc"))
						inLoc = false;
					else if (tag.equals("m_img"))
						inMap = false;
					else if (tag.equals("story"))
						inStory = false;
					else if (tag.equals("t_btn"))
						inBtn = false;
					else if (tag.equals("img_src01"))
						inImg01 = false;
					else if (tag.equals("img_src02"))
						inImg02 = false;
					else if (tag.equals("img_src03"))
						inImg03 = false;
					else if (tag.equals("position"))
						inLatlng = false;
					else if (tag.equals("Content")) {
						/* DB에 중복된 레코드 갯수 */
						long cnt_tour = handler.selectCount(t_name);
						System.out.println("자~  중복된 레코드 갯수는? " + cnt_tour);

						/* 새로 insert 하기 - count=0 일때 insert */
						if (cnt_tour == 0) {
							// Unlike xmlParserToDB there is no check for a non-empty category or
							// name; a row is inserted whenever no row matches the name.
							handler.insertFromXml(t_category, t_name, t_img,
									detail01, detail02, loc, m_img, story, t_btn,
									img_src01, img_src02, img_src03, position);

						} else {

							/* 업데이트내용을 가져와서 업데이트 치기 - count>0 일때 */

							if ((!(loc == null))
									& (!(detail01 == ""))
									& (!(detail02 == null))) {

								handler.updateFromXml(t_name, t_category, t_img,
										detail01, detail02, loc, m_img, story,
										t_btn, img_src01, img_src02, img_src03,
										position);

							}
						}
						// Cleared after saving so an entry that omits a tag does not inherit the
						// previous entry's value.
						t_category = t_name = t_img = detail01 = detail02 = loc = m_img = story = t_btn = img_src01 = img_src02 = img_src03 = position = null;
					}
					break;
				// Only the first set flag in this order receives the text; text outside any listed
				// field, such as whitespace between elements, is assigned to no field.
				case XmlPullParser.TEXT:
					if (inCategory) {
						t_category = parser.getText();
					} else if (inName) {
						t_name = parser.getText();
						System.out.println(t_name);
					} else if (inImage) {
						t_img = parser.getText();
					} else if (inDetail1) {
						detail01 = parser.getText();
					} else if (inDetail2) {
						detail02 = parser.getText();
					} else if (inLoc) {
						loc = parser.getText();
					} else if (inMap) {
						m_img = parser.getText();
					} else if (inStory) {
						story = parser.getText();
						
					} else if (inBtn) {
						t_btn = parser.getText();
					} else if (inImg01) {
						img_src01 = parser.getText();
					} else if (inImg02) {
						img_src02 = parser.getText();
					} else if (inImg03) {
						img_src03 = parser.getText();
					} else if (inLatlng) {
						position = parser.getText();
					}

					System.out.println(t_name);
					System.out.println(img_src01);
					System.out.println(img_src02);
					System.out.println(position);
					break;

				}
				parserEvent = parser.next();
			}
		}
		catch (Exception e) {
			// Any failure, network or parsing, ends the walk here and is only logged; the handler
			// is still closed below.
			Log.e("dd", "Error in network call", e);
		}
		if (handler != null) {
			handler.close();
		}
	}

	// 기본 서버 체크. url 받아서
	private boolean NetTimeOutCheck(String url) {
		// A full GET is sent; the result is true only if a response carrying an entity arrives.
		HttpGet httpget = new HttpGet(url);
		boolean isfind = false;

		// 타임아웃 설정
		final HttpParams httpparemas = new BasicHttpParams();
		// Connection attempts give up after 3000 ms and each socket read waits at most 5000 ms.
		final int ConnManagerTimeout = 3000; // ms - 연결이 딜레이 됬을때
		final int SoTimeout = 5000; // ms - 한번 받을때 딜레이 됬을때
		HttpConnectionParams.setConnectionTimeout(httpparemas,
				ConnManagerTimeout);
		HttpConnectionParams.setSoTimeout(httpparemas, SoTimeout);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpparemas);

		try {
			// The status code is not inspected; any response with an entity counts as reachable.
			HttpResponse response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				isfind = true;
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("+++", "xmlParser -- Network timeout reached!");
		}
		// Runs after both the success and the caught-exception paths, so the client's connections
		// are released either way.
		httpclient.getConnectionManager().shutdown();
		return isfind;
	}

}
