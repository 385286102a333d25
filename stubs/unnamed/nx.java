package unnamed;

/** Plain stand-in for the game's tile entity: data kept for one cell. */
public class nx
{
    public int e;
    public int f;
    public int g;
    /** Set once the world has taken it away; it leaves the world's list at the end of the tick. */
    public boolean h;

    /** Writes the name its class was registered under, and its x y z. */
    public void b(my tag)
    {
        tag.a("id", ModLoader.nameOf(ModLoader.tileEntities, getClass()));
        tag.a("x", e);
        tag.a("y", f);
        tag.a("z", g);
    }

    public void a(my tag)
    {
        e = tag.e("x");
        f = tag.e("y");
        g = tag.e("z");
    }
}
