// Stand-in for the support library's AppCompatActivity, which Maven Central serves without its
// dependency android.arch.lifecycle:runtime: the framework's own Activity does what the app uses.
package android.support.v7.app;

import android.app.Activity;

/**
 * No AppCompat theme required, unlike the library.
 */
public class AppCompatActivity extends Activity {
}
