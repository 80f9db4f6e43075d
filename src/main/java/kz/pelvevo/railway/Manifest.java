/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for code to refer to.
 */
package kz.pelvevo.railway;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="kz.pelvevo.railway.permission.C2D_MESSAGE" ;
    }
}
