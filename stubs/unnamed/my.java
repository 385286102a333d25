package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for the game's tag compound: named bytes, shorts and ints. A missing name reads 0. */
public class my
{
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public void a(String name, byte value)
    {
        tags.put(name, value);
    }

    public void a(String name, short value)
    {
        tags.put(name, value);
    }

    public void a(String name, int value)
    {
        tags.put(name, value);
    }

    public byte c(String name)
    {
        return tags.containsKey(name) ? (Byte)tags.get(name) : 0;
    }

    public short d(String name)
    {
        return tags.containsKey(name) ? (Short)tags.get(name) : 0;
    }

    public int e(String name)
    {
        return tags.containsKey(name) ? (Integer)tags.get(name) : 0;
    }
}
