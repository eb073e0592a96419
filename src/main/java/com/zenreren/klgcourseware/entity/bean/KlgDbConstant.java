package com.zenreren.klgcourseware.entity.bean;

public class KlgDbConstant {

    /**
     * The key strings are what gets stored. Renaming a value loses anything saved under the old
     * key, and final Strings are copied into callers at compile time.
     */
    public static final String SP_KNOWLEDGE_COURSE = "zenreren_sp_klg_course";//知识点课件

    public static final String SP_KEY_USAGE_TRAIN_NOLONGER_ALERT = "klg_usage_train_nolonger_alert3";//用法训练不再提示

    public static final String SP_KEY_CONSOLIDATION_TRAIN_NOLONGER_ALERT = "klg_consolidation_train_nolonger_alert";//巩固训练不再提示

    public static final String SP_KEY_BASIC_TRAIN_NOLONGER_ALERT = "klg_basic_train_nolonger_alert2";//基础训练不再提示

    public static final String SP_KEY_MULTIMEDIA_PRACTICE_ALERT = "klg_multimedia_practice_alert";//多媒体练习不再提示

    public static final String SP_KEY_MULTIMEDIA_TEST_ALERT = "klg_multimedia_test_alert";//多媒体考试不再提示

    public static final String SP_TRAIN_LEVEL = "train_level";//多媒体考试或测试训练的难度

    public static final String SP_TRAIN_INDEX = "train_index";//多媒体考试或测试训练的难度的index

    /**
     * A separate key from SP_KEY_USAGE_TRAIN_NOLONGER_ALERT despite the same comment, so the two
     * flags are stored independently.
     */
    public static final String SP_KEY_USAGE_TRAIN_SLIDE_ALERT = "klg_usage_train_slide_alert";//用法训练不再提示

    /**
     * Also independent of SP_KEY_CONSOLIDATION_TRAIN_NOLONGER_ALERT.
     */
    public static final String SP_KEY_CONSOLIDATION_TRAIN_SLIDE_ALERT = "klg_consolidation_train_slide_alert";//巩固训练不再提示

    public static final String SP_FILL_SPELL_HIDE_FIRSET_INDEX = "klg_fill_spell_hide_first_index";//拼写训练 隐藏的字母的索引

    public static final String SP_FILL_SPELL_HIDE_SECOND_INDEX = "klg_fill_spell_hide_second_index";//拼写训练 隐藏的字母的索引

    public static final String SP_KEY_USAGE_SPEED = "klg_usage_train_speed";//用法训练语速

    public static final String SP_ALERT_SPELL_FILL_TRAIN = "klg_spell_fill_train_alert";//拼写填空提示不要再提示

    public static final String SP_ALERT_SPELL_MEMORY_WRITE_TRAIN = "klg_spell_memory_write_train_alert";//拼写默写提示不要再提示

    public static final String SP_ALERT_SPELL_TRAIN = "klg_spell_train_alert";//拼写盲填提示不要再提示

    public static final String SP_ALERT_PHONETIC_TRAIN = "klg_phonetic_train_alert";//语音语调提示不要再提示

    public static final String SP_ALERT_PHONETIC_REPEAT_TRAIN = "klg_repeat_train_alert";//语音语调中重复练习提示不要再提示

    public static final String SP_ALERT_USAGE_TRAIN = "klg_usage_train_alert";//用法练习提示不再提示


    public static final String SP_ALERT_PHONETIC_PHRASE_TRAIN = "klg_phonetic_phrase_train_alert";//语音语调中短语练习提示不要再提示

    /**
     * These URL fields are static but not final. Any class can reassign them at runtime, and every
     * reader sees the latest assignment. System property zenreren.backend.url replaces the fixed
     * addresses (runs and tests point it at the backend stand-in on this machine).
     */
    public static String klgPublicUrl = System.getProperty("zenreren.backend.url", "http://203.0.113.10:18988/");
    public static String mediaUrl = "";
    public static String examinationMediaUrl = System.getProperty("zenreren.backend.url", "http://192.168.129.129:10159");

    public static String klg_baseUrl = System.getProperty("zenreren.backend.url", "http://203.0.113.10:18988/");
    public static String examintaionUrl = System.getProperty("zenreren.backend.url", "http://203.0.113.10:18911/");

    public static final String SP_TRAIN_VERSIONCODE = "train_version_code";//知识点练习的版本号（课间推荐还是教学流程）

    /**
     * 课间推荐连接wifi 前提条件
     */
    public static final String SP_KNOWLEDGE_COURSE_URL = "zenreren_sp_klg_course_url";

    /**
     * 课间推荐自动评分
     */
    public static final String SP_KNOWLEDGE_COURSE_ENABLE_AUTO_TRAIN = "zenreren_sp_klg_course_enable_auto_train";
    /**
     * 网络是否可用
     */
    public static final String SP_KEY_CONNECTION_AVAILABLE = "klg_connection_avilable";
}
