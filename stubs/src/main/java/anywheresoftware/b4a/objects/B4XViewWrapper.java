// Stand-in for the B4A XUI library's B4XViewWrapper and XUI (cross-platform view wrapper over any View), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, (ViewGroup) getObject());
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else view().setBackground(new android.graphics.drawable.BitmapDrawable(view().getResources(), bitmap));
    }

    /** Moves and resizes at once (no animation). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument is unused in this stub, so the view takes its new bounds at once,
        // whereas B4X's SetLayoutAnimated animates the move and resize over duration milliseconds.
        View v = view();
        ViewWrapper.set(v, ViewWrapper.LEFT, left);
        ViewWrapper.set(v, ViewWrapper.TOP, top);
        ViewWrapper.set(v, ViewWrapper.WIDTH, width);
        ViewWrapper.set(v, ViewWrapper.HEIGHT, height);
    }

    public int getWidth() { return ViewWrapper.get(view(), ViewWrapper.WIDTH); }
    public int getHeight() { return ViewWrapper.get(view(), ViewWrapper.HEIGHT); }
    public void setHeight(int h) { ViewWrapper.set(view(), ViewWrapper.HEIGHT, h); }
    public void setTop(int t) { ViewWrapper.set(view(), ViewWrapper.TOP, t); }

    public String getText() { return ((TextView) getObject()).getText().toString(); }
    public void setText(CharSequence s) { ((TextView) getObject()).setText(s); }
    public void setTextColor(int color) { ((TextView) getObject()).setTextColor(color); }
    public void setTextSize(float sp) { ((TextView) getObject()).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }
    public void setColor(int color) { view().setBackgroundColor(color); }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    public void BringToFront() { view().bringToFront(); }

    public static class XUI {
        /** A new empty panel; its clicks raise `<eventName>_click` with the panel as sender. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout panel = new BALayout(ba.context);
            ViewWrapper.wireEvents(ba, panel, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(panel);
            return w;
        }

        /** Loads a bitmap and scales it to width x height (within it, keeping the ratio, when keepRatio). */
        public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws Exception {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(dir, file);
            Bitmap src = b.getObject();
            int w = width, h = height;
            if (keepRatio) {
                float scale = Math.min(width / (float) src.getWidth(), height / (float) src.getHeight());
                w = Math.round(src.getWidth() * scale);
                h = Math.round(src.getHeight() * scale);
            }
            b.setObject(Bitmap.createScaledBitmap(src, Math.max(1, w), Math.max(1, h), true));
            return b;
        }
    }
}
