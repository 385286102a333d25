package unnamed;

/** Plain stand-in for one of the game's kinds of living entity (monster). */
public class go extends kw
{
    public go(et world)
    {
        super(world);
    }
}
