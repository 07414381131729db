// Stand-in for Google Play Games services' Achievements: unlocked achievements and incremented steps
// kept per player in this process; the achievements screen is a plain Intent carrying that state.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Achievements {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "standin.games.SHOW_ACHIEVEMENTS";
	/** ArrayList<String> of the unlocked achievement ids. */
	public static final String EXTRA_UNLOCKED_IDS = "standin.games.UNLOCKED_IDS";
	/** Bundle: achievement id -> steps incremented so far (int). */
	public static final String EXTRA_STEPS = "standin.games.STEPS";

	private static final Map<String, Set<String>> unlocked = new HashMap<>();
	private static final Map<String, Map<String, Integer>> steps = new HashMap<>();

	public void unlock(GoogleApiClient client, String id) {
		String me = Games.Players.getCurrentPlayerId(client);
		if (me != null) unlocked.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(id);
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		String me = Games.Players.getCurrentPlayerId(client);
		if (me != null) steps.computeIfAbsent(me, k -> new LinkedHashMap<>()).merge(id, numSteps, Integer::sum);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		String me = Games.Players.getCurrentPlayerId(client);
		Bundle stepBundle = new Bundle();
		for (Map.Entry<String, Integer> e : steps.getOrDefault(me, new HashMap<>()).entrySet()) {
			stepBundle.putInt(e.getKey(), e.getValue());
		}
		return new Intent(ACTION_SHOW_ACHIEVEMENTS)
				.putStringArrayListExtra(EXTRA_UNLOCKED_IDS, new ArrayList<>(unlocked.getOrDefault(me, new LinkedHashSet<>())))
				.putExtra(EXTRA_STEPS, stepBundle);
	}
}
