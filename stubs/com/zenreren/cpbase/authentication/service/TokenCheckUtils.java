// Stand-in for the maker's sign-in library: TokenCheckUtils, a background looper that checks the
// token every PERIOD_SECONDS and tells the TokenManager's listeners (errorType 0) when it is invalid.
package com.zenreren.cpbase.authentication.service;

import android.content.Context;

import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.base.TokenManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TokenCheckUtils {
    static final long PERIOD_SECONDS = 60;
    private static ScheduledExecutorService looper;

    public static synchronized void startLooper(Context context) {
        quitLooper();
        final Context app = context.getApplicationContext();
        looper = Executors.newSingleThreadScheduledExecutor();
        looper.scheduleWithFixedDelay(() -> {
            if (new LoginOperate(app).tokenCheck(new AddressOperater(app).getBaseAddress()) != 1) {
                TokenManager.getInstance().notifyTokenInvalid(0);
            }
        }, PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    public static synchronized void quitLooper() {
        if (looper != null) {
            looper.shutdownNow();
            looper = null;
        }
    }
}
