/*
 * Mutable holder of index strings and two flags, defaulting to empty and false.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class SubjectData {
    var realIndex=""//父索引
    var realChildIndex=""//子索引
    var isSelect=false//子是否处于选中状态
    var showMark=false//垃圾桶逻辑符号是否显示
    var childIndex=""
}
