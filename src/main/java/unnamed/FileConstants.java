/*
 * Download folder path under app-specific external storage, computed once at class load.
 */
package unnamed;

import com.soltalix.yiluhui.base.App;

public final class FileConstants {

    public static final String DOWNLOAD_DIR = App.getAppContext().getExternalFilesDir(null) + "/download";
}
