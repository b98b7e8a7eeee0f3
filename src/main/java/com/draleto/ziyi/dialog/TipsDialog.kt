/*
 * Shows a banner ad and, on an icon tap, either closes or, when built with isShowReward, makes
 * closing depend on a reward video. While the ad loads, a progress dialog is shown; the listener
 * hides it, plays the video and sets isReward if the reward fires. When the video closes without a
 * reward, the host activity is finished as well.
 */
package com.draleto.ziyi.dialog

import com.anythink.core.api.ATAdInfo
import com.draleto.ziyi.R
import com.draleto.ziyi.databinding.DialogTipsBinding
import com.draleto.ziyi.jy.base.BaseDialog
import com.draleto.ziyi.jy.ext.onClick
import com.calbevik.common.CApplication
import com.calbevik.common.ad.myinterface.RewardVideoExListener
import com.calbevik.common.ad.util.BannerAdUtil
import com.calbevik.common.ad.util.RewardVideoAdUtil
import com.calbevik.common.dialog.PublicProgressDialog
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil

class TipsDialog @JvmOverloads constructor(private val isShowReward: Boolean = false) :
    BaseDialog<DialogTipsBinding>() {
    /**
     * Progress dialog shown while the ad loads; showDialog replaces it and dissmiss hides it.
     */
    private var dialog: PublicProgressDialog? = null

    var isReward = false
    override fun initVB() {

    }

    override fun initData() {
        BannerAdUtil.getInstance().showAd(requireContext(), "Banner", dialogBinding.banner)
        dialogBinding.iv.onClick {
            if (isShowReward) {
                showReward()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_tips
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAdUtil.getInstance().destroyAd()
    }

    private fun showReward() {
        // The VIP flag defaults to false when it was never saved; VIP users skip the ad and the
        // dialog just closes.
        val isVip = SPUtils.getParam("isVip", false) as Boolean
        if (!isVip) {
            if (CApplication.getInstance().isShowAd("激励视频")) {
                // Cleared before each load so that a reward from an earlier video cannot count for
                // this one.
                isReward = false
                showDialog("提示", "资源获取中...")
                RewardVideoAdUtil.getInstance().loadAd(
                    "激励视频",
                    requireContext(),
                    object : RewardVideoExListener {
                        override fun onRewardFailed(atAdInfo: ATAdInfo) {
                            // A failed load only hides the progress dialog; this dialog stays open
                            // and can be tapped again.
                            dissmiss()
                        }

                        override fun onRewardedVideoAdLoaded() {
                            dissmiss()
                            RewardVideoAdUtil.getInstance().showAd(requireActivity())
                            ToastUtil.showShortToast("观看完视频即可开始答题")
                        }

                        override fun onReward(atAdInfo: ATAdInfo) {
                            isReward = true
                        }

                        override fun onClose(atAdInfo: ATAdInfo) {
                            if (isReward) {
                                dismissAllowingStateLoss()
                            } else {
                                ToastUtil.showShortToast("观看完视频即可开始答题")
                                dismissAllowingStateLoss()
                                // Closing the video without the reward finishes the host activity
                                // as well as this dialog.
                                requireActivity().finish()
                            }
                        }


                    })
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun showDialog(title: String?, message: String?) {
        // Any progress dialog still showing is dismissed first, so only one is on screen at a
        // time.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = PublicProgressDialog(requireContext(), title, message)
        dialog!!.show()
    }

    fun dissmiss() {
        // Does nothing before showDialog has run.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }


}
