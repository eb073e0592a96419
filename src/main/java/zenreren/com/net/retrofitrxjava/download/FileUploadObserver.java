package zenreren.com.net.retrofitrxjava.download;

/**
 * 功能描述: 上传回调; UploadFileRequestBody reports the bytes written through onProgress.
 */
public abstract class FileUploadObserver<T> {

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    public void onProgress(long bytesWritten, long contentLength) {
    }

    public void onComplete() {
    }
}
