// Stand-in for Agraham's Dialogs library's InputDialog (a modal AlertDialog with an EditText), written from its callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class InputDialog {
    private String input = "";
    private int inputType = 1;
    private int response = DialogInterface.BUTTON_NEUTRAL;

    public String getInput() { return input; }
    public void setInput(String s) { input = s; }
    public int getResponse() { return response; }
    public void setInputType(int type) { inputType = type; }

    /**
     * Shows the dialog and returns only when it is closed (modal, as the caller expects): until then it runs the
     * main looper's messages itself. Responses: POSITIVE -1, CANCEL -3, NEGATIVE -2 (DialogInterface.BUTTON_*).
     * Under Robolectric's paused looper the clock does not move, so a test posts its button click to the main
     * looper before the code calls Show; the nested loop then runs it.
     */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
        EditText et = new EditText(ba.context);
        et.setInputType(inputType);
        et.setText(input);
        boolean[] done = {false};
        response = DialogInterface.BUTTON_NEUTRAL;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(et);
        if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (!positive.isEmpty()) b.setPositiveButton(positive, (d, w) -> { response = DialogInterface.BUTTON_POSITIVE; done[0] = true; });
        if (!cancel.isEmpty()) b.setNegativeButton(cancel, (d, w) -> { response = DialogInterface.BUTTON_NEUTRAL; done[0] = true; });
        if (!negative.isEmpty()) b.setNeutralButton(negative, (d, w) -> { response = DialogInterface.BUTTON_NEGATIVE; done[0] = true; });
        AlertDialog dialog = b.create();
        dialog.setOnDismissListener(d -> done[0] = true);
        dialog.show();
        // nested message loop on the main looper until the dialog closes
        MessageQueue q = Looper.getMainLooper().getQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!done[0]) {
            Message m = (Message) next.invoke(q);
            if (m == null) break;
            m.getTarget().dispatchMessage(m);
        }
        if (dialog.isShowing()) dialog.dismiss();
        input = et.getText().toString();
        return response;
    }
}
