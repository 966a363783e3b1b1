// Stand-in for the camera library's engine: keeps the open camera, flash and focus state (no device).
package h.f.a.g.a;

public final class a {

    /** The open camera: 0 back, 1 front. */
    public static int a_4;
    /** Whether the flash is on. */
    public static boolean flashOn;
    /** How many times focus was asked for. */
    public static int focusCount;

    private a() {
    }

    /** Switches between the back and the front camera. */
    public static void m() {
        a_4 = 1 - a_4;
    }

    /** Flash on. */
    public static void p() {
        flashOn = true;
    }

    /** Flash off. */
    public static void o() {
        flashOn = false;
    }

    /** Focuses. */
    public static void a() {
        focusCount++;
    }
}
