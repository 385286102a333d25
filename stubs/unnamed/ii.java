package unnamed;

/** Plain stand-in for the game's item stack: count, item id and damage. */
public class ii
{
    public int a;
    public int c;
    private int d;

    public ii(int id, int count, int damage)
    {
        c = id;
        a = count;
        d = damage;
    }

    public int i()
    {
        return d;
    }
}
