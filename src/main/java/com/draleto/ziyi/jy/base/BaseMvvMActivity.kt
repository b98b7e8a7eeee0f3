package com.draleto.ziyi.jy.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calbevik.common.base.BaseActivity

/**
 * BaseActivity skips setContentView when isUseMvvm is set; the binding becomes the content view the
 * first time getMBinding() is called, which setView() does first.
 */
abstract class BaseMvvMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    private var binding: VB? = null

    init {
        // Set in init, so the flag is in place before any lifecycle callback of BaseActivity runs.
        isUseMvvm = true
    }

    /**
     * The first call inflates and sets the content view; later calls return the cached binding.
     */
    fun getMBinding(): VB = binding ?: DataBindingUtil.setContentView<VB>(this, setLayout()).also {
        it.lifecycleOwner = this
        binding = it
    }

    abstract fun getMViewModel(): VM?

    fun onClickBack(view: View) {
        finish()
    }
}
