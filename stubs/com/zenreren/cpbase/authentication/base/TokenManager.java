// Stand-in for the maker's sign-in library: TokenManager, the registry of TokenListeners.
package com.zenreren.cpbase.authentication.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    private final List<TokenListener> listeners = new CopyOnWriteArrayList<>();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public void addTokenListener(TokenListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeTokenListener(TokenListener l) {
        listeners.remove(l);
    }

    public void notifyTokenInvalid(int errorType) {
        for (TokenListener l : listeners) l.tokenInvalid(errorType);
    }
}
