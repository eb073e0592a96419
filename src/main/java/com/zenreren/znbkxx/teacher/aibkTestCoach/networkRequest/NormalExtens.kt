/*
 * Kotlin extensions shared across the app: RxJava Single and Flowable get a thread-switching async
 * step and a lifecycle binding via AutoDispose, Activity gets launch and return-result shortcuts,
 * and FragmentActivity gets one-line fragment add and replace. A typical chain calls async, then
 * bindLifeCycle, then subscribe on the returned proxy.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Upstream work runs on the io scheduler, the millisecond delay runs on RxJava's computation
 * scheduler, and the value arrives on the main thread; errors are not delayed.
 */
fun <T> Single<T>.async(withDelay: Long = 0): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Same chain as the Single version, applied to each item.
 */
fun <T> Flowable<T>.async(withDelay: Long = 0): Flowable<T> {
    return this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * The returned proxy, not the Flowable, must be subscribed; AutoDispose ends the subscription at
 * the opposite lifecycle event, e.g. onStart pairs with onStop.
 */
fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
}

fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): SingleSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
}

fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.run { intent.putExtras(this) }
    startActivity(intent)
}

fun Activity.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.run { intent.putExtras(this) }
    startActivityForResult(intent, requestCode)
}

/**
 * setResult must come before finish so the caller receives the code; a null intent sends no data.
 */
fun Activity.finishWithResult(resultCode: Int = Activity.RESULT_OK, intent: Intent? = null) {
    if (intent != null) {
        setResult(resultCode, intent)
    } else {
        setResult(resultCode)
    }
    finish()
}

/**
 * The lambda must return the transaction, as add and replace do; commit is asynchronous and throws
 * if called after the state is saved.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction { add(frameId, fragment) }
}

fun FragmentActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction { replace(frameId, fragment) }
}
