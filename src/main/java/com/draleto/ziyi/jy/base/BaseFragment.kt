/*
 * Base for data-bound fragments. onCreateView inflates the layout and ties the binding to the view
 * lifecycle, and onViewCreated runs initVB, initData and observeLiveEventBus in that order, so
 * event observers start after the views and data are set up.
 */
package com.draleto.ziyi.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var mBinding: VB

    abstract fun getMViewModel(): VM
    abstract fun getLayoutIds(): Int
    abstract fun initVB()
    abstract fun initData(savedInstanceState: Bundle?)

    open fun observeLiveEventBus() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutIds(), container, false)
        // Using the view lifecycle rather than the fragment's stops LiveData from updating views
        // that were destroyed while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVB()
        initData(savedInstanceState)
        observeLiveEventBus()
    }
}
