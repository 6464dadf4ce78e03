// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain Activity, no compat layer.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
