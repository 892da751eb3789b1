package com.telrilin;

/**
 * The thread that runs an AdLoadTask off the caller's thread.
 */
final class AsyncRunnable extends Thread {

	AsyncRunnable(TelrilinSdk sdk, String threadName, AdLoadTask task) {
		super(task, threadName);
	}
}
