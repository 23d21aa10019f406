/*
 * Holds the screen size in pixels and a virtual canvas 176 units wide, whose height keeps the
 * screen's aspect ratio. The convert methods turn virtual sizes into pixels.
 */
package cybetro.game.dead.and.again.Elements;

public class Val {
	private static float gameWidth;
	private static float gameHeight;
	private static float gameWidthJeu;
	private static float gameHeightJeu;
	
	//Methode qui permet de récuperer les valeurs de la taille de software pour la converser  en defaut(176x132)
    public static void init(float gameW,float gameH){
    	gameWidth=gameW;
    	gameHeight=gameH;
    	gameWidthJeu=176;
    	// Example: a 1760x1080 screen gives 1080/(1760/176)=108, so convertW and convertH both
    	// scale by the same factor of 10.
    	gameHeightJeu=gameHeight/(gameWidth/gameWidthJeu);

    }
    public static float gameW(){ return gameWidth; }
    public static float gameH(){ return gameHeight; }
    public static float centreW(){ return gameWidth/2; }
    public static float centreH(){ return gameHeight/2; }
    public static float convertW(float w) {return (gameWidth*w)/gameWidthJeu;}
    public static float convertH(float h) {return (gameHeight*h)/gameHeightJeu;}
    /**
     * The inverse of convertW: it turns a pixel distance back into virtual units.
     */
    public static float convertDistance(float d) {return (gameWidthJeu*d)/gameW();}
}
