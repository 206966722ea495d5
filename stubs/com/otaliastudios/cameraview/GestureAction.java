// Stand-in for the CameraView 1.x camera library (see CameraView).
package com.otaliastudios.cameraview;

public enum GestureAction {
    ZOOM, CAPTURE
}
