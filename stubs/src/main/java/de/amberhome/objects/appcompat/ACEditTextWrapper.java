// Stand-in for the AppCompat library's ACEditTextWrapper (a framework EditText), written from its callers.
package de.amberhome.objects.appcompat;

import android.widget.EditText;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACEditTextWrapper extends ViewWrapper<EditText> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public void setHint(String hint) { getObject().setHint(hint); }
}
