/*
 * Base fragment that inflates a data-binding layout and can attach a ViewModel to the fragment
 * lifecycle before returning the view. Subclasses supply the layout id and view setup. They can
 * also supply a ViewModel class and a scope object. onCreateView builds the ViewModel first, then
 * the binding. onViewCreated runs initView before startObserve, so observers can rely on views
 * that are already set up. onDestroy detaches the ViewModel, and the two window helpers dim and
 * restore the host activity's window.
 */
package com.zenreren.znbkxx.teacher.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * @Description : ViewModelFragment基类
 */
abstract class BaseVMFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var binding: DB
    private var frameLayout: FrameLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // viewModel is only assigned when providerContext() and providerVMClass() both return
        // non-null; onDestroy only removes it as an observer when it was assigned.
        providerContext()?.let {
            initVM(it)
        }
        binding = DataBindingUtil.inflate(inflater, setLayoutID(), container, false)
        // With a lifecycle owner set, LiveData bound in the layout updates while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 创建 ViewModel
     */
    private fun initVM(any: Any) {
        // A Fragment scope yields a ViewModel owned by this fragment. Any other non-null scope
        // yields the instance held by the host activity, so fragments of one activity that ask for
        // the same class share it.
        if (any is Fragment) {
            providerVMClass()?.let {
                viewModel = ViewModelProvider(this).get(it)
                lifecycle.addObserver(viewModel)
            }
        } else {
            providerVMClass()?.let {
                viewModel = ViewModelProvider(requireActivity()).get(it)
                lifecycle.addObserver(viewModel)
            }
        }
    }

    abstract fun setLayoutID(): Int

    abstract fun initView()

    open fun startObserve() {}

    open fun providerVMClass(): Class<VM>? {
        return null
    }

    open fun providerContext(): Any? {
        return null
    }

    override fun onDestroy() {
        if (this::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
        super.onDestroy()
    }

    fun showAnimation(){
        val lp = requireActivity().window.attributes
        // Lowers the host window's alpha to 0.8 and turns on background dimming. The attributes
        // are assigned back so the change takes effect. dismissAnimation undoes both.
        lp.alpha = 0.8f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    fun dismissAnimation(){
        val lp = requireActivity().window.attributes
        lp.alpha = 1f
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

}
