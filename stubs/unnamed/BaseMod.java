package unnamed;

import java.util.Map;

/** Plain stand-in for ModLoader's mod base class. */
public abstract class BaseMod
{
    public abstract String Version();

    /** Called once the settings are read. */
    public void load()
    {
    }

    /** Puts a renderer for each of the mod's entity classes into the map. */
    public void AddRenderer(Map map)
    {
    }

    /** Draws a block of one of the mod's render model ids; true if it drew. */
    public boolean RenderWorldBlock(cn renderer, wf world, int x, int y, int z, to block, int modelID)
    {
        return false;
    }
}
