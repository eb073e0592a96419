// Stand-in for the maker's sign-in library: LoginActivity, a plain sign-in form (account, password).
// It signs in through LoginOperate.signIn, then hands the sign-in to the LoginBack given to
// goToLoginActivity and waits for the app's answer as its HandleCallback. Opened with no LoginBack
// (after a log-out), it starts the app again from its launcher once signed in.
package com.zenreren.cpbase.authentication.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.cpbase.authentication.base.HandleCallback;
import com.zenreren.cpbase.authentication.base.LoginBack;
import com.zenreren.cpbase.authentication.base.LoginOperate;

public class LoginActivity extends Activity implements HandleCallback {
    protected EditText account;
    protected EditText password;
    protected TextView message;
    private LoginBack back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back = takeBack();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(title());
        title.setTextSize(20);
        account = new EditText(this);
        account.setHint("账号");
        account.setSingleLine();
        account.setText(LoginOperate.setting(this, "UserID", "T0001"));
        password = new EditText(this);
        password.setHint("密码");
        password.setSingleLine();
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button signIn = new Button(this);
        signIn.setText("登录");
        signIn.setOnClickListener(v -> onSignIn());
        message = new TextView(this);
        root.addView(title);
        root.addView(account);
        root.addView(password);
        root.addView(signIn);
        root.addView(message);
        setContentView(root);
    }

    protected String title() {
        return "登录";
    }

    protected LoginBack takeBack() {
        return LoginOperate.takePendingBack();
    }

    protected void onSignIn() {
        if (!LoginOperate.signIn(this, account.getText().toString().trim(), password.getText().toString())) {
            message.setText("账号或密码错误");
        } else if (back != null) {
            back.loginSuccess(this);
        } else {
            signedInWithoutBack();
        }
    }

    protected void signedInWithoutBack() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        finish();
    }

    @Override
    public void handleSuccess() {
        runOnUiThread(this::finish);
    }

    @Override
    public void handleFail() {
        runOnUiThread(() -> message.setText("登录失败，请重试"));
    }

    @Override
    public void handleUserTypeFail(int userType) {
        new LoginOperate(this).logOut();
        runOnUiThread(() -> message.setText(userType == 1 ? "登录失败，请使用教师账号登录" : "登录失败，账号类型不符"));
    }
}
