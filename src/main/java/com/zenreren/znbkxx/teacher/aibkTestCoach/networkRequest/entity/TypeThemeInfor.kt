package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//主题信息
class TypeThemeInfor : ArrayList<TypeThemeInforItem>()
