// Stand-in for the camera library's engine: keeps the open camera, flash and focus state (no device).
package com.zero.magicshow.core.camera;

public final class CameraEngine {

    /** The open camera: 0 back, 1 front. */
    public static int cameraId;
    /** Whether the flash is on. */
    public static boolean flashOn;
    /** How many times focus was asked for. */
    public static int focusCount;

    private CameraEngine() {
    }

    /** Switches between the back and the front camera. */
    public static void switchCamera() {
        cameraId = 1 - cameraId;
    }

    /** Flash on. */
    public static void openFlash() {
        flashOn = true;
    }

    /** Flash off. */
    public static void closeFlash() {
        flashOn = false;
    }

    /** Focuses. */
    public static void focus() {
        focusCount++;
    }
}
