package com.lanretia.animequizduell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Random;

import com.lanretia.animequizduell.MainClass.Anime;

/**
 * All quiz questions, read from questions.txt beside this class (UTF-8, one question a line,
 * tab-separated: anime, id, version, rightQuestion, question, ans1-ans4). It is read through the
 * class loader because MainClass creates the database in its constructor, before libGDX has set
 * Gdx.files.
 */
public class QuestionDatabase {

	private final EnumMap<Anime, ArrayList<Question>> questions = new EnumMap<Anime, ArrayList<Question>>(Anime.class);
	private final Random random = new Random();

	public QuestionDatabase()
	{
		for (Anime anime : Anime.values())
			questions.put(anime, new ArrayList<Question>());

		InputStream in = QuestionDatabase.class.getResourceAsStream("questions.txt");
		if (in == null)
			throw new IllegalStateException("questions.txt not found on the class path");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// skip empty lines and comments
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\t");
				if (f.length != 9)
					throw new IllegalStateException("questions.txt: 9 fields expected: " + line);
				Anime anime = Anime.valueOf(f[0]);
				questions.get(anime).add(new Question(anime, f[4], f[5], f[6], f[7], f[8],
						Integer.parseInt(f[3]), Integer.parseInt(f[1]), Integer.parseInt(f[2])));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A random question of the anime, not asked yet, with a version of at most version; it is
	 * marked asked. When all of them were asked they start over. Null only when the anime has no
	 * question up to that version (Random has none).
	 */
	public Question getQuestion(Anime anime, int version)
	{
		ArrayList<Question> allowed = new ArrayList<Question>();
		ArrayList<Question> open = new ArrayList<Question>();
		for (Question q : questionsOf(anime)) {
			if (q.version <= version) {
				allowed.add(q);
				if (!q.alreadyAsked)
					open.add(q);
			}
		}
		if (allowed.isEmpty())
			return null;

		// all asked: start over
		if (open.isEmpty()) {
			for (Question q : allowed)
				q.alreadyAsked = false;
			open = allowed;
		}

		Question q = open.get(random.nextInt(open.size()));
		q.alreadyAsked = true;
		return q;
	}

	/**
	 * The question of the anime with that id, marked asked, or null when there is none.
	 */
	public Question getQuestionByID(Anime anime, int id)
	{
		for (Question q : questionsOf(anime)) {
			if (q.id == id) {
				q.alreadyAsked = true;
				return q;
			}
		}
		return null;
	}

	/**
	 * The id of a question drawn as getQuestion draws it (so it is marked asked): the five calls of
	 * an online round give five different ids, and the round's end resets the anime. 0 when the
	 * anime has no question up to that version; the game then draws with getQuestion.
	 */
	public int getRandomQuestionID(Anime anime, int version)
	{
		Question q = getQuestion(anime, version);
		return q == null ? 0 : q.id;
	}

	public void resetQuestions(Anime anime)
	{
		for (Question q : questionsOf(anime))
			q.alreadyAsked = false;
	}

	public void resetAllQuestions()
	{
		for (Anime anime : Anime.values())
			resetQuestions(anime);
	}

	private ArrayList<Question> questionsOf(Anime anime)
	{
		// null (no anime chosen yet) has no questions
		return anime == null ? new ArrayList<Question>() : questions.get(anime);
	}
}
