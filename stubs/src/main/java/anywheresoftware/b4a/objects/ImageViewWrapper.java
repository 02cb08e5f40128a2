// Stand-in for the B4A runtime's ImageViewWrapper (an ImageView), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
        this.ba = ba;
        this.eventName = eventName;
        wireEvents(ba, getObject(), eventName);
    }

    public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
}
