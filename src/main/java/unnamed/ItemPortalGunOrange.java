/*
 * When gunMode is 1, plays the "portalgun_shoot_red" sound, adds an EntityPortalBallOrange for the
 * player through world.b, passes is.E[itemstack.c] with 1 to the player, and calls K() if swingArm
 * is 1. In every case the stack is returned unchanged.
 */
package unnamed;

public class ItemPortalGunOrange extends gb
{

    public ItemPortalGunOrange(int i)
    {
        super(i);
        be = 1;
    }

    public ii a(ii itemstack, et world, gh entityplayer)
    {
        if(mod_PortalGun.gunMode == 1){
        	world.a(entityplayer, "portalgun.portalgun_shoot_red", 1.0F, 1.0F);
        	world.b(new EntityPortalBallOrange(world, entityplayer));
        	entityplayer.a(is.E[itemstack.c], 1);
        	if(mod_PortalGun.swingArm == 1){
        		entityplayer.K();
        	}
        }
        return itemstack;
    }
}
