/*
 * Runs a pellet entity that, each tick in w_, adds the offsets aN, aO, aP to its position aK, aL,
 * aM and reacts to what lies ahead. Some block ids ahead flip its offsets, each flip counted in
 * bounced. A portalhepcID block with metadata below 6 receives the pellet's origin. An entity hit
 * is handled according to mod_PortalGun.hepMode. The origin from the second constructor is used by
 * the range check, by the catcher tile entity, and by every aG.c call made at the origin while
 * that cell still holds portalheptID. After too many bounces, too much range or too many ticks,
 * the timetoexp countdown ends in L(); b(my) and a(my) store and restore the origin, sound index
 * and bounce count.
 */
package unnamed;

import java.util.List;

public class EntityPortalPellet extends rj
{

    /**
     * Leaves the origin at -1 on each axis, so the range check and the origin calls in w_ use that
     * cell; all other fields start as in the second constructor.
     */
    public EntityPortalPellet(et world)
    {
        super(world);
        xOrigin = -1;
        yOrigin = -1;
        zOrigin = -1;
        bounced = 0;
        timetoexp = 0;
        liveTime = 0;
        tickCounter = 0;
        currentSound = 1;
        b(2F, 2F);
        bf = 0.0F;
        aC = 10D;
    }

    /**
     * i, j, k become the origin; d, d1, d2 become the offsets aN, aO, aP that w_ adds to aK, aL,
     * aM once per tick.
     */
    public EntityPortalPellet(et world, int i, int j, int k, double d, double d1, double d2)
    {
        super(world);
        bounced = 0;
        timetoexp = 0;
        liveTime = 0;
        tickCounter = 0;
        currentSound = 1;
        xOrigin = i;
        yOrigin = j;
        zOrigin = k;
        aN = d;
        aO = d1;
        aP = d2;
        aD = true;
        b(2F, 2F);
        bf = 0.0F;
        aC = 10D;
    }

    protected void b()
    {
    }

    public boolean g_()
    {
        return !bc;
    }

