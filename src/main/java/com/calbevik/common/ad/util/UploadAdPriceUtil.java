/*
 * Reports ad revenue and accumulated ad metrics for this device to a remote API as JSON POST
 * requests. Each public method first asks UMConfigure for the device OAID and does all its work in
 * that callback, so it returns before anything is sent. The two uploadPrice overloads fill an
 * UpoloadPrice bean with device, package and channel data. uploadReportUserInfo sends a map built
 * from the ActiveDataUtil singleton and, when that singleton allows, follows up with
 * reportQualified, which can mark the singleton through setLoaded.
 */
package com.calbevik.common.ad.util;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.ro.UpoloadPrice;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SystemUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UploadAdPriceUtil {

    /**
     * Builds the revenue record from the ad's publisher revenue, format and network name; the
     * adTonken argument is not read.
     */
    public static void uploadPrice(final Context context, ATAdInfo atAdInfo, String adTonken) {
        // The OAID arrives asynchronously, so building and posting the record both happen inside
        // this listener.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(s);
                // The amount comes from the ad network's reported publisher revenue for this
                // single impression.
                upoloadPrice.setMoney(atAdInfo.getPublisherRevenue());
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                upoloadPrice.setAdType(atAdInfo.getFormat());
                upoloadPrice.setAdBrand(atAdInfo.getNetworkName());
                upoloadPrice.setVersion(PackageUtils.getVersionCode(context));
                // Gson serializes the bean's fields, so the JSON keys follow UpoloadPrice's field
                // names.
                String json = new Gson().toJson(upoloadPrice);
                // Neither callback does anything, so the request's outcome has no effect on the
                // app.
                HttpBuiler.postStringBuilder("https://api.example/yg-api/advertisementController/income/record").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {

                    }
                });
            }
        });
    }



    /**
     * Sends totals gathered by ActiveDataUtil, and chains to reportQualified once the server has
     * answered.
     */
    public static void uploadReportUserInfo(Context context){
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                // Map keys become the JSON keys the endpoint receives; the values are read from
                // the singleton at the moment the OAID arrives.
                Map<String,Object> params = new HashMap<>();
                params.put("oaid",s);
                params.put("ecpm", ActiveDataUtil.getInstance().getEcpm());
                params.put("packageName",PackageUtils.getPackageName(context));
                params.put("channel",CApplication.getInstance().channel);
                params.put("ipu",ActiveDataUtil.getInstance().getAllIpu());
                params.put("adType",ActiveDataUtil.getInstance().getAllType());
                params.put("ltv",ActiveDataUtil.getInstance().getTotalLtv());
                params.put("account",ActiveDataUtil.getInstance().getAccount());
                params.put("planId",ActiveDataUtil.getInstance().getPlanId());

                String json = new Gson().toJson(params);
                HttpBuiler.postStringBuilder("https://api.example/yg-api/newAdAccountManager/reportUserInfo").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        // Only the isUpload flag is checked here, not the response body, so
                        // reportQualified runs after any successful HTTP round trip while the flag
                        // is set.
                        if(ActiveDataUtil.getInstance().isUpload()){
                            // Passes on the OAID already obtained, so reportQualified does not ask
                            // UMConfigure again.
                            reportQualified(context,s);
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the same payload as uploadReportUserInfo from the singleton's current values and
     * posts it to a different endpoint.
     */
    private static void reportQualified(Context context,String oaid){
        Map<String,Object> params = new HashMap<>();
        params.put("oaid",oaid);
        params.put("ecpm", ActiveDataUtil.getInstance().getEcpm());
        params.put("packageName",PackageUtils.getPackageName(context));
        params.put("channel",CApplication.getInstance().channel);
        params.put("ipu",ActiveDataUtil.getInstance().getAllIpu());
        params.put("adType",ActiveDataUtil.getInstance().getAllType());
        params.put("ltv",ActiveDataUtil.getInstance().getTotalLtv());
        params.put("account",ActiveDataUtil.getInstance().getAccount());
        params.put("planId",ActiveDataUtil.getInstance().getPlanId());
        String json = new Gson().toJson(params);
        HttpBuiler.postStringBuilder("https://api.example/yg-api/newAdAccountManager/reportQualified").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicData response, int id) {
                // setLoaded is called only when the response code is 200; any other code, or an
                // error, leaves ActiveDataUtil untouched by this call.
                if(response.getCode()==200){
                    ActiveDataUtil.getInstance().setLoaded();
                }
            }
        });
    }

    /**
     * Records a non-ad payment amount, using the same endpoint and bean as the ad-revenue
     * overload.
     */
    public static void uploadPrice(Context context, double money) {
        // The AppLog event is sent right away on every call, before the OAID lookup, so it is
        // logged even if the upload never happens.
        AppLog.onEventV3("growth_zhuce");

        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(s);
                upoloadPrice.setMoney(money);
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                // The ad type is always the literal "vip", and no ad brand is set, unlike the
                // ad-revenue overload.
                upoloadPrice.setAdType("vip");
                upoloadPrice.setVersion(PackageUtils.getVersionCode(context));
                String json = new Gson().toJson(upoloadPrice);
                // As with the other overload, both callbacks are empty, so a failed upload is not
                // reported or retried.
                HttpBuiler.postStringBuilder("https://api.example/yg-api/advertisementController/income/record").content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {

                    }
                });
            }
        });
    }
}
