// Stand-in for the maker's sign-in library: LoginOperate, the client of the sign-in service. There is
// no sign-in server here: the account is a setting. Each key is read from SharedPreferences
// "cpbase_authentication", else from system property "cpbase.<key>", else the default:
//   SignedIn true | Token standin-token | UserID T0001 | Password "" (then any non-empty password)
//   UserName 测试教师 | UserType 1 (teacher) | SchoolID S0001 | SchoolName 测试学校 | GlobalGrade K9
//   StudyLevel B | ProvinceID 110000 | CityID 110100 | CountyID 110101 | PhotoPath ""
// Signing in through the sign-in screen sets SignedIn true, logOut() sets it false.
package com.zenreren.cpbase.authentication.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenreren.cpbase.authentication.activities.LoginActivity;
import com.zenreren.cpbase.authentication.activities.LoginDialogActivity;

public class LoginOperate {
    static final String PREFS = "cpbase_authentication";
    static final String DEFAULT_TOKEN = "standin-token";
    static final String DEFAULT_USER = "T0001";
    /** The LoginBack of the last goToLoginActivity, taken by the sign-in screen. */
    private static LoginBack pendingBack;
    private final Context context;

    public LoginOperate(Context context) {
        this.context = context;
    }

    static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String setting(Context c, String key, String def) {
        Object v = prefs(c).getAll().get(key);
        return v != null ? String.valueOf(v) : System.getProperty("cpbase." + key, def);
    }

    /** Fills CurrentUser from the setting if the account is signed in; returns whether it is. */
    static boolean load(Context c) {
        if (!Boolean.parseBoolean(setting(c, "SignedIn", "true"))) return false;
        CurrentUser.Token = setting(c, "Token", DEFAULT_TOKEN);
        CurrentUser.UserID = setting(c, "UserID", DEFAULT_USER);
        CurrentUser.UserName = setting(c, "UserName", "测试教师");
        CurrentUser.UserType = Integer.parseInt(setting(c, "UserType", "1"));
        CurrentUser.SchoolID = setting(c, "SchoolID", "S0001");
        CurrentUser.SchoolName = setting(c, "SchoolName", "测试学校");
        CurrentUser.GlobalGrade = setting(c, "GlobalGrade", "K9");
        CurrentUser.StudyLevel = setting(c, "StudyLevel", "B");
        CurrentUser.ProvinceID = setting(c, "ProvinceID", "110000");
        CurrentUser.CityID = setting(c, "CityID", "110100");
        CurrentUser.CountyID = setting(c, "CountyID", "110101");
        CurrentUser.PhotoPath = setting(c, "PhotoPath", "");
        return true;
    }

    /** The sign-in screen's check: the configured UserID, and the configured Password if one is set. */
    public static boolean signIn(Context c, String userId, String password) {
        String pw = setting(c, "Password", "");
        if (!userId.equals(setting(c, "UserID", DEFAULT_USER)) || password.isEmpty()
                || (!pw.isEmpty() && !pw.equals(password))) return false;
        prefs(c).edit().putBoolean("SignedIn", true).commit();
        return load(c);
    }

    public static LoginBack takePendingBack() {
        LoginBack back = pendingBack;
        pendingBack = null;
        return back;
    }

    /** 1 when a user is signed in (CurrentUser filled, from the setting if memory was cleared). */
    public int getCurrentUserState() {
        if (CurrentUser.Token.isEmpty()) load(context);
        return CurrentUser.Token.isEmpty() ? 0 : 1;
    }

    /** Opens the sign-in screen; it calls back.loginSuccess once the user has signed in. */
    public void goToLoginActivity(Activity activity, LoginBack back) {
        pendingBack = back;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** 1 when the token in memory is the signed-in account's token, else 0 (no server is asked). */
    public int tokenCheck(String baseAddress) {
        String token = CurrentUser.Token;
        return !token.isEmpty() && Boolean.parseBoolean(setting(context, "SignedIn", "true"))
                && token.equals(setting(context, "Token", DEFAULT_TOKEN)) ? 1 : 0;
    }

    /** Signs in again with the stored account and rewrites CurrentUser. */
    public void reLoginReWrite() {
        load(context);
    }

    public void openLoginDialog() {
        Intent intent = new Intent(context, LoginDialogActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void logOut() {
        prefs(context).edit().putBoolean("SignedIn", false).commit();
        logOutOnlyClearMemory();
    }

    public void logOutOnlyClearMemory() {
        CurrentUser.Token = CurrentUser.UserID = CurrentUser.UserName = CurrentUser.SchoolID = "";
        CurrentUser.SchoolName = CurrentUser.GlobalGrade = CurrentUser.StudyLevel = "";
        CurrentUser.ProvinceID = CurrentUser.CityID = CurrentUser.CountyID = CurrentUser.PhotoPath = "";
        CurrentUser.UserType = 0;
    }
}
