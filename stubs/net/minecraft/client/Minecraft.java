package net.minecraft.client;

import unnamed.gh;

/** Plain stand-in for the game's client: it holds the player, and textures load through its class. */
public class Minecraft
{
    public gh g;
}
