package com.telrilin;

/**
 * 提供OfferemSdk初始化的结果回调
 * 
 * 
 */
public interface OnResultListener {
	/**
	 * 获取服务器返回结果
	 * 
	 * @param result
	 *            返回结果代码分别是：0表示有新版本，1表示已是最新版本，2表示网络不可用，3表示请求失败.
	 */
	public void onResult(int result);
}
