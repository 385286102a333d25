package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Plain stand-in for the game's world: a grid of block ids and metadata (y 0-127), tile entities,
 * entities and scheduled block ticks. Sounds, particles and dropped items are recorded, so a run
 * can read them. tick() runs one game tick.
 */
public class et implements wf
{
    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    /** Loaded tile entities; a removed one leaves this list when the tick ends. */
    public List c = new ArrayList();
    /** Its dimension: a uw in the nether. */
    public Object o = new Object();
    /** Client of a server. */
    public boolean v;
    public Random bq = new Random();
    public final List<rj> entities = new ArrayList<rj>();
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> particles = new ArrayList<String>();
    public final List<ii> drops = new ArrayList<ii>();
    public long time;
    private final Map<Long, int[]> cells = new HashMap<Long, int[]>();
    private final Map<Long, nx> tiles = new HashMap<Long, nx>();
    private final List<int[]> scheduled = new ArrayList<int[]>();

    private static long key(int x, int y, int z)
    {
        return ((long)(x + (1 << 25)) << 33) | ((long)(z + (1 << 25)) << 7) | y;
    }

    public int a(int x, int y, int z)
    {
        int[] cell = cells.get(key(x, y, z));
        return y < 0 || y >= 128 || cell == null ? 0 : cell[0];
    }

    public int e(int x, int y, int z)
    {
        int[] cell = cells.get(key(x, y, z));
        return y < 0 || y >= 128 || cell == null ? 0 : cell[1];
    }

    public nx b(int x, int y, int z)
    {
        return tiles.get(key(x, y, z));
    }

    public boolean e(int x, int y, int z, int id)
    {
        return b(x, y, z, id, 0);
    }

    /**
     * Sets a cell and tells its neighbours. The new id is stored first; then, when the id changes,
     * the old block's b() runs and the new block's e().
     */
    public boolean b(int x, int y, int z, int id, int meta)
    {
        int old = a(x, y, z);
        if (y < 0 || y >= 128 || (old == id && e(x, y, z) == meta))
        {
            return false;
        }
        if (id == 0) cells.remove(key(x, y, z));
        else cells.put(key(x, y, z), new int[] {id, meta & 15});
        if (old != id)
        {
            if (old > 0) to.m[old].b(this, x, y, z);
            if (id > 0) to.m[id].e(this, x, y, z);
        }
        h(x, y, z, id);
        return true;
    }

    public void c(int x, int y, int z, int meta)
    {
        d(x, y, z, meta);
    }

    public void d(int x, int y, int z, int meta)
    {
        int[] cell = cells.get(key(x, y, z));
        if (cell != null) cell[1] = meta & 15;
    }

    /** Schedules the tick of block id at x, y, z after delay ticks; one at a time for a cell and id. */
    public void c(int x, int y, int z, int id, int delay)
    {
        for (int[] t : scheduled)
        {
            if (t[0] == x && t[1] == y && t[2] == z && t[3] == id) return;
        }
        scheduled.add(new int[] {x, y, z, id, (int)time + delay});
    }

    public void a(int x, int y, int z, nx tile)
    {
        p(x, y, z);
        tile.e = x;
        tile.f = y;
        tile.g = z;
        tile.h = false;
        tiles.put(key(x, y, z), tile);
        c.add(tile);
    }

    /** Takes the tile entity away at once; it leaves the list c when the tick ends. */
    public void p(int x, int y, int z)
    {
        nx tile = tiles.remove(key(x, y, z));
        if (tile != null) tile.h = true;
    }

    /** A solid full cube is there. */
    public boolean g(int x, int y, int z)
    {
        int id = a(x, y, z);
        return id > 0 && to.m[id].a() && to.m[id].b();
    }

    public kr f(int x, int y, int z)
    {
        int id = a(x, y, z);
        return id == 0 ? kr.a : to.m[id].bA;
    }

    /** The cell gets power from a neighbour. */
    public boolean q(int x, int y, int z)
    {
        for (int side = 0; side < 6; side++)
        {
            int nx = x + SIDES[side][0], ny = y + SIDES[side][1], nz = z + SIDES[side][2];
            int id = a(nx, ny, nz);
            if (id > 0 && to.m[id].b(this, nx, ny, nz, side)) return true;
        }
        return false;
    }

    /** Tells the six neighbours that the block at x, y, z changed to id. */
    public void h(int x, int y, int z, int id)
    {
        for (int[] s : SIDES)
        {
            int n = a(x + s[0], y + s[1], z + s[2]);
            if (n > 0) to.m[n].a(this, x + s[0], y + s[1], z + s[2], id);
        }
    }

    /** Block id may be placed at x, y, z: the cell is empty or replaceable, and the block agrees. */
    public boolean a(int id, int x, int y, int z, boolean ignored)
    {
        int cur = a(x, y, z);
        // The boolean flag is ignored, and entities in the way are never checked, unlike the
        // game's placement test.
        boolean free = cur == 0 || f(x, y, z) == kr.f || f(x, y, z) == kr.g || cur == to.aS.bl;
        return free && id > 0 && y >= 0 && y < 128 && to.m[id].a(this, x, y, z);
    }

    public void a(rj entity, String sound, float volume, float pitch)
    {
        sounds.add(sound);
    }

