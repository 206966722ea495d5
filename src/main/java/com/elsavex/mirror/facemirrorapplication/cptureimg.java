/*
 * Decodes the file that MainActivity.pictureFile names once, in onCreate, and puts the result in
 * the layout's imgcapture view.
 */
package com.elsavex.mirror.facemirrorapplication;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/** Shows the latest captured picture, the file in MainActivity.pictureFile. */
public class cptureimg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cptureimg);
        ImageView image = findViewById(R.id.imgcapture);
        // pictureFile must be set before this screen opens; decodeFile returns null for a missing
        // or undecodable file, which leaves the view blank.
        image.setImageBitmap(BitmapFactory.decodeFile(MainActivity.pictureFile.getPath()));
    }
}
