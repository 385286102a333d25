/*
 * Places a portalgridID block in the cell beside the clicked face when world.a allows it, takes
 * the metadata from the player's aQ, then takes one from the stack.
 */
package unnamed;

public class ItemPortalGrid extends gb
{

    public ItemPortalGrid(int i)
    {
        super(i);
        be = 10;
    }

    public boolean a(ii itemstack, gh entityplayer, et world, int i, int j, int k, int l)
    {
        // Face l shifts the target one cell: 0 lowers j, 1 raises j, 2 and 3 move along k, and 4
        // and 5 along i. For example, l 4 on (10, 64, 7) targets (9, 64, 7).
        if(l == 0)
        {
            j--;
        }
        if(l == 1)
        {
            j++;
        }
        if(l == 2)
        {
            k--;
        }
        if(l == 3)
        {
            k++;
        }
        if(l == 4)
        {
            i--;
        }
        if(l == 5)
        {
            i++;
        }
        if(world.a(mod_PortalGun.portalgridID, i, j, k, true))
        {
            // aQ * 4 / 360 + 0.5 is passed to hy.b and masked with & 3, giving 0 to 3; 1 or 3
            // places metadata 0, and 0 or 2 places metadata 1.
            int direction = hy.b(entityplayer.aQ * 4F / 360F + 0.5D) & 3;
            if(direction == 1 || direction == 3)
            {
                world.b(i, j, k, mod_PortalGun.portalgridID, 0);
            }
            if(direction == 0 || direction == 2)
            {
                world.b(i, j, k, mod_PortalGun.portalgridID, 1);
            }
            itemstack.a--;
            return true;
        } else
        {
            // When world.a refuses, nothing is placed and the stack keeps its count.
            return false;
        }
    }
}
