/*
 * Makes a two-half portal block whose per-position data lives in a TileEntityPortalMod, and moves
 * any entity that touches a linked half to the paired portal. The touch handler finds the lower
 * half, reads the pair's exit data, and sorts both ends into three type groups: 1 to 5, 6 to 10,
 * and 11 to 14. It then places the entity at the exit and remaps aN, aP, aO and aQ for that pair
 * of groups. The static PBSideHit feeds the placement test, and the static JustUsedPortal stops
 * nested teleports. The neighbour-change and teardown methods close unsupported portals and unlink
 * pairs, dual halves and the static c1 and c2 records.
 */
package unnamed;

import java.util.Random;

/**
 * Every method below reads per-position data back through par1World.b and a cast: type, isTop, the
 * pair and dual coordinates, and colour. Type -1 marks a portal that is not yet set up. In the
 * touch handler, 2 to 5 collapse into group 1 and 7 to 10 into group 6, while 11 to 14 form a
 * third group whose entry tests use RDZ for 11 and 12 and RDX for 13 and 14.
 */
public class BlockPortalMod extends qu
{

	protected BlockPortalMod(int par1, int par2)
	{
		super(par1, par2, kr.n);
	}
	
	// Selection box: none
	public eg d(et par1World, int par2, int par3, int par4)
    {
        return null;
    }
	
	// Collision box: shrunk to nothing
	@Override
	public eg f(et par1World, int par2, int par3, int par4)
    {
		this.a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        return super.f(par1World, par2, par3, par4);
    }
	
	public boolean a()
    {
		return false;
    }
	
    public boolean b()
    {
    	return false;
    }
    
    // Drops nothing
    public int a( Random par1Random)
    {
        return 0;
    }
	
    @Override
    protected nx a_()
    {
        // Gives each block its own TileEntityPortalMod, so the casts of par1World.b(...) in the
        // touch, teardown and neighbour methods find this class at the block's own position.
        return new TileEntityPortalMod();
    }
    
    public int g()
    {
        // Returns the render id held in the mod_PortalGun static, so the result follows whatever
        // that field holds when it is asked.
        return mod_PortalGun.PortalRenderNum;
    }
    
    /**
     * Static, so one flag covers every portal block at once. It is set true just before a teleport
     * and set false again on every return path of the touch method, so a touch call that arrives
     * while it is true does nothing.
     */
    public static boolean JustUsedPortal = false;
    
