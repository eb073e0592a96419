// Stand-in for LoadSir 1.3's SuccessCallback: the state in which the registered view itself shows.
package com.kingja.loadsir.callback;

import android.view.View;

public class SuccessCallback extends Callback {
    private final View view;

    public SuccessCallback(View view) {
        this.view = view;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View obtainRootView() {
        return view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }
}
