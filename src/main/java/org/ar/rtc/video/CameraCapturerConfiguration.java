/*
 * Immutable pair of a capture size and a camera direction, both fixed in the constructor;
 * setCameraCapturerConfiguration in the engine passes the whole object to native code.
 */
package org.ar.rtc.video;

/**
 * How the camera captures: the capture size and which camera.
 */
public class CameraCapturerConfiguration {
    public final CaptureDimensions dimensions;
    public final CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CaptureDimensions dimensions, CAMERA_DIRECTION cameraDirection) {
        this.dimensions = dimensions;
        this.cameraDirection = cameraDirection;
    }

    /**
     * Width and height are final and set once in the constructor, with no range check.
     */
    public static class CaptureDimensions {
        public final int width;
        public final int height;

        public CaptureDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum CAMERA_DIRECTION {
        CAMERA_REAR,
        CAMERA_FRONT
    }
}
