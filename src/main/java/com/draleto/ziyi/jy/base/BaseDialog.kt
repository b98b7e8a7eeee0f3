/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass's layout into
 * dialogBinding and ties it to the view lifecycle, and onViewCreated then calls initVB and
 * initData in that order, so both can use dialogBinding.
 */
package com.draleto.ziyi.jy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialog<VB : ViewDataBinding> : DialogFragment() {
    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var dialogBinding: VB

    abstract fun layoutResId(): Int
    abstract fun initVB()
    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVB()
        initData()
    }
}
