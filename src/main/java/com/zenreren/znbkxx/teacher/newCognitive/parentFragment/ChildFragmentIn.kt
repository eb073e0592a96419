package com.zenreren.znbkxx.teacher.newCognitive.parentFragment

import androidx.fragment.app.Fragment

/**
 * The child in [containerId] of this fragment's child fragment manager: one restored after
 * recreation or kept there is reused, else [create] makes one that is added there. commit() only
 * schedules the add; the child is not attached when this returns.
 */
internal inline fun <reified T : Fragment> Fragment.childIn(containerId: Int, create: () -> T): T =
    childFragmentManager.findFragmentById(containerId) as? T
        ?: create().also {
            childFragmentManager.beginTransaction()
                .add(containerId, it)
                .commit()
        }
