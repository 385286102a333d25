/*
 * a(i) returns PortalSignTickItem for 1 and bf for any other value; the constructor sets be and e
 * to 64.
 */
package unnamed;

public class ItemPortalGunCore extends gb
{

    public ItemPortalGunCore(int i)
    {
        super(i);
        be = 64;
        e(64);
    }

    public int a(int i)
    {
        if(i == 1)
        {
        	return mod_PortalGun.PortalSignTickItem;
        } else
        {
            return bf;
        }
    }
}
