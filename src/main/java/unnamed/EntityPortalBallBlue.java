/*
 * A projectile that opens portals of its colour on the block face it strikes. The constructor aims
 * it from the player's heading and sets its speed through calcVelo. Each tick, w_ samples five
 * points along the step for cells that end the shot, then ray traces the step and, on a hit, calls
 * spawnBlock with the hit side. spawnBlock steps to the cell in front of that face and, where
 * placement is allowed, writes one or two portal blocks. It then sets each TileEntityPortalMod up
 * through setupType, links the first through findPair and plays a sound for the outcome.
 */
package unnamed;

public class EntityPortalBallBlue extends rj
{
    /** X position of the block that projectile just hit */
    private int xTile = -1;
    /** Y position of the block that projectile just hit */
    private int yTile = -1;
    /** Z position of the block that projectile just hit */
    private int zTile = -1;
    /** type of block the projectile just hit */
    private int inTile = 0;
    /**
     * Reset to 0 at both the start and the end of spawnBlock, so it only carries a result from the
     * placement branches to the sound choice.
     */
    private int portalsucceed = 0;
    //0 = invalid surface, 1 = success, 2 = fizzled
    private int yawDir;
    /** Colour of the portals this shot opens and of those beside its target that it closes. */
    protected int colour = 1;
    public EntityPortalBallBlue(et world)
    {
        super(world);
    }

    public EntityPortalBallBlue(et world, gh player)
    {
        super(world);
        // Applying & 3 and then + 1 keeps yawDir in 1–4 for any heading; a heading aQ of 0 passes
        // 1.5 to hy.b and 90 passes 2.5. spawnBlock reads yawDir to pick the second cell on floors
        // and ceilings.
        yawDir = (hy.b((player.aQ + 180.0F) * 4F / 360F - 0.5D) & 3) + 1;
        b(0.5F, 0.5F);
        c(player.aK, (player.aL + 1.8800000000000001D) - player.bf, player.aM, player.aQ, player.aR);
        // Shifts the start sideways by up to 0.16 and down by 0.1 from the point set above, before
        // the direction is derived from aQ and aR.
        aK -= hy.b((aQ / 180F) * 3.141593F) * 0.16F;
        aL -= 0.10000000000000001D;
        aM -= hy.a((aQ / 180F) * 3.141593F) * 0.16F;
        c(aK, aL, aM);
        bf = 0.0F;
        aC = 10D;
        aN = -hy.a((aQ / 180F) * 3.141593F) * hy.b((aR / 180F) * 3.141593F);
        aP = hy.b((aQ / 180F) * 3.141593F) * hy.b((aR / 180F) * 3.141593F);
        aO = -hy.a((aR / 180F) * 3.141593F);
        calcVelo(aN, aO, aP, 4.999F, 1.0F);
    }

    public void calcVelo(double d, double d1, double d2, float f, float f1)
    {
        // Divides each component by f2, which is derived from their sum of squares, then
        // multiplies by f. The constructor passes 4.999, and w_ later compares each axis against
        // 4. Writing the angles to both the current and the previous fields makes the first blend
        // in w_ start from zero difference.
        float f2 = hy.a((d * d) + (d1 * d1) + (d2 * d2));
        d /= f2;
        d1 /= f2;
        d2 /= f2;
        d *= f;
        d1 *= f;
        d2 *= f;
        aN = d;
        aO = d1;
        aP = d2;
        float f3 = hy.a((d * d) + (d2 * d2));
        aS = aQ = (float)((Math.atan2(d, d2) * 180D) / 3.1415927410125732D);
        aT = aR = (float)((Math.atan2(d1, f3) * 180D) / 3.1415927410125732D);
    }

    protected void b()
    {
    }

