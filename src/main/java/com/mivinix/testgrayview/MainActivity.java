/*
 * Each public static method hands its arguments unchanged to a native method of the same signature
 * and returns that method's result, so the pixel and byte arrays go straight to the JNI library.
 */
package com.mivinix.testgrayview;

public class MainActivity {

    // The native methods are implemented in the JNI library and bound by name.
    static native int a(int[] rgb, int width, int height, int diffid);

    /**
     * No argument checks are made here, so a null array or a width and height that do not match
     * rgb reach the native code as given.
     */
    static public int FSdither(int[] rgb, int width, int height, int diffid)
    {
        return a(rgb, width, height, diffid);
    }

    static native int b(int[] rgb, int width, int height, int redrange);
    static public int getRBWimage(int[] rgb, int width, int height, int redrange)
    {
        return b(rgb, width, height, redrange);
    }

    static native boolean d(byte[] msg, byte[] code_a);
    /**
     * The boolean comes directly from the native call, with msg and code_a unchecked.
     */
    static public boolean UnlockFWC(byte[] msg, byte[] code_a)
    {
        return d(msg, code_a);
    }

    static native boolean c(byte[] msg, byte[] code_a);
    static public boolean UnlockAppC(byte[] msg, byte[] code_a)
    {
        return c(msg, code_a);
    }
}
