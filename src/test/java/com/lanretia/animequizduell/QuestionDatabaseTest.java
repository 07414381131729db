/*
 * Checks how QuestionDatabase hands out questions: getQuestion(anime, version) gives each question
 * of an anime once and then starts a new round; below an anime's first version it gives null;
 * getQuestionByID finds questions by id; the two reset methods clear alreadyAsked flags;
 * getRandomQuestionID gives distinct ids. Every draw marks its question as asked, so the order of
 * calls within a test decides the results.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.lanretia.animequizduell.MainClass.Anime;

public class QuestionDatabaseTest {

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test starts with a fresh
	 * database in which no question has been asked.
	 */
	private final QuestionDatabase qdb = new QuestionDatabase();

	// Draws until the first repeat and returns the questions drawn before it: one full round.
	private List<Question> drawOneRound(Anime anime)
	{
		List<Question> round = new ArrayList<Question>();
		Set<Integer> ids = new HashSet<Integer>();
		Question q;
		// The loop stops at the first id the set already holds. A repeat only comes once every
		// question has been drawn, so the list holds each question exactly once. Version 10 is the
		// highest version these tests use.
		while (ids.add((q = qdb.getQuestion(anime, 10)).id))
			round.add(q);
		return round;
	}

	@Test
	public void everyAnimeHasFiveWellFormedQuestions()
	{
		for (Anime anime : Anime.values()) {
			// Random is skipped; the lookup test expects it to find no question by ID.
			if (anime == Anime.Random)
				continue;
			List<Question> all = drawOneRound(anime);
			assertTrue(anime + " has " + all.size(), all.size() >= 5);
			for (Question q : all) {
				assertTrue(q.id > 0);
				// rightQuestion must name one of the four answers, numbered 1 to 4.
				assertTrue(q.rightQuestion >= 1 && q.rightQuestion <= 4);
				assertFalse(q.question.isEmpty() || q.ans1.isEmpty() || q.ans2.isEmpty() || q.ans3.isEmpty() || q.ans4.isEmpty());
				// a duplicate id would find the other question
				assertSame(q, qdb.getQuestionByID(anime, q.id));
			}
		}
	}

	@Test
	public void noRepeatUntilUsedUpThenStartOver()
	{
		Set<Integer> first = new HashSet<Integer>();
		Question q;
		// The empty body keeps drawing until an id repeats. q is then the first question of the
		// second round.
		while (first.add((q = qdb.getQuestion(Anime.Naruto, 10)).id))
			;
		// q repeats, so the second round has begun: its rest are the same questions once more
		Set<Integer> second = new HashSet<Integer>();
		second.add(q.id);
		// Counting starts at 1 because q is already in the set. For a round of 5, q and 4 more
		// draws must all be new ids.
		for (int i = 1; i < first.size(); i++)
			assertTrue(second.add(qdb.getQuestion(Anime.Naruto, 10).id));
		// Equal sets show that the second round asks exactly the questions of the first.
		assertEquals(first, second);
	}

	@Test
	public void versionFilter()
	{
		// First version of each anime: index i of getAnimeByID(getAnimeArrayIndexByID(i + 1)) is in
		// from the first version whose animeVersionKombination count exceeds i.
		EnumMap<Anime, Integer> since = new EnumMap<Anime, Integer>(Anime.class);
		// since holds, for each anime, the lowest version that has questions for it; these seven
		// have questions from version 1.
		for (Anime a : new Anime[] { Anime.OnePiece, Anime.Naruto, Anime.AttackOnTitan, Anime.FairyTail, Anime.Bleach, Anime.Dragonball, Anime.Conan })
			since.put(a, 1);
		since.put(Anime.DeathNote, 2);
		since.put(Anime.Digimon, 3);
		since.put(Anime.YuGiOh, 5);
		since.put(Anime.CodeGeass, 6);
		since.put(Anime.SwordArtOnline, 6);
		since.put(Anime.Elfenlied, 7);
		since.put(Anime.Pokemon, 7);
		since.put(Anime.SuperKickers2006, 7);
		since.put(Anime.InuYasha, 9);
		for (Anime a : new Anime[] { Anime.Beyblade, Anime.HunterXHunter, Anime.KurokoNoBasuke, Anime.GuiltyCrown })
			since.put(a, 10);

		for (Anime anime : since.keySet()) {
			for (int version = 1; version <= 10; version++) {
				Question q = qdb.getQuestion(anime, version);
				// For example, DeathNote gives null at version 1, and from version 2 to 10 it
				// gives a question whose own version is no newer than the one asked for.
				if (version < since.get(anime)) {
					assertNull(anime + " in version " + version, q);
				} else {
					assertNotNull(anime + " in version " + version, q);
					assertTrue(q.version <= version);
				}
			}
		}
	}

	@Test
	public void getQuestionByIDFindsTheQuestion()
	{
		Question q = qdb.getQuestion(Anime.Conan, 10);
		// assertSame shows that the lookup returns the same object that was drawn.
		assertSame(q, qdb.getQuestionByID(Anime.Conan, q.id));
	}

	@Test
	public void unknownIDGivesNull()
	{
		// Both an id that no Conan question has and any id under Random give null.
		assertNull(qdb.getQuestionByID(Anime.Conan, 99999));
		assertNull(qdb.getQuestionByID(Anime.Random, 1));
	}

	@Test
	public void resetQuestionsAndResetAllQuestions()
	{
		Question bleach = qdb.getQuestion(Anime.Bleach, 10);
		Question pokemon = qdb.getQuestion(Anime.Pokemon, 10);
		// Drawing a question sets alreadyAsked on that question object.
		assertTrue(bleach.alreadyAsked && pokemon.alreadyAsked);

		qdb.resetQuestions(Anime.Bleach);
		// resetQuestions clears only the anime it is given, so Pokemon keeps its flag.
		assertFalse(bleach.alreadyAsked);
		assertTrue(pokemon.alreadyAsked);

		Question bleach2 = qdb.getQuestion(Anime.Bleach, 10);
		// resetAllQuestions clears the flags of every anime.
		qdb.resetAllQuestions();
		assertFalse(bleach2.alreadyAsked);
		assertFalse(pokemon.alreadyAsked);
	}

	@Test
	public void fiveRandomQuestionIDsAreDifferent()
	{
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 5; i++) {
			// Each id must also be found by getQuestionByID. The first test shows GuiltyCrown has
			// at least five questions, so five distinct ids are possible.
			int id = qdb.getRandomQuestionID(Anime.GuiltyCrown, 10);
			assertNotNull(qdb.getQuestionByID(Anime.GuiltyCrown, id));
			ids.add(id);
		}
		assertEquals(5, ids.size());
	}
}
