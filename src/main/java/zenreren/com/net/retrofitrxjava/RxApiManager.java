package zenreren.com.net.retrofitrxjava;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 功能描述: 管理请求的订阅, so that a screen can cancel its requests by tag, or all of them, when it
 * closes. Disposables added without a tag are kept under the empty tag.
 */
public class RxApiManager {
    private static RxApiManager instance;
    private final Map<String, List<Disposable>> disposables = new HashMap<>();

    public static synchronized RxApiManager getInstance() {
        if (instance == null) {
            instance = new RxApiManager();
        }
        return instance;
    }

    public void add(Disposable disposable) {
        add("", disposable);
    }

    public synchronized void add(String tag, Disposable disposable) {
        List<Disposable> list = disposables.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            disposables.put(tag, list);
        }
        list.add(disposable);
    }

    public synchronized void cancelByTag(String tag) {
        List<Disposable> list = disposables.remove(tag);
        if (list != null) {
            for (Disposable d : list) {
                d.dispose();
            }
        }
    }

    public synchronized void removeAll() {
        for (String tag : new ArrayList<>(disposables.keySet())) {
            cancelByTag(tag);
        }
    }
}
