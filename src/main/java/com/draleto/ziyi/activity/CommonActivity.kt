/*
 * Lists the user's history, collections or downloads stored through LitePal, chosen by the TYPE
 * intent extra. The list is reloaded and rebound on every onResume, so changes made on the detail
 * page appear when the user returns. Tapping a row serialises that item to JSON and opens
 * PlayDetailActivity with it. setData requests an interstitial ad and a native ad, and onDestroy
 * releases the native ad.
 */
package com.draleto.ziyi.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draleto.ziyi.R
import com.draleto.ziyi.adapter.RingAdapter
import com.draleto.ziyi.databinding.ActivityCommonBinding
import com.draleto.ziyi.jy.base.BaseMvvMActivity
import com.draleto.ziyi.model.MusicDetailData
import com.draleto.ziyi.util.NewAdJyUtils
import com.draleto.ziyi.vm.PlayDetailVM
import com.google.gson.Gson
import com.calbevik.common.CApplication
import com.calbevik.common.ad.util.NativeAdUtil
import org.litepal.LitePal

class CommonActivity : BaseMvvMActivity<ActivityCommonBinding, PlayDetailVM>() {
    companion object {
        /**
         * Intent extra key; its value should be one of the three constants below, and any other
         * value or no value leaves the title empty and the list as it was.
         */
        const val TYPE = "TYPE"
        const val TYPE_COLLECTION = "TYPE_COLLECTION"
        const val TYPE_HISTORY = "TYPE_HISTORY"

        const val TYPE_DOWNLOAD = "TYPE_DOWNLOAD"
    }

    @get:JvmName("getVm")
    private val mViewModel: PlayDetailVM by viewModels()
    override fun getMViewModel(): PlayDetailVM = mViewModel
    override fun setLayout(): Int {
        return R.layout.activity_common
    }

    /**
     * Page title shown through the binding; initType sets it together with the list.
     */
    val type = MutableLiveData("")
    override fun setView() {
        getMBinding().page = this

    }

    override fun setClick() {
    }

    override fun setData() {
        NewAdJyUtils.showInsert(this)
        NewAdJyUtils.showNative(getMBinding().nativeAdView,nativeAdUtil,this)

    }

    /**
     * Created lazily so the same adapter is reused across resumes; clickDetail sends the tapped
     * item under RING_DATA, where PlayDetailActivity turns it back into MusicDetailData with Gson.
     */
    val mAdapter by lazy {
        RingAdapter(false).apply {
            clickDetail = {
                startActivity(
                    Intent(
                        this@CommonActivity,
                        PlayDetailActivity::class.java
                    ).apply { putExtra(PlayDetailActivity.RING_DATA, Gson().toJson(it)) })
            }
        }
    }
    val nativeAdUtil by lazy { NativeAdUtil() }

    /**
     * Starts empty, so with a missing or unknown TYPE the adapter shows the empty view.
     */
    var list: MutableList<MusicDetailData> = ArrayList()
    private fun initType() {
        val typeText = intent.getStringExtra(TYPE)
        typeText?.let {
            when (typeText) {
                TYPE_HISTORY -> {
                    type.value = "历史记录"
                    // Rows come back oldest first by timestamp, and reversing them puts the most
                    // recent play at the top.
                    list =
                        LitePal.where("isHistory = true").order("timestamp").find(MusicDetailData::class.java)
                            .reversed()
                            .toMutableList()
                }

                TYPE_COLLECTION -> {
                    type.value = "我的收藏"
                    list = LitePal.where("isCollection = true").find(MusicDetailData::class.java)
                }

                TYPE_DOWNLOAD -> {
                    type.value = "我的下载"
                    list = LitePal.where("isDownload = true").find(MusicDetailData::class.java)
                }
            }
        }
        // Runs even when no type matched, so the view is still bound to whatever list holds.
        initRv()

    }

    private fun initRv() {
        getMBinding().rv.layoutManager = LinearLayoutManager(this)
        getMBinding().rv.adapter = mAdapter
        mAdapter.animationEnable = true
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Shown by the adapter whenever list has no items, for example when nothing has been
        // collected yet.
        mAdapter.setEmptyView(R.layout.item_empty)
        mAdapter.setList(list)
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in setData means the query runs again after returning from the
        // detail page.
        initType()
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

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native ad that setData loaded through this same NativeAdUtil.
        nativeAdUtil.destroyAd()
    }
}
