// Stand-in for the AppCompat library's ACFlatButtonWrapper (a framework Button), written from its callers.
package de.amberhome.objects.appcompat;

import android.widget.Button;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACFlatButtonWrapper extends ViewWrapper<Button> {
}
