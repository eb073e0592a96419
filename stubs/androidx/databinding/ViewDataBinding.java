// Stand-in for the data-binding runtime's ViewDataBinding, the base of the generated *BindingImpl
// classes. mapBindings collects a layout's views into the bindings array: the root (tag
// "layout/<name>_0") at 0, views tagged "binding_N" at N, views with an id at the index the
// Impl's viewsWithIds gives (the app's layouts include no bound layouts: IncludedLayouts is null).
// Changes (setters, Observable fields, LiveData) mark the binding dirty
// and requestRebind() runs executeBindings on the main thread once the root is attached and the
// lifecycle owner, if any, is started; executePendingBindings() runs it at once.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!getRoot().isAttachedToWindow()) {
            getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    executePendingBindings();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        executePendingBindings();
    };

    /**
     * This stub drops the binding component, which the library keeps for generated code. It also
     * skips the library's check that throws IllegalStateException when the binding is built on a
     * thread with no Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed with this owner; rebinds wait until it is started. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) executePendingBindings();
                };
            }
            owner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener l : mLocalFieldObservers) if (l != null) l.setLifecycleOwner(owner);
    }

    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // This stub posts the rebind to a main-looper Handler, so it runs at the next message. The
        // library, on API 16 and up, waits for the next Choreographer frame.
        mUiHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (ROOT_BINDINGS) {
            return view == null ? null : ROOT_BINDINGS.get(view);
        }
    }

    // ---- field registrations (generated executeBindings calls these with the current values) ----

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        // The library ignores the change a LiveData reports at once while it is being registered.
        // This stub passes that change to onFieldChange, so registering a LiveData that already
        // holds a value can schedule one more rebind.
        return register(localFieldId, observable);
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current == null) return false;
        current.unregister();
        mLocalFieldObservers[localFieldId] = null;
        return true;
    }

    private boolean register(int localFieldId, Object target) {
        if (target == null) return unregisterFrom(localFieldId);
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current != null && current.target == target) return false;
        unregisterFrom(localFieldId);
        FieldListener l = new FieldListener(this, localFieldId, target);
        mLocalFieldObservers[localFieldId] = l;
        l.register(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) requestRebind();
    }

    /** Watches one field's value for the binding, which it holds weakly. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Object target;
        private LifecycleOwner owner;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void register(LifecycleOwner owner) {
            if (target instanceof Observable) ((Observable) target).addOnPropertyChangedCallback(this);
            else setLifecycleOwner(owner);
        }

        void unregister() {
            if (target instanceof Observable) ((Observable) target).removeOnPropertyChangedCallback(this);
            else ((LiveData) target).removeObserver(this);
        }

        /** LiveData only: observed with the owner (not at all without one). */
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (!(target instanceof LiveData)) return;
            LiveData live = (LiveData) target;
            if (owner != null) live.removeObserver(this);
            owner = newOwner;
            if (newOwner != null) live.observe(newOwner, this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed(sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) unregister();
            else if (sender == target) b.handleFieldChange(localFieldId, sender, fieldId);
        }
    }

    // ---- inflating and mapping views ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is ignored here, where the library also binds the included layouts
        // it lists.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        boolean layoutRoot = tag != null && tag.startsWith("layout");
        int index = -1;
        if (isRoot && layoutRoot) {
            index = tagIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = tagIndex(tag, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int i = viewsWithIds.get(view.getId(), -1);
            if (i >= 0 && bindings[i] == null) bindings[i] = view;
        }
        // a bound layout's root inside this one: its binding_N tags are its own
        if (!(view instanceof ViewGroup) || (layoutRoot && !isRoot)) return;
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            mapBindings(group.getChildAt(c), bindings, viewsWithIds, false);
        }
    }

    private static int tagIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included (with <include>) under each bound view of a layout; none here. */
    public static class IncludedLayouts {
    }

    // ---- helpers generated code calls ----

    public static int safeUnbox(Integer boxed) { return boxed == null ? 0 : boxed; }

    public static float safeUnbox(Float boxed) { return boxed == null ? 0f : boxed; }
}
