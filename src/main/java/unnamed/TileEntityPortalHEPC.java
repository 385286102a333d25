/*
 * Keeps three origin coordinates for a pellet catcher block entity and writes and reads them under
 * named keys alongside the inherited data.
 */
package unnamed;

public class TileEntityPortalHEPC extends nx {
	
	public int hepOriginX = 0;
	public int hepOriginY = 0;
	public int hepOriginZ = 0;
	
	public String getInvName() {
        return "High Energy Pellet Catcher";
    }

	public void b(my nbt) {
		super.b(nbt);
		
		// The short cast wraps values outside -32768..32767.
		nbt.a("hepOriginX", (short) hepOriginX);
		nbt.a("hepOriginY", (short) hepOriginY);
		nbt.a("hepOriginZ", (short) hepOriginZ);
        
    }
	
	public void a(my nbt)
    {
        super.a(nbt);
        
        hepOriginX = nbt.d("hepOriginX");
        hepOriginY = nbt.d("hepOriginY");
        hepOriginZ = nbt.d("hepOriginZ");
        
    }
	
}
