/*
 * Static helpers that build and immediately show pickers from the bigkoo pickerview library for an
 * Activity: date pickers, single-column option pickers and a two-column date and hour-slot picker,
 * plus the lists that feed them. Apart from showItemInteger, each show method first calls
 * MyTextUtil.hideInput, sets a default selection and title-bar colors on a builder, builds the
 * view and shows it, and the caller's listener receives the choice. getDateList and getTimeList
 * produce two parallel lists for showTimeDate, where the inner list at index i holds the hour
 * slots for date i. No state is kept between calls.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.privimex.lscx.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerTool {
    /**
     * Returns a new mutable list of eighteen city names in a fixed order on each call, so callers
     * may change it freely; a picker built from it reports the chosen position as an index into
     * this order.
     */
    public static List<String> cityList() {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("郑州");
        optionsItems.add("开封");
        optionsItems.add("洛阳");
        optionsItems.add("平顶山");
        optionsItems.add("焦作");
        optionsItems.add("鹤壁");
        optionsItems.add("新乡");
        optionsItems.add("安阳");
        optionsItems.add("濮阳");
        optionsItems.add("许昌");
        optionsItems.add("漯河");
        optionsItems.add("三门峡");
        optionsItems.add("南阳");
        optionsItems.add("商丘");
        optionsItems.add("信阳");
        optionsItems.add("周口");
        optionsItems.add("驻马店");
        optionsItems.add("济源");
        return optionsItems;
    }

    /**
     * 显示年月日
     */
    public static void showYMD(Activity context,
                               Calendar defaultDate,
                               TimePickerView.OnTimeSelectListener listener) {
        MyTextUtil.hideInput(context);
        // Only the year, month and day columns are enabled, and a null defaultDate falls back to
        // the current time. The colors are color resources read as strings and parsed, so each
        // resource must hold a hex value that Color.parseColor accepts.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(defaultDate == null ? Calendar.getInstance() : defaultDate)
                .setCancelColor(Color.parseColor(context.getString(R.color.color_666666)))
                .setSubmitColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .setTitleBgColor(Color.parseColor(context.getString(R.color.color_F6F6F6)))
                .build();
        pvTime.show();
    }

    public static void showData(Activity context,
                                Calendar defaultDate,
                                TimePickerView.OnTimeSelectListener listener) {
        MyTextUtil.hideInput(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setDate(defaultDate == null ? Calendar.getInstance() : defaultDate)
                .setTitleText("选择时间")//标题文字
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#3969FD"))//确定按钮文字颜色
                .setTitleBgColor(Color.parseColor("#F6F6F6"))//标题背景颜色
                .build();
        pvTime.show();
    }

    public static void showDataY(Activity context,
                                 Calendar defaultDate,
                                 TimePickerView.OnTimeSelectListener listener) {
        MyTextUtil.hideInput(context);
        // Uses the same year-month-day columns as showYMD, but with a title and the hard-coded
        // colors of showData instead of resource colors.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(defaultDate == null ? Calendar.getInstance() : defaultDate)
                .setTitleText("选择时间")
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#3969FD"))
                .setTitleBgColor(Color.parseColor("#F6F6F6"))
                .build();
        pvTime.show();
    }

    public static void showItem(Activity context,
                                List<String> optionsItem,
                                OptionsPickerView.OnOptionsSelectListener listener) {
        // Delegates to the four-argument overload with the first item preselected; that overload
        // shows no title.
        showItem(context, optionsItem, 0, listener);
    }

    public static void showItem(Activity context,
                                String bigTitle,
                                List<String> optionsItem,
                                int defaultItem,
                                OptionsPickerView.OnOptionsSelectListener listener) {
        MyTextUtil.hideInput(context);
        // defaultItem is an index into optionsItem, not a value.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                //设置默认选中项
                .setSelectOptions(defaultItem)
                .setTitleText(bigTitle)
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#3969FD"))//确定按钮文字颜色
                .setTitleBgColor(Color.parseColor("#F6F6F6"))//标题背景颜色
                .build();
        // The item list is attached after build() and before show(), and the preselected index
        // refers to this list, so defaultItem must be a valid position in it; for example, 2
        // selects the third string.
        pvOptions.setPicker(optionsItem);
        pvOptions.show();
    }

    public static void showItem(Activity context,
                                List<String> optionsItem,
                                int defaultItem,
                                OptionsPickerView.OnOptionsSelectListener listener) {
        MyTextUtil.hideInput(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                //设置默认选中项
                .setSelectOptions(defaultItem)
                .setCancelColor(Color.parseColor(context.getString(R.color.color_666666)))
                .setSubmitColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .setTitleBgColor(Color.parseColor(context.getString(R.color.color_F6F6F6)))
                .build();
        pvOptions.setPicker(optionsItem);
        pvOptions.show();
    }

    public static void showItemInteger(Activity context,
                                       List<Integer> optionsItem,
                                       OptionsPickerView.OnOptionsSelectListener listener) {
        // Unlike the other show methods, this one does not call MyTextUtil.hideInput and keeps the
        // library's default colors and title, with index 0 preselected.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                //设置默认选中项
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(optionsItem);
        pvOptions.show();
    }

    /**
     * Builds seven labels: three fixed words for the first three days, then four strings from
     * DateUtil.addDay for offsets 3 through 6 from the value TimeUtil.getNewData returns. Position
     * i therefore stands for i days from today, which getTimeList relies on.
     */
    public static ArrayList<String> getDateList() {
        ArrayList<String> dateList = new ArrayList<>();
        dateList.add("今天");
        dateList.add("明天");
        dateList.add("后天");
        String today = TimeUtil.getNewData();
        for (int day = 3; day <= 6; day++) {
            dateList.add(DateUtil.addDay(today, day));
        }
        return dateList;
    }

    public static ArrayList<ArrayList<String>> getTimeList() {
        ArrayList<ArrayList<String>> dateListOfTime = new ArrayList<>();
        TimeUtil.getNewData();
        int nowHour = TimeUtil.getHour();

        // One inner list is added for each date label, so the result has the same size as
        // getDateList() and the two lists can be paired by index.
        for (int i = 0; i < getDateList().size(); ++i) {
            ArrayList<String> timeList = new ArrayList<String>();
            if (i == 0) {
                // 当天只显示从当前小时开始的时段
                for (int h = nowHour; h <= 23; h++) {
                    if (h < 10) {
                        // Hour 9 needs its own case because its start is zero-padded but its end,
                        // 10, already has two digits, giving 09:00-10:00 rather than 09:00-010:00.
                        // Hours 0 to 8 pad both ends, for example 05:00-06:00.
                        if (h == 9) {
                            timeList.add("0" + h + ":00" + "-" + (h + 1) + ":00");
                        } else {
                            timeList.add("0" + h + ":00" + "-0" + (h + 1) + ":00");
                        }
                    } else {
                        timeList.add(h + ":00" + "-" + (h + 1) + ":00");
                    }
                }
                dateListOfTime.add(timeList);
            } else {
                // Every later day lists all 24 slots, from 00:00-01:00 through 23:00-24:00.
                for (int h = 0; h <= 23; h++) {
                    if (h < 10) {
                        if (h == 9) {
                            timeList.add("0" + h + ":00" + "-" + (h + 1) + ":00");
                        } else {
                            timeList.add("0" + h + ":00" + "-0" + (h + 1) + ":00");
                        }

                    } else {
                        timeList.add(h + ":00" + "-" + (h + 1) + ":00");
                    }
                }
                dateListOfTime.add(timeList);
            }
        }
        return dateListOfTime;
    }

    public static void showTimeDate(Activity context,
                                    ArrayList<String> dateList,
                                    ArrayList<ArrayList<String>> dateListOfTime,
                                    OptionsPickerView.OnOptionsSelectListener listener) {
        MyTextUtil.hideInput(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                //设置默认选中项
                .setSelectOptions(0)
                .setCancelColor(Color.parseColor(context.getString(R.color.color_FFFFFF)))
                .setSubmitColor(Color.parseColor(context.getString(R.color.color_FFFFFF)))
                .setTitleBgColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .build();
        // The two columns are linked: dateListOfTime.get(i) fills the second column when date i is
        // chosen, so there must be one inner list for each entry of dateList, as getDateList and
        // getTimeList provide. The listener receives the column indices, not the strings.
        pvOptions.setPicker(dateList, dateListOfTime);
        pvOptions.show();
    }


}
