package com.lanretia.animequizduell;

public class NetworkEngine {
	
	// for ME (this instance)
	public boolean bConnected = false;
	public boolean bMultiplayer = false;
	public boolean bInvitation = false;
	public NetworkGameState netGameState = NetworkGameState.MATCH;
	/**
	 * Both players start with an empty name, participant id and image URL.
	 */
	public netPlayer playerME = new netPlayer("","","");
	public netPlayer opponent = new netPlayer("","","");
	
	// NETWORK ENUMs
	public enum NetworkMsgType {
		PLAYERREADY,	//Player ready to play
		STARTGAME,
		CHOOSEANIME,
		ANIMECHOOSED,
		TURNFINISHED,
		GIVEUP,
		UPDATEQUESTION,
		WAEHLTANIME,
		NECESSARYINFOS,	//Telling Opponent necessary Infos for this game
		AVATARINFOS,	//Telling Opponent necessary Avatarinfos for this game
		TEMP1,
		TEMP2,
		TEMP3,
		TEMP4,
		TEMP5,
		TEMP6,
		TEMP7;
		
		/**
		 * The value is used directly as an ordinal. Inserting or reordering constants changes the
		 * meaning of every received number. Values outside the range throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public static NetworkMsgType convert(int value) {
	        return NetworkMsgType.values()[value];
	    }
	}
	
	public enum NetworkGameState {
		WAITING,
		MATCH,
		ONTURN
	}
}
