/*
 * Base RxJava observer that turns any error into a short message and shows it as a toast when a
 * Context was given; onNext and onComplete do nothing, so subclasses override them.
 */
package zenreren.com.net.retrofitrxjava.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.observers.ResourceObserver;

import java.io.IOException;

import zenreren.com.net.retrofitrxjava.ApiException;

import retrofit2.HttpException;

/**
 * 功能描述: Rxjava中的订阅者类
 */
public class NormalSubscriber<T> extends ResourceObserver<T>  {
    private String errorToast;
    private Context mContext;

    public NormalSubscriber(Context context, String errorToast) {
        this.errorToast = errorToast;
        mContext = context;
    }

    public NormalSubscriber(Context context) {
        mContext = context;
    }

    public NormalSubscriber() {
    }

    /**
     * IOException is checked first; HttpException gives the HTTP reason phrase; an ApiException
     * built with three arguments shows its combined errorCode, reason and message text.
     */
    @Override
    public void onError(Throwable t) {
        // 将全部类型的错误都归纳到这里
        if (t instanceof IOException) {
            errorToast = "Please check your network status";//这里针对不同状况进行不同提示
        } else if (t instanceof HttpException) {
            errorToast = ((HttpException) t).response().message();
        } else if (t instanceof ApiException) {
            errorToast = ((ApiException) t).getMessage();
        } else {
            errorToast = TextUtils.isEmpty(t.getMessage()) ?
                    "unknown error" : t.getMessage();
        }
        // Toast.makeText needs a thread with a Looper, normally the main thread, so errors should
        // be observed there.
        if (mContext != null) {
            Toast.makeText(mContext, errorToast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T o) {

    }

    @Override
    public void onComplete() {

    }
}
