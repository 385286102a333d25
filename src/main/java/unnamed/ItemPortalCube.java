/*
 * Maps a(i) to PortalCube.a(2, i), builds the name string from PortalCube.j() followed by the
 * stack's i(), and returns the input of b(i) unchanged.
 */
package unnamed;

public class ItemPortalCube extends cc
{

    public ItemPortalCube(int i)
    {
        super(i);
        e(0);
        a(true);
        be = 1;
    }

    public int a(int i)
    {
        return mod_PortalGun.PortalCube.a(2, i);
    }

    public int b(int i)
    {
        return i;
    }

    public String a(ii itemstack)
    {
        return (new StringBuilder()).append(mod_PortalGun.PortalCube.j()).append(itemstack.i()).toString();
    }
}
