package com.elsavex.mirror.facemirrorapplication;

import android.graphics.Bitmap;

import com.dravelor.blink.Screenshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as the host: MainActivity through create, start and resume as
 * Android's launcher would, then writes a picture of the screen. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // laid out and has a size to draw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File screen = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            // PNG is lossless, so the quality of 100 is ignored.
            Screenshot.getInstance().takeScreenshotForScreen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getAbsolutePath());
    }
}
