// Stand-in for androidx AppCompatActivity (the app's activities use only android.app.Activity members).
package androidx.appcompat.app;

/**
 * Adds nothing to Activity here, unlike androidx's class, which adds getSupportActionBar and
 * fragment support.
 */
public class AppCompatActivity extends android.app.Activity {
}
