package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

/**
 * Listener the marking adapters (MarkFragmentChildView, MarkFragmentZwChildView) accept through
 * setChangeListener. They only keep it; nothing is called on it.
 */
interface ChangeListener
