package unnamed;

/** Plain stand-in for the game's ray hit: a block cell and face, or an entity. */
public class ty
{
    public int b;
    public int c;
    public int d;
    /** The face: 0 bottom, 1 top, 2 -z, 3 +z, 4 -x, 5 +x. */
    public int e;
    public bm f;
    public rj g;

    public ty(int x, int y, int z, int side, bm point)
    {
        b = x;
        c = y;
        d = z;
        e = side;
        f = point;
    }

    public ty(rj entity)
    {
        g = entity;
        f = bm.b(entity.aK, entity.aL, entity.aM);
    }
}
