package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the renderer's GL calls: no device; each call is recorded by name. */
public class GL11
{
    public static final List<String> calls = new ArrayList<String>();

    public static void glPushMatrix()
    {
        calls.add("push");
    }

    public static void glPopMatrix()
    {
        calls.add("pop");
    }

    /**
     * x, y and z are ignored here and nothing reaches a device; LWJGL's glTranslatef passes them
     * to OpenGL.
     */
    public static void glTranslatef(float x, float y, float z)
    {
        calls.add("translate");
    }

    public static void glScalef(float x, float y, float z)
    {
        calls.add("scale");
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
        calls.add("rotate");
    }

    public static void glEnable(int cap)
    {
        calls.add("enable " + cap);
    }

    public static void glDisable(int cap)
    {
        calls.add("disable " + cap);
    }
}
