/*
 * Offer dialog that cannot be cancelled. It shows the price after the discount next to the
 * struck-through original price, and its buy and leave buttons close the dialog and then call the
 * matching listener method.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.util.ArithmeticUtils;

/**
 * 挽留优惠弹窗
 */
public class DisaccountDialog extends Dialog {
    private final double productPrice;
    private final double discount;
    private DisAccountListener listener;

    public DisaccountDialog(Context context, double productPrice, double discount) {
        super(context, R.style.BaseDialogStyle);
        this.productPrice = productPrice;
        this.discount = discount;
    }

    public void setListener(DisAccountListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disaccount);
        // The back key and outside taps cannot close it, so the user must pick buy or leave.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + ArithmeticUtils.sub(productPrice, discount));
        TextView tvOldPrice = findViewById(R.id.tv_old_price);
        tvOldPrice.setText("原价¥" + productPrice);
        // setFlags replaces all paint flags, so anti-aliasing is added back alongside the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // Dismissed before the callback, so the listener may open another screen. With no
            // listener set, the button only closes the dialog.
            dismiss();
            if (listener != null) {
                listener.buy();
            }
        });
        findViewById(R.id.tv_leave).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.notBuy();
            }
        });
    }

    public interface DisAccountListener {
        void buy();

        void notBuy();
    }
}
