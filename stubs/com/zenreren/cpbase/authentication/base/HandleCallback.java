// Stand-in for the maker's sign-in library: HandleCallback, the app's answer to a sign-in
// (implemented by the stand-in's sign-in screen).
package com.zenreren.cpbase.authentication.base;

public interface HandleCallback {
    void handleSuccess();

    void handleFail();

    /** The signed-in user is not of the given type (1 = teacher). */
    void handleUserTypeFail(int userType);
}
