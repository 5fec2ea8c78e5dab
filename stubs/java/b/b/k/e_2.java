// Stand-in for AppCompat's AppCompatDelegate: vector drawables need no switch on the platform.
package b.b.k;

public class e_2 {

    public static void A(boolean enabled) {
    }
}
