package com.telrilin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存的广告列表和已安装积分应用的记录。The list and its version live in files/rent_ads.dat, the
 * install records in the prefs "rent_records" under the package name plus a suffix.
 */
public final class AdManager {
	private final File adsFile;
	private final SharedPreferences records;
	private int version = 0;
	private List<AdInfo> ads = new ArrayList<AdInfo>();

	@SuppressWarnings("unchecked")
	AdManager(Context context) {
		adsFile = new File(context.getFilesDir(), "rent_ads.dat");
		records = context.getSharedPreferences("rent_records", Context.MODE_PRIVATE);
		if (adsFile.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(adsFile));
				try {
					version = in.readInt();
					ads = (List<AdInfo>) in.readObject();
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Logger.error(AdManager.class, e.getMessage());
			} catch (ClassNotFoundException e) {
				Logger.error(AdManager.class, e.getMessage());
			}
		}
	}

	/**
	 * 本地广告列表的版本，保存之前为0
	 */
	public final synchronized int getVersion() {
		return version;
	}

	public final synchronized List<AdInfo> getAds() {
		return new ArrayList<AdInfo>(ads);
	}

	final synchronized void saveAds(int adVersion, List<AdInfo> newAds) {
		version = adVersion;
		ads = new ArrayList<AdInfo>(newAds);
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(adsFile));
			try {
				out.writeInt(version);
				out.writeObject(ads);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.error(AdManager.class, e.getMessage());
		}
	}

	final synchronized void recordInstall(AdRecord record) {
		records.edit().putLong(record.packageName + "_start", record.startDate.getTime())
				.putLong(record.packageName + "_end", record.endDate.getTime())
				.putInt(record.packageName + "_status", record.status)
				.putString(record.packageName + "_memo", record.memo)
				.putInt(record.packageName + "_apkType", record.apkType).commit();
	}

	final synchronized void recordRemoval(String packageName) {
		records.edit().remove(packageName + "_start").remove(packageName + "_end")
				.remove(packageName + "_status").remove(packageName + "_memo")
				.remove(packageName + "_apkType").commit();
	}
}
