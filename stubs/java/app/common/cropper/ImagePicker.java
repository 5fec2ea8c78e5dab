// Stand-in for an image-cropper library's entry point: opens the system image picker for
// request code 203 and hands back the picked image's Uri (no cropping).
package app.common.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.easymyrechargescommon.cropper.CropImageView;

public class ImagePicker {

    public static final int REQUEST_CODE = 203;

    public static ImagePickerBuilder builder(Uri source) {
        return new ImagePickerBuilder();
    }

    public static CropImageView.CropResult getActivityResult(Intent data) {
        return new CropImageView.CropResult(data == null ? null : data.getData(), null);
    }

    public static class ImagePickerBuilder {

        public ImagePickerBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Context context, Fragment fragment) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(pick, REQUEST_CODE);
        }
    }
}
