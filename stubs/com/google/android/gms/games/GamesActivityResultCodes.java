// Stand-in for Google Play Games services' GamesActivityResultCodes: the result code with which the
// waiting-room screen says that the player left the room.
package com.google.android.gms.games;

import android.app.Activity;

public final class GamesActivityResultCodes {
	public static final int RESULT_LEFT_ROOM = Activity.RESULT_FIRST_USER + 1;

	private GamesActivityResultCodes() {
	}
}
