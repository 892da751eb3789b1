/*
 * Background worker for push ads, which IntentService runs one intent at a time off the main
 * thread. Mode 0, scheduled by PushReceiver or PushConfig, fetches server settings and refreshes
 * the saved ad list when the server version is newer. It then shows one notification for the next
 * eligible ad and marks it pushed. Mode 2 refreshes the ad list for a given version, and mode 6,
 * sent by PushReceiver after a quick install, reports a click for push ads.
 */
package com.torraro;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.torraro.utils.AdType;
import com.torraro.utils.DownloadActivity;
import com.torraro.utils.DownloadParams;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends IntentService {
	public PushService() {
		super(PushConfig.class.getName());
	}

	/**
	 * 
	 * 获取配置信息
	 * 
	 * @return 连接服务器成功返回pushVer，失败返回-1
	 */
	private int fetchPushConfig() {
		// Stays -1 when the request fails or the body is empty, and -1 is below the stored
		// version's default of 0, so with nothing stored no list refresh follows.
		int pushVer = -1;
		StringBuilder url = new StringBuilder(ServerUrls.getInstance(this).pushConfigUrl);
		url.append(AdHelper.getAppId(this.getApplicationContext()))
				.append("&clientId=")
				.append(AdHelper.getAdsId(this.getApplicationContext()))
				.append("&sid=")
				.append(AdHelper.getChannel(this.getApplicationContext()));

		HttpEntity entity = AdHelper.httpGet(this.getApplicationContext(), url.toString());
		if (entity != null) {
			try {
				String configContent = EntityUtils.toString(entity);
				if (!TextUtils.isEmpty(configContent)) {
					JSONObject json = new JSONObject(configContent);
					// pushVer is read first, so if a later key is missing the version is still
					// returned and the settings already written stay; pushSwitch 0 means enabled.
					pushVer = json.getInt("pushVer");
					PushConfig.getInstance(getApplicationContext()).setPushEnabled(json.getInt("pushSwitch") == 0);
					PushConfig.getInstance(getApplicationContext()).setPushDelay(json.getLong("pushDelay"));
					PushConfig.getInstance(getApplicationContext()).setPushInterval(json.getLong("pushInterval"));
					PushConfig.getInstance(getApplicationContext()).setPushNum(json.getInt("pushNum"));
				}

			} catch (ParseException e) {
				e.printStackTrace();
				Logger.error(PushService.class, e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				Logger.error(PushService.class, e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.error(PushService.class, e.getMessage());
			}
		}

		return pushVer;
	}

	private boolean updatePushAds() {
		// When pushing is disabled the saved list is left unchanged.
		if (!PushConfig.getInstance(getApplicationContext()).isPushEnabled())
			return false;

		HttpEntity entity = AdHelper
				.httpGet(
						this.getApplicationContext(),
						ServerUrls.getInstance(this).updatePushUrl + AdHelper.getAdsId(getApplicationContext())
								+ "&sdk_version=jenfer_3.1.0_R");
		if (entity != null) {
			boolean updated = false;
			try {
				String adsConfigContent = EntityUtils.toString(entity);
				if (!TextUtils.isEmpty(adsConfigContent)) {
					Logger.debug("updatePush:" + adsConfigContent);
					try {
						JSONArray adListArray = new JSONArray(adsConfigContent);
						boolean allGood = true;
						// validate result
						for (int i = 0, len = adListArray.length(); i < len; i++) {
							JSONObject jsonObject = adListArray.getJSONObject(i);
							PushAd pushAd = PushAd.parse(this, jsonObject);
							if (pushAd == null) {
								allGood = false;
								if (PushConfig.isDebug())
									Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
								break;
							}
						}

						if (allGood) {
							FileWriter out = null;
							// The whole server body replaces the file that PushConfig.loadPushAds
							// reads.
							File file = new File(this.getApplicationContext().getFilesDir(), "rent.json");
							out = new FileWriter(file);
							out.write(adsConfigContent);
							out.flush();
							out.close();
							updated = true;
						}
						return updated;

					} catch (JSONException e) {
						e.printStackTrace();
						Logger.error(e.getMessage());
					}

				}
			} catch (ParseException e) {
				e.printStackTrace();
				Logger.error(e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				Logger.error(e.getMessage());
			}
		}
		return false;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// A missing mode defaults to 0, the push run.
			int mode = intent.getIntExtra("mode", 0);
			Logger.debug("onHandleIntent:" + mode);
			if (mode == 0) {
				int pushVer = fetchPushConfig();

				// 更新推送列表
				if (PushConfig.getInstance(getApplicationContext()).getPushVersion() < pushVer) {
					if (updatePushAds())
						PushConfig.getInstance(getApplicationContext()).setPushVersion(pushVer);
				}

				Context context = getApplicationContext();
				if (!PushConfig.getInstance(context).isPushEnabled()) {
					// Clearing the last push time lets the next broadcast pass the interval check
					// immediately.
					PushConfig.getInstance(context).resetLastPushTime();
					return;
				}
				PushAd ad = PushConfig.getInstance(context).nextPushAd();
				if (ad == null) {
					Logger.info("no push ad");
					return;
				}

				NotificationManager notificationManager = (NotificationManager) (context
						.getSystemService(Context.NOTIFICATION_SERVICE));
				int layoutId = -1;
				Random rnd = new Random(System.currentTimeMillis());
				// Picks one of four names, my_push0 to my_push3, and resolves it as a drawable of
				// this package; getIdentifier returns 0 when no such resource exists.
				String cmrPushLayoutId = "my_push" + rnd.nextInt(4);
				layoutId = context.getResources().getIdentifier(cmrPushLayoutId, "drawable", context.getPackageName());
				Notification notification = new Notification(android.R.drawable.sym_action_email, "", 0);
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				if (ad.sound)
					notification.defaults = Notification.DEFAULT_SOUND;
				else
					notification.defaults = 0;
				notification.icon = android.R.drawable.sym_action_email;

				Intent detailIntent = new Intent(context, DownloadActivity.class);
				detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				detailIntent.putExtra("mode", "download");
				detailIntent.putExtra("DownloadParams", new DownloadParams(ad.id, AdType.Push, ad.link, ad.title,
						ad.packageName, ad.points.intValue(), ad.fileName));
				notification.tickerText = ad.title;
				// Using ad.id as both the request code and the notification id gives each ad its
				// own pending intent and notification slot; FLAG_ONE_SHOT lets the intent fire
				// once.
				PendingIntent contentIntent = PendingIntent.getActivity(context, ad.id, detailIntent,
						PendingIntent.FLAG_ONE_SHOT);

				notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle(ad.title).setContentText(ad.memo).setContentIntent(contentIntent).build();

				notificationManager.notify(ad.id, notification);
				Logger.debug("push Id:" + ad.id);
				// Recording the push makes nextPushAd skip this package from now on.
				PushConfig.getInstance(getApplicationContext()).markPushed(ad.packageName);
			} else if (mode == 2) { // updatePushAd
				// The version comes from the intent rather than the server config, and it is
				// stored only if the update succeeds.
				int pushVer = intent.getIntExtra("pushVer", 0);
				Logger.debug("updatePushAd Ver:" + PushConfig.getInstance(getApplicationContext()).getPushVersion()
						+ "/" + pushVer);
				if (updatePushAds()) {
					PushConfig.getInstance(getApplicationContext()).setPushVersion(pushVer);
				}
			} else if (6 == mode) {
				String clickUrl = null;
				int clickId = intent.getIntExtra("adId", 0);
				int type = intent.getIntExtra("type", 0);
				// Only Push ads produce a click URL; other types forwarded by PushReceiver end
				// here without a request.
				if (clickId > 0 && AdType.Push.getValue() == type) {
					clickUrl = ServerUrls.getInstance(this).pushClickUrl + clickId;
				}
				if (!TextUtils.isEmpty(clickUrl)) {
					HttpEntity entity = AdHelper.httpGet(this.getApplicationContext(), clickUrl);
					if (entity != null) {
						try {
							// The response body is read and discarded.
							EntityUtils.toString(entity);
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
