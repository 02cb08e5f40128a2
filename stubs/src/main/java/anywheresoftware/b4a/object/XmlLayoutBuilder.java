// Stand-in for the B4A XmlLayoutBuilder library (constructed by the app, no member used), written from its callers.
package anywheresoftware.b4a.object;

public class XmlLayoutBuilder {
}
