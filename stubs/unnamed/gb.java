package unnamed;

/** Plain stand-in for the game's item: an id (256 above its index), icon, stack size and hooks. */
public class gb
{
    public static final gb[] c = new gb[32000];
    public final int bo;
    public int be = 64;
    public int bf;
    private int bg;
    private boolean bh;
    private String bi;

    public gb(int index)
    {
        bo = 256 + index;
        if (c[bo] != null)
        {
            throw new IllegalArgumentException("Item id " + bo + " is taken by " + c[bo]);
        }
        c[bo] = this;
        is.E[bo] = new yr(16908288 + bo, "stat.useItem." + bo);
        bi = "item." + bo;
    }

    public gb a(String name)
    {
        bi = "item." + name;
        return this;
    }

    public void e(int maxDamage)
    {
        bg = maxDamage;
    }

    public void a(boolean hasKinds)
    {
        bh = hasKinds;
    }

    public int a(int damage)
    {
        return bf;
    }

    public int b(int damage)
    {
        return 0;
    }

    public String a(ii stack)
    {
        return bi;
    }

    /** Used on the side of the block at x, y, z. */
    public boolean a(ii stack, gh player, et world, int x, int y, int z, int side)
    {
        return false;
    }

    /** Right click. */
    public ii a(ii stack, et world, gh player)
    {
        return stack;
    }
}
