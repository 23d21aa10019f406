/*
 * Keeps the coin count in one static field: augment and augmentCad raise it up to a limit, prices
 * come from Saves, and the dimin methods subtract the price read there.
 */
package cybetro.game.dead.and.again.Elements;

public class Coins {
	private static int coins;
	
	public static void set(int combien){
		coins = combien;
	}
	
	public static int get(){
		return coins;
	}
	
	public static void augment(){
		MusicsSounds.jouerSonCoin();
		
		// The bound keeps the total at most 99990 after adding 10.
		if(coins <= 99999-19){
			coins += 10;
		}
	}
	
	public static void augmentCad(){
		// Above the bound the count is set to 99990; for example 99500 becomes 99990, not 100400.
		if(coins <= 99090){
			coins += 900;
		}else{
			coins = 99990;
		}
	}
	
	public static int getPrixHero(int quel){
		return Saves.getHeroPrice(quel); 
	}
	
	public static int getPrixArme(int quel){
		return Saves.getArmePrice(quel);
	
	}
	
	public static void diminHero(int quel){
		coins -= Saves.getHeroPrice(quel);
	}
	
	public static void diminArme(int quel){
		coins -= Saves.getArmePrice(quel);
	}
}
