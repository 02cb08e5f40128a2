// Stand-in for the B4A runtime's drawable.BitmapDrawable wrapper (created, never used by the app), written from its callers.
package anywheresoftware.b4a.objects.drawable;

public class BitmapDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
}
