package unnamed;

/** Plain stand-in for one of the game's other kinds of entity, which the mod's code tests for. */
public class gz extends rj
{
    public gz(et world)
    {
        super(world);
    }
}
