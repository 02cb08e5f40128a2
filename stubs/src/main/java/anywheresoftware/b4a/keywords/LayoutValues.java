// Stand-in for the B4A runtime's LayoutValues (screen size in pixels and scale), written from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    /** Diagonal in inches, at 160 dip per inch. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
    }
}
