// Stand-in for the CameraView 1.x camera library and the camera device behind it: no 1.x release
// is served, and 2.x has another API. It keeps what the app sets, acts on the mapped tap and pinch
// gestures, and its picture is a plain colour for each facing, which captureSnapshot hands to the
// listeners as a JPEG on the main thread.
package com.otaliastudios.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends View {

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private final GestureDetector taps;
    private final ScaleGestureDetector pinches;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private WhiteBalance whiteBalance = WhiteBalance.AUTO;
    private Hdr hdr;
    private float zoom;
    private boolean started;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (gestures.get(Gesture.TAP) == GestureAction.CAPTURE) {
                    captureSnapshot();
                }
                return true;
            }
        });
        pinches = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (gestures.get(Gesture.PINCH) == GestureAction.ZOOM) {
                    setZoom(zoom + detector.getScaleFactor() - 1);
                }
                return true;
            }
        });
    }

    /** The activity starts and stops the camera from its own lifecycle methods. */
    public void setLifecycleOwner(Activity owner) {
    }

    public void mapGesture(Gesture gesture, GestureAction action) {
        gestures.put(gesture, action);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinches.onTouchEvent(event);
        if (!pinches.isInProgress()) {
            taps.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Only sets a flag, unlike the library, where start opens the camera device and needs the
     * camera permission.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public boolean isStarted() {
        return started;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        invalidate();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public WhiteBalance getWhiteBalance() {
        return whiteBalance;
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
    }

    /** Zoom runs from 0, none, to 1, the most. */
    public void setZoom(float zoom) {
        this.zoom = Math.max(0, Math.min(1, zoom));
    }

    public float getZoom() {
        return zoom;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(facing == Facing.FRONT ? 0xFFB08060 : 0xFF506070);
    }

    /**
     * Draws this view's own plain colour at once, unlike the library, which takes the frame from
     * the live camera preview; only delivery of the JPEG is posted to the main looper.
     */
    public void captureSnapshot() {
        Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(picture));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(jpeg.toByteArray());
            }
        });
    }
}
