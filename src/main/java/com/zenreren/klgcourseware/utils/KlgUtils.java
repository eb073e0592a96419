package com.zenreren.klgcourseware.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class KlgUtils {

    /** The courseware's record folder, where the card audio is downloaded (its "klgtemp" child). */
    public static File abainRecordDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + context.getApplicationInfo().packageName + "/files/record");
    }
}
