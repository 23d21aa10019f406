/*
 * Keeps the current score and the best score in static fields. Each call to augment adds one
 * point, raises the best if needed, and writes star ratings for the current hero card into Saves
 * as the score passes each hundred.
 */
package cybetro.game.dead.and.again.Elements;

public class Score {
	private static int score;
	private static int bestScore;
	
	public static void reset() {
		// Only the running score is cleared; bestScore survives across rounds.
		score=0;
	}
	public static int get() {
		return score;
	}
	public static int getBest() {
		// Takes the saved best when it is higher than the in-memory one, so the result is the
		// maximum of the two; nothing is written back to Saves here.
		if (Saves.getBestScore()>bestScore)
			bestScore=Saves.getBestScore();
		return bestScore;
	}
	public static void augment() {
		// Caps the score at 2999.
		if (score<2999)
			score++;
		if (score>bestScore)
			bestScore=score;
		
		// Only one branch runs per call, and augment adds one point at a time, so each hundred is
		// crossed on its own call. Example: reaching 200 on a card rated 1 star sets it to 2.
		if (score>=500 && Saves.getStars(Saves.getCarteBaseHero())!=5)
			Saves.setStars(Saves.getCarteBaseHero(), 5);
		else if (score>=400 && Saves.getStars(Saves.getCarteBaseHero())<4)
			Saves.setStars(Saves.getCarteBaseHero(), 4);
		else if (score>=300 && Saves.getStars(Saves.getCarteBaseHero())<3)
			Saves.setStars(Saves.getCarteBaseHero(), 3);
		else if (score>=200 && Saves.getStars(Saves.getCarteBaseHero())<2)
			Saves.setStars(Saves.getCarteBaseHero(), 2);
		else if (score>=100 && Saves.getStars(Saves.getCarteBaseHero())<1)
			Saves.setStars(Saves.getCarteBaseHero(), 1);		
	}

}
