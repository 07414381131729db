// Stand-in for Google Analytics' EasyTracker: one tracker per process that records the activities
// reported as started and stopped, in order, for anyone to read.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();

	private final List<Activity> started = new ArrayList<>();
	private final List<Activity> stopped = new ArrayList<>();

	private EasyTracker() {
	}

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void activityStart(Activity activity) {
		started.add(activity);
	}

	public void activityStop(Activity activity) {
		stopped.add(activity);
	}

	/** Activities reported by activityStart, oldest first. */
	public List<Activity> getStartedActivities() {
		return started;
	}

	/** Activities reported by activityStop, oldest first. */
	public List<Activity> getStoppedActivities() {
		return stopped;
	}
}
