/*
 * Request body that streams a file into the outgoing request. After each chunk it flushes and
 * passes the cumulative byte count and the file length to the observer, so the upload's progress
 * can be shown.
 */
package zenreren.com.net.retrofitrxjava.download;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 功能描述: a file as the upload's body, telling the observer how much of it has been written.
 */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final FileUploadObserver<?> observer;

    public UploadFileRequestBody(File file, FileUploadObserver<?> observer) {
        this.file = file;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // Each read moves up to 8192 bytes into the sink's buffer. Chunks of 8192, 8192 and
            // 3616 from a 20000-byte file report 8192, 16384 and 20000 of 20000.
            while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                written += read;
                sink.flush();
                observer.onProgress(written, contentLength());
            }
        }
    }
}
