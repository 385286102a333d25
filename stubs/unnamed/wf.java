package unnamed;

/** Plain stand-in for the game's block access: what a block may read of the cells around it. */
public interface wf
{
    int e(int x, int y, int z);
}
