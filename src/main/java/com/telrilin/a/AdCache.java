package com.telrilin.a;

import android.content.Context;

import java.io.File;

/**
 * 广告图片的缓存目录
 */
public final class AdCache {
	private final Context context;
	private final File folder;

	public AdCache(Context context, File folder) {
		this.context = context;
		this.folder = folder;
	}
}
