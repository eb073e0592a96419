// Stand-in for the maker's sign-in library: LoginDialogActivity, the sign-in form shown as a dialog
// when the token has become invalid (LoginOperate.openLoginDialog); once signed in it just closes.
package com.zenreren.cpbase.authentication.activities;

import com.zenreren.cpbase.authentication.base.LoginBack;

public class LoginDialogActivity extends LoginActivity {
    @Override
    protected String title() {
        return "登录已失效，请重新登录";
    }

    @Override
    protected LoginBack takeBack() {
        return null;
    }

    @Override
    protected void signedInWithoutBack() {
        finish();
    }
}
