// Stand-in for Google Play Games services' GamesStatusCodes: the status codes the stand-in room
// callbacks report.
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
	/** Not signed in, unknown invitation or room, or not a member of the room. */
	public static final int STATUS_FAILED = 1;

	private GamesStatusCodes() {
	}
}
