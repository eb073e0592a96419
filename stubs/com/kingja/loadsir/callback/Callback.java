// Stand-in for LoadSir 1.3's Callback: one state page (loading, empty, error ...) whose layout
// (onCreateView) LoadService shows in place of the registered view; a tap on it calls the
// OnReloadListener given at registration.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** Binds this callback to the page it serves (called by LoadService for its own copy). */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The callback's view, inflated from onCreateView() on first use. */
    public View obtainRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
        }
        return rootView;
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