    public void a(double x, double y, double z, String sound, float volume, float pitch)
    {
        sounds.add(sound);
    }

    public void a(String particle, double x, double y, double z, double vx, double vy, double vz)
    {
        particles.add(particle);
    }

    public boolean b(rj entity)
    {
        entity.aG = this;
        entities.add(entity);
        return true;
    }

    /** Entities whose boxes meet box, but not the one given. */
    public List b(rj except, eg box)
    {
        List<rj> found = new ArrayList<rj>();
        for (rj e : entities)
        {
            if (e != except && box.a(e.aU)) found.add(e);
        }
        return found;
    }

    /** The collision boxes of the blocks that meet box. */
    public List<eg> a(eg box)
    {
        List<eg> found = new ArrayList<eg>();
        for (int x = hy.b(box.a); x <= hy.b(box.d); x++)
            for (int y = hy.b(box.b); y <= hy.b(box.e); y++)
                for (int z = hy.b(box.c); z <= hy.b(box.f); z++)
                {
                    int id = a(x, y, z);
                    eg b = id > 0 ? to.m[id].f(this, x, y, z) : null;
                    if (b != null && box.a(b)) found.add(b);
                }
        return found;
    }

    public ty a(bm from, bm end)
    {
        return a(from, end, false);
    }

    /** The nearest selection box that the segment meets; with liquids, water and lava cells too. */
    public ty a(bm from, bm end, boolean liquids)
    {
        ty best = null;
        for (int x = hy.b(Math.min(from.a, end.a)); x <= hy.b(Math.max(from.a, end.a)); x++)
            for (int y = hy.b(Math.min(from.b, end.b)); y <= hy.b(Math.max(from.b, end.b)); y++)
                for (int z = hy.b(Math.min(from.c, end.c)); z <= hy.b(Math.max(from.c, end.c)); z++)
                {
                    int id = a(x, y, z);
                    if (id == 0) continue;
                    kr m = f(x, y, z);
                    eg box = liquids && (m == kr.f || m == kr.g) ? new eg(x, y, z, x + 1, y + 1, z + 1) : to.m[id].d(this, x, y, z);
                    ty hit = box == null ? null : box.a(from, end);
                    if (hit != null && (best == null || from.c(hit.f) < from.c(best.f)))
                    {
                        hit.b = x;
                        hit.c = y;
                        hit.d = z;
                        best = hit;
                    }
                }
        return best;
    }

    /** One game tick: entities, then the block ticks that are due; removed tile entities leave c. */
    public void tick()
    {
        time++;
        for (int i = 0; i < entities.size(); i++)
        {
            rj e = entities.get(i);
            if (!e.bc) e.w_();
        }
        entities.removeIf(e -> e.bc);
        for (int i = 0; i < scheduled.size(); i++)
        {
            int[] t = scheduled.get(i);
            if (t[4] > time) continue;
            scheduled.remove(i--);
            if (a(t[0], t[1], t[2]) == t[3]) to.m[t[3]].a(this, t[0], t[1], t[2], bq);
        }
        c.removeIf(t -> ((nx)t).h);
    }

    /** Writes the blocks, the tile entities (in the order of c) and the entities of a registered kind. */
    public my save()
    {
        List<my> blocks = new ArrayList<my>(), tileTags = new ArrayList<my>(), entityTags = new ArrayList<my>();
        for (Map.Entry<Long, int[]> cell : cells.entrySet())
        {
            long k = cell.getKey();
            my tag = new my();
            tag.a("x", (int)(k >> 33) - (1 << 25));
            tag.a("y", (int)(k & 127));
            tag.a("z", (int)(k >> 7 & (1 << 26) - 1) - (1 << 25));
            tag.a("id", cell.getValue()[0]);
            tag.a("meta", cell.getValue()[1]);
            blocks.add(tag);
        }
        for (Object t : c)
        {
            if (((nx)t).h) continue;
            my tag = new my();
            ((nx)t).b(tag);
            tileTags.add(tag);
        }
        for (rj e : entities)
        {
            my tag = new my();
            e.d(tag);
            if (tag.i("id") != null) entityTags.add(tag);
        }
        my world = new my();
        world.a("blocks", blocks);
        world.a("tiles", tileTags);
        world.a("entities", entityTags);
        return world;
    }

    /**
     * A new world holding what save() wrote: the cells are set directly (no block hooks run), then
     * each tile entity and entity is made from its registered name and reads itself.
     */
    public static et load(my tag) throws ReflectiveOperationException
    {
        et world = new et();
        for (my b : tag.l("blocks"))
        {
            world.cells.put(key(b.e("x"), b.e("y"), b.e("z")), new int[] {b.e("id"), b.e("meta")});
        }
        for (my t : tag.l("tiles"))
        {
            nx tile = (nx)ModLoader.tileEntities.get(t.i("id")).getDeclaredConstructor().newInstance();
            tile.a(t);
            world.a(tile.e, tile.f, tile.g, tile);
        }
        for (my t : tag.l("entities"))
        {
            rj entity = (rj)ModLoader.entities.get(t.i("id")).getConstructor(et.class).newInstance(world);
            entity.e(t);
            world.b(entity);
        }
        return world;
    }
}
