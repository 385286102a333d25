/*
 * Holds one portal block's colour, type code, pairing and dual-block links. setupType derives the
 * type from face and attachment direction, records the other half of a two-block portal, and for
 * top blocks updates the per-colour static positions in BlockPortalMod. findPair then scans
 * world.c, links this portal with the first other non-top portal of a different colour, and closes
 * the rest. The two one-letter methods write every field to nbt and read it back under named keys.
 */
package unnamed;

public class TileEntityPortalMod extends nx {

	/**
	 * pairCoord fields point at the linked portal and dualCoord fields at the other half of a dual
	 * portal, both in the same terms as e, f and g, which the code uses as this block's x, y and
	 * z.
	 */
	public int pairCoordX = 0;
	public int pairCoordY = 0;
	public int pairCoordZ = 0;
	public int dualCoordX = 0;
	public int dualCoordY = 0;
	public int dualCoordZ = 0;
	public int colour = -1;
	public int type = -1;
    public boolean isTop = false;
    public boolean isDual = false;
    public boolean pairSpawned = false;

    public String getInvName() {
        return "Portal Block";
    }
    
    /**
     * face is shifted by one first, so callers pass it zero-based. Face 0 gives type 1, or types
     * 2..5 for a dual with attDir 1..4. Face 1 gives 6, or 7..10 for a dual. Face 2 and above give
     * face+9, so face 2 gives 11. Only faces 0 and 1 take the dual path.
     */
    public void setupType(int col, int face, int attDir, boolean dual, boolean top) {
    	colour = col;
		face += 1;
    	if (face == 1) {
			if (dual) { // Is dual portal block
				isDual = true;
				type = attDir + 1;
				
				int curX = this.e;
				int curY = this.f;
				int curZ = this.g;
				// Top and bottom halves step in opposite directions, so each records the other:
				// with type 2 a top block records x-1 and a bottom block records x+1. Types 2 and
				// 4 move along x and 3 and 5 along z; any other type leaves the dual coordinates
				// at the block's own position.
				if (top == true) {
					if (type == 2) {
						curX = curX - 1;
					} else if (type == 3) {
						curZ = curZ - 1;
					} else if (type == 4) {
						curX = curX + 1;
					} else if (type == 5) {
						curZ = curZ + 1;
					}
					
					dualCoordX = curX;
					dualCoordY = curY;
					dualCoordZ = curZ;
				} else {
					if (type == 2) {
						curX = curX + 1;
					} else if (type == 3) {
						curZ = curZ + 1;
					} else if (type == 4) {
						curX = curX - 1;
					} else if (type == 5) {
						curZ = curZ - 1;
					}
					
					dualCoordX = curX;
					dualCoordY = curY;
					dualCoordZ = curZ;
				}
				
			} else { // Is single portal block
				type = face;
			}
		} else if (face == 2) {
			if (dual) { // Is dual portal block
				isDual = true;
				type = attDir + 6;
				
				int curX = this.e;
				int curY = this.f;
				int curZ = this.g;
				if (top == true) {
					if (type == 7) {
						curX = curX - 1;
					} else if (type == 8) {
						curZ = curZ - 1;
					} else if (type == 9) {
						curX = curX + 1;
					} else if (type == 10) {
						curZ = curZ + 1;
					}
					
					dualCoordX = curX;
					dualCoordY = curY;
					dualCoordZ = curZ;
				} else {
					if (type == 7) {
						curX = curX + 1;
					} else if (type == 8) {
						curZ = curZ + 1;
					} else if (type == 9) {
						curX = curX - 1;
					} else if (type == 10) {
						curZ = curZ - 1;
					}
					
					dualCoordX = curX;
					dualCoordY = curY;
					dualCoordZ = curZ;
				}
				
			} else { // Is single portal block
				type = 6;
			}
		} else if (face > 2) {
			type = face + 8;
		}
		
		// Only a top block updates the static per-colour record, first copying any existing
		// position into the prev fields; for colours other than 1 and 2 only isTop is set. Since
		// isTop is assigned only here, a bottom block keeps its earlier value.
		if (top) {
			if (colour == 1) { // If this portal is colour 1
				if (BlockPortalMod.c1Spawned) { // If a portal of this colour has already spawned in the world
		    		BlockPortalMod.prevc1coordX = BlockPortalMod.c1coordX;
		    		BlockPortalMod.prevc1coordY = BlockPortalMod.c1coordY;
		    		BlockPortalMod.prevc1coordZ = BlockPortalMod.c1coordZ;
		    	}
		    	BlockPortalMod.c1Spawned = true;
		    	BlockPortalMod.c1coordX = this.e;
		    	BlockPortalMod.c1coordY = this.f;
		    	BlockPortalMod.c1coordZ = this.g;
	        } else if (colour == 2) { // If this portal is colour 2
	        	if (BlockPortalMod.c2Spawned) { // If a portal of this colour has already spawned in the world
		    		BlockPortalMod.prevc2coordX = BlockPortalMod.c2coordX;
		    		BlockPortalMod.prevc2coordY = BlockPortalMod.c2coordY;
		    		BlockPortalMod.prevc2coordZ = BlockPortalMod.c2coordZ;
		    	}
		    	BlockPortalMod.c2Spawned = true;
		    	BlockPortalMod.c2coordX = this.e;
		    	BlockPortalMod.c2coordY = this.f;
		    	BlockPortalMod.c2coordZ = this.g;
	        }
	        
	        isTop = top;
		}
    }
    
