package unnamed;

/** Plain stand-in for the game's render manager: where the viewer looks. */
public class ah
{
    public static final ah a = new ah();
    /** Viewer yaw. */
    public float i;
    /** Viewer pitch. */
    public float j;
}
