// Stand-in for Google Play Games services' OnInvitationReceivedListener: told of invitations that
// arrive for the signed-in player and of invitations withdrawn (the inviter's room closed).
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
	void onInvitationReceived(Invitation invitation);

	void onInvitationRemoved(String invitationId);
}
