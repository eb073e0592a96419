// Stand-in for LoadSir 1.3's LoadService: puts a frame where the registered view was (same parent,
// index and layout params), keeps the view in it, and shows one state at a time: the view itself
// (SuccessCallback) or a callback's view laid over the hidden content.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies each registered callback for the page through its no-arg constructor, so field values set
 * on the registered instance are lost. LoadSir clones callbacks by serialization instead, which
 * keeps those values.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (params != null) parent.addView(loadLayout, index, params);
            else parent.addView(loadLayout, index);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callbacks.put(SuccessCallback.class, new SuccessCallback(target));
        for (Callback callback : builder.callbacks) {
            addCallback(copyOf(callback));
        }
        current = SuccessCallback.class;
        if (builder.defaultCallback != null) showCallback(builder.defaultCallback);
    }

    /** Each page gets its own callback object (a fresh instance of the registered class). */
    private static Callback copyOf(Callback callback) {
        try {
            return callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Without a usable no-arg constructor, every page shares the registered instance
            // itself.
            return callback;
        }
    }

    private void addCallback(Callback callback) {
        callback.setCallback(context, onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, requireCallback(callback).obtainRootView());
        return this;
    }

    private Callback requireCallback(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " was not added to LoadSir");
        }
        return found;
    }

    public void showCallback(final Class<? extends Callback> callback) {
        requireCallback(callback);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(callback));
        } else {
            show(callback);
        }
    }

    private void show(Class<? extends Callback> callback) {
        if (callback == current) return;
        if (current != SuccessCallback.class) {
            loadLayout.removeView(callbacks.get(current).obtainRootView());
        }
        current = callback;
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (callback == SuccessCallback.class) {
            success.show();
            return;
        }
        success.hide();
        View view = callbacks.get(callback).obtainRootView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        loadLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