    public void spawnBlock(int x, int y, int z, int side, boolean isLiquid)
    {
        // Moves from the struck cell to the one in front of the hit face. Side 0 lowers y and 1
        // raises it unless isLiquid is set; 2 and 3 move z by -1 and +1; 4 and 5 move x by -1 and
        // +1.
        if (side == 0)
        {
            y -= 1;
        }
        if (side == 1 && !isLiquid)
        {
            y += 1;
        }
        if (side == 2)
        {
            z -= 1;
        }
        if (side == 3)
        {
            z += 1;
        }
        if (side == 4)
        {
            x -= 1;
        }
        if (side == 5)
        {
            x += 1;
        }
        // L runs on every path before any placement, and the outcome flag starts at 0.
        L();
        portalsucceed = 0;
        // A cell of material kr.g leaves portalsucceed at 0, so only the invalid-surface sound
        // plays below.
        if (aG.f(x, y, z) != kr.g)
        {
            if (aG.f(x, y, z) == kr.f)
            {
                for (int l = 0; l < 4; l++)
                {
                    float f = 0.25F;
                    aG.a("bubble", aK - aN * f, aL - aO * f, aM - aP * f, aN, aO, aP);
                }

            }
            else if (aG.a(x, y, z) == mod_PortalGun.portalblockID)
            {
                // Hitting an existing portal gives 2, which plays the fizzle sound here and skips
                // both sounds at the end.
                aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_fizzle", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                portalsucceed = 2;
            }
            else
            {
                // Set before the placement check, so it holds this side while that check runs.
                BlockPortalMod.PBSideHit = side;
                if (aG.a(mod_PortalGun.portalblockID, x, y, z, true))
                {
                    // On floors and ceilings the second cell is the neighbour along yawDir: 1→x+1,
                    // 2→z+1, 3→x-1, 4→z-1. With dualPortals 1, a portal of this colour there is removed
                    // first.
                    if (side == 0 || side == 1)
                    {
                        int dualX = x;
                        int dualY = y;
                        int dualZ = z;
                        if (yawDir == 1)
                        {
                            dualX++;
                        }
                        else if (yawDir == 2)
                        {
                            dualZ++;
                        }
                        else if (yawDir == 3)
                        {
                            dualX--;
                        }
                        else if (yawDir == 4)
                        {
                            dualZ--;
                        }
                        if (aG.a(dualX, dualY, dualZ) == mod_PortalGun.portalblockID)
                        {
                            if (mod_PortalGun.dualPortals == 1)
                            {
                                if (((TileEntityPortalMod)aG.b(dualX, dualY, dualZ)).colour == colour)
                                {
                                    aG.e(dualX, dualY, dualZ, 0);
                                }
                            }
                        }

                        aG.e(x, y, z, mod_PortalGun.portalblockID);

                        //LOCK IN THE TYPES OF PORTALS
                        TileEntityPortalMod tileentityportal = (TileEntityPortalMod)aG.b(x, y, z);
                        // When the second cell accepts a portal and dualPortals is 1, both cells
                        // get yawDir. The first gets false as its last flag and the second true,
                        // and findPair runs on the first. Otherwise a single portal is set up with
                        // 0 in place of yawDir.
                        if (aG.a(mod_PortalGun.portalblockID, dualX, dualY, dualZ, true))
                        {
                            if (mod_PortalGun.dualPortals == 1)
                            {
                                aG.e(dualX, dualY, dualZ, mod_PortalGun.portalblockID);
                                TileEntityPortalMod tileentityportal1 = (TileEntityPortalMod)aG.b(dualX, dualY, dualZ);
                                tileentityportal.setupType(colour, side, yawDir, true, false);
                                tileentityportal1.setupType(colour, side, yawDir, true, true);
                                tileentityportal.findPair(aG);
                            }
                            else
                            {
                                tileentityportal.setupType(colour, side, 0, false, false);
                                tileentityportal.findPair(aG);
                            }
                        }
                        else
                        {
                            tileentityportal.setupType(colour, side, 0, false, false);
                            tileentityportal.findPair(aG);
                        }
                        portalsucceed = 1;
                    }
                    else if (side > 1)
                    {
                        // Removes portals of this colour directly below and above before the
                        // placement checks, which may then reuse those cells.
                        if (aG.a(x, y - 1, z) == mod_PortalGun.portalblockID)
                        {
                            if (((TileEntityPortalMod)aG.b(x, y - 1, z)).colour == colour)
                            {
                                aG.e(x, y - 1, z, 0);
                            }
                        }
                        if (aG.a(x, y + 1, z) == mod_PortalGun.portalblockID)
                        {
                            if (((TileEntityPortalMod)aG.b(x, y + 1, z)).colour == colour)
                            {
                                aG.e(x, y + 1, z, 0);
                            }
                        }
                        // Prefers the cell below as the second half unless its material is kr.f or
                        // kr.g; the cell above is tried only when that fails. In both branches the
                        // upper cell's setupType gets true as its last argument and the lower
                        // cell's gets false, and findPair runs on the lower.
                        if (aG.a(mod_PortalGun.portalblockID, x, y - 1, z, true) && aG.f(x, y - 1, z) != kr.f && aG.f(x, y - 1, z) != kr.g)
                        {
                            aG.e(x, y, z, mod_PortalGun.portalblockID);
                            TileEntityPortalMod tileentityportal1 = (TileEntityPortalMod)aG.b(x, y, z);
                            tileentityportal1.setupType(colour, side, 0, false, true);

                            aG.e(x, y - 1, z, mod_PortalGun.portalblockID);
                            TileEntityPortalMod tileentityportal = (TileEntityPortalMod)aG.b(x, y - 1, z);
                            tileentityportal.setupType(colour, side, 0, false, false);
                            tileentityportal.findPair(aG);
                            portalsucceed = 1;
                        }
                        else if (aG.a(mod_PortalGun.portalblockID, x, y + 1, z, true))
                        {
                            aG.e(x, y + 1, z, mod_PortalGun.portalblockID);
                            TileEntityPortalMod tileentityportal = (TileEntityPortalMod)aG.b(x, y + 1, z);
                            tileentityportal.setupType(colour, side, 0, false, true);

                            aG.e(x, y, z, mod_PortalGun.portalblockID);
                            TileEntityPortalMod tileentityportal1 = (TileEntityPortalMod)aG.b(x, y, z);
                            tileentityportal1.setupType(colour, side, 0, false, false);
                            tileentityportal1.findPair(aG);
                            portalsucceed = 1;
                        }
                    }
                }
            }
        }
        // On success it plays the open sound and, when aG.o is a uw, passes portal_altDim to the
        // ModLoader game instance. A result of 0 plays the invalid-surface sound instead.
        if (portalsucceed == 1)
        {
            if (aG.o instanceof uw)
            {
                ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_altDim);
            }
            aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_open", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
        }
        else if (portalsucceed != 2)
        {
            aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
        }
        portalsucceed = 0;
    }

    @Override
    public void w_()
    {
        // do base think
        super.w_();

        // A stuck shot stays put while the recorded cell still holds inTile. Once the cell
        // changes, each velocity component is scaled by bq.nextFloat() * 0.2 and flight resumes.
        if (inGround)
        {
            if (aG.a(xTile, yTile, zTile) == inTile)
            {
                return;
            }

            inGround = false;
            aN *= bq.nextFloat() * 0.2F;
            aO *= bq.nextFloat() * 0.2F;
            aP *= bq.nextFloat() * 0.2F;
        }
        double d = aK;
        double d1 = aL;
        double d2 = aM;
        // Samples the cell at each fifth of this tick's step before the ray trace. The shot ends
        // on a portalgridID block, on material kr.g or kr.f, or on the aE or aL blocks checked
        // below.
        for (int k = 0; k < 5; k++)
        {
            d += aN / 5D;
            d1 += aO / 5D;
            d2 += aP / 5D;
            int x = hy.b(d);
            int y = hy.b(d1);
            int z = hy.b(d2);
            int id = aG.a(x, y, z);
            if (id == mod_PortalGun.portalgridID)
            {
                aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                L();
                return;
            }
            if (aG.f(x, y, z) == kr.g)
            {
                aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                L();
                return;
            }
            if (aG.f(x, y, z) == kr.f)
            {
                for (int l = 0; l < 4; l++)
                {
                    float f = 0.25F;
                    aG.a("bubble", aK - aN * f, aL - aO * f, aM - aP * f, aN, aO, aP);
                }

                aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                L();
                return;
            }
            if (id == to.aE.bl || id == to.aL.bl)
            {
                int meta = aG.e(x, y, z);
                // The two value lists split 0–15 between them. The first eight reject a shot
                // faster than 4 along x, and the other eight reject one faster than 4 along z. A
                // shot fired straight along x has aN near 4.999, so it fails on the first list.
                if ((meta == 2 || meta == 5 || meta == 10 || meta == 13 || meta == 0 || meta == 7 || meta == 8 || meta == 15) && (aN > 4D || aN < -4D))
                {
                    aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                    L();
                    return;
                }
                if ((meta == 1 || meta == 4 || meta == 9 || meta == 12 || meta == 3 || meta == 6 || meta == 11 || meta == 14) && (aP > 4D || aP < -4D))
                {
                    aG.a(x + 0.5F, y + 0.5F, z + 0.5F, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                    L();
                    return;
                }
            }
        }

        bm vec3d = bm.b(aK, aL, aM);
        bm vec3d1 = bm.b(aK + aN, aL + aO, aM + aP);
        // grab is a static flag shared by all instances and passed to the trace. A result whose g
        // is null is handled as a hit at cell b, c, d on side e.
        ty movingobjectposition = aG.a(vec3d, vec3d1, grab);
        vec3d = bm.b(aK, aL, aM);
        vec3d1 = bm.b(aK + aN, aL + aO, aM + aP);
        if (movingobjectposition != null)
        {
            vec3d = bm.b(movingobjectposition.f.a, movingobjectposition.f.b, movingobjectposition.f.c);
        }
        if (movingobjectposition != null && movingobjectposition.g == null)
        {
            xTile = movingobjectposition.b;
            yTile = movingobjectposition.c;
            zTile = movingobjectposition.d;
            inTile = aG.a(xTile, yTile, zTile);
            // With throughGlass set to 1, a to.M hit moves the shot a fifth of its velocity past
            // the hit point and ends the tick, so spawnBlock and the rest of the move are skipped.
            if (mod_PortalGun.throughGlass == 1 && inTile == to.M.bl)
            {
                aK = movingobjectposition.f.a + aN / 5D;
                aL = movingobjectposition.f.b + aO / 5D;
                aM = movingobjectposition.f.c + aP / 5D;
                // to ignore glass
                c(aK, aL, aM);
                return;
            }
            // Velocity becomes the vector from the current position to the hit point. inGround is
            // set so that later ticks only check whether the struck cell changed.
            aN = (float)(movingobjectposition.f.a - aK);
            aO = (float)(movingobjectposition.f.b - aL);
            aP = (float)(movingobjectposition.f.c - aM);
            float f3 = hy.a((aN * aN) + (aO * aO) + (aP * aP));
            aK -= (aN / f3) * 0.05D;
            aL -= (aO / f3) * 0.05D;
            aM -= (aP / f3) * 0.05D;
            inGround = true;
            c(movingobjectposition.f.a, movingobjectposition.f.b, movingobjectposition.f.c);
            // isLiquid is true only for to.aS, which stops side 1 from raising y in spawnBlock.
            spawnBlock(xTile, yTile, zTile, movingobjectposition.e, inTile == to.aS.bl);
        }
        float f1 = hy.a((aN * aN) + (aP * aP));
        aQ = (float)((Math.atan2(aN, aP) * 180D) / 3.1415927410125732D);
        aR = (float)((Math.atan2(aO, f1) * 180D) / 3.1415927410125732D);
        do
        {
            // Shifts the previous angles by 360 until each difference lies in [-180, 180), so the
            // 0.2 blend turns the short way. For example, a previous angle of 170 and a new one of
            // -170 become -190 and -170, a difference of 20, which blends to -186.
            for (; aR - aT < -180F; aT -= 360F) { }
            for (; aR - aT >= 180F; aT += 360F) { }
            for (; aQ - aS < -180F; aS -= 360F) { }
            for (; aQ - aS >= 180F; aS += 360F) { }

            aR = aT + (aR - aT) * 0.2F;
            aQ = aS + (aQ - aS) * 0.2F;
            // The do/while(false) body runs exactly once. When j_() is true, the shot ends with
            // bubbles and the invalid-surface sound.
            if (j_())
            {
                for (int j2 = 0; j2 < 4; j2++)
                {
                    float f5 = 0.25F;
                    aG.a("bubble", aK - aN * f5, aL - aO * f5, aM - aP * f5, aN, aO, aP);
                }

                aG.a(this, "portalgun.portal_invalid_surface", 1.0F, 1.2F / (bq.nextFloat() * 0.2F + 0.9F));
                L();
            }
        }
        while (false);
        // Saves the old position in aH–aJ before adding the velocity, which is the last step of
        // each tick.
        aH = aK;
        aI = aL;
        aJ = aM;
        aK += aN;
        aL += aO;
        aM += aP;
        c(aK, aL, aM);
    }

    public void b(my nbttagcompound)
    {
        // Stores the tile coordinates as shorts and inTile as a byte that the read masks with
        // 0xff. colour, yawDir and portalsucceed are not stored.
        nbttagcompound.a("xTile", (short)xTile);
        nbttagcompound.a("yTile", (short)yTile);
        nbttagcompound.a("zTile", (short)zTile);
        nbttagcompound.a("inTile", (byte)inTile);
        nbttagcompound.a("inGround", (byte)(inGround ? 1 : 0));
    }

    public void a(my nbttagcompound)
    {
        xTile = nbttagcompound.d("xTile");
        yTile = nbttagcompound.d("yTile");
        zTile = nbttagcompound.d("zTile");
        inTile = nbttagcompound.c("inTile") & 0xff;
        inGround = nbttagcompound.c("inGround") == 1;
    }

    public float x_()
    {
        return 0.0F;
    }

    public static boolean grab = false;
    /**
     * Set on a block hit and cleared in w_ when the struck cell no longer holds inTile; saved as a
     * byte.
     */
    private boolean inGround = false;
}
