/*
 * Declares the RxJava schedulers this package uses (computation, io, ui, new thread) and
 * transformers that apply them to Single and Observable streams.
 */
package com.zenreren.znbkxx.teacher.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;

interface BaseSchedulerProvider {

  Scheduler computation();

  Scheduler io();

  Scheduler ui();

  Scheduler newThread();

  <T> SingleTransformer<T, T> applySchedulers();

  <T> ObservableTransformer<T, T> schedulers();
}
