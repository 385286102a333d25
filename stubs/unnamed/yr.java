package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's stat: a counter or an achievement, kept by the player. */
public class yr
{
    /** Every registered stat. */
    public static final List<yr> a = new ArrayList<yr>();
    public final int e;
    public final String f;

    public yr(int id, String name)
    {
        e = id;
        f = name;
    }

    /** Registers this stat. */
    public yr g()
    {
        a.add(this);
        return this;
    }
}
