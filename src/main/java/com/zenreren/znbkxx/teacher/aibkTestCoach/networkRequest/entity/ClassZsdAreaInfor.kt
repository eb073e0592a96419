package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.util.ArrayList

/**
 * 班知识点统计[类型]
 */
class ClassZsdAreaInfor : ArrayList<ClassZsdAreaInforItem>()
