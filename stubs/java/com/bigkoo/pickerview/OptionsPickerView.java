/*
 * Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview 3.x),
 * which no registry serves: a dialog with one wheel, or two linked wheels; confirming hands the
 * chosen indexes to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private AlertDialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> items) {
        options1 = items;
        options2 = null;
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<T> items, List<? extends List<T>> subItems) {
        options1 = items;
        options2 = (List<List<T>>) subItems;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        return labels;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(items.size() - 1, 0));
        picker.setDisplayedValues(labels(items));
        picker.setValue(Math.min(Math.max(selected, 0), Math.max(items.size() - 1, 0)));
        picker.setWrapSelectorWheel(false);
    }

    public void show() {
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        final NumberPicker first = new NumberPicker(context);
        final NumberPicker second = new NumberPicker(context);
        fill(first, options1, builder.selected);
        content.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2 != null) {
            fill(second, options1.isEmpty() ? new ArrayList<T>() : options2.get(first.getValue()), 0);
            first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(second, options2.get(newVal), 0);
                }
            });
            content.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (options1.isEmpty()) return;
                        // The third index is always 0 because this stub shows at most two wheels,
                        // unlike the library, which supports three linked wheels.
                        builder.listener.onOptionsSelect(first.getValue(),
                                options2 != null ? second.getValue() : 0, 0, first);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int selected;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSelectOptions(int option) {
            selected = option;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        /**
         * The color setters ignore their argument in this stub, unlike the library.
         */
        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
