package com.telrilin.b;

/**
 * 广告类型。
 */
public enum AdType {
	Normal(0), Genter(1), AppOffer(2), Recommend(3);

	private final int value;

	private AdType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
