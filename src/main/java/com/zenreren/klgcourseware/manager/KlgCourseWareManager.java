/*
 * Launches the courseware main screen and keeps its settings in static fields and
 * SharedPreferences. Every launchCourseWareKlg overload ends in the five-argument version, which
 * drops calls less than 200 ms apart. That version opens the pay page through the registered
 * VipPayForCallBack when the VIP-limit flag is true, and otherwise stores any base URL and starts
 * the activity. The six-argument overloads first set KlgDbConstant.mediaUrl with a trailing slash,
 * and one of them also stores a training level. The VIP flag and media URL are cached in static
 * fields and loaded lazily from a preferences file.
 */
package com.zenreren.klgcourseware.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity;

public class KlgCourseWareManager {

    /**
     * Created on the first getInstance call; later calls return the same object, so the debounce
     * time and the callback are shared by all callers.
     */
    private static KlgCourseWareManager klgCourseWareManager;
    private VipPayForCallBack vipPayForCallBack;

    /**
     * Time of the last accepted launch, used by the 200 ms debounce.
     */
    private long time;
    public static final String SP_VIPPERMISS = "sp_klg_vip";
    public static final String KEY_VIPPERMISS = "key_klg_vip";
    public static final String KEY_MEDIAURL = "key_klg_media_url";

    public static boolean hasVipLimit;
    /**
     * 1 means the VIP flag has not been loaded yet; 0 means hasVipLimit in memory is used without
     * reading preferences.
     */
    private static int flag = 1;
    /**
     * Kept apart from KlgDbConstant.mediaUrl, which only the launch overloads set.
     */
    public static String mediaUrl;

    private KlgCourseWareManager() {

    }

    public static KlgCourseWareManager getInstance() {
        if (klgCourseWareManager == null) {
            klgCourseWareManager = new KlgCourseWareManager();
        }
        return klgCourseWareManager;
    }

    public void setVipPayForCallBack(VipPayForCallBack vipPayForCallBack) {
        this.vipPayForCallBack = vipPayForCallBack;
    }

    /**
     * @param context    启动上下文
     * @param courseInfo 课件详细数据，各项以&连接
     * @param isLocal    是否为本地课件
     */
    public void launchCourseWareKlg(Context context, String courseInfo, boolean isLocal) {
        // The empty base URL leaves any stored base URL unchanged.
        launchCourseWareKlg(context,courseInfo,"",isLocal);
    }

    /**
     * @param context    启动上下文
     * @param courseInfo 课件详细数据，各项以&连接，只取第一项
     * @param klg_baseUrl KlgBaseUrl
     * @param isLocal    是否为本地课件
     */
    public void launchCourseWareKlg(Context context, String courseInfo, String klg_baseUrl, boolean isLocal) {
        // Only the part before the first '&' is launched, so "a&b" launches "a"; "&" splits into
        // an empty array, and in that case the whole string is passed on.
        launchCourseWareKlg(context,courseInfo.split("&").length>0?courseInfo.split("&")[0]:courseInfo,klg_baseUrl,false,isLocal);
    }

