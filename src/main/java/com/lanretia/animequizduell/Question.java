/*
 * Plain data record for one quiz question: its anime, question text, four answer strings,
 * rightQuestion value, id and version, plus an alreadyAsked flag that starts false for each new
 * instance.
 */
package com.lanretia.animequizduell;

public class Question {

	public MainClass.Anime anime;
	public String question;
	public String ans1, ans2, ans3, ans4;
	public int rightQuestion;
	public int id;
	public int version;
	public boolean alreadyAsked = false;
	
	public Question(MainClass.Anime anime, String question, String ans1, String ans2, String ans3, String ans4, int rightQuestion, int id, int version)
	{
		this.anime = anime;
		this.question = question;
		this.ans1 = ans1;
		this.ans2 = ans2;
		this.ans3 = ans3;
		this.ans4 = ans4;
		this.rightQuestion = rightQuestion;
		this.id = id;
		this.version = version;
	}
}
