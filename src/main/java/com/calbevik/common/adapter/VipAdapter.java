package com.calbevik.common.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.model.vip.VipData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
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
        //原价 = 售价 + 优惠，无优惠时不显示
        BigDecimal oldPrice = BigDecimal.valueOf(item.getProductPrice()).add(BigDecimal.valueOf(item.getDiscount()));
        holder.setText(R.id.tv_vip_name, item.getProductName())
                .setText(R.id.tv_price, "¥" + item.getProductPrice())
                .setText(R.id.tv_old_price, "¥" + oldPrice.stripTrailingZeros().toPlainString())
                .setGone(R.id.tv_old_price, item.getDiscount() <= 0)
                .setBackgroundResource(R.id.ll_item_bg, item.isCheck() ? R.drawable.item_vip_check_bg : R.drawable.item_vip_normal_bg);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
