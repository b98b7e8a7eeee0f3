/*
 * Shows an about page whose text comes from versionDes, observed through the binding's page
 * variable, which setData fills with a fixed version prefix plus the bei_an string resource before
 * asking AdJyUtils for an interstitial ad. All three ad hooks read the same CApplication key, so
 * this page shares its ad settings with the other activities.
 */
package com.draleto.ziyi.activity

import androidx.lifecycle.MutableLiveData
import com.draleto.ziyi.databinding.ActivityAboutBinding
import com.draleto.ziyi.jy.AdJyUtils
import com.draleto.ziyi.jy.base.BaseMvvMActivity
import com.draleto.ziyi.jy.base.BaseViewModel
import com.calbevik.common.CApplication
import com.calbevik.common.R

class AboutActivity : BaseMvvMActivity<ActivityAboutBinding, BaseViewModel>() {
    private var mViewModel: BaseViewModel? = null
    override fun getMViewModel(): BaseViewModel? = mViewModel
    override fun setLayout(): Int {
        return com.draleto.ziyi.R.layout.activity_about
    }

    /**
     * Starts as an empty string, so the bound text is blank until setData replaces it.
     */
    val versionDes = MutableLiveData("")
    override fun setView() {
        // Handing the activity itself to the layout is what lets data binding read versionDes.
        getMBinding().page=this
    }

    override fun setClick() {

    }

    override fun setData() {
        versionDes.value="版本号: V1.0 " + resources.getString(R.string.bei_an)

        AdJyUtils.showInsert(this,"插屏")
    }
    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")

    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }
}
