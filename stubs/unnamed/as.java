package unnamed;

/** Plain stand-in for the game's animated texture: a 16x16 RGBA tile that a() steps on. */
public class as
{
    public byte[] a = new byte[1024];
    /** Its texture index. */
    public int b;
    /** Anaglyph colours. */
    public boolean c;
    /** Tile size. */
    public int e = 1;
    /** Ticks between frames. */
    public int f = 1;

    public as(int index)
    {
        b = index;
    }

    public void a()
    {
    }
}
