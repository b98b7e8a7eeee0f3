/*
 * Hosts a data-bound layout for RingVM, obtained through viewModels(), and gives that view model a
 * lambda that returns this fragment.
 */
package com.draleto.ziyi.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.draleto.ziyi.R
import com.draleto.ziyi.databinding.FragmentRingBinding
import com.draleto.ziyi.jy.base.BaseFragment
import com.draleto.ziyi.vm.RingVM

class RingFragment : BaseFragment<FragmentRingBinding, RingVM>() {

    /**
     * Renaming the getter keeps it from clashing on the JVM with the getMViewModel() override,
     * which a property named mViewModel would otherwise generate.
     */
    @get:JvmName("getVm")
    private val mViewModel: RingVM by viewModels()

    override fun getMViewModel(): RingVM {
        return mViewModel
    }

    override fun getLayoutIds(): Int {
        return R.layout.fragment_ring
    }

    override fun initVB() {
        mBinding.vm = getMViewModel()
        // The lambda returns the fragment each time it is called instead of handing it over once.
        getMViewModel().fragment = {
            this@RingFragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
