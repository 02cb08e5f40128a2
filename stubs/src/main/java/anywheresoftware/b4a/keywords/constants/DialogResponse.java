// Stand-in for the B4A runtime's DialogResponse constants, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    /**
     * B4A also defines CANCEL and NEGATIVE; only POSITIVE exists here.
     */
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
}