    /**
     * @param context    启动上下文
     * @param courseInfo 课件详细数据
     * @param klg_baseUrl KlgBaseUrl
     * @param isOrgStart 是否是机构练习
     * @param isLocal    是否为本地课件
     */
    public void launchCourseWareKlg(Context context, String courseInfo, String klg_baseUrl, boolean isOrgStart, boolean isLocal) {
        // A second call within 200 ms of the last accepted one is ignored.
        if (System.currentTimeMillis() - time < 200) {
            return;
        }
        time = System.currentTimeMillis();
        // When the flag is true, the pay callback runs and the activity is not started.
        if (getVipLimitState(context)) {
            showTrainAgainDialog(context);
        } else {
            // The base URL is replaced only when a non-empty one is given; it is set in memory and
            // written synchronously with commit.
            if (!TextUtils.isEmpty(klg_baseUrl)) {
                KlgDbConstant.klg_baseUrl = klg_baseUrl;
                SharedPreferences.Editor editor = context.getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE).edit();
                editor.putString("zenreren_sp_klg_course_url", klg_baseUrl);
                editor.commit();
            }
            KlgCourseWareMainActivity.launch(context, courseInfo, isLocal);
        }
    }

    /**
     * @param context    启动上下文
     * @param courseInfo 课件详细数据
     * @param klg_baseUrl KlgBaseUrl
     * @param mediaUrl   mediaBaseUrl
     * @param isOrgStart 是否是机构练习
     * @param isLocal    是否为本地课件
     */
    public void launchCourseWareKlg(Context context, String courseInfo, String klg_baseUrl, String mediaUrl, boolean isOrgStart, boolean isLocal) {
        if (!TextUtils.isEmpty(mediaUrl)) {
            String lastWord = mediaUrl.substring(mediaUrl.length() - 1);
            if (TextUtils.equals("/", lastWord)) {
                KlgDbConstant.mediaUrl = mediaUrl;
            } else {
                KlgDbConstant.mediaUrl = mediaUrl + "/";
            }
        } else {
            KlgDbConstant.mediaUrl = "";
        }
        launchCourseWareKlg(context,courseInfo,klg_baseUrl,isOrgStart,isLocal);
    }

    /**
     * @param context    启动上下文
     * @param courseInfo 课件详细数据
     * @param klg_baseUrl KlgBaseUrl
     * @param mediaUrl   mediaBaseUrl
     * @param isLocal    是否为本地课件
     * @param trainLevel   年级code
     */
    public void launchCourseWareKlg(Context context, String courseInfo, String klg_baseUrl, String mediaUrl, boolean isLocal, String trainLevel) {
        if (!TextUtils.isEmpty(mediaUrl)) {
            String lastWord = mediaUrl.substring(mediaUrl.length() - 1);
            if (TextUtils.equals("/", lastWord)) {
                KlgDbConstant.mediaUrl = mediaUrl;
            } else {
                KlgDbConstant.mediaUrl = mediaUrl + "/";
            }
        } else {
            KlgDbConstant.mediaUrl = "";
        }
        // The level is stored before launching, and this path goes through the four-argument
        // overload, so courseInfo is cut at the first '&'.
        setTrainLevel(context,trainLevel);
        launchCourseWareKlg(context,courseInfo,klg_baseUrl,isLocal);
    }

    //将年级code转换为训练等级并存储，无法识别时存-1
    private void setTrainLevel(Context context, String trainLevel) {
        // For example, "C" gives 1 and "G" gives -1.
        int grade = -1;
        if (!TextUtils.isEmpty(trainLevel)) {
            switch (trainLevel) {
                case "A":
                case "B":
                case "D":
                    grade = 0;
                    break;
                case "C":
                case "E":
                    grade = 1;
                    break;
                case "F":
                case "H":
                case "J":
                    grade = 2;
                    break;
            }
        }
        // The value is written even when it is -1, so it overwrites a level stored earlier.
        SharedPreferences.Editor editor = context.getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE).edit();
        editor.putInt("train_level",grade);
        editor.commit();
    }

    /**
     * Does nothing when no callback has been registered.
     */
    public void showTrainAgainDialog(Context context) {
        if (vipPayForCallBack != null) {
            vipPayForCallBack.gotoVipPayPage(context);
        }
    }


    //设置是否具有vip权限不限次数训练
    public static void setVipLimitState(Context context, boolean isVipLimit) {
        // A null context changes nothing, not even the value in memory.
        if (context == null) return;
        // Marks the value as loaded, so getVipLimitState no longer reads preferences.
        flag = 0;
        hasVipLimit = isVipLimit;
        SharedPreferences preferences = context.getSharedPreferences(SP_VIPPERMISS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VIPPERMISS, hasVipLimit);
        editor.commit();
    }

    //是否具有vip权限不限次数训练
    public static boolean getVipLimitState(Context context) {
        if (flag == 0) {
            return hasVipLimit;
        }
        // Before the first load, a null context returns the current static value (false by
        // default) without setting flag, so a later call with a context still reads preferences.
        if (context == null) {
            return hasVipLimit;
        }
        flag = 0;
        SharedPreferences preferences = context.getSharedPreferences(SP_VIPPERMISS, Context.MODE_PRIVATE);
        hasVipLimit = preferences.getBoolean(KEY_VIPPERMISS, false);
        return hasVipLimit;
    }


    public static void setMediaUrl(Context context, String url) {
        mediaUrl = url;
        // Stored in the same preferences file as the VIP flag, under its own key.
        SharedPreferences preferences = context.getSharedPreferences(SP_VIPPERMISS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_MEDIAURL, mediaUrl);
        editor.commit();
        Log.e("KlgCourseWareManager", "setMediaUrl,mediaUrl:" + mediaUrl);
    }

    public static String getMediaUrl(Context context) {
        // Preferences are read only while the value in memory is empty; the current value is
        // passed as the default when the key is missing.
        if (TextUtils.isEmpty(mediaUrl) && context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SP_VIPPERMISS, Context.MODE_PRIVATE);
            mediaUrl = preferences.getString(KEY_MEDIAURL, mediaUrl);
        }
        Log.e("KlgCourseWareManager", "getMediaUrl,mediaUrl:" + mediaUrl);
        return mediaUrl;
    }

    public interface VipPayForCallBack {
        void gotoVipPayPage(Context context);
    }

}
