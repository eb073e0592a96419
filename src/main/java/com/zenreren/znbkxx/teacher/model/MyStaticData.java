/*
 * Keeps process-wide selection state in public static fields shared by every caller, with -1
 * marking an unset index and null an unset entity.
 */
package com.zenreren.znbkxx.teacher.model;

public class MyStaticData {
    public static int scrollIndex = -1;
    public static PaperInforEntity paperInforEntity  = null;
    public static StuPaperInforEntity stuPaperInforEntity = null;
    //第一层下标
    public static int IndexI = -1;
    //第二层下标
    public static int IndexJ = -1;
    //第三层下标
    public static int IndexK = -1;
    public static int PaperIndex = -1;

    /**
     * An instance method even though it only touches statics. It resets paperInforEntity and the
     * four indexes, but leaves scrollIndex and stuPaperInforEntity as they were.
     */
    public void clearStaticData()
    {
        paperInforEntity = null;
        IndexI =-1;
        IndexJ =-1;
        IndexK=-1;
        PaperIndex=-1;
    }
}
