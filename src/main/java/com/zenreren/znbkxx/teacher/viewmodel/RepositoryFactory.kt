/*
 * Acts as a no-argument function that builds a new PaperRepository on every call.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.repository.PaperRepository

internal object RepositoryFactory : () -> PaperRepository {
    override fun invoke(): PaperRepository = PaperRepository()
}
