// Stand-in for the B4A runtime's B4AActivity (the activity side of the menu protocol), written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
