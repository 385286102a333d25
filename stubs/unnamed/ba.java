package unnamed;

/** Plain stand-in for one of the game's kinds of living entity (animal). */
public class ba extends kw
{
    public ba(et world)
    {
        super(world);
    }
}
