/*
 * Both names are aliases, not subclasses, so code using either package's name works with the same
 * kBase classes.
 */
package com.zenreren.znbkxx.teacher.base

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder

/**
 * Same adapter contract as KBaseRecyclerAdapter (getHolderView, holder.convertView).
 */
typealias BaseRecyclerAdapter = KBaseRecyclerAdapter

typealias BaseRecyclerViewHolder = KBaseRecyclerViewHolder
