// Stand-in for the B4A runtime's Colors constants, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    /**
     * B4A's Colors also has Green, Yellow, Cyan, Magenta, DarkGray and RGB, none of which exist
     * here.
     */
    public static final int Black = Color.BLACK, Blue = Color.BLUE, Gray = Color.GRAY, LightGray = Color.LTGRAY,
            Red = Color.RED, Transparent = Color.TRANSPARENT, White = Color.WHITE;

    public static int ARGB(int alpha, int red, int green, int blue) { return Color.argb(alpha, red, green, blue); }
}
