// Stand-in for the maker's sign-in library: LoginBack, told by the sign-in screen that the user
// signed in; the app answers through the HandleCallback (success, failure, wrong user type).
package com.zenreren.cpbase.authentication.base;

public interface LoginBack {
    void loginSuccess(HandleCallback callback);
}
