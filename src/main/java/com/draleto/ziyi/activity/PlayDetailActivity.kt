/*
 * Plays a single ring item that arrives as JSON under RING_DATA. setData parses it with Gson and
 * passes it to PlayDetailVM.getData, and the layout binds directly to the view model. The view
 * model gets a lambda that returns this activity. When the page closes, AudioPlayerManager
 * progress updates are stopped.
 */
package com.draleto.ziyi.activity

import androidx.activity.viewModels
import com.draleto.ziyi.R
import com.draleto.ziyi.databinding.ActivityPlayDetailBinding
import com.draleto.ziyi.jy.base.BaseMvvMActivity
import com.draleto.ziyi.model.MusicDetailData
import com.draleto.ziyi.util.AudioPlayerManager
import com.draleto.ziyi.vm.PlayDetailVM
import com.google.gson.Gson
import com.calbevik.common.CApplication

class PlayDetailActivity : BaseMvvMActivity<ActivityPlayDetailBinding, PlayDetailVM>() {
    companion object {
        const val RING_DATA = "RING_DATA"
    }

    @get:JvmName("getVm")
    private val mViewModel: PlayDetailVM by viewModels()
    override fun getMViewModel(): PlayDetailVM = mViewModel
    override fun setLayout(): Int {
        return R.layout.activity_play_detail
    }

    override fun setView() {
        getMBinding().vm = getMViewModel()
        // The view model gets a function that returns this activity when called, not a plain
        // field.
        mViewModel.activity = { this@PlayDetailActivity }
    }

    override fun setClick() {
    }

    override fun setData() {
        // Gson returns null for a null string, so a missing RING_DATA extra reaches getData as
        // null.
        getMViewModel().getData(
            Gson().fromJson(
                intent.getStringExtra(RING_DATA),
                MusicDetailData::class.java
            )
        )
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

    /**
     * Progress updates are stopped and the listener cleared when the page closes so
     * AudioPlayerManager stops driving this page's UI.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.stopProgressUpdates()
        AudioPlayerManager.setProgressListener(null)
    }

}