    public void w_()
    {
        super.w_();
        // The cell checked is the one reached by the current position plus one tick's offset, each
        // axis passed through hy.b.
        int aheadX = hy.b(aK+aN);
        int aheadY = hy.b(aL+aO);
        int aheadZ = hy.b(aM+aP);
        int aheadId = aG.a(aheadX, aheadY, aheadZ);
        // Any nonzero id ahead first has its to.m entry's a method called with this pellet, then
        // the id-specific checks below run.
        if (aheadId > 0)
        {
        	to.m[aheadId].a(aG, aheadX, aheadY, aheadZ, this);
        	if (aheadId == to.aE.bl || aheadId == to.aL.bl){
        		int metadata = aG.e(aheadX, aheadY, aheadZ);
        		boolean reverseX = false;
        		// The metadata values 2, 5, 10, 13, 0, 7, 8, 15 pick the x axis and 1, 4, 9, 12,
        		// 3, 6, 11, 14 pick the z axis. Together they cover 0 to 15 once each, so any
        		// metadata in that range selects exactly one axis.
        		if (metadata == 2 || metadata == 5 || metadata == 10 || metadata == 13 || metadata == 0 || metadata == 7 || metadata == 8 || metadata == 15){
        			reverseX = true;
        		}
        		// An offset of size 0.1 or less is not flipped and adds no bounce; for example aN
        		// 0.05 passes through unchanged.
        		if(reverseX==true && (aN > 0.10000000000000001D || aN < -0.10000000000000001D)) {
        			aN = -aN;
        			bounced++;
        			aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
        		}
        		if ((metadata == 1 || metadata == 4 || metadata == 9 || metadata == 12 || metadata == 3 || metadata == 6 || metadata == 11 || metadata == 14)&&(aP > 0.10000000000000001D || aP < -0.10000000000000001D)){
    				aP = -aP;
    				bounced++;
    				aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
    			}
        	}else if(aheadId == mod_PortalGun.portalheptID){
        		// Each axis whose offset is larger than 0.1 in size is flipped on its own, so one
        		// tick here can add up to three to bounced and play the sound up to three times.
        		if (aN > 0.10000000000000001D || aN < -0.10000000000000001D) {
            		aN = -aN;
            		bounced++;
            		aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
            	}
            	if (aO > 0.10000000000000001D || aO < -0.10000000000000001D) {
            		aO = -aO;
            		bounced++;
            		aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
            	}
            	if (aP > 0.10000000000000001D || aP < -0.10000000000000001D) {
            		aP = -aP;
            		bounced++;
            		aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
            	}
        	}else if(aheadId == mod_PortalGun.portalhepcID){
        		int hepcMeta = aG.e(aheadX, aheadY, aheadZ);
        		// Only metadata below 6 reacts. The write of hepcMeta + 6 moves it to 6 to 11, so
        		// a later pellet finds 6 or more and skips this branch.
        		if (hepcMeta < 6){
        			aG.a(this, "portalgun.superphys_small_zap", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
        			// The object aG.b returns at that cell is cast to TileEntityPortalHEPC and
        			// given this pellet's origin.
        			TileEntityPortalHEPC hepc = (TileEntityPortalHEPC)this.aG.b(aheadX, aheadY, aheadZ);
        			hepc.hepOriginX = xOrigin;
        			hepc.hepOriginY = yOrigin;
        			hepc.hepOriginZ = zOrigin;
                	aG.d(aheadX, aheadY, aheadZ, hepcMeta + 6);
                	ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_hepC,1);
                	// After L() the rest of w_ still runs in this tick, including the movement at
                	// the end.
                	L();
                	// The catcher's id is passed to the block and its six face neighbours.
                	inTile = aheadId;
                	aG.h(aheadX, aheadY, aheadZ, inTile);
                	aG.h(aheadX, aheadY-1, aheadZ, inTile);
                	aG.h(aheadX, aheadY+1, aheadZ, inTile);
                	aG.h(aheadX-1, aheadY, aheadZ, inTile);
                	aG.h(aheadX+1, aheadY, aheadZ, inTile);
                	aG.h(aheadX, aheadY, aheadZ-1, inTile);
                	aG.h(aheadX, aheadY, aheadZ+1, inTile);
        		}
        	}
        }
        // When the trace from the position to the position plus offset returns a result, the end
        // point for the entity sweep is cut back to that result's point f. Only entities before
        // the block are then considered.
        bm vec3d = bm.b(aK, aL, aM);
        bm vec3d1 = bm.b(aK + aN, aL + aO, aM + aP);
        ty movingobjectposition = aG.a(vec3d, vec3d1);
		bm vec3d2 = bm.b(aK, aL, aM);
        bm vec3d3 = bm.b(aK + aN, aL + aO, aM + aP);
        if (movingobjectposition != null) {
            vec3d3 = bm.b(movingobjectposition.f.a, movingobjectposition.f.b, movingobjectposition.f.c);
        }
    	rj hitEntity = null;
        List list = aG.b(this, aU.a(aN, aO, aP).b(1.0D, 1.0D, 1.0D));
        double nearest = 0.0D;
        for (int j = 0; j < list.size(); j++) {
            rj entity = (rj)list.get(j);
            // An entity is kept only if g_() is true or it is a gz or rh. Each kept one is tested
            // with its aU grown by 0.3 on every side against the shortened segment.
            if (!entity.g_() && !(entity instanceof gz) && !(entity instanceof rh))
            {
                continue;
            }
            float f4 = 0.3F;
            ty movingobjectposition1 = entity.aU.b(f4, f4, f4).a(vec3d2, vec3d3);
            if (movingobjectposition1 == null) {
                continue;
            }
            double distance = vec3d2.c(movingobjectposition1.f);
            // nearest == 0 means no candidate yet; after that the nearest hit wins.
            if (distance < nearest || nearest == 0.0D) {
                hitEntity = entity;
                nearest = distance;
            }
        }
		// A found entity replaces the block result. Because the sweep ended at the block's point,
		// the entity lies at or before it.
		if (hitEntity != null) {
			movingobjectposition = new ty(hitEntity);
		}
        if(movingobjectposition != null){
        	// A result with g set is treated as an entity hit; otherwise it is a block hit at b,
        	// c, d on face e.
        	if(movingobjectposition.g != null){
        		if((movingobjectposition.g instanceof kw)){
        			kw entity = (kw)movingobjectposition.g;
        			// With hepMode below 3, mode 2 ignores gh entities, mode 1 sends a gh to the
        			// branch just below, and every other kw (including a gh in mode 0) takes the
        			// else branch. With hepMode above 2, mode 4 ignores gh entities.
        			if (mod_PortalGun.hepMode < 3){
        				if(!(movingobjectposition.g instanceof gh) || mod_PortalGun.hepMode != 2){
        					if((movingobjectposition.g instanceof gh) && mod_PortalGun.hepMode == 1){
        						gh player = (gh)entity;
        						aG.a(player, player.i(), 1.0F, 1.0F);
        						player.W = 1;
        						player.a((rj) null, 20);
        		            	// The gh gets five times the pellet's x and z offsets and its own
        		            	// aO plus 0.42; for example aN 0.4 passes 2.0.
        		            	player.a(aN*5D, player.aO+0.42D, aP*5D);
        		                if(aG.a(xOrigin, yOrigin, zOrigin) == mod_PortalGun.portalheptID){
        		                    aG.c(xOrigin, yOrigin, zOrigin, mod_PortalGun.portalheptID, 20);
        		                }
        		                aG.a(this, "portalgun.energy_sing_explosion", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
        		                player.a(mod_PortalGun.portal_hepKill);
        		                player.a(mod_PortalGun.portal_hepMKills, 1);
        		                L();
        					}else{
        						// The counter portal_hepMKills is raised by 1 for a go target and
        						// portal_hepAKills for a ba target; any other kw raises neither.
        						if(entity instanceof go){
        							ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_hepMKills, 1);
    							}else if(entity instanceof ba){
    								ModLoader.getMinecraftInstance().g.a(mod_PortalGun.portal_hepAKills, 1);
    							}
        						aG.a(entity, entity.i(), 1.0F, 1.0F);
        						entity.W = 1;
        		                entity.a(null, 20);
        		                entity.V();
        		                entity.L();
        		                if(aG.a(xOrigin, yOrigin, zOrigin) == mod_PortalGun.portalheptID){
        		                    aG.c(xOrigin, yOrigin, zOrigin, mod_PortalGun.portalheptID, 20);
        		                }
        		                aG.a(this, "portalgun.energy_sing_explosion", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
        		                L();
        					}
        				}
        			}else if(mod_PortalGun.hepMode > 2){
        				if(!(movingobjectposition.g instanceof gh) || mod_PortalGun.hepMode != 4){
							entity.V();
							// Only a value between -0.1 and 0.1 is replaced by a third of the entity's.
							// Example: entity.aN 0.3 gives aN 0.1 and a push of 0.3.
							if (aN < 0.10000000000000001D && aN > -0.10000000000000001D)
		                    {
		                        aN = (entity.aN / 3D);
		                    }
		                    if (aP < 0.10000000000000001D && aP > -0.10000000000000001D)
		                    {
		                        aP = (entity.aP / 3D);
		                    }
		                    // For example aN 0.5, entity.aO 0.2 and aP -0.2 pass 1.5, 1.2 and -0.6
		                    // to entity.a.
		                    entity.a(aN*3D, entity.aO+1D, aP*3D);
		                    if(aG.a(xOrigin, yOrigin, zOrigin) == mod_PortalGun.portalheptID){
		                        aG.c(xOrigin, yOrigin, zOrigin, mod_PortalGun.portalheptID, 20);
		                    }
		                    aG.a(this, "portalgun.energy_sing_explosion", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
		                    L();
		                }
        			}
        		}
        	}else{
        		xTile = movingobjectposition.b;
                yTile = movingobjectposition.c;
                zTile = movingobjectposition.d;
                inTile = aG.a(xTile, yTile, zTile);
                // The six ids listed get no face reflection here. The two to ids, portalheptID and
                // portalhepcID are handled by the block-ahead checks at the top of w_.
                if(inTile != mod_PortalGun.portalblockID && inTile != mod_PortalGun.portalgridID && inTile != mod_PortalGun.portalheptID && inTile != mod_PortalGun.portalhepcID && inTile != to.aE.bl && inTile != to.aL.bl){
                	// Face e picks the axis: 0 or 1 flips aO, 2 or 3 flips aP, and 4 or 5 flips
                	// aN; for example e 3 turns aP 0.4 into -0.4. Any other e flips nothing but
                	// still counts a bounce.
                	int l = movingobjectposition.e;
                    if (l == 0 || l == 1)
                    {
                        aO = -aO;
                    }

                    if (l == 2 || l == 3)
                    {
                        aP = -aP;
                    }

                    if (l == 4 || l == 5)
                    {
                        aN = -aN;
                    }
                	bounced++;
        			aG.a(this, "portalgun.energy_bounce", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
                }
        	}
        }
        double distanceSq = f(xOrigin, yOrigin, zOrigin);
        // Limits: more than 9 bounces, more than 300 from f() at the origin, or more than 1200
        // ticks. On each tick any of these holds, timetoexp rises by one.
        if (bounced > 9 || distanceSq > 300D || liveTime > 1200)
        {
        	timetoexp++;
        	// The loop bound uses timetoexp / 4 in integer arithmetic and i2 0 is skipped, so the
        	// extra "explode" calls start only several ticks after a limit is passed.
        	for (int i2 = 0; i2 < hy.d(timetoexp / 4); i2++){
				if(i2 > 0){
        			float a = 0.25F;
        			aG.a("explode", aK-(aN*a), aL-(aO*a), aM-(aP*a), aN, aO, aP);
        		}
        	}
            // On the tick timetoexp reaches 21, the origin call, the explosion sound and L()
            // follow.
            if(timetoexp > 20){
	            if(aG.a(xOrigin, yOrigin, zOrigin) == mod_PortalGun.portalheptID){
	                aG.c(xOrigin, yOrigin, zOrigin, mod_PortalGun.portalheptID, 20);
	            }
	            aG.a(this, "portalgun.energy_sing_explosion", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
	            L();
            }
        }
        // When j_() is true, four "bubble" calls are made a quarter step behind the pellet, then
        // the origin call, the sound and L().
        if(j_()){
        	for (int i2 = 0; i2 < 4; i2++){
	            float a = 0.25F;
	            this.aG.a("bubble", aK-(aN*a), aL-(aO*a), aM-(aP*a), aN, aO, aP);
	        }
        	if(aG.a(xOrigin, yOrigin, zOrigin) == mod_PortalGun.portalheptID){
        		aG.c(xOrigin, yOrigin, zOrigin, mod_PortalGun.portalheptID, 20);
        	}
	        aG.a(this, "portalgun.energy_sing_explosion", 1.0F, 1.0F / (bq.nextFloat() * 0.2F + 0.9F));
	        L();
        }
        liveTime++;
        tickCounter++;
        // tickCounter resets every 2 ticks, so the loop sound advances once per 2 ticks through
        // energy_sing_1 to energy_sing_17. At 17 it plays 17, becomes 18 and is reset to 1.
        if(tickCounter==2){
        	tickCounter = 0;
            aG.a(this, "portalgun.heploop."+"energy_sing_"+currentSound+"_loop", 0.5F, 1.0F);
            currentSound++;
            if(currentSound==18){
            	currentSound = 1;
            }
        }
        // aH, aI and aJ keep the position from before this tick's step.
        aH = aK;
        aI = aL;
        aJ = aM;
        aK += aN;
        aL += aO;
        aM += aP;
        // Each axis moving faster than 0.1 is pulled back by 0.0001 against its direction after
        // the step; for example aK 5.0 with aN 0.5 ends at 5.4999.
        if (aN > 0.10000000000000001D){
        	aK -= 0.0001D;
        }else if (aN < -0.10000000000000001D){
        	aK += 0.0001D;
        }
        if (aO > 0.10000000000000001D){
        	aL -= 0.0001D;
        }else if (aO < -0.10000000000000001D){
        	aL += 0.0001D;
        }
        if (aP > 0.10000000000000001D){
        	aM -= 0.0001D;
        }else if (aP < -0.10000000000000001D){
        	aM += 0.0001D;
        }
        // aQ is atan2(aN, aP) and aR is atan2(aO, f1) in degrees, with f1 from hy.a of the squared
        // x and z offsets. The loops shift aT and aS by 360 until each difference lies in [-180,
        // 180). The factor 1.0 leaves aR and aQ as computed.
        float f1 = hy.a(aN * aN + aP * aP);
        aQ = (float)((Math.atan2(aN, aP) * 180D) / 3.1415927410125732D);
        aR = (float)((Math.atan2(aO, f1) * 180D) / 3.1415927410125732D);
        for (; aR - aT < -180F; aT -= 360F) { }
        for (; aR - aT >= 180F; aT += 360F) { }
        for (; aQ - aS < -180F; aS -= 360F) { }
        for (; aQ - aS >= 180F; aS += 360F) { }
        aR = aT + (aR - aT) * 1.0F;
        aQ = aS + (aQ - aS) * 1.0F;
        c(aK, aL, aM);
    }

    /**
     * Origins and currentSound are written as shorts and bounced as a byte; liveTime, tickCounter
     * and timetoexp are not written.
     */
    public void b(my nbttagcompound)
    {
        nbttagcompound.a("xOrigin", (short)xOrigin);
        nbttagcompound.a("yOrigin", (short)yOrigin);
        nbttagcompound.a("zOrigin", (short)zOrigin);
        nbttagcompound.a("currentSound", (short)currentSound);
        nbttagcompound.a("bounced", (byte)bounced);
    }

    public void a(my nbttagcompound)
    {
        xOrigin = nbttagcompound.d("xOrigin");
        yOrigin = nbttagcompound.d("yOrigin");
        zOrigin = nbttagcompound.d("zOrigin");
        currentSound = nbttagcompound.d("currentSound");
        // The & 0xff reads the stored byte as 0 to 255, so a stored -1 comes back as 255.
        bounced = nbttagcompound.c("bounced") & 0xff;
    }

    public float x_()
    {
        return 0.0F;
    }

    /**
     * xTile, yTile, zTile and inTile hold the last block hit by the trace. inTile also holds the
     * catcher id passed to aG.h.
     */
    private int xTile;
    private int yTile;
    private int zTile;
    private int inTile;
    private int xOrigin;
    private int yOrigin;
    private int zOrigin;
    /**
     * bounced, liveTime and timetoexp together decide when the countdown to L() starts and ends in
     * w_.
     */
    private int bounced;
    private int liveTime;
    private int tickCounter;
    /**
     * Runs from 1 to 17 and picks the loop sound name; tickCounter counts 0 to 1 between sound
     * changes.
     */
    private int currentSound;
    private int timetoexp;
}
