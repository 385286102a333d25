package unnamed;

/** Plain stand-in for the game's block material. */
public class kr
{
    /** Air, the material of an empty cell. */
    public static final kr a = new kr();
    /** Stone and the other solid blocks. */
    public static final kr b = new kr();
    public static final kr f = new kr();
    public static final kr g = new kr();
    /** Portals and signs. */
    public static final kr n = new kr();
}
