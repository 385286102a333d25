package unnamed;

/** Plain stand-in for the game's stat list: the use counter of each item id. */
public class is
{
    public static final yr[] E = new yr[32000];
}
