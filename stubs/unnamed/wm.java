package unnamed;

/** Plain stand-in for one of the game's other kinds of entity, which the mod's code tests for. */
public class wm extends rj
{
    public wm(et world)
    {
        super(world);
    }
}
