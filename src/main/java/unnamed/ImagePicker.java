/*
 * Starts the system album picker and the crop screen for a square avatar, and turns a returned uri
 * into a local File. The caller handles request codes 1011 and 1012 in its activity result; after
 * a crop, the output is the file returned by crop and also recorded in cameraUri.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Album pick (request 1011) and crop (request 1012) for the avatar.
 */
public final class ImagePicker {

    /**
     * The crop output of the last crop started.
     */
    public static Uri cameraUri;

    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1011);
    }

    public File crop(Activity activity, Uri uri, int width, int height) {
        // A timestamp in the name keeps each crop's output apart from earlier ones in the cache
        // dir.
        File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        cameraUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // With return-data false the cropped image is written to the EXTRA_OUTPUT uri rather than
        // placed in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, 1012);
        // The file may still be empty here; it is filled only when the crop screen finishes.
        return file;
    }

    /**
     * A file:// uri is the file itself; any other uri is copied into the cache dir.
     */
    public File resolveFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy returns null, so callers must check the result.
            return null;
        }
        return file;
    }
}
