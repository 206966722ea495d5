package com.elsavex.mirror.facemirrorapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * White-balance chooser: each control's tag is the mode number 1..5 that MainActivity.applyeffect
 * maps; the choice is read in MainActivity.onCreate, so the mirror screen is opened again.
 */
public class effects extends AppCompatActivity {

    public static int face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
    }

    public void choose(View view) {
        // A tag that is not a digit string makes parseInt throw NumberFormatException.
        face = Integer.parseInt((String) view.getTag());
        // Without FLAG_ACTIVITY_SINGLE_TOP, CLEAR_TOP finishes the MainActivity below and creates
        // a new one, so its onCreate sees the choice.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
