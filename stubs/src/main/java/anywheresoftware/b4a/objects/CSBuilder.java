// Stand-in for the B4A runtime's CSBuilder (rich text built from a stack of open spans), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder sb;
    private final ArrayList<Object[]> open = new ArrayList<>(); // {span, start}

    public CSBuilder Initialize() { sb = new SpannableStringBuilder(); open.clear(); return this; }

    private CSBuilder push(Object span) { open.add(new Object[]{span, sb.length()}); return this; }

    /** Text size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }

    public CSBuilder Append(CharSequence text) { sb.append(text); return this; }

    /** An inline image of width x height pixels. */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBottom) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
        d.setBounds(0, 0, width, height);
        int start = sb.length();
        sb.append("\uFFFC");
        sb.setSpan(new ImageSpan(d, alignBottom ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Closes every open span at the current end, outer first, so that a span opened later (nested) wins. */
    public CSBuilder PopAll() {
        for (Object[] o : open) {
            sb.setSpan(o[0], (Integer) o[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        open.clear();
        return this;
    }

    public Object getObject() { return sb; }
}
