package com.telrilin.download;

/**
 * 广告类型。The values are the ones com.telrilin.b.AdType writes: keep the two equal.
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
