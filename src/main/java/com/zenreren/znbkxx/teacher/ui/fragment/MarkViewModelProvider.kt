/*
 * Acts as a factory function for a MarkViewModel: each invoke resolves it through Koin's
 * getViewModel on the given store owner, passing the optional qualifier and parameter supplier
 * through unchanged.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MarkViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MarkViewModel {

    override fun invoke(): MarkViewModel {
        return owner.getViewModel(MarkViewModel::class, qualifier, parameters)
    }

}
