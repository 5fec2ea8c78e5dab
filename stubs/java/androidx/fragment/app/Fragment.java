// Stand-in for AndroidX's Fragment: the platform android.app.Fragment, whose lifecycle and calls
// (onCreate, onCreateView, getActivity, getString, startActivityForResult...) the app's code uses.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
