/*
 * A front-camera mirror screen: a full-screen preview with pinch zoom and tap capture, an optional
 * overlay frame picked on the frame screen, a white-balance preset picked on the effects screen,
 * zoom and screen-brightness sliders, and a torch toggle. Each captured JPEG is written on a
 * background thread into a FaceCamera folder on external storage, announced to the media scanner,
 * and then the cptureimg screen is opened. The torch toggle and rotation each wait behind an
 * interstitial ad: if one is loaded it is shown and the action runs when it closes, otherwise the
 * action runs at once. The pause button and the back key stop and restart the preview through
 * onPause and onResume, with the playing flag tracking which state is current.
 */
package com.elsavex.mirror.facemirrorapplication;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravelor.blink.Screenshot;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.Hdr;
import com.otaliastudios.cameraview.WhiteBalance;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


public class MainActivity extends AppCompatActivity {

    AdView adView;
    CameraView camera;
    TextView textEffect;

    Boolean hasFlash;
    /**
     * flashOn and playing are boxed Booleans that stay null until the end of onCreate assigns
     * them. The click handlers and onBackPressed unbox them, so they depend on that assignment
     * having run.
     */
    Boolean flashOn;
    Boolean playing;
    /**
     * Static, and overwritten by every SavePicThread run, so it holds the file of the most recent
     * capture, or null when the FaceCamera folder could not be created.
     */
    public static File pictureFile;
    ImageView imgFlash, imgpause, imgFrame, imgcamera;
    SeekBar seekzoom,seekBright;
    Camera camera1;

    android.hardware.Camera.Parameters parameters1;

    /**
     * whitee holds the white-balance code from 1 to 5 that applyeffect understands. position
     * indexes list, the table of frame overlays.
     */
    int rotation,whitee,position, list[];
    WhiteBalance whiteBalance;
    public int facing;

    /**
     * framelook sets this before opening the frame screen. onCreate reads it once to decide
     * whether to draw list[position], then clears it, so the overlay is applied only on the first
     * creation after a pick.
     */
    public static boolean isFrame = false;

    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd1;
    android.hardware.Camera camera2;


    RelativeLayout layout1,layout2,layout3,layout4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both branches make the same request. The answer arrives in onRequestPermissionsResult
        // under request code 1.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }

        // The banner is built in code rather than in the layout, then added to banner_container
        // and loaded straight away.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();



        // position must lie between 0 and 12, because list has 13 entries and list[position] is
        // read whenever isFrame is true.
        position = frame.psnNumber;
        // Index 0 is the empty drawable, so choosing position 0 draws a blank overlay.
        list = new int[]{
                R.drawable.empty,
                R.drawable.frame2,
                R.drawable.frame3,
                R.drawable.frame6,
                R.drawable.frame8,
                R.drawable.frame9,
                R.drawable.frame10,
                R.drawable.frame12,
                R.drawable.frame13,
                R.drawable.frame14,
                R.drawable.frame15,
                R.drawable.frame18,
                R.drawable.frame19,
        };

        imgpause = findViewById(R.id.imgpause);
        imgFlash = findViewById(R.id.flesh);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        textEffect = findViewById(R.id.txteffect);
        seekzoom = findViewById(R.id.seekzoom);
        seekBright = findViewById(R.id.seekbright);


        camera = findViewById(R.id.camera);
        // Binding the view to the activity lifecycle lets the camera follow the activity's own
        // start and stop callbacks.
        camera.setLifecycleOwner(this);
        camera.setFacing(Facing.FRONT);
        // facing mirrors the camera facing: 1 is front, 2 is back. It must be kept in step with
        // setFacing or chngfacing flips the wrong way.
        facing =1;
        // Pinch changes the zoom and a tap on the preview takes a picture, alongside the capture
        // button and the zoom slider.
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        camera.mapGesture(Gesture.TAP, GestureAction.CAPTURE);

        imgFrame = findViewById(R.id.imgFrame);
        if (isFrame) {
            imgFrame.setImageResource(list[position]);
        }
        isFrame = false;

        // A code of 0 is read as AUTO. For example, effects.face = 0 gives whitee = 1, so
        // applyeffect sets AUTO and shows "1". A value above 5 matches no branch, so the camera
        // keeps its default and the label is left as it is.
        whitee = effects.face;
        if (whitee==0){
            whitee=1;
        }
        applyeffect();
        camera.setHdr(Hdr.ON);
        onResume();
        playing = true;
        flashOn = false;


        // Gates rotate(): the click handler shows this ad if one is loaded and otherwise rotates
        // at once.
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd1.loadAd(new AdRequest.Builder().build());

