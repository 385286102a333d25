package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's entity renderer; nothing is shown, bound textures are recorded. */
public abstract class bp
{
    /** Every texture bound, in order. */
    public static final List<String> bound = new ArrayList<String>();
    /** Shadow size. */
    public float c;
    protected ah b = ah.a;

    /** Binds a texture, which must be on the class path. */
    protected void a(String texture)
    {
        // A missing texture throws here, while the game's render engine binds its missing-texture
        // image instead.
        if (bp.class.getResource(texture) == null)
        {
            throw new IllegalStateException("No texture " + texture);
        }
        bound.add(texture);
    }

    public abstract void a(rj entity, double x, double y, double z, float yaw, float partial);
}
