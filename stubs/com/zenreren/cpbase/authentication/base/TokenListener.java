// Stand-in for the maker's sign-in library: TokenListener, told by TokenCheckUtils's looper that the
// token is no longer valid (errorType 0).
package com.zenreren.cpbase.authentication.base;

public interface TokenListener {
    void tokenInvalid(int errorType);
}
