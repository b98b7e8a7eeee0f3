/*
 * Binds each VipData to a list row showing its name and price, with a row background that marks
 * the checked product.
 */
package com.calbevik.common.adapter;

import com.calbevik.common.R;
import com.calbevik.common.model.vip.VipData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 会员商品列表
 */
public class VipAdapter extends BaseQuickAdapter<VipData, BaseViewHolder> {

    public VipAdapter(List<VipData> data) {
        super(R.layout.item_vip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipData item) {
        holder.setText(R.id.tv_vip_name, item.getProductName())
                .setText(R.id.tv_price, "¥" + item.getProductPrice())
                .setBackgroundResource(R.id.ll_item_bg, item.isCheck() ? R.drawable.item_vip_check_bg : R.drawable.item_vip_normal_bg);
    }
}
