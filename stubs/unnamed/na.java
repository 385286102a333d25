package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's tessellator: it records the vertices of each finished draw. */
public class na
{
    public static final na a = new na();
    /** Every vertex drawn: x, y, z, u, v, and the colour's red part. */
    public final List<double[]> drawn = new ArrayList<double[]>();
    private final List<double[]> pending = new ArrayList<double[]>();
    private float red = 1.0F;

    public void b()
    {
        pending.clear();
    }

    public void a()
    {
        drawn.addAll(pending);
        pending.clear();
    }

    public void a(float r, float g, float b)
    {
        red = r;
    }

    /**
     * Ignores the normal, which the game's tessellator would set.
     */
    public void b(float x, float y, float z)
    {
    }

    public void a(double x, double y, double z, double u, double v)
    {
        pending.add(new double[] {x, y, z, u, v, red});
    }
}
