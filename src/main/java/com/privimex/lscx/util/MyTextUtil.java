/*
 * Text helpers for TextViews and input: spans that color search matches, a blur span, clickable
 * agreement links, clipboard copy, soft-keyboard show and hide, and small formatting. Each
 * highlighter copies the input into a new Spannable, finds match offsets and sets a
 * ForegroundColorSpan over each range. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a range's
 * edges uncolored. The highlighters differ in how matches are found: only the first plain
 * occurrence, every literal occurrence, every occurrence ignoring case, or every occurrence of
 * each single character.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.privimex.lscx.R;
import com.privimex.lscx.ui.activity.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtil {

    /**
     * 搜索字段颜色修改
     *
     * @param color    字段内容颜色
     * @param text     字段
     * @param keyWords 搜索条件
     * @return
     */
    public static CharSequence setColor(int color, Context context, String text, String keyWords) {
        // Only the first occurrence of keyWords is colored, found with indexOf; if keyWords is
        // absent the text comes back unstyled. For text "apple pie apple" and keyWords "apple",
        // only offsets 0 to 5 are colored.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        int start = text.indexOf(keyWords);
        if (start != -1) {
            builder.setSpan(redSpan, start, start + keyWords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /*** 变色处理
     * @param color  变色
     * @param value  变色字符
     * @param keyword   需要变色的地方
     */
    public static CharSequence matcherSearchText(int color, String value, String keyword) {
        // Same first-occurrence coloring as setColor: value is searched for keyword with indexOf,
        // and a single span covers that one match.
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        int start = value.indexOf(keyword);
        if (start != -1) {
            ssb.setSpan(new ForegroundColorSpan(color),
                    start,
                    start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }




    /*** 变色处理
     * @param color  变色
     * @param value  变色字符
     * @param searchText   需要变色的地方
     */
    public static SpannableString matcherSearchTextA(int color, String value,String searchText ) {
        SpannableString spannableString = new SpannableString(value);
        // Pattern.quote makes searchText match literally, so characters such as '.' or '(' are not
        // treated as regex syntax. Every non-overlapping occurrence is colored, not just the
        // first.
        Pattern pattern = Pattern.compile(Pattern.quote(searchText));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /*** 变色处理
     * @param color  变色
     * @param value  变色字符
     * @param searchText   需要变色的地方
     */
    public static SpannableString matcherSearchTitle(int color, String value,String searchText ) {
        // Matching runs on lowercased copies of both strings while the spans go on the original
        // value, so the original casing stays visible. For value "Hello" and searchText "he",
        // offsets 0 to 2 match and "He" shows in the color.
        searchText = searchText.toLowerCase();
        String text = value.toLowerCase();//转换为小写

        Pattern pattern = Pattern.compile(Pattern.quote(searchText));
        Matcher matcher = pattern.matcher(text);
        SpannableString spannableString = new SpannableString(value);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /*** 变色处理
     * @param color  变色
     * @param value  变色字符
     * @param searchText   需要变色的地方
     */
    public static SpannableString matcherSearchColor(int color, String value,String searchText ) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);

        SpannableString spannableString = new SpannableString(value);
        // 逐个字符匹配并变色
        int i=0;
        // Each character of searchText is matched on its own across the whole value. So "ab"
        // colors every 'a' and every 'b' wherever they occur, not only the sequence "ab", and an
        // empty searchText leaves the text unstyled.
        while(i<searchText.length()) {
            Pattern pattern = Pattern.compile(Pattern.quote(searchText.substring(i,i+1)));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i++;
        }
        return spannableString;
    }


    /**
     * 复制文本到粘贴板
     *
     * @param content
     */
    public static void textCopy(Context context, String content) {
        // 1.获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 2.创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("Label", content);
        // 3.将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        // The toast confirms the copy only after setPrimaryClip has placed the plain-text clip
        // under its fixed label.
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }
    //隐藏成功后重新显示键盘
    public static boolean isSHowKeyboard(Context context, View v) {
        // Hides the keyboard for v's window. Only when hideSoftInputFromWindow reports success
        // does it immediately ask to show the keyboard again, and the method returns that hide
        // result.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;//隐藏成功
        } else {
            return false;//隐藏失败
        }
    }

    //显示键盘
    public static void showInput(Activity activity, EditText editText) {
        // Focus is requested first because showSoftInput targets the view that has input focus.
        // SHOW_IMPLICIT marks the request as not directly triggered by the user.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    //隐藏键盘
    public static void hideInput(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor view has not been created yet. In
        // that case there is no window token to hide with, and the method does nothing.
        View currentFocus = activity.getWindow().peekDecorView();
        if (currentFocus != null) {

            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }


    /**
     * TextView
     *
     * @param tv    label
     * @param value 内容
     */
    public static void textBlurry(final TextView tv, String value) {
        // 模糊
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //设置半径
        float radius = 10f;
        //创建要设置的内容
        SpannableString string = new SpannableString(value);
        //设置模糊(注意第二个和第三个参数)
        MaskFilter filterNormal = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        //模糊参数一：半径；样式：BlurMaskFilter类下几个参数
        //样式, 其中 : SOLID  (实体), OUTER (外发光)  , INNER(内发光), NORMAL(内外发光)
        MaskFilterSpan span = new MaskFilterSpan(filterNormal);
        //把设置参数设置给该字符串
        string.setSpan(span, 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //把这个文本控件显示上面设置的模糊效果
        tv.setText(string);
    }


    /**
     * 文本数字转换 前面补0
     *
     * @param value
     * @return
     */
    public static String textNumber(int value) {
        // Pads single-digit positive values to two characters: 5 gives "05". Values such as 0, 12
        // and -3 come back unchanged as "0", "12" and "-3".
        if (value > 0 && value < 10) {
            return 0 + "" + value;
        } else {
            return value + "";
        }
    }

    /**
     * 是否可编辑
     *
     * @param editText
     * @param isEdit
     */
    public static void editFocusable(TextView editText, boolean isEdit) {
        // Both flags are set to the same value, so passing false stops the view from taking focus
        // by touch or by other navigation, and true allows both.
        editText.setFocusableInTouchMode(isEdit);
        editText.setFocusable(isEdit);
    }


    /**
     * Marks every match of each keyword as an underlined clickable link drawn in linkColor. It
     * also installs LinkMovementMethod on tvProtocol so those links receive taps. The caller still
     * has to set the returned text on the view.
     */
    public static SpannableString matcherSearchOnclickLink(TextView tvProtocol, Activity activity, String linkColor, String value, String ... keyWords) {
        SpannableString spannableString = new SpannableString(value);
        for (String key : keyWords) {
            // Each key is compiled as a regular expression exactly as given, without
            // Pattern.quote, so any regex characters in it take effect.
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        //根据 key 判断点击
                        if (key.equals(activity.getString(R.string.privacy_protocol))) {
                            // A click is routed by comparing the matched key with the two privacy
                            // string resources, each opening WebViewActivity on a bundled asset
                            // page with its own title. A key equal to neither resource does
                            // nothing when clicked.
                            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", "服务协议").putExtra("url", "file:///android_asset/protocol_service.html"));
                        } else if (key.equals(activity.getString(R.string.privacy_protect))) {
                            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", "个人信息保护及隐私政策").putExtra("url", "file:///android_asset/protocol_privacy.html"));
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置下划线
                        ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        // linkColor is parsed on every redraw, so it must be a string
                        // Color.parseColor accepts, such as "#RRGGBB". The preceding setFlags call
                        // replaces all paint flags with UNDERLINE_TEXT_FLAG alone.
                        ds.setColor(Color.parseColor(linkColor));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //设置部分文字点击事件
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        return spannableString;
    }


}
