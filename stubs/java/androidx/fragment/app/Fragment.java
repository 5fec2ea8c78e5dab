// Stand-in for AndroidX's Fragment, on the platform android.app.Fragment, under the names the
// app's code uses: h0 onAttach, k0 onCreate, o0 onCreateView, s0 onDestroy, f0 onActivityResult,
// E0 onRequestPermissionsResult; o() activity, x() context, K() resources, Q() string,
// A1 startActivity, C1 startActivityForResult.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public final void onAttach(Context context) {
        h0(context);
    }

    public void h0(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        k0(savedInstanceState);
    }

    public void k0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return o0(inflater, container, savedInstanceState);
    }

    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        s0();
    }

    public void s0() {
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        f0(requestCode, resultCode, data);
    }

    public void f0(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        E0(requestCode, permissions, grantResults);
    }

    public void E0(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final Activity o() {
        return getActivity();
    }

    public final Context x() {
        return getContext();
    }

    public final Resources K() {
        return getResources();
    }

    public final String Q(int resId) {
        return getString(resId);
    }

    public void A1(Intent intent) {
        startActivity(intent);
    }

    public void C1(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
