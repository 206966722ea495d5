/*
 * Keeps one shared instance whose method draws an activity's whole window, from its decor view,
 * into a new ARGB_8888 bitmap of the view's current size.
 */
package com.dravelor.blink;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws an activity's window into a bitmap. */
public class Screenshot {

    private static final Screenshot INSTANCE = new Screenshot();

    public static Screenshot getInstance() {
        return INSTANCE;
    }

    public Bitmap takeScreenshotForScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws when the view is not laid out yet, since its width or height
        // is then zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
