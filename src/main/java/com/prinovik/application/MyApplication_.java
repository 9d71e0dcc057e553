/*
 * Subclass that stores itself in a static field at the start of onCreate, before the parent's
 * startup, so getInstance can return it from then on.
 */
package com.prinovik.application;

public final class MyApplication_ extends MyApplication {
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	public static void setInstance(MyApplication instance) {
		MyApplication_.instance = instance;
	}

	@Override
	public void onCreate() {
		instance = this;
		this.initialize();

		super.onCreate();
	}

	private void initialize() {
	}
}
