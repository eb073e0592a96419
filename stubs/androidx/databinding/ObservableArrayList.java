// Stand-in for the data-binding runtime's ObservableArrayList: an ArrayList that tells its
// ObservableList callbacks which range was inserted, changed or removed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Reports each change made through these overrides to the registered callbacks as a start index
 * and a count, e.g. addAll of three items onto a two-item list gives an insert at 2 of 3; a count
 * of 0, as in clearing an empty list, sends nothing.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final int CHANGED = 1, INSERTED = 2, REMOVED = 3;
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int kind, int[] range) {
                    if (kind == CHANGED) callback.onItemRangeChanged(sender, range[0], range[1]);
                    else if (kind == INSERTED) callback.onItemRangeInserted(sender, range[0], range[1]);
                    else callback.onItemRangeRemoved(sender, range[0], range[1]);
                }
            };
    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners;

    @Override
    public synchronized void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners == null) mListeners = new CallbackRegistry<>(NOTIFIER);
        mListeners.add(callback);
    }

    @Override
    public synchronized void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners != null) mListeners.remove(callback);
    }

    private void notify(int kind, int start, int count) {
        if (mListeners != null && count > 0) mListeners.notifyCallbacks(this, kind, new int[]{start, count});
    }

    @Override
    public boolean add(T value) {
        super.add(value);
        notify(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T value) {
        super.add(index, value);
        notify(INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> values) {
        int start = size();
        boolean added = super.addAll(values);
        notify(INSERTED, start, size() - start);
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> values) {
        boolean added = super.addAll(index, values);
        notify(INSERTED, index, values.size());
        return added;
    }

    @Override
    public void clear() {
        int size = size();
        super.clear();
        notify(REMOVED, 0, size);
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        notify(REMOVED, index, 1);
        return value;
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index < 0) return false;
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T value) {
        T old = super.set(index, value);
        notify(CHANGED, index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notify(REMOVED, fromIndex, toIndex - fromIndex);
    }
}
