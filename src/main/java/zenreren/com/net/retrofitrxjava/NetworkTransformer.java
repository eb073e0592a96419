package zenreren.com.net.retrofitrxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述: 网络请求的线程切换 (request on the io pool, result on the main thread)
 */
public class NetworkTransformer {
    public static <T> ObservableTransformer<T, T> commonSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
