// Stand-in for Universal Image Loader's ImageLoader, as the app's code names it; hands on to it.
package d.h.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

    private static d_2 instance;

    public static synchronized d_2 i() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public boolean k() {
        return ImageLoader.getInstance().isInited();
    }

    public void j(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }
}
