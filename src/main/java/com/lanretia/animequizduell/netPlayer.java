/*
 * Per-match player record; NetworkEngine holds one for the local player and one for the opponent.
 * The constructor sets the name, participant id and image URL, starts actQuestion at 0 and clears
 * five finished flags. The nine avatar sprite indexes start at 1, and permanentPlayerID stays null
 * until assigned.
 */
package com.lanretia.animequizduell;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class netPlayer {
	public String name;
	public String participantID;
	public String permanentPlayerID; 
	
	public TextureRegion img;
	public String HiResImageUrl;
	public boolean ready;
	public int actQuestion;
	
	public boolean host;
	
	public int INDEX_BASE_SPRITE=1;
	public int INDEX_BROW_SPRITE=1;		
	public int INDEX_CLOTHES_SPRITE=1;
	public int INDEX_EXTRAS_SPRITE=1;
	public int INDEX_EYES_SPRITE=1;
	public int INDEX_HAIR_SPRITE=1;		
	public int INDEX_HATS_SPRITE=1;
	public int INDEX_LIPS_SPRITE=1;
	public int INDEX_NOSE_SPRITE=1;
	public boolean[] finished;
	
	public netPlayer(String name, String participantid, String HiResImageUrl)
	{
		this.name = name;
		this.participantID = participantid;
		this.HiResImageUrl = HiResImageUrl;
		finished = new boolean[5];
		actQuestion = 0;
		for(int i=0;i<5;i++)
		{
			finished[i] = false;
		}
	}
}