    // Teleports an entity touching this portal to its pair
    public void a(et par1World, int par2, int par3, int par4, rj par5Entity)
    {
		if (!JustUsedPortal)
		{
    	int x = 0;
    	int y = 0;
    	int z = 0;
    	boolean hasPair = false;
    	// This is the touched half; for a top half the pair data is read from its lower half
    	// instead.
    	TileEntityPortalMod portal = (TileEntityPortalMod) par1World.b(par2, par3, par4);
    	
    	TileEntityPortalMod lowerHalf = null;
    	
    	// A top half walks back to its lower half: types 2/7 at x-1, 3/8 at z-1, 4/9 at x+1, 5/10
    	// at z+1, and every other type, including 1, 6 and 11 to 14, directly below. Example: a
    	// top half of type 4 at (10,64,20) reads its lower half at (11,64,20).
    	if (portal.isTop)
    	{
    		x = par2;
    		y = par3;
    		z = par4;
    		if (portal.type == 2 ||portal.type == 7) x = x - 1;
    		else if (portal.type == 3 ||portal.type == 8) z = z - 1;
    		else if (portal.type == 4 ||portal.type == 9) x = x + 1;
    		else if (portal.type == 5 ||portal.type == 10) z = z + 1;
    		else y = y - 1;
    		
        	lowerHalf = (TileEntityPortalMod) par1World.b(x, y, z);
        	if (lowerHalf == null || ! (lowerHalf instanceof TileEntityPortalMod))
            {
            	// Without a lower half there is nothing to teleport to, so the flag is cleared
            	// before leaving.
            	JustUsedPortal = false;
            	return;
            }
    		
    		hasPair = lowerHalf.pairSpawned;
    		// Zeroed here and overwritten from the exit at 131, so the lower-half offset never
    		// reaches the destination.
    		x = 0;
    		y = 0;
    		z = 0;
    	}
    	else hasPair = portal.pairSpawned;
    	if (hasPair)
    	{
    		TileEntityPortalMod exit;
    		nx exitTile;
    		// Pair coordinates are read from lowerHalf when entering through a top half, since
    		// hasPair came from lowerHalf's flag.
    		if (portal.isTop) exitTile = par1World.b(lowerHalf.pairCoordX, lowerHalf.pairCoordY, lowerHalf.pairCoordZ);
    		else exitTile = par1World.b(portal.pairCoordX, portal.pairCoordY, portal.pairCoordZ);
    		exit = exitTile instanceof TileEntityPortalMod ? (TileEntityPortalMod) exitTile : null;
    		
    		if (exit == null || ! (exit instanceof TileEntityPortalMod))
            {
            	// When the pair position no longer holds a portal, the touched half drops its
            	// pairSpawned flag, so a lower half takes the findPair branch at the end of its
            	// next touch.
            	JustUsedPortal = false;
    			portal.pairSpawned = false;
            	return;
            }
    		
    		int exitType = exit.type;
    		// From here hasPair is true only when entering through a top half with a pair. hasCliff
    		// can only be set in that case.
    		if (!portal.isTop) hasPair = false;
    		// hasCliff is set only for a top-half entry whose exit type is 2 to 5 or 7 to 10; it
    		// moves the destination one block at 135.
    		boolean hasCliff = false;
    		if (hasPair && ((exitType > 1 && exitType < 6) || (exitType > 6 && exitType < 11))) hasCliff = true;
    		
    		// Since sqrt(pow(v,2)) equals |v|, DC is |dx| + |dz| from the midpoints of aU.a/aU.d
    		// and aU.c/aU.f to the block centre. Example: offsets of 0.2 and -0.1 give DC = 0.3.
    		double DC = Math.sqrt(Math.pow((par5Entity.aU.d+par5Entity.aU.a)/2-par2-0.5, 2))
    				+ Math.sqrt(Math.pow((par5Entity.aU.f+par5Entity.aU.c)/2-par4-0.5, 2)); //Horizontal distance (x plus z) between object and center of p block
        	double DCY = (par5Entity.aU.e+par5Entity.aU.b)/2-par3-0.5; //Height difference between object and p block
        	
        	// RDX and RDZ keep the sign that DC throws away; the group 11 to 14 tests further down
        	// use them to tell which side of the centre the entity is on.
        	double RDX = (par5Entity.aU.d+par5Entity.aU.a)/2-par2-0.5; //Raw distance bewteen object and center of p block (x)
        	double RDZ = (par5Entity.aU.f+par5Entity.aU.c)/2-par4-0.5;
        	
        	int type = portal.type;

        	// Both ends collapse 2..5 to 1 and 7..10 to 6, so each of the three entry blocks below
        	// handles one group: 1, 6, or above 10. The groups do not overlap, so at most one
        	// teleport runs per call, and types 0 and -1 match none of them.
        	if (type > 1 && type < 6) type = 1;
        	else if (type > 6 && type < 11) type = 6;
        	
        	if (exitType > 1 && exitType < 6) exitType = 1;
        	else if (exitType > 6 && exitType < 11) exitType = 6;
        	
        	x = exit.e;
        	y = exit.f;
        	z = exit.g;
        	
        	// Steps the destination one block opposite to the lower-half offset at 75. Example: an
        	// exit of type 3 at (5,70,9) gives (5,70,10).
        	if (hasCliff)
        	{
        		if (exit.type == 2 ||exit.type == 7) x = x + 1;
        	else if (exit.type == 3 ||exit.type == 8) z = z + 1;
        	else if (exit.type == 4 ||exit.type == 9) x = x - 1;
        	else if (exit.type == 5 ||exit.type == 10) z = z - 1;
        	}
        	
        	double mx = par5Entity.aN;
        	double mz = par5Entity.aP;
        	// Every group 1 entry needs aO above 0.1. Exact type 1 also needs DC < 0.47, a dual
        	// portal of types 1 to 5 skips the DC test, and a pellet needs DCY above 0.3 rather
        	// than above -0.5.
        	if (
        			(portal.type == 1 && DC < 0.47 && DCY > -0.5 && par5Entity.aO > 0.1) ||
        			(type == 1 && portal.isDual && DCY > -0.5 && par5Entity.aO > 0.1) ||
        			(type == 1 && DCY > 0.3 && par5Entity.aO > 0.1 && par5Entity instanceof EntityPortalPellet))
        	{
        		JustUsedPortal = true;
        		// The enter and exit keys go to par1World.a only for entities that are not wm.
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_enter", 1.0F, 1.0F);
        		if (par5Entity instanceof EntityPortalPellet)
        		{
        			// Pellets lose aN and aP before the move, while mx and mz still hold the old
        			// values for the branches below.
        			par5Entity.aN = 0;
        			par5Entity.aP = 0;
        		}
        		if (exitType == 1)
        		{
        			par5Entity.c(x+0.5, y + 0.8, z+0.5);
        			// aO flips sign and bi becomes -(4·aO² - 2): aO = 0.5 gives bi = 1.0, and aO =
        			// 1.0 gives bi = -2.0.
        			par5Entity.aO = - par5Entity.aO;
        			par5Entity.bi = - (float) ((par5Entity.aO * par5Entity.aO * 4.00D) - 2.00D);
        			// Here each entry and exit type pair maps (mx, mz) onto (aN, aP). The same
        			// type, or the type two numbers away, reassigns one field to its own copy and
        			// so leaves both unchanged. The other two entry types swap the pair with one
        			// sign change and add 90 or 270 to aQ, and exact type 1 matches no branch.
        			if (exit.type == 2)
        			{
        				if (portal.type == 2) par5Entity.aP = mz;
        				else if (portal.type == 3)
        				{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
        				else if (portal.type == 4)
        				{
        					par5Entity.aN = mx;
        				}
        				else if (portal.type == 5)
        				{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
        			}
        			else if (exit.type == 3)
        			{
        				if (portal.type == 3) par5Entity.aN = mx;
        				else if (portal.type == 4)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
        				else if (portal.type == 5)
        				{
        					par5Entity.aP = mz;
        				}
        				else if (portal.type == 2)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
        			}
        			else if (exit.type == 4)
        			{
        				if (portal.type == 4) par5Entity.aP = mz;
        				else if (portal.type == 5)
        				{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
        				else if (portal.type == 2)
        				{
        					par5Entity.aN = mx;
        				}
        				else if (portal.type == 3)
        				{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
        			}
        			else if (exit.type == 5)
        			{
        				if (portal.type == 5) par5Entity.aN = mx;
        				else if (portal.type == 2)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
        				else if (portal.type == 3)
        				{
        					par5Entity.aP = mz;
        				}
        				else if (portal.type == 4)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
        			}
        		}
        		else if (exitType == 6)
            	{
        			// Non-pellets get 0.42 added to aO before bi is recomputed with the formula of
        			// 161; pellets keep their aO.
        			if (!(par5Entity instanceof EntityPortalPellet))
        			{
        				par5Entity.aO = par5Entity.aO + 0.42D;
        				par5Entity.bi = - (float) ((par5Entity.aO * par5Entity.aO * 4.00D) - 2.00D);
        			}
        			par5Entity.c(x+0.5, y + 1.8, z+0.5);
            		// For exit types 7 to 10 entered from 2 to 5, one entry type adds 270, one
            		// negates both fields and adds 180, and one adds 90. The entry type five below
            		// the exit type, and exact type 1, leave aN, aP and aQ alone. Example: exit 7
            		// from entry 4 sets aP = -mz and aN = -mx.
            		if (exit.type == 7)
            		{
            			if (portal.type == 3)
            			{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
            			}
            			else if (portal.type == 4)
            			{
             				par5Entity.aP = -mz;
                			par5Entity.aN = -mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
            			}
            			else if (portal.type == 5)
            			{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
            			}
            		}
            		else if (exit.type == 8)
            		{
            			if (portal.type == 4)
            			{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
            			}
            			else if (portal.type == 5)
            			{
             				par5Entity.aP = -mz;
                			par5Entity.aN = -mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
            			}
            			else if (portal.type == 2)
            			{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
            			}
            		}
            		else if (exit.type == 9)
            		{
            			if (portal.type == 5)
            			{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
            			}
            			else if (portal.type == 2)
            			{
             				par5Entity.aP = -mz;
                			par5Entity.aN = -mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
            			}
            			else if (portal.type == 3)
            			{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
            			}
            		}
            		else if (exit.type == 10)
            		{
            			if (portal.type == 2)
            			{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
            			}
            			else if (portal.type == 3)
            			{
             				par5Entity.aP = -mz;
                			par5Entity.aN = -mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
            			}
            			else if (portal.type == 4)
            			{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
            			}
            		}
            	}
        		else if (exitType > 10)
        		{
        			// For non-pellets, yRoot is added on top of aO; pellets use 0 and land 0.5
        			// above exit.f, or 1.5 when hasCliff is set.
        			double yRoot = 0.3;
        			if (par5Entity instanceof EntityPortalPellet)
        			{
            			if (hasCliff)
            			{
            				par5Entity.c(exit.e+0.5, exit.f + 1.5, exit.g+0.5);
            			}
            			else
            			{
            				par5Entity.c(exit.e+0.5, exit.f + 0.5, exit.g+0.5);
            			}
            			yRoot = 0;
        			}
        			else
        			{
        				par5Entity.c(exit.e+0.5, exit.f + 1.8, exit.g+0.5);
        			}
        			// par5Entity.a receives aO as its middle argument before aO and bi are cleared
        			// at 378.
        			par5Entity.a(0.0D, par5Entity.aO, 0.0D);
            		
        			// Exits 11 to 14 each pass a fixed value (180, 0, 90 or 270) with aR to c,
        			// then turn aO into aP for 11 and 12 or into aN for 13 and 14. Example: if aO
        			// is still 0.8 at exit 11, aP = -0.8 - 0.3 = -1.1.
        			if (exitType == 11)
            		{
            			par5Entity.c(180.0F, par5Entity.aR);
            			par5Entity.aP = - par5Entity.aO-yRoot;
            		}
            		else if (exitType == 12)
            		{
            			par5Entity.c(0.0F, par5Entity.aR);
            			par5Entity.aP = par5Entity.aO+yRoot;
            		}
            		else if (exitType == 13)
            		{
            			par5Entity.c(90.0F, par5Entity.aR);
            			par5Entity.aN = - par5Entity.aO-yRoot;
            		}
            		else if (exitType == 14)
            		{
            			par5Entity.c(270.0F, par5Entity.aR);
            			par5Entity.aN = par5Entity.aO+yRoot;
            		}
        			
            		// Once the vertical part has moved into aP or aN, aO and bi are zeroed.
            		par5Entity.aO = 0;
            		par5Entity.bi = 0;
        		}
        		
        		// For gh instances, 1 goes to portal_timesPortaled and portal.distToPair() goes to
        		// portal_distancePortaled, both through ModLoader.getMinecraftInstance().g.a.
        		if (par5Entity instanceof gh)
        		{
        			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_timesPortaled, 1);
        			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_distancePortaled, portal.distToPair());
        		}
        		
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_exit", 1.0F, 1.0F);
        	}
        	
        	// For group 6 entry, a non-pellet enters with aO below 0.1 at DCY under 0.7, or with
        	// aO below -0.5 up to DCY 1.4, or at any DCY once aO is below -1. Exact type 6 adds DC
        	// limits of 0.47 or 0.45, and dual portals of 6 to 10 skip DC. Pellets of group 6 may
        	// also enter at DCY < 0.7 with aO < -0.1.
        	if (
        			(portal.type == 6 && DC < 0.47 && DCY < 0.7 && par5Entity.aO < 0.1 && !(par5Entity instanceof EntityPortalPellet)) ||
        			(portal.type == 6 && DC < 0.45 && DCY < 1.4 && par5Entity.aO < -0.5) ||
        			(portal.type == 6 && DC < 0.45 && par5Entity.aO < -1) ||
        			(type == 6 && portal.isDual && DCY < 0.7 && par5Entity.aO < 0.1 && !(par5Entity instanceof EntityPortalPellet)) ||
        			(type == 6 && portal.isDual && DCY < 1.4 && par5Entity.aO < -0.5) ||
        			(type == 6 && portal.isDual && par5Entity.aO < -1) ||
        			(type == 6 && DCY < 0.7 && par5Entity.aO < -0.1 && par5Entity instanceof EntityPortalPellet)
        			)
        	{
        		JustUsedPortal = true;
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_enter", 1.0F, 1.0F);
        			if (par5Entity instanceof EntityPortalPellet)
            		{
            			par5Entity.aN = 0;
            			par5Entity.aP = 0;
            		}
            		// Into exit types 2 to 5, entry types 7 to 10 give the same three turns as at
            		// 251 (270, 180 with both negated, and 90). The entry type five above the exit
            		// type, and exact type 6, keep aN and aP.
            		if (exitType == 1)
            		{
            			par5Entity.c(x+0.5, y + 0.8, z+0.5);
                		if (exit.type == 2)
                		{
                			if (portal.type == 8)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                			else if (portal.type == 9)
                			{
                 				par5Entity.aP = -mz;
                    			par5Entity.aN = -mx;
                        		par5Entity.aQ = par5Entity.aQ+180;
                			}
                			else if (portal.type == 10)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                		}
                		else if (exit.type == 3)
                		{
                			if (portal.type == 9)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                			else if (portal.type == 10)
                			{
                 				par5Entity.aP = -mz;
                    			par5Entity.aN = -mx;
                        		par5Entity.aQ = par5Entity.aQ+180;
                			}
                			else if (portal.type == 7)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                		}
                		else if (exit.type == 4)
                		{
                			if (portal.type == 10)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                			else if (portal.type == 7)
                			{
                 				par5Entity.aP = -mz;
                    			par5Entity.aN = -mx;
                        		par5Entity.aQ = par5Entity.aQ+180;
                			}
                			else if (portal.type == 8)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                		}
                		else if (exit.type == 5)
                		{
                			if (portal.type == 7)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                			else if (portal.type == 8)
                			{
                 				par5Entity.aP = -mz;
                    			par5Entity.aN = -mx;
                        		par5Entity.aQ = par5Entity.aQ+180;
                			}
                			else if (portal.type == 9)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                		}
            		}
            		else if (exitType == 6)
                	{
            			if (!(par5Entity instanceof EntityPortalPellet))
            			{
            				// For non-pellets, a near-zero aO (between -0.1 and 0.1) becomes -aO +
            				// 0.42, and any other value becomes -aO + 0.1. Example: aO = -0.6
            				// gives 0.7, and aO = 0.05 gives 0.37.
            				if (par5Entity.aO < 0.1 && par5Entity.aO > -0.1) par5Entity.aO = -par5Entity.aO+0.42D;
            				else par5Entity.aO = -par5Entity.aO+0.1D;
            				par5Entity.bi = - (float) ((par5Entity.aO * par5Entity.aO * 4.00D) - 2.00D);
            			}
            			par5Entity.c(x+0.5, y + 1.8, z+0.5);
                		// This follows the pattern of 162 shifted to types 7 to 10: the same type,
                		// or one two numbers away, keeps aN and aP, and the others swap with one
                		// sign change and add 90 or 270 to aQ.
                		if (exit.type == 7)
                		{
                			if (portal.type == 7) par5Entity.aP = mz;
                			else if (portal.type == 8)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                			else if (portal.type == 9)
                			{
                 				par5Entity.aN = mx;
                			}
                			else if (portal.type == 10)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                		}
                		else if (exit.type == 8)
                		{
                			if (portal.type == 8) par5Entity.aN = mx;
                			else if (portal.type == 9)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                			else if (portal.type == 10)
                			{
                 				par5Entity.aP = mz;
                			}
                			else if (portal.type == 7)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                		}
                		else if (exit.type == 9)
                		{
                			if (portal.type == 9) par5Entity.aP = mz;
                			else if (portal.type == 10)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                			else if (portal.type == 7)
                			{
                 				par5Entity.aN = mx;
                			}
                			else if (portal.type == 8)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                		}
                		else if (exit.type == 10)
                		{
                			if (portal.type == 10) par5Entity.aN = mx;
                			else if (portal.type == 7)
                			{
                 				par5Entity.aP = mx;
                    			par5Entity.aN = -mz;
                        		par5Entity.aQ = par5Entity.aQ+90;
                			}
                			else if (portal.type == 8)
                			{
                 				par5Entity.aP = mz;
                			}
                			else if (portal.type == 9)
                			{
                 				par5Entity.aP = -mx;
                    			par5Entity.aN = mz;
                        		par5Entity.aQ = par5Entity.aQ+270;
                			}
                		}
                	}
            		else if (exitType > 10)
            		{
            			// This works like the group 1 branch at 338, but with yRoot 0.6 and the aO
            			// signs reversed, because here aO entered below 0.1. Example: if aO is
            			// still -0.8 at exit 11, aP = -0.8 - 0.6 = -1.4.
            			double yRoot = 0.6;
            			if (par5Entity instanceof EntityPortalPellet)
            			{
                			if (hasCliff)
                			{
                				par5Entity.c(exit.e+0.5, exit.f + 1.5, exit.g+0.5);
                			}
                			else
                			{
                				par5Entity.c(exit.e+0.5, exit.f + 0.5, exit.g+0.5);
                			}
                			yRoot = 0;
            			}
            			else
            			{
            				par5Entity.c(exit.e+0.5, exit.f + 1.8, exit.g+0.5);
            			}
            			par5Entity.a(0.0D, par5Entity.aO, 0.0D);
                		
            			if (exitType == 11)
                		{
                			par5Entity.c(180.0F, par5Entity.aR);
                			par5Entity.aP = par5Entity.aO-yRoot;
                		}
                		else if (exitType == 12)
                		{
                			par5Entity.c(0.0F, par5Entity.aR);
                			par5Entity.aP = -par5Entity.aO+yRoot;
                		}
                		else if (exitType == 13)
                		{
                			par5Entity.c(90.0F, par5Entity.aR);
                			par5Entity.aN = par5Entity.aO-yRoot;
                		}
                		else if (exitType == 14)
                		{
                			par5Entity.c(270.0F, par5Entity.aR);
                			par5Entity.aN = -par5Entity.aO+yRoot;
                		}
                		
                		par5Entity.aO = 0;
                		par5Entity.bi = 0;
            		}
            		
            		if (par5Entity instanceof gh)
            		{
            			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_timesPortaled, 1);
            			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_distancePortaled, portal.distToPair());
            		}
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_exit", 1.0F, 1.0F);
        	}
        	
        	// For groups 11 to 14, a lower half needs DCY above 0 and a top half DCY below 0.39,
        	// both with DC < 0.4. Pellets pass this test anywhere and are filtered by the side
        	// checks below.
        	if (
        			(type > 10 && !portal.isTop && DC < 0.4 && DCY > 0.0D) ||
        			(type > 10 && portal.isTop && DC < 0.4 && DCY < 0.39D) ||
        			(type > 10 && par5Entity instanceof EntityPortalPellet)
        			)
        	{
        		JustUsedPortal = true;
        		if (par5Entity instanceof EntityPortalPellet)
        		{
        			// A pellet must sit in a narrow RDZ band (types 11, 12) or RDX band (13, 14)
        			// and move toward the face faster than 0.1; otherwise the flag is cleared and
        			// the call ends with no teleport. Example: type 11 with RDZ 0.1 and aP 0.2
        			// passes.
        			if (type == 11)
        			{
        				if (RDZ > -0.2D && RDZ < 0.4D && par5Entity.aP > 0.1) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 12)
        			{
        				if (RDZ < 0.2D && RDZ > -0.4D && par5Entity.aP < -0.1) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 13)
        			{
        				if (RDX > -0.2D && RDX < 0.4D && par5Entity.aN > 0.1) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 14)
        			{
        				if (RDX < 0.2D && RDX > -0.4D && par5Entity.aN < -0.1) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        		}
        		else
        		{
        			// A non-pellet passes either when it moves toward the face within the first
        			// 0.3, or when it is already past 0.199 whatever its movement. Example: type
        			// 11 with RDZ 0.25 passes even with aP 0, while RDZ 0.1 needs aP above 0.1.
        			if (type == 11)
        			{
        				if ((RDZ > 0.0D && RDZ < 0.3D && par5Entity.aP > 0.1D) || RDZ > 0.199D) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 12)
        			{
        				if ((RDZ < -0.0D && RDZ > -0.3D && par5Entity.aP < -0.1D) || RDZ < -0.199D) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 13)
        			{
        				if ((RDX > 0.0D && RDX < 0.3D && par5Entity.aN > 0.1D) || RDX > 0.199D) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        			else if (type == 14)
        			{
        				if ((RDX < -0.0D && RDX > -0.3D && par5Entity.aN < -0.1D) || RDX < -0.199D) {}
        				else
    					{
    						JustUsedPortal = false;
    						return;
    					}
        			}
        		}
        		
        		// The enter sound comes only after the side check, so a rejected touch makes no
        		// sound.
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_enter", 1.0F, 1.0F);
        		
        		if (exitType == 1)
        		{
        			// Going into group 1, the movement toward the face becomes aO: type 11 gives
        			// aO = -aP, so aP = 0.5 leaves with aO = -0.5.
        			par5Entity.c(x+0.5, y + 0.8, z+0.5);
        			if (type == 11) par5Entity.aO = - par5Entity.aP;
        			if (type == 12) par5Entity.aO =   par5Entity.aP;
        			if (type == 13) par5Entity.aO = - par5Entity.aN;
        			if (type == 14) par5Entity.aO =   par5Entity.aN;
        			par5Entity.a(0.0D, par5Entity.aO, 0.0D);
        		}
        		if (exitType == 6)
        		{
        			// Pellets leave 0.2 above y with the signs of 731 reversed; others leave at
        			// y+1.8 with aO raised by 0.42 and bi recomputed.
        			if (par5Entity instanceof EntityPortalPellet)
            		{
        				par5Entity.c(x+0.5, y + 0.2, z+0.5);
        				if (type == 11) par5Entity.aO =   par5Entity.aP;
        				if (type == 12) par5Entity.aO = - par5Entity.aP;
        				if (type == 13) par5Entity.aO =   par5Entity.aN;
            			if (type == 14) par5Entity.aO = - par5Entity.aN;
        				par5Entity.a(0.0D, par5Entity.aO, 0.0D);
            		}
        			else
        			{
        				par5Entity.c(x+0.5, y + 1.8, z+0.5);
        				par5Entity.aO = par5Entity.aO + 0.42D;
        				par5Entity.bi = - (float) ((par5Entity.aO * par5Entity.aO * 4.00D) - 2.00D);
        			}
        		}
        		
        		
        		// hasCliff needs exit types 2 to 10, so here x, y, z are exit.e, exit.f, exit.g
        		// unshifted; a pellet uses exit.isTop to choose a height of 1.5 or 0.5.
        		if (exitType > 10)
        		{
        			if (par5Entity instanceof EntityPortalPellet)
        			{
        				if (exit.isTop) par5Entity.c(x+0.5, y + 1.5, z+0.5);
        				else par5Entity.c(x+0.5, y + 0.5, z+0.5);
        			}
        			else par5Entity.c(x+0.5, y + 1.8, z+0.5);
        			
        			// When both ends share a type, one field is negated and 180 is added to aQ;
        			// for example, 11 into 11 sets aP = -mz and keeps aN = mx. Adjacent types swap
        			// with a sign change and add 90 or 270, and the opposite types (12 into 11, 11
        			// into 12, 14 into 13, 13 into 14) match no branch and keep aN, aP and aQ.
        			if (exitType == 11)
            		{
        				if (type == 11)
        				{
        					par5Entity.aP = -mz;
                			par5Entity.aN = mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
        				}
        				else if (type == 13)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
        				else if (type == 14)
        				{
             				par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
            		}
            		else if (exitType == 12)
            		{
            			// These are plain ifs, but type holds a single value, so only one of them
            			// runs.
            			if (type == 12)
        				{
        					par5Entity.aP = -mz;
                			par5Entity.aN = mx;
                    		par5Entity.aQ = par5Entity.aQ+180;
        				}
            			if (type == 13)
        				{
        					par5Entity.aP = mx;
                			par5Entity.aN = -mz;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
            			if (type == 14)
        				{
             				par5Entity.aP = -mx;
                			par5Entity.aN = mz;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
            		}
            		else if (exitType == 13)
            		{
            			if (type == 11)
        				{
        					par5Entity.aN = -mz;
        					par5Entity.aP = mx;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
            			if (type == 12)
        				{
        					par5Entity.aN = mz;
        					par5Entity.aP = -mx;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
            			if (type == 13)
        				{
             				par5Entity.aN = -mx;
                			par5Entity.aP = mz;
                    		par5Entity.aQ = par5Entity.aQ+180;
        				}
            		}
            		else if (exitType == 14)
            		{
            			if (type == 11)
        				{
        					par5Entity.aN = mz;
        					par5Entity.aP = -mx;
                    		par5Entity.aQ = par5Entity.aQ+270;
        				}
            			if (type == 12)
        				{
        					par5Entity.aN = -mz;
        					par5Entity.aP = mx;
                    		par5Entity.aQ = par5Entity.aQ+90;
        				}
            			if (type == 14)
        				{
             				par5Entity.aN = -mx;
                			par5Entity.aP = mz;
                    		par5Entity.aQ = par5Entity.aQ+180;
        				}
            		}
        		}
        		
        		if (par5Entity instanceof gh)
        		{
        			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_timesPortaled, 1);
        			ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_distancePortaled, portal.distToPair());
        		}
        		
        		if (!(par5Entity instanceof wm)) par1World.a(par5Entity, "portalgun.portal_exit", 1.0F, 1.0F);
        		
        	}
    	}
    	else if (!portal.isTop) portal.findPair(par1World);
    	// Reached on every path that did not return early, which ends the guard.
    	JustUsedPortal = false;
		}
    }
    
    /**
     * The caller must set this static face index before calling the test below, because it picks
     * which neighbour is checked.
     */
    public static int PBSideHit;
    public boolean a(et par1World, int par2, int par3, int par4)
    {
    	// Face 0 tests y+1, 1 tests y-1, 2 tests z+1, 3 tests z-1, 4 tests x+1 and 5 tests x-1;
    	// any other value tests the given position itself.
    	if (PBSideHit == 0) par3 += 1;
    	else if (PBSideHit == 1) par3 -= 1;
    	else if (PBSideHit == 2) par4 += 1;
    	else if (PBSideHit == 3) par4 -= 1;
    	else if (PBSideHit == 4) par2 += 1;
    	else if (PBSideHit == 5) par2 -= 1;
    	
        // Rejects any shifted y of 128 or more, and y of 127 when the face is 1. Example: face 0
        // from y 127 gives y 128, which is rejected.
        if ((PBSideHit == 1 || par3 >= 128) && par3 >= 127) return false;
    	// par1World.g must be true at the target, and the id there must not appear in
    	// unportalbleID or equal portalcubeID.
    	if(!par1World.g(par2, par3, par4)) return false;
    	int id = par1World.a(par2, par3, par4);
    	for(int i = 0; i < mod_PortalGun.unportalbleID.length; i++)
        {
            if(id == mod_PortalGun.unportalbleID[i]) return false;
        }
    	if(id == mod_PortalGun.portalcubeID) return false;
        return true;
    }
    
    /**
     * These records are static, so one first-colour record and one second-colour record cover all
     * portals; b() clears c1Spawned or c2Spawned only when the coordinates here match the position
     * passed to it.
     */
    public static boolean c1Spawned = false;
    public static int prevc1coordX = 0;
    public static int prevc1coordY = 0;
    public static int prevc1coordZ = 0;
    public static int c1coordX = 0;
    public static int c1coordY = 0;
    public static int c1coordZ = 0;
    
    public static boolean c2Spawned = false;
    public static int prevc2coordX = 0;
    public static int prevc2coordY = 0;
    public static int prevc2coordZ = 0;
    public static int c2coordX = 0;
    public static int c2coordY = 0;
    public static int c2coordZ = 0;
    
    @Override
    public void e(et par1World, int par2, int par3, int par4)
    {
        // super.e runs first; then the block above is checked.
        super.e(par1World, par2, par3, par4);
        // Sand (12) or gravel (13) above starts falling
        if (par1World.a(par2, par3 + 1, par4) == 12 || par1World.a(par2, par3 + 1, par4) == 13)
        {
            // l is read first because par1World.e on the next line writes 0 there, and the new ja
            // built at the centre above needs the old id.
            int l = par1World.a(par2, par3 + 1, par4);
            par1World.e(par2, par3 + 1, par4, 0);  
            
            par1World.b(new ja(par1World, par2 + 0.5F, par3 + 1.0F + 0.5F, par4 + 0.5F, l));
        }
    }
    
    @Override
    public void b(et par1World, int par2, int par3, int par4)
    {
    	TileEntityPortalMod portal = (TileEntityPortalMod) par1World.b(par2, par3, par4);
    	TileEntityPortalMod pair;
    	
    	// The partner's pairSpawned is set false, so a partner that is a lower half calls findPair
    	// on its next touch.
    	if (portal.pairSpawned)
    	{
	    	nx pairTile = par1World.b(portal.pairCoordX, portal.pairCoordY, portal.pairCoordZ);
	    	pair = pairTile instanceof TileEntityPortalMod ? (TileEntityPortalMod) pairTile : null;
	    	if (pair != null && pair instanceof TileEntityPortalMod)
	        {
	    		pair.pairSpawned = false;
	        }
    	}
    	
    	if (portal.isDual)
    	{
        	// For a dual portal, 0 is written at its dual coordinates too.
        	par1World.e(portal.dualCoordX, portal.dualCoordY, portal.dualCoordZ, 0);
    	}
    	
    	// Colour 1 uses the c1 record and every other colour uses the c2 record.
    	if (portal.colour == 1)
    	{
    		if (c1coordX == par2 && c1coordY == par3 && c1coordZ == par4) c1Spawned = false;
    	}
    	else
    	{
    		if (c2coordX == par2 && c2coordY == par3 && c2coordZ == par4) c2Spawned = false;
    	}
    	// Called last, so every read of portal above happens before the superclass
    	// handling.
    	super.b(par1World, par2, par3, par4);
    }
    
    // Closes the portal when its supporting block is gone
    public void a(et par1World, int par2, int par3, int par4, int par5)
    {
    	// exists starts false, and only the checks below can set it.
    	boolean exists = false;
    	TileEntityPortalMod portal = (TileEntityPortalMod) par1World.b(par2, par3, par4);
    	// A portal still being placed (type -1 until setupType) is left open, so sand that e()
    	// makes fall does not close it before the shot sets it up.
    	if (portal.type == -1) return;
    	// For types 11 to 14, exists needs the other half (portalblockID below a top half, above a
    	// lower half) and par1World.g true one step toward the face: z+1 for 11, z-1 for 12, x+1
    	// for 13, x-1 for 14.
    	if (portal.type > 10)
    	{
    		if (portal.isTop)
    		{
    			if (par1World.a(par2, par3 - 1, par4) == mod_PortalGun.portalblockID)
        		{
            		if (portal.type == 11 && par1World.g( par2, par3, par4 + 1)) exists = true;
            		if (portal.type == 12 && par1World.g( par2, par3, par4 - 1)) exists = true;
            		if (portal.type == 13 && par1World.g( par2 + 1, par3, par4)) exists = true;
            		if (portal.type == 14 && par1World.g( par2 - 1, par3, par4)) exists = true;
        		}
    			// Among types 11 to 14, only top halves repeat the handling of the block above
    			// from e(); types under 11 repeat it at 992.
    			if (par1World.a(par2, par3 + 1, par4) == 12 || par1World.a(par2, par3 + 1, par4) == 13)
                {
                    int l = par1World.a(par2, par3 + 1, par4);
                    par1World.e(par2, par3 + 1, par4, 0);  
                    
                    par1World.b(new ja(par1World, par2 + 0.5F, par3 + 1.0F + 0.5F, par4 + 0.5F, l));
                }
    		}
    		else
        	{
    			if (par1World.a(par2, par3 + 1, par4) == mod_PortalGun.portalblockID)
        		{
            		if (portal.type == 11 && par1World.g( par2, par3, par4 + 1)) exists = true;
            		if (portal.type == 12 && par1World.g( par2, par3, par4 - 1)) exists = true;
            		if (portal.type == 13 && par1World.g( par2 + 1, par3, par4)) exists = true;
            		if (portal.type == 14 && par1World.g( par2 - 1, par3, par4)) exists = true;
        		}
        	}
    	}
    	if (portal.type < 11)
    	{
    		if (par1World.a(par2, par3 + 1, par4) == 12 || par1World.a(par2, par3 + 1, par4) == 13)
            {
                int l = par1World.a(par2, par3 + 1, par4);
                par1World.e(par2, par3 + 1, par4, 0);  
                
                par1World.b(new ja(par1World, par2 + 0.5F, par3 + 1.0F + 0.5F, par4 + 0.5F, l));
            }
    		// Each else binds to the inner if, so for types 0 to 5 exists becomes par1World.g at
    		// y+1, and for 6 to 10 it becomes par1World.g at y-1.
    		if (portal.type < 6) if (!par1World.g(par2, par3 + 1, par4)) exists = false;
    		else exists = true;
    		if (portal.type > 5) if (!par1World.g(par2, par3 - 1, par4)) exists = false;
    		else exists = true;
    	}
    	// A change reported with par5 equal to portalblockID keeps the portal open whatever the
    	// checks found.
    	if (par5 == mod_PortalGun.portalblockID) exists = true;
    	if (!exists)
    	{
    		// Closing writes 0 at the dual position when there is one, passes
    		// portalgun.portal_close to par1World.a at the block centre, then writes 0 at this
    		// position.
    		if (portal.isDual) par1World.e(portal.dualCoordX, portal.dualCoordY, portal.dualCoordZ, 0);
    		par1World.a(par2 + 0.5F, par3 + 0.5F, par4 + 0.5F, "portalgun.portal_close", 1.0F, 1.0F);
    		par1World.e(par2, par3, par4, 0);
    	}
    }
}
