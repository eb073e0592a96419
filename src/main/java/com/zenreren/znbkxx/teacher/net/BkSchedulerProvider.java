/*
 * Supplies RxJava schedulers through one shared instance, and offers transformers that subscribe
 * work on the io pool and deliver results on the Android main thread.
 */
package com.zenreren.znbkxx.teacher.net;

import android.content.Context;

import com.zenreren.cpbase.authentication.base.LoginOperate;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BkSchedulerProvider implements BaseSchedulerProvider {

    private static BkSchedulerProvider INSTANCE;

    private LoginOperate operate;

    // prevent direct instantiation
    private BkSchedulerProvider(Context context) {
        this.operate = new LoginOperate(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the Context from the
     * first call goes into its LoginOperate, and the Contexts of later calls are ignored.
     */
    public static synchronized BkSchedulerProvider getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BkSchedulerProvider(context);
        }
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler newThread() {
        return Schedulers.newThread();
    }

    @Override
    public <T> SingleTransformer<T, T> applySchedulers() {
        // subscribeOn(io()) moves the subscription, and so the upstream work, onto the io pool;
        // observeOn(ui()) then hands each result or error to the main thread, where subscribers
        // can touch views.
        return upstream -> upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(io()).observeOn(ui());
    }

    @Override
    public <T> ObservableTransformer<T, T> schedulers() {
        // Applies the same io-to-main pairing as applySchedulers, for Observable streams.
        return observable -> observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(io()).observeOn(ui());
    }
}
