package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Plain stand-in for the game's player: its counters, achievements and arm swings. */
public class gh extends kw
{
    public final Map<yr, Integer> counters = new HashMap<yr, Integer>();
    public final Set<yr> achievements = new HashSet<yr>();
    public int swings;

    public gh(et world)
    {
        super(world);
        bd = 1.62F;
        b(0.6F, 1.8F);
    }

    public void a(yr stat, int amount)
    {
        counters.merge(stat, amount, Integer::sum);
    }

    public void a(yr achievement)
    {
        achievements.add(achievement);
    }

    public void K()
    {
        swings++;
    }
}
