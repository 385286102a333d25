package unnamed;

/** Plain stand-in for the game's nether dimension; a world whose field o holds one is in the nether. */
public class uw
{
}
