/*
 * Error consumer that swallows every Throwable without logging or showing anything.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.functions.Consumer

internal object OnClickThrowableConsumer:Consumer<Throwable> {
    @Throws(Exception::class)
        override fun accept(e: Throwable) {    }

}
