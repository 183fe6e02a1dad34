/**
 * A moving entity: where it stands and faces, its animations, and the spot effect on it. Animation
 * and effect ids are -1 while there is none.
 */
public abstract class Mob extends Renderable {

	public int x;
	public int y;
	public int orientation;
	public int modelHeight;
	public int standAnimation = -1;
	public int turnAnimation = -1;
	public int walkAnimation = -1;
	public int turnAroundAnimation = -1;
	public int turnRightAnimation = -1;
	public int turnLeftAnimation = -1;
	public int runAnimation = -1;
	public int animation = -1;
	public int animationDelay;
	/**
	 * With tweening, the pose blends from animationFrame toward animationNextFrame, animationCycle
	 * ticks into the current frame's length.
	 */
	public int animationFrame;
	public int animationNextFrame;
	public int animationCycle;
	public int movementAnimation = -1;
	public int movementFrame;
	public int movementNextFrame;
	public int movementCycle;
	public int spotAnimId = -1;
	public int spotAnimFrame;
	public int spotAnimNextFrame;
	public int spotAnimCycle;
	public int spotAnimHeight;

	/**
	 * SceneLoc reports true once it has been decoded.
	 */
	public abstract boolean isReady();
}
