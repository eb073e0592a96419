/*
 * Named list type that lets Gson parse JSON arrays of TempletExceedListItem.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TempletExceedList : ArrayList<TempletExceedListItem>()
