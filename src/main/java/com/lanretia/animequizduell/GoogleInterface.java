/*
 * Contract between the game and a platform backend for sign-in, leaderboards, achievements,
 * invitations, ads, sharing and two-player messages, with DesktopInterface as a stub
 * implementation. Apart from getSignedIn and getHighscore every method returns void, so results
 * they fetch cannot come back through these calls.
 */
package com.lanretia.animequizduell;

public interface GoogleInterface {
	public void Login();
	public void SignIn();
	public void LogOut();
	public boolean getSignedIn();
	public void getScores(String leaderBoardID);
	public void getScoresData(String leaderBoardID);
	public void unlockAchievement(String achievementID);
	public void showAchievement();
	public void incrementAchievement(String achievementID);
	public void goToGame();
	public void startQuickGame();	
	public void InvitePlayers();
	public void showInvitation();
	public void acceptInvitations(String invitationId);
	public void submitScore(long highscore, String leaderBoard);
	public long getHighscore(String leaderBoard);
	/**
	 * The message kind is passed as a NetworkEngine.NetworkMsgType value.
	 */
	public void sendPlayerReady(NetworkEngine.NetworkMsgType playerready);
	public void sendChooseAnime();
	public void sendIAmChoosingAnime();
	public void sendAnimeChoosed(int animeIndex, int q1id, int q2id, int q3id, int q4id, int q5id);
	/**
	 * Boxed Boolean parameters here and in sendUpdateQuestion accept null, unlike the primitive
	 * ints.
	 */
	public void sendTurnFinished(int MatchIndex, Boolean q1, Boolean q2, Boolean q3, Boolean q4, Boolean q5);
	public void sendGiveUp();
	public void callLeaveRoom();
	public void sendUpdateQuestion(int MatchIndex, int index, Boolean answr);
	public void sendNecessaryInformation(int hostRandomNumber, int gameVersion);
	public void showAd(boolean show);
	public void showFullAd(boolean show);
	public void refreshAd();
	public void shareApp();
	public void goToFacebook();
	public void rateApp();
	public void sendAvatarInformation();
	public void getMyHighscore();
}
