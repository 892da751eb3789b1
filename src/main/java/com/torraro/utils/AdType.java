package com.torraro.utils;

/**
 * 广告类型。Normal is 0, the value PushReceiver writes when it resets a record.
 */
public enum AdType {
	Normal(0), Push(1);

	private final int value;

	private AdType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
