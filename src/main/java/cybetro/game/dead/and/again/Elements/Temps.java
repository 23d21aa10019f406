/*
 * Counts ticks of at least 10 ms. up adds at most one per call once that much time has passed, so
 * a 16 ms frame still yields a single tick; init must run first to set the start time.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.utils.TimeUtils;

public class Temps {
	private static long startTime = 0;
	private static int temps;

	public static void init(){
		temps=0;
		startTime = TimeUtils.millis();
	}
	public static void up(){
		if (TimeUtils.timeSinceMillis(startTime)/1000.0f>=0.01f) {
			temps++;
			startTime = TimeUtils.millis();
		}
			
		}
			
	public static int get(){ return temps; }

}
