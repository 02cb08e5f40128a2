// Stand-in for the B4A StringUtils library (height of wrapped text in a label), written from its callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** Height in pixels of text wrapped to the label's width with the label's paint. */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int width = ViewWrapper.get(tv, ViewWrapper.WIDTH) - tv.getPaddingLeft() - tv.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), Math.max(1, width))
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).setIncludePad(tv.getIncludeFontPadding())
                .build().getHeight();
    }
}
