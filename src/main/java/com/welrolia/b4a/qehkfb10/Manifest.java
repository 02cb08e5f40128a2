/*
 * Declares the app's package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.welrolia.b4a.qehkfb10;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.welrolia.b4a.qehkfb10.permission.C2D_MESSAGE";
    }
}
