/*
 * Reuses the blue shot completely and sets only the colour after each constructor, so everything
 * but the portal colour comes from the parent.
 */
package unnamed;

/** The orange shot: flies and places as the blue one, with portals of colour 2. */
public class EntityPortalBallOrange extends EntityPortalBallBlue
{
    public EntityPortalBallOrange(et world)
    {
        super(world);
        colour = 2;
    }

    public EntityPortalBallOrange(et world, gh player)
    {
        super(world, player);
        colour = 2;
    }
}
