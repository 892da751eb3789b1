/*
 * IntentService that, for intents whose mode is 6, sends one GET to a report URL chosen by ad type
 * plus ad ID and then reads and discards the response body. Intents are handled one at a time on
 * the service's worker thread.
 */
package com.telrilin;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

import com.telrilin.b.AdType;

/**
 * 按广告类型请求对应的服务器地址
 * 
 * 
 */
public class TelrilinService extends IntentService {

	public TelrilinService() {
		// The worker thread is named after the TelrilinSdk class rather than this service.
		super(TelrilinSdk.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			int mode = intent.getIntExtra("mode", 0);
			Logger.debug("onHandleIntent:" + mode);
			// Any other mode, including a missing extra, which reads as 0, is ignored.
			if (6 == mode) {
				int adId = intent.getIntExtra("adId", 0);
				int adType = intent.getIntExtra("type", 0);
				String url = null;
				// A positive adId and a known type are both required; otherwise url stays null and
				// no request is made. Example: adId 42 of type AppOffer requests appOfferReportUrl
				// followed by 42.
				if (adId > 0 && adType == AdType.Genter.getValue()) {
					url = ServerConfig.getInstance(this).genterReportUrl + adId;
				} else if (adId > 0 && adType == AdType.AppOffer.getValue()) {
					url = ServerConfig.getInstance(this).appOfferReportUrl + adId;
				} else if (adId > 0 && adType == AdType.Recommend.getValue()) {
					url = ServerConfig.getInstance(this).recommendReportUrl + adId;
				}
				if (!TextUtils.isEmpty(url)) {
					HttpEntity response = NetworkUtils.httpGet(getApplicationContext(),
							url);
					if (response != null) {
						try {
							// The body is read only to consume the response; its content is not
							// used.
							EntityUtils.toString(response);
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
