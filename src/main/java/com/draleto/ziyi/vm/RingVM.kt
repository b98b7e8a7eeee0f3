/*
 * View model backing a ring screen, holding a function that returns its fragment.
 */
package com.draleto.ziyi.vm

import android.app.Application
import com.draleto.ziyi.fragment.RingFragment
import com.draleto.ziyi.jy.base.BaseViewModel

/**
 * Assign fragment before reading it, or Kotlin throws UninitializedPropertyAccessException.
 */
class RingVM(app: Application) : BaseViewModel(app) {

    /** 获取所属的 RingFragment */
    lateinit var fragment: () -> RingFragment

    /** 点击详情，暂无操作 */
    fun onClickDetail() {
    }

}
