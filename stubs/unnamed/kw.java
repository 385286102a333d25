package unnamed;

/** Plain stand-in for the game's living entity: health, damage, and a tick that falls and moves. */
public class kw extends rj
{
    public int Y = 20;

    public kw(et world)
    {
        super(world);
    }

    public String i()
    {
        return "random.hurt";
    }

    /** Takes damage; at no health left it dies. */
    public boolean a(rj source, int damage)
    {
        // There is no invulnerable time after a hit here, unlike the game.
        Y -= damage;
        if (Y <= 0) L();
        return true;
    }

    public boolean g_()
    {
        return !bc;
    }

    public boolean h_()
    {
        return !bc;
    }

    public void w_()
    {
        super.w_();
        aO -= 0.08D;
        b(aN, aO, aP);
        float friction = aV ? 0.546F : 0.91F;
        aN *= friction;
        aO *= 0.98D;
        aP *= friction;
    }
}
