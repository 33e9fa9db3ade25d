/*
 * Builds and at once shows a bottom-sheet payment dialog with an amount and a choice between two
 * payment methods. The constructor creates the dialog and calls payDialogShow, which inflates the
 * layout, wires the close icon, the radio group and the pay button, and then shows the sheet. The
 * radio group writes the shared type field, and the pay button passes its current value to the
 * listener. setOnClickListener must therefore be called before the user taps pay, or the tap is
 * lost.
 */
package com.privimex.lscx.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privimex.lscx.R;

public class BottomSheetDialogUtil {

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Callers need this to dismiss the sheet after a payment, because the pay button leaves it
     * open.
     */
    public BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }

    private OnClickListener onClickListener;

    public BottomSheetDialogUtil(Context context, String money) {
        bottomSheetDialog = new BottomSheetDialog(context);
        payDialogShow(context,money);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // 当前选择的方式
    private int type;

    /**
     * 支付弹出框
     */
    private void payDialogShow(Context context, String money) {
        // Starts at 0, the value the first option sets, and stays there if the user never changes
        // the radio selection.
        type = 0;

        // Inflated with a null parent, so the layout is attached only by the setContentView call
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_select_pay_type, null);
        bottomSheetDialog.setContentView(view);
        // x号
        view.findViewById(R.id.dialog_pay_type_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        // 支付金额
        TextView textViewMoney = view.findViewById(R.id.dialog_pay_type_tv_money);
        // Draws a small currency sign followed by the larger bold amount; the dimension values are
        // cut to whole pixels for setFontSize.
        SpanUtils.with(textViewMoney)
                .append("¥ ")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_18))
                .append(money)
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_32))
                .setBold()
                .create();
        // 支付方式
        RadioGroup radioGroup = view.findViewById(R.id.dialog_pay_type_radio_group);
        // 选择支付方式
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves type unchanged, so onPayClick only ever receives 0
                // or 1.
                switch (checkedId) {
                    // 支付宝
                    case R.id.dialog_pay_type_button_zhifubao:
                        type = 0;
                        break;
                    //微信
                    case R.id.dialog_pay_type_button_weixin:
                        type = 1;
                        break;
                }
            }
        });
        // 立即支付
        view.findViewById(R.id.dialog_pay_type_tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 支付
                if (onClickListener != null) {
                    // Sends the method chosen at the moment of the tap; the dialog is not
                    // dismissed.
                    onClickListener.onPayClick(type);
                }
            }
        });


        // On a newly built dialog this check always passes; it stops show from being called again
        // on a sheet that is already up.
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }


    public interface OnClickListener {
        /**
         * 订单支付
         */
        void onPayClick(int payType);
    }
}
