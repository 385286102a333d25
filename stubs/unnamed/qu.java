package unnamed;

/** Plain stand-in for the game's block with a tile entity: added puts it, removed takes it. */
public abstract class qu extends to
{
    protected qu(int id, int texture, kr material)
    {
        super(id, texture, material);
    }

    protected abstract nx a_();

    public void e(et world, int x, int y, int z)
    {
        super.e(world, x, y, z);
        world.a(x, y, z, a_());
    }

    public void b(et world, int x, int y, int z)
    {
        super.b(world, x, y, z);
        world.p(x, y, z);
    }
}
