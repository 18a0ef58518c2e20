package com.yj.pusantour_en;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**  
 * 네트워크 체크용
 * 네트워크 접속 상태가 불안정하거나 느리게 접속하는 경우
 * 데이터를 받는 단계, 파싱하는 단계에서 시간이 경과하고 지연되는 문제가 발생하므로
 * 타임아웃을 두고 미리 연결 상태를 확인한다.
 */

public class NetworkUtils {

	/**
	 * 네트워크 접속 여부를 체크한다
	 * @param ctx
	 * @return
	 */
	protected static boolean isOnline(Context ctx) {


		// A device without one of the two radios has no info for it; that network counts as not
		// connected.
		boolean result = false;
		try {

			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(
					Context.CONNECTIVITY_SERVICE
					);

			// 모바일 네트워크 접속 상태
			NetworkInfo mobile = cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE
					);

			// 와이파이 네트워크 접속 상태
			NetworkInfo wifi = cm.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI
					);

			// 두 네트워트 중 한곳이라도 연결되어 있으면
			// 사용가능 상태
			if((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
				result = true;
			}
		} catch (NullPointerException e) {

		}

		return result;
	}

	protected static boolean timeOutCheck(String getUrl){ // 특정한 서버 URL 연결 시 응답 여부 파악
		HttpResponse theGoResponse=null;

		// The loop body runs at most once; break lets every exception fall through to return
		// false.
		for (int i = 0; i < 1; i++) {
			DefaultHttpClient theGoConn;
			HttpGet theGet = new HttpGet(getUrl);
			HttpParams theGoParm = new BasicHttpParams();
			// 3000 ms to connect and 5000 ms socket read timeout, so the check gives up after
			// roughly 8 s.
			int timeOutConnection=3000; 
			HttpConnectionParams.setConnectionTimeout(theGoParm, timeOutConnection); // 서버에 연결 시도시간초과 시간이다.
			int timeOutSocket = 5000; // 데이터를 가져오는 시간이다.
			HttpConnectionParams.setSoTimeout(theGoParm, timeOutSocket);
			theGoConn = new DefaultHttpClient(theGoParm);

			try{
				theGoResponse = theGoConn.execute(theGet);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
				break;
			} catch (IOException e) {
			e.printStackTrace();
			Log.e("+++", "site --Network timeout reached!");
			break;
		}
			
			// Any response with a body counts as reachable, whatever its status code. A response
			// with no entity gives false.
			HttpEntity entity = theGoResponse.getEntity();
			theGoConn.getConnectionManager().shutdown();
			if (entity != null) {

			return true;
		}
	}
	return false;

}
	// 네트워크 연결 없을시 알림메세지
	protected static void showNetworkErrorMessage(Context ctx) {

		Resources resource = ctx.getResources();
		String networkErrorMsg = resource.getString(R.string.NetworkError_AlertMessage);

		// The application context is used so the toast does not hold on to the activity.
		Toast.makeText(ctx.getApplicationContext(), networkErrorMsg, Toast.LENGTH_LONG).show();

	}

	// 네트워크 불안정시 알림메세지
	protected static void showNetworkUnstableMsg(Context ctx) {

		Resources resource = ctx.getResources();

		String AlertTitle = resource.getString(R.string.NetworkUnstable_AlertTitle);
		String AlertMessage = resource.getString(R.string.NetworkUnstable_AlertMessage);


		Toast.makeText(ctx.getApplicationContext(), AlertMessage, Toast.LENGTH_LONG).show();

	}

}
