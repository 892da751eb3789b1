package com.telrilin;

/**
 * 积分查询和扣除的结果回调
 */
public interface ScoreCallback {

	/**
	 * @param points 当前积分（扣除之后的余额）
	 */
	public void onPoints(int points);

	/**
	 * 积分不足，未扣除
	 */
	public void onInsufficientPoints();
}
