package com.lanretia.animequizduell;

public class DesktopInterface implements GoogleInterface{
	
	/**
	 * Set by Login and cleared by LogOut; it starts false, so getSignedIn reports signed out until
	 * Login runs. SignIn does not touch it, so calling SignIn alone never makes getSignedIn return
	 * true.
	 */
	boolean loggedIn=false;
	@Override
	public void Login() {loggedIn=true;}
	@Override
	public void LogOut() {loggedIn=false;}
	@Override
	public boolean getSignedIn()
	{
		return loggedIn;
	}
	@Override
	public void getScores(String leaderBoardID)
	{
		System.out.println("Desktop: getScores()");
	}
	@Override
	public void getScoresData(String leaderBoardID)
	{
		System.out.println("Desktop: getScoresData()");
	}
	@Override
	public void unlockAchievement(String achievementID){}
	@Override
	public void showAchievement(){}
	@Override
	public void incrementAchievement(String achievementID){}
	@Override
	public void startQuickGame(){}

	@Override
	public void InvitePlayers() {
	}

	@Override
	public void SignIn() {
	}

	@Override
	public void goToGame() {
	}

	@Override
	public void shareApp() {
	}

	@Override
	public void acceptInvitations(String invitationId) {
	}

	@Override
	public void showInvitation() {
	}

	@Override
	public void submitScore(long highscore, String leaderBoard) {
	}

	@Override
	public long getHighscore(String leaderBoard) {
		// Nothing is stored on desktop, so every leaderboard name yields a highscore of 0.
		return 0;
	}

	@Override
	public void sendPlayerReady(NetworkEngine.NetworkMsgType playerready) {
	}

	@Override
	public void sendChooseAnime() {
	}

	@Override
	public void sendAnimeChoosed(int animeIndex, int q1id, int q2id,
			int q3id, int q4id, int q5id) {
	}

	@Override
	public void sendTurnFinished(int MatchIndex,Boolean q1, Boolean q2, Boolean q3, Boolean q4,
			Boolean q5) {
	}

	@Override
	public void sendGiveUp() {
	}

	@Override
	public void callLeaveRoom() {
	}

	@Override
	public void sendUpdateQuestion(int MatchIndex, int index, Boolean answr) {
	}


	@Override
	public void sendIAmChoosingAnime() {
	}

	@Override
	public void sendNecessaryInformation(int hostRandomNumber,
			int gameVersion) {
	}

	@Override
	public void showAd(boolean show) {
	}

	@Override
	public void showFullAd(boolean show) {
	}

	@Override
	public void refreshAd() {
	}

	@Override
	public void goToFacebook() {
	}

	@Override
	public void rateApp() {
	}

	@Override
	public void sendAvatarInformation() {
	}

	@Override
	public void getMyHighscore() {
	}

}
