// Stand-in for AppCompat's AppCompatDelegate: vector drawables need no switch on the platform.
package androidx.appcompat.app;

public class AppCompatDelegate {

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
