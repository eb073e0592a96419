// Stand-in for the maker's user-info library (com.zenreren.base.userinfo): Personalset opens the
// profile screen and the account-security screen. Both are a plain PersonalsetActivity listing the
// signed-in user's details (there is no user-info server to edit them on).
package com.zenreren.base.userinfo.userinfosetting.base;

import android.app.Activity;
import android.content.Intent;

import com.zenreren.base.userinfo.userinfosetting.PersonalsetActivity;
import com.zenreren.cpbase.authentication.base.CurrentUser;

public class Personalset {
    /** Request code of the profile screen (MainActivity reads a new "photopath" on result 2). */
    public static final int REQUEST_USER_INFO = 101;

    public void goToUserInfoActivity(Activity activity, String baseAddress, String token, String userId) {
        activity.startActivityForResult(intent(activity, "个人信息", "账号：" + userId,
                "姓名：" + CurrentUser.UserName, "学校：" + CurrentUser.SchoolName), REQUEST_USER_INFO);
    }

    public void goToSafeActivity(Activity activity, String baseAddress, String token, int userType) {
        activity.startActivity(intent(activity, "账号与安全", "账号：" + CurrentUser.UserID,
                "账号类型：" + (userType == 1 ? "教师" : String.valueOf(userType))));
    }

    private static Intent intent(Activity activity, String title, String... rows) {
        return new Intent(activity, PersonalsetActivity.class)
                .putExtra(PersonalsetActivity.TITLE, title).putExtra(PersonalsetActivity.ROWS, rows);
    }
}