    /**
     * portalCount acts as a flag. Before a link is made, a same-coloured portal is closed and a
     * different-coloured one becomes the pair. After that, every further non-top portal is closed
     * whatever its colour. Top blocks are skipped, so they are reached only through the dualCoord
     * calls.
     */
    public void findPair(et world) {
    	int portalCount = 0;
		for (int i = 0; i < world.c.size(); ++i) {
			nx te = (nx) world.c.get(i);
			if (te instanceof TileEntityPortalMod) {
				TileEntityPortalMod tepm = (TileEntityPortalMod) te;
				if (tepm != this && !tepm.isTop) {
					if (portalCount == 0) {
						if (tepm.colour != this.colour) {
							// If the new partner was already linked, its old pair and that pair's
							// dual half get the portal_close sound and the e(..., 0) call before
							// the partner is relinked to this block.
							if (tepm.pairSpawned == true) {
								nx pairTile = world.b(tepm.pairCoordX, tepm.pairCoordY, tepm.pairCoordZ);
								TileEntityPortalMod pair = pairTile instanceof TileEntityPortalMod ? (TileEntityPortalMod) pairTile : null;
								if (pair != null) {
									if (pair.isDual) {
										if (pair instanceof TileEntityPortalMod) {
											world.e(pair.dualCoordX, pair.dualCoordY, pair.dualCoordZ, 0);
										}
									}
								}
								world.a(tepm.pairCoordX + 0.5F, tepm.pairCoordY + 0.5F, tepm.pairCoordZ + 0.5F, "portalgun.portal_close", 1.0F, 1.0F);
					    		world.e(tepm.pairCoordX, tepm.pairCoordY, tepm.pairCoordZ, 0); // Other pair of this paired portal removed
							}
				    		tepm.pairSpawned = true;
							tepm.pairCoordX = this.e;
							tepm.pairCoordY = this.f;
							tepm.pairCoordZ = this.g;
							
				    		this.pairSpawned = true;
							this.pairCoordX = tepm.e;
							this.pairCoordY = tepm.f;
							this.pairCoordZ = tepm.g;
							
				    		portalCount = 1;
				    		
						} else {
							if (tepm.isDual) {
				    			world.e(tepm.dualCoordX, tepm.dualCoordY, tepm.dualCoordZ, 0);
				    		}
				    		world.a(tepm.e + 0.5F, tepm.f + 0.5F, tepm.g + 0.5F, "portalgun.portal_close", 1.0F, 1.0F);
				    		world.e(tepm.e, tepm.f, tepm.g, 0);
						}
						
					} else {
						if (tepm.isDual) {
			    			world.e(tepm.dualCoordX, tepm.dualCoordY, tepm.dualCoordZ, 0);
			    		}
			    		world.a(tepm.e + 0.5F, tepm.f + 0.5F, tepm.g + 0.5F, "portalgun.portal_close", 1.0F, 1.0F);
			    		world.e(tepm.e, tepm.f, tepm.g, 0);
					}
					
				}
			}
		}
    }
    
    public int distToPair() {
    	// This is getDistance scaled by 100 and rounded, so a result of 1.5 gives 150; zero or
    	// negative values give 0.
    	int hundredths = (int) Math.round(getDistance(this.pairCoordX, this.pairCoordY, this.pairCoordZ) * 100);
        if (hundredths > 0) {
        	return hundredths; 
        } else {
        	return 0;
        }
    }
    
    public double getDistance(int x2, int y2, int z2) {
        double dx = this.e - x2;
        double dy = this.f - y2;
        double dz = this.g - z2;
        // hy.a receives the sum of squared offsets, for instance 9+16+0 = 25 for offsets 3, 4 and
        // 0.
        return hy.a(dx * dx + dy * dy + dz * dz);
    }

    public void b(my nbt)
    {
        super.b(nbt);
        
        nbt.a("pairCoordX", this.pairCoordX);
        nbt.a("pairCoordY", this.pairCoordY);
        nbt.a("pairCoordZ", this.pairCoordZ);
        
        nbt.a("dualCoordX", this.dualCoordX);
        nbt.a("dualCoordY", this.dualCoordY);
        nbt.a("dualCoordZ", this.dualCoordZ);
        
        nbt.a("colour", (byte) this.colour);
        nbt.a("type", (byte) this.type);
        
        nbt.a("isTop", (byte) (this.isTop ? 1 : 0));
        nbt.a("isDual", (byte) (this.isDual ? 1 : 0));
        nbt.a("pairSpawned", (byte) (this.pairSpawned ? 1 : 0));
        
    }
	
    public void a(my nbt)
    {
        super.a(nbt);
        this.pairCoordX = nbt.e("pairCoordX");
        this.pairCoordY = nbt.e("pairCoordY");
        this.pairCoordZ = nbt.e("pairCoordZ");
        this.dualCoordX = nbt.e("dualCoordX");
        this.dualCoordY = nbt.e("dualCoordY");
        this.dualCoordZ = nbt.e("dualCoordZ");
        // Masking with 255 maps any negative value from c into 0..255, so a -1 would come back as
        // 255.
        this.colour = nbt.c("colour") & 255;
        this.type = nbt.c("type") & 255;
        this.isTop = nbt.c("isTop") == 1;
        this.isDual = nbt.c("isDual") == 1;
        this.pairSpawned = nbt.c("pairSpawned") == 1;
        
    }

}
