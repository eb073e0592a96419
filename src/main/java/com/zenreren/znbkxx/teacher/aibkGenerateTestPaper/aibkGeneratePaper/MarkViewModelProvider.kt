/*
 * A no-argument function that, on each invoke, gets a MarkViewModel through Koin for the given
 * ViewModelStoreOwner, passing on the optional qualifier and parameters. This lets callers defer
 * the lookup until the owner is ready.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.lifecycle.ViewModelStoreOwner
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MarkViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?,
                            private val parameters: ParametersDefinition?) : () -> MarkViewModel {

    override fun invoke() = owner.getViewModel(MarkViewModel::class, qualifier, parameters)
}
