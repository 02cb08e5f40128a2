// Stand-in for the AppCompat library's AppCompatBase (constructed by the app, no member used), written from its callers.
package de.amberhome.objects.appcompat;

public class AppCompatBase {
}
