// Stand-in for the B4A XUI library's B4XCanvas rectangle and path types, written from their callers.
package anywheresoftware.b4a.objects;

import android.graphics.Path;
import android.graphics.RectF;

public class B4XCanvas {
    public static class B4XRect {
        final RectF rect = new RectF();
        public void Initialize(float left, float top, float right, float bottom) { rect.set(left, top, right, bottom); }
    }

    public static class B4XPath {
        private Path path;
        public B4XPath InitializeRoundedRect(B4XRect r, float cornerRadius) {
            path = new Path();
            path.addRoundRect(r.rect, cornerRadius, cornerRadius, Path.Direction.CW);
            return this;
        }
        public Path getObject() { return path; }
    }
}
