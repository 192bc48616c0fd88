/*
 * Holds the fully qualified name of the app's custom C2D message permission.
 */
package kr.co.talvorix;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "kr.co.talvorix.permission.C2D_MESSAGE";
    }
}
