package unnamed;

/** Plain stand-in for the game's maths helper. */
public class hy
{
    public static float a(float f)
    {
        // Exact Math.sin, not the game's table of sines.
        return (float)Math.sin(f);
    }

    public static float b(float f)
    {
        return (float)Math.cos(f);
    }

    public static float a(double d)
    {
        return (float)Math.sqrt(d);
    }

    public static int b(double d)
    {
        return (int)Math.floor(d);
    }

    public static int d(double d)
    {
        return (int)Math.floor(d);
    }
}
