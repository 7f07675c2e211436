/*
 * Adapts an RxJava Observer so each emitted item goes to onSuccess, and supplies download, which
 * copies a response body to dir/name and reports percent progress through onProgress. Subclasses
 * implement onProgress, onSuccess and onError; onSubscribe and onComplete do nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to a file, reporting progress in percent; the result arrives in onSuccess.
 */
public abstract class DownloadCallback<T> implements Observer<T> {

    public abstract void onProgress(int progress, long downloadCount);

    public abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    public File download(ResponseBody body, String dir, String name) throws IOException {
        File folder = new File(dir);
        // If the folder cannot be made, opening the FileOutputStream below fails with an
        // IOException.
        folder.mkdirs();
        File file = new File(folder, name);
        long total = body.contentLength();
        long count = 0;
        int last = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
                // Progress is reported only when the whole percent changes; e.g. with total 20000
                // and full 8192-byte reads it reports 40, 81, then 100. A length that is not
                // positive yields a single report of 0.
                int progress = total > 0 ? (int) (count * 100 / total) : 0;
                if (progress != last) {
                    last = progress;
                    onProgress(progress, count);
                }
            }
        }
        return file;
    }
}
