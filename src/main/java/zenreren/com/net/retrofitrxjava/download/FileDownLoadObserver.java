/*
 * Callback base for a download: subclasses receive success, failure and progress. saveFile copies
 * a response body into a file, creating the directory if it is missing, and reports the running
 * byte count after each read. The streams are closed by try-with-resources even when a read or
 * write fails, and the IOException goes to the caller.
 */
package zenreren.com.net.retrofitrxjava.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 功能描述: 下载回调. saveFile writes the body to destDir/fileName, reporting progress as it goes.
 */
public abstract class FileDownLoadObserver<T> {

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(long currentSize, long totalSize);

    public void onComplete() {
    }

    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // OkHttp gives -1 when the length is unknown, so totalSize can then be -1 in onProgress.
        long total = responseBody.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                onProgress(sum, total);
            }
        }
        return file;
    }
}
