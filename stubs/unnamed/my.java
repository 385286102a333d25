package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the game's tag compound: named bytes, shorts, ints, doubles, strings and
 * lists of compounds. A missing number reads 0, anything else null.
 */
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

    public void a(String name, double value)
    {
        tags.put(name, value);
    }

    public void a(String name, String value)
    {
        tags.put(name, value);
    }

    public void a(String name, List<my> value)
    {
        tags.put(name, value);
    }

    public double h(String name)
    {
        return tags.containsKey(name) ? (Double)tags.get(name) : 0;
    }

    public String i(String name)
    {
        // A missing string gives null in this stub, where the game's compound gives an empty
        // string.
        return (String)tags.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<my> l(String name)
    {
        return (List<my>)tags.get(name);
    }
}