        interstitialAd1.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                rotate();
                // A fresh ad is requested after each close, so the next tap can find one loaded
                // again.
                interstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        });


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Same pattern as above for the torch toggle: toggleFlash runs after the ad closes, or
        // directly in the click handler when none is loaded.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                toggleFlash();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });




        // Pause and play reuse the activity lifecycle methods to stop and restart the preview;
        // playing tracks which icon is showing and which action comes next.
        imgpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if is the same as a plain else: playing is either true or false here.
                if (playing) {
                    onPause();
                    imgpause.setImageResource(R.drawable.play);
                    playing = false;
                } else if (!playing) {
                    onResume();
                    imgpause.setImageResource(R.drawable.pause);
                    playing = true;
                }
            }
        });



        imgFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    toggleFlash();
                }
            }

        });

        // setMin exists only from API 26. Below that, the bar keeps the range set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekzoom.setMin(0);
            seekzoom.setMax(100);
        }

        seekzoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Dividing by 100 maps the 0..100 bar onto the 0..1 zoom range; progress 50
                    // gives 0.5. Programmatic progress changes are ignored because of the fromUser
                    // check.
                    camera.setZoom(progress / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBright.setMin(0);
            seekBright.setMax(100);
        }

        seekBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check matters: toggleFlash calls setProgress(100) from code, so
                // this listener skips that call and leaves the full-brightness override it sets in
                // place. Progress 25 gives a window brightness of 0.25, which affects only this
                // window.
                if (fromUser) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.screenBrightness = progress / 100.0f;
                    getWindow().setAttributes(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);
                // Writing the file on a new thread keeps the disk write off the UI thread.
                new Thread(new SavePicThread(jpeg)).start();

                // The preview is stopped after a capture and the play icon is shown, so the pause
                // button or the back key restarts it.
                onPause();
                imgpause.setImageResource(R.drawable.play);
                playing = false;
            }




        });

    }

    /**
     * Turning the torch on also shows the four layouts, forces full window brightness and moves
     * the brightness slider to 100 to match. Turning it off hides the layouts and turns the flash
     * off, but leaves the window brightness and the slider where they are.
     */
    private void toggleFlash() {

        if (!flashOn) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            camera.setFlash(Flash.TORCH);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            getWindow().setAttributes(params);
            seekBright.setProgress(100);
            imgFlash.setImageResource(R.drawable.onblub);
            flashOn = true;
        } else if (flashOn) {
            layout1.setVisibility(View.INVISIBLE);
            layout2.setVisibility(View.INVISIBLE);
            layout3.setVisibility(View.INVISIBLE);
            layout4.setVisibility(View.INVISIBLE);
            camera.setFlash(Flash.OFF);
            imgFlash.setImageResource(R.drawable.blub);
            flashOn = false;

        }

    }


    /**
     * onResume is also called directly from onCreate and from the pause button and back key, so
     * each of those restarts the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        camera.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        camera.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera for good; after this the view is not started again.
        camera.destroy();
    }




    /**
     * Takes a View so it can be used as a click handler, and mirrors the flash click handler's
     * choice between the ad and the action.
     */
    public void setrotation(View view) {

        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        } else {
            rotate();
        }
    }


    private void rotate() {
        // rotation grows by 90 on every call and is never wrapped, so after four taps it is 360
        // instead of 0.
        rotation = rotation + 90;
        camera.setRotation(rotation);
    }


    /**
     * The chosen effect comes back only through effects.face, which is read in onCreate, so it
     * takes effect when this activity is created again.
     */
    public void chngeffect(View view) {
        Intent intent = new Intent(getApplicationContext(), effects.class);
        startActivity(intent);
    }

    /**
     * Codes map as follows: 1 AUTO, 2 DAYLIGHT, 3 INCANDESCENT, 4 FLUORESCENT and 5 CLOUDY. The
     * label shows the code number. Any other value changes nothing.
     */
    private void applyeffect() {
        if (whitee == 2) {
            camera.setWhiteBalance(WhiteBalance.DAYLIGHT);
            whitee = 2;
            textEffect.setText(String.valueOf(whitee));
        } else if (whitee == 3) {
            camera.setWhiteBalance(WhiteBalance.INCANDESCENT);
            whitee = 3;
            textEffect.setText(String.valueOf(whitee));
        } else if (whitee == 4) {
            camera.setWhiteBalance(WhiteBalance.FLUORESCENT);
            whitee = 4;
            textEffect.setText(String.valueOf(whitee));
        } else if (whitee == 5) {
            camera.setWhiteBalance(WhiteBalance.CLOUDY);
            whitee = 5;
            textEffect.setText(String.valueOf(whitee));
        } else if (whitee == 1) {
            camera.setWhiteBalance(WhiteBalance.AUTO);
            whitee = 1;
            textEffect.setText(String.valueOf(whitee));
        }
    }


    public void pictaken(View view) {

        // Makes sure the FaceCamera folder exists before the capture, which getOutputMediaFile
        // also checks.
        File GETfile = new File(Environment.getExternalStorageDirectory() + File.separator + "FaceCamera");
        GETfile.mkdirs();

        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        Date date = new Date();
        String sampleSavePath = format.format(date) + "camera.jpg";

        File samplepFile = new File(GETfile,  sampleSavePath);

        // the snapshot is delivered to onPictureTaken, which saves it
        camera.captureSnapshot();

    }



    /**
     * Flips between the two facings and updates facing to match, so repeated taps alternate
     * between front and back.
     */
    public void chngfacing(View view) {
        if (facing==1){
            camera.setFacing(Facing.BACK);
            facing = 2;

        }else {
            camera.setFacing(Facing.FRONT);
            facing = 1;
        }
    }

    /**
     * isFrame must be set before the frame screen opens, because onCreate checks it to apply the
     * chosen frame.
     */
    public void framelook(View view) {
        isFrame = true;
        Intent intent = new Intent(getApplicationContext(), frame.class);
        startActivity(intent);
    }

    /**
     * An inner class so that it can use the activity's getOutputMediaFile, runOnUiThread and
     * galleryAddPic. It holds the JPEG bytes it was handed until run writes them.
     */
    public class SavePicThread implements Runnable {
        byte[] data;

        public SavePicThread(byte[] data) {
            this.data = data;
        }

        @Override
        public void run() {

            pictureFile = getOutputMediaFile();

            // A folder that cannot be created ends the save silently, with no toast and no scan.
            if (pictureFile == null) {
                return;

            }
            // try-with-resources closes the stream on both success and failure. Each failure is
            // shown as the exception's text, and the toast is posted to the UI thread because this
            // code runs on the worker thread.
            try (FileOutputStream stream = new FileOutputStream(pictureFile)) {
                stream.write(data);
                stream.flush();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(MainActivity.this, "" + e, Toast.LENGTH_SHORT).show());
                return;
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(MainActivity.this, "" + e, Toast.LENGTH_SHORT).show());
                return;
            }
            // Runs only after a complete write. It broadcasts and starts an activity from this
            // background thread.
            galleryAddPic(pictureFile);
        }
    }


    /**
     * Returns null only when the folder is missing and mkdirs fails. Names have the form
     * IMG_yyyyMMdd_HHmmss.jpg, to the second, so two captures in the same second get the same path
     * and the later write replaces the earlier file.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "FaceCamera");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }


    /**
     * Shared by both save paths. The scanner broadcast uses a file Uri so the picture shows up in
     * media listings, and the cptureimg screen is opened afterwards.
     */
    private void galleryAddPic(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        startActivity(new Intent(getApplicationContext() , cptureimg.class));
    }


    @Override
    public void onBackPressed() {
        {
            // The first back press while the preview is stopped only restarts it. Only a back
            // press while it is running leaves the screen.
            if (!playing) {
                onResume();
                imgpause.setImageResource(R.drawable.pause);
                playing = true;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Shared by the two requestPermissions calls and the switch below, so all three must use the
     * same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // The folder is created in both branches, and without the grant mkdirs simply fails.
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // grantResults is empty when the request is interrupted, which falls to the No
                // Permission branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                        File GETfile = new File(Environment.getExternalStorageDirectory() + File.separator + "FaceCamera");
                        GETfile.mkdirs();
                    }

                } else {
                    Toast.makeText(MainActivity.this, "No Permission", Toast.LENGTH_SHORT).show();
                    File GETfile = new File(Environment.getExternalStorageDirectory() + File.separator + "FaceCamera");
                    GETfile.mkdirs();
                }
            }
        }

    }

    /**
     * Renders the screen into a bitmap through the Screenshot singleton, writes it as a JPEG at
     * quality 100 into FaceCamera, then opens it in a viewer and registers it with the scanner.
     * Any failure along the way ends in the single catch below and is shown as a toast.
     */
    private void takeScreenshot() {
        File GETfile = new File(Environment.getExternalStorageDirectory() + File.separator + "FaceCamera");
        if (!GETfile.exists()) {
            GETfile.mkdir();

        }
        Date now = new Date();
        CharSequence date = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {

            String mPath = Environment.getExternalStorageDirectory().toString() + File.separator + "FaceCamera/" + now + ".jpg";

            Bitmap bitmap = Screenshot.getInstance().takeScreenshotForScreen(this);

            File imageFile = new File(mPath);

            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                int quality = 100;
                // compress reports failure by returning false, so that is turned into an
                // IOException to reach the same catch as a real I/O error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
                    throw new IOException("Could not write " + imageFile);
                }
                outputStream.flush();
            }
            openScreenshot(imageFile);

            galleryAddPic(imageFile);
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

}
