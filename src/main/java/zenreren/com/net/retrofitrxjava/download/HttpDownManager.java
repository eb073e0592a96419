/*
 * Runs file uploads and downloads through a Retrofit service built from BASE_API and reports the
 * outcome of each transfer to an observer supplied by the caller. Upload wraps the file in a
 * multipart part and forwards success, error and completion. Download deletes any old file, writes
 * the response body to disk on a background scheduler through the observer's saveFile, then
 * delivers the saved File on the Android main thread. Both return the Disposable, so the caller
 * can cancel the transfer.
 */
package zenreren.com.net.retrofitrxjava.download;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * HTTP上传下载类
 */
public class HttpDownManager {
    private static HttpDownManager mInstance;

    private HttpDownManager() {
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static HttpDownManager getInstance() {
        if (mInstance == null) {
            mInstance = new HttpDownManager();
        }
        return mInstance;
    }

    /**
     * Each call goes through Network.getJsonData, which builds a fresh Retrofit against the
     * current Network.baseUrl.
     */
    public <T> T create(Class<T> clz) {
        return Network.getJsonData(clz);
    }

    /**
     * 文件上传
     */
    public Disposable upLoadFile(String url, File file, final FileUploadObserver<ResponseBody> fileUploadObserver) {
        // The request body receives the same observer that gets the success, failure and
        // completion callbacks below.
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, fileUploadObserver);
        // Sends the file as a multipart form field named "file", using the file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadFileRequestBody);
        return create(BASE_API.class).uploadFile(url, part)
                .compose(NetworkTransformer.<ResponseBody>commonSchedulers())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        fileUploadObserver.onUpLoadSuccess(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fileUploadObserver.onUpLoadFail(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        fileUploadObserver.onComplete();
                    }
                });
    }

    /**
     * 文件下载
     *
     * @param url                  下载地址
     * @param destDir              文件的目录
     * @param fileName             下载文件的名字
     */
    public Disposable downloadFile(String url, final String destDir, final String fileName, final FileDownLoadObserver<File> fileDownLoadObserver) {
        // An existing file at destDir/fileName is deleted before the request starts; the boolean
        // result of delete is ignored.
        final File fileTemp = new File(destDir, fileName);
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
         // The request is subscribed on io; of the two observeOn calls before map, the computation
         // one comes last, so saveFile runs there, and the final observeOn moves the callbacks to
         // the main thread.
         return create(BASE_API.class).downLoadFile(url)
                .subscribeOn(Schedulers.io())
                //指定线程
                .observeOn(Schedulers.io())
                //用于计算任务
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // The File that saveFile returns is what onDownLoadSuccess receives;
                        // anything saveFile throws goes to onDownLoadFail instead.
                        return fileDownLoadObserver.saveFile(responseBody, destDir, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   fileDownLoadObserver.onDownLoadSuccess(file);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   fileDownLoadObserver.onDownLoadFail(throwable);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   fileDownLoadObserver.onComplete();
                               }
                           }
                );
    }
}
