package com.elsavex.mirror.facemirrorapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Frame chooser: each control's tag is the index into MainActivity's frame list; the choice is
 * read in MainActivity.onCreate, so the mirror screen is opened again.
 */
public class frame extends AppCompatActivity {

    public static int psnNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
    }

    public void choose(View view) {
        // The tag must be a digit string, else parseInt throws.
        psnNumber = Integer.parseInt((String) view.getTag());
        // CLEAR_TOP without SINGLE_TOP recreates MainActivity, whose onCreate then reads
        // psnNumber.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
