// Stand-in for the B4A runtime's Msgbox (the open dialogs, closed when the activity pauses), written from its callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<>();

    /** Shows d and keeps it until dismiss (Common's message and progress dialogs). */
    public static void show(Dialog d) {
        open.add(d);
        d.setOnDismissListener(x -> open.remove(d));
        d.show();
    }

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open)) if (d.isShowing()) d.dismiss();
        open.clear();
    }
}
