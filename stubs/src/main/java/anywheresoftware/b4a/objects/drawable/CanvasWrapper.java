// Stand-in for the B4A runtime's CanvasWrapper and BitmapWrapper (drawing on a bitmap; bitmaps from files/assets), written from their callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class CanvasWrapper {
    private Canvas canvas;

    public void Initialize2(Bitmap bitmap) { canvas = new Canvas(bitmap); }

    /** Fills the (clipped) canvas with the colour, replacing what is there. */
    public void DrawColor(int color) { canvas.drawColor(color, PorterDuff.Mode.SRC); }

    public void ClipPath(Path path) { canvas.clipPath(path); }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Decodes dir/file; dir File.getDirAssets() reads the app's assets. */
        public void Initialize(String dir, String file) throws Exception {
            try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(file)
                    : new FileInputStream(new java.io.File(dir, file))) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new RuntimeException("Cannot decode bitmap: " + dir + "/" + file);
                setObject(b);
            }
        }

        public void InitializeMutable(int width, int height) { setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)); }
    }
}
