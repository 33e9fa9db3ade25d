/*
 * Static helpers for the app's UI and data code: null-to-default string conversion, emptiness
 * tests, regex and Luhn checks of user input, masking and formatting of phone, ID and time values,
 * list joining, and platform actions such as dialing, the clipboard, version lookup and opening a
 * chat client. Validators come in pairs. The overload without a Context passes null, so it checks
 * silently, while a non-null Context makes a failure show a short Toast. Most checks go through
 * isEmpty, which strips all whitespace and also treats the literal texts null, [] and {} as empty.
 * The only shared state is currentString, written only by isNotEmpty(String, boolean) and read
 * back through getCurrentString.
 */
package com.privimex.lscx.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.model.TagBean;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * Last value accepted by isNotEmpty(String, boolean), already trimmed when trimming was asked
     * for. It is static, so every caller sees whatever check ran last.
     */
    private static String currentString = "";

    /**
     * Lets a caller get the value that just passed a non-empty check without reading the view
     * again, and never returns null.
     */
    public static String getCurrentString() {
        if (null == currentString) {
            currentString = "";
        }

        return currentString;
    }

    public static String getTrimedString(TextView edtxt) {
        return getTrimedString(getString(edtxt));
    }

    public static String getTrimedString(String string) {
        return getString(string).trim();
    }

    /**
     * A null view or null text yields an empty string rather than null, so callers can chain
     * string methods on the result.
     */
    public static String getString(TextView edtxt) {
        String text = "";
        if (null != edtxt && null != edtxt.getText()) {
            text = getString(edtxt.getText().toString());
        }
        return text;
    }

    /**
     * 判断非空集合
     *
     * @param object
     * @return
     */
    public static boolean isNotEmpty(Object object) {
        // Emptiness is decided by Gson serialization: an empty collection gives [] and an object
        // or map with no serialized fields gives {}, and both count as empty. Gson omits null
        // fields by default, so an object whose fields are all null is also empty. A String, even
        // an empty one, serializes to a quoted literal and so counts as not empty.
        if (object == null) {
            return false;
        }
        String json = new Gson().toJson(object);
        return !(json.equals("{}") || json.equals("[]"));
    }

    public static void copyClip(Context context, CharSequence content) {
        // Does nothing for a null context or null or empty content. Otherwise it puts the text on
        // the clipboard under the label text and echoes it in a Toast.
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * These overloads first turn their input into a String through getString, so null becomes an
     * empty string and then fails the length check below.
     */
    public static boolean isNotEmpty(TextView edtxt, boolean isTrim) {
        return isNotEmpty(getString(edtxt), isTrim);
    }

    public static boolean isNotEmpty(Object value, boolean isTrim) {
        return isNotEmpty(getString(value), isTrim);
    }

    public static boolean isNotEmpty(CharSequence value, boolean isTrim) {
        return isNotEmpty(getString(value), isTrim);
    }

    /**
     * Returns false for null, for an empty string, or, with isTrim, for whitespace-only input such
     * as three spaces. On success it stores the possibly trimmed value in currentString, a side
     * effect every isNotEmpty overload that takes a flag inherits.
     */
    public static boolean isNotEmpty(String value, boolean isTrim) {
        if (value == null) {
            return false;
        }
        if (isTrim) {
            value = value.trim();
        }
        if (value.length() <= 0) {
            return false;
        }
        currentString = value;
        return true;
    }

    /**
     * String.valueOf on a non-null value calls its toString, so any object maps to its text and
     * only null maps to empty.
     */
    public static String getString(Object value) {
        if (value == null) {
            return "";
        }

        return getString(String.valueOf(value));
    }

    public static String getStringHttp(Object value) {
        if (value == null) {
            return "加载错误";
        }

        return getStringHttp(String.valueOf(value));
    }

    /**
     * Null or empty input gets the fixed load-error placeholder so a failed field still shows
     * text. Whitespace-only input passes through unchanged.
     */
    public static String getStringHttp(String value) {
        if (value == null) {
            return "加载错误";
        }
        if (value.isEmpty()) {
            return "加载错误";
        }

        return value;
    }

    /**
     * Same pattern, with a none-yet placeholder for null or empty profile fields.
     */
    public static String getStringUserInfo(String value) {
        if (value == null) {
            return "暂无";
        }
        if (value.isEmpty()) {
            return "暂无";
        }

        return value;
    }

    /**
     * Only null gets the unknown placeholder. An empty string is returned as is, unlike in
     * getStringUserInfo.
     */
    public static String getStringUserSex(String value) {
        if (value == null) {
            return "未知";
        }

        return value;
    }

    /**
     * Null becomes 0 so the result can be shown as a count. Empty input passes through unchanged.
     */
    public static String getStringNumber(String value) {
        if (value == null) {
            return "0";
        }

        return value;
    }

    public static String getString(CharSequence value) {
        if (value == null) return "";

        return getString(String.valueOf(value.toString()));
    }

    // 为空
    public static boolean isEmpty(String value) {
        // Whitespace is stripped first, so input such as " null " or "[ ]" counts as empty, along
        // with null, empty and all-blank strings.
        return TextUtils.isEmpty(replaceBlank(value)) || "null".equals(replaceBlank(value)) || "[]".equals(replaceBlank(value)) || "{}".equals(replaceBlank(value));
    }

    // 不为空
    public static boolean notEmpty(String value) {
        return !isEmpty(value);
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* matches runs of any whitespace, so replaceAll deletes every space, tab and line
            // break anywhere in the string, and "a b c" becomes "abc". Null input yields an empty
            // string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String getString(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 验证身份证号
     */
    public static boolean isIDCardNo(Context context, String idCardNo) {

        // Empty input, as isEmpty defines it, fails before the regex, so the matcher is never
        // given null.
        if (isEmpty(idCardNo)) {
            if (context != null)
                Toast.makeText(context, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Checks shape only. The input must be 18 characters: a six-digit region not starting with
        // 0, a four-digit year not starting with 0, a two-digit month, a two-digit day, three more
        // digits, and a final digit or uppercase X. A lowercase x fails.
        String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";

        boolean matches = Pattern.compile(regex).matcher(idCardNo).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入有效的身份证号", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 验证车牌号
     */
    public static boolean isCarNo(String str) {
        return isCarNo(null, str);
    }

    /**
     * 验证车牌号
     */
    public static boolean isCarNo(Context context, String str) {

        if (isEmpty(str)) {
            if (context != null)
                Toast.makeText(context, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Accepts 7 or 8 characters: a province character or uppercase letter, an uppercase
        // letter, an optional extra province or police character, four uppercase letters or
        // digits, and one final letter, digit or listed suffix character.
        String regex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";

        boolean matches = Pattern.compile(regex).matcher(str).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入有效的车牌号", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 是否手机号
     *
     * @param phone
     * @return
     */
    public static boolean isPhoneNo(String phone) {
        return isPhoneNo(null, phone);
    }

    /**
     * 是否手机号
     *
     * @param phone
     * @return
     */
    public static boolean isPhoneNo(Context context, String phone) {

        if (isEmpty(phone)) {
            if (context != null)
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A wrong length returns false here without a Toast, even when a context is given. Only an
        // 11-character string reaches the regex.
        if (phone.length() != 11) {
            return false;
        }

        // Requires 1 followed by ten digits, as in 13812345678.
        String regex = "^1[0-9]{10}$";

        boolean matches = Pattern.compile(regex).matcher(phone).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 验证验证码
     *
     * @param code
     * @return
     */
    public static boolean isVerCode(String code) {
        return isVerCode(null, code);
    }

    /**
     * 验证验证码
     *
     * @param code
     * @return
     */
    public static boolean isVerCode(Context context, String code) {

        if (isEmpty(code)) {
            if (context != null)
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Accepts 4 to 6 digits, so 123 and 1234567 both fail.
        String regex = "^[0-9]{4,6}$";

        boolean matches = Pattern.compile(regex).matcher(code).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入4~6位数字验证码", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 格式化手机号
     *
     * @param phone
     * @return
     */
    public static String formatPhoneNo(String phone) {

        // Masks only numbers that isPhoneNo accepts, keeping the first three and the last four
        // digits: 13812345678 becomes 138****5678. Anything else, including null, is returned
        // unchanged.
        if (!isPhoneNo(null, phone)) {
            return phone;
        }

        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 格式化身份证号
     *
     * @param idCard
     * @return
     */
    public static String formatIdCard(String idCard) {

        // Keeps the first two characters and everything from index 14, which for an 18-character
        // number is its last four, with fourteen asterisks between them.
        return idCard.substring(0, 2) + "**************" + idCard.substring(14);
    }

    /**
     * 格式化名字
     *
     * @param driverName
     * @return
     */
    public static String formatDriverName(String driverName) {

        // Blank input gives an empty string. Otherwise only the first character is kept and a
        // fixed honorific suffix is appended.
        if (isEmpty(driverName)) {
            return "";
        }
        return driverName.substring(0, 1) + "师傅";
    }

    /**
     * 打电话
     *
     * @param context
     * @param phone
     */
    public static void callPhone(Context context, String phone) {

        // ACTION_DIAL opens the dialer with the number filled in and places no call. The
        // resolveActivity check skips startActivity when no app can handle the intent, which
        // avoids ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打电话
     *
     * @param context
     * @param phone
     */
    public static void callPhone(Context context, int phone) {

        // Works the same as the String version, but an int cannot hold leading zeros, so a number
        // that starts with 0 cannot be passed this way.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 验证邮箱
     *
     * @param str
     * @return
     */
    public static boolean isEmail(String str) {
        return isEmail(null, str);
    }

    /**
     * 验证邮箱
     *
     * @param str
     * @return
     */
    public static boolean isEmail(Context context, String str) {

        if (isEmpty(str)) {
            if (context != null)
                Toast.makeText(context, "请输入邮箱", Toast.LENGTH_SHORT).show();
            return false;
        }

        String regex = "^[a-zA-Z0-9]+([\\_|\\-|\\.]?[a-zA-Z0-9])*\\@[a-zA-Z0-9]+([\\_|\\-|\\.]?[a-zA-Z0-9])*\\.[a-zA-Z]{2,3}$";

        boolean matches = Pattern.compile(regex).matcher(str).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入有效的邮箱", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 验证密码
     *
     * @param str
     * @return
     */
    public static boolean isPassword(String str) {
        return isPassword(null, str);
    }

    /**
     * 验证密码
     *
     * @param str
     * @return
     */
    public static boolean isPassword(Context context, String str) {

        if (isEmpty(str)) {
            if (context != null) {
                Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        // 6~16位大小写字母、数字、标点符号
        String regex = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,16}$";

        // The whole input must match the set, so a space or any character outside the set fails,
        // as does a length outside 6 to 16.
        boolean matches = Pattern.compile(regex).matcher(str).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入6~16位密码", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 验证地址编码
     *
     * @param str
     * @return
     */
    public static boolean isAddressCode(String str) {
        return isAddressCode(null, str);
    }

    /**
     * 验证地址编码
     *
     * @param str
     * @return
     */
    public static boolean isAddressCode(Context context, String str) {

        if (isEmpty(str)) {
            if (context != null) {
                Toast.makeText(context, "请输入地址编码", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        // 8~12位大小写字母、数字、标点符号
        String regex = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){8,12}$";

        // Uses the same character set as isPassword, with a length of 8 to 12.
        boolean matches = Pattern.compile(regex).matcher(str).matches();

        if (!matches && context != null) {
            Toast.makeText(context, "请输入8~12位地址编码", Toast.LENGTH_SHORT).show();
        }
        return matches;
    }

    /**
     * 验证银行卡号，通过Luhn算法
     *
     * @param str
     * @return
     */
    public static boolean isBankCardNo(String str) {
        return isBankCardNo(null, str);
    }

    /**
     * 验证银行卡号，通过Luhn算法
     *
     * @param str
     * @return
     */
    public static boolean isBankCardNo(Context context, String str) {

        if (isEmpty(str)) {
            if (context != null) {
                Toast.makeText(context, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        int len = str.length();

        // The last character is taken as the check digit and the rest as the payload given to
        // getBankCardCheckCode.
        String preCode = str.substring(0, len - 1);

        char checkCode = getBankCardCheckCode(preCode);

        // A non-digit payload returns false here without a Toast. So does a one-character input,
        // whose payload is empty.
        if (checkCode == 'N') {
            return false;
        }
        // Compares the card's last character with the computed digit, so a last character that is
        // not a digit never matches.
        boolean matches = (str.charAt(str.length() - 1) == checkCode);

        if (!matches && context != null) {
            Toast.makeText(context, "请输入有效的银行卡号", Toast.LENGTH_SHORT).show();
        }

        return matches;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhn 校验算法获得校验位
     *
     * @param bankCard
     * @return
     */
    private static char getBankCardCheckCode(String bankCard) {

        if (isEmpty(bankCard) || !bankCard.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }

        char[] chs = bankCard.trim().toCharArray();

        int luhmSum = 0;

        // Walks the payload from its rightmost digit, with j counting positions from that end.
        // Every even j, starting with the rightmost digit, is doubled because the check digit will
        // take position zero of the full number. Doubling 7 gives 14, which is reduced to 1 + 4 =
        // 5.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {

            int k = chs[i] - '0';

            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }

            luhmSum += k;

        }

        // Returns the digit that brings the total to a multiple of ten. For payload 7992739871 the
        // sum is 67, so the check digit is 10 - 7 = 3. A sum already divisible by ten gives 0.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 产生num位字符串，包含a-z和0-9 (字母小写)。
     *
     * @param num
     * @return
     */
    public static String genRandom(int num) {

        Random rd = new Random();

        String str = "abcdefghijklmnopqrstuvwxyz0123456789";

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < num; i++) {
            // nextInt(36) picks a uniform index into the 36-character alphabet, so each position
            // is independently a lowercase letter or a digit. A num of zero or less yields an
            // empty string.
            sb.append(str.charAt(rd.nextInt(36)));
        }

        return sb.toString();
    }

    /**
     * 版本名称
     */
    public static String getVersion(Context context) {
        // Returns the versionName prefixed by V and two spaces, or an empty string if the lookup
        // throws.
        try {
            /* 获取包管理者对象 */
            PackageManager manager = context.getPackageManager();
            /* 获取包对象 */
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            /* 返回清单文件中的versionName */
            return ("V  " + info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * 获取当前应用程序的版本号
     */
    public static int getVersionCode(Context context) {
        // 获取包管理器
        PackageManager pm = context.getPackageManager();
        // 获取包信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /* 获取版本号 */
        return packageInfo.versionCode;
    }

    /**
     * 将用户名字符串转为颜色值
     *
     * @param nickName
     * @param r        兜底值
     * @param g        兜底值
     * @param b        兜底值
     * @return
     */
    public static int nameToColor(String nickName, int r, int g, int b) {
        String unicode = "";

        // toUnicode writes characters above 0x100 as backslash-u plus hex and the others as
        // backslash plus hex. Once the backslashes are removed, splitting on u leaves one hex
        // chunk per wide character. Hex digits never contain u, so the hex of a narrow character
        // joins the chunk before it.
        unicode = toUnicode(nickName).replace("\\", "");
        // Two characters U+4E2D and U+6587 become u4e2du6587, which splits into an empty segment,
        // 4e2d and 6587. Segment 1 sets blue, 2 sets green and 3 sets red, and any channel without
        // a segment keeps its fallback argument.
        String[] array = unicode.split("u");
        if (array.length > 1) {
            try {
                // Segments are cut to six hex digits so parseInt stays within int range. For
                // example 0x4e2d is 20013, and 20013 % 255 = 123 for blue; 0x6587 is 25991, and
                // 25991 % 255 = 236 for green. Each channel ends up between 0 and 254.
                unicode = array[1].length() > 6 ? array[1].substring(0, 6) : array[1];
                b = Integer.parseInt(unicode, 16) % 255;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (array.length > 2) {
            try {
                unicode = array[2].length() > 6 ? array[2].substring(0, 6) : array[2];
                g = Integer.parseInt(unicode, 16) % 255;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (array.length > 3) {
            try {
                unicode = array[3].length() > 6 ? array[3].substring(0, 6) : array[3];
                r = Integer.parseInt(unicode, 16) % 255;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return Color.rgb(r, g, b);
    }

    /**
     * 将字符串逐字符转为十六进制编码串，大于0x100的字符以反斜杠加u为前缀，其余以反斜杠为前缀
     *
     * @param gbString 源字符串
     * @return 编码后的字符串
     */
    public static String toUnicode(String gbString) {
        char[] utfBytes = gbString.toCharArray();
        String unicodeBytes = "";
        for (int byteIndex = 0; byteIndex < utfBytes.length; byteIndex++) {
            String hexB = "";
            char theChar = gbString.charAt(byteIndex);
            if (theChar > 0x100) {
                hexB = Integer.toHexString(theChar);
                unicodeBytes = unicodeBytes + "\\u" + hexB;
            } else {
                hexB = Integer.toHexString(theChar);
                unicodeBytes = unicodeBytes + "\\" + hexB;
            }
        }

        return unicodeBytes;
    }

    /**
     * 根据带包名的类名字符串，获取方法名称和入参信息
     *
     * @param className
     */
    public static void getMethodInfo(String className) {
        Class<?> clas = null;
        // Prints every public method, including inherited ones, with its parameter type names to
        // standard output. An unknown class name only prints the stack trace.
        try {
            clas = Class.forName(className);
            Method[] methods = clas.getMethods(); // 获得所有public的方法
            for (Method method : methods) {
                String name = method.getName(); // 获得方法名
                System.out.println("方法名称:" + name);
                Class<?>[] parameterTypes = method.getParameterTypes();// 获取参数类型
                for (Class<?> parameterType : parameterTypes) {
                    String parameterName = parameterType.getName();
                    System.out.println("参数名称:" + parameterName);
                }
                System.out.println("*****************************");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到手机QQ聊天
     */
    public static void callQQ(Context context, String qqNum) {
        // Opens a chat only if one of the listed client package names is installed, by handing the
        // mqqwpa URI with the given number to ACTION_VIEW. Otherwise a Toast asks the user to
        // install the client.
        if (isInstall(context, "com.tencent.mobileqq")
                || isInstall(context, "com.tencent.qqlite")
                || isInstall(context, "com.tencent.minihd.qq")
                || isInstall(context, "com.tencent.mobileqqi")
                || isInstall(context, "com.tencent.qq.kddi")
                || isInstall(context, "com.tencent.tim")
                || isInstall(context, "com.tencent.eim")
                || isInstall(context, "com.tencent.hd.qq")) {
            String uri = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } else {
            Toast.makeText(context, "请先安装手机QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过包名判断手机中是否安装某个软件 true 已安装 false 未安装
     */
    public static boolean isInstall(Context context, String packageName) {
        boolean hasInstalled = false;
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That exception is caught, which leaves packageInfo null and the result false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            //本手机已安装某个软件
            hasInstalled = true;
        }
        return hasInstalled;
    }

    /**
     * 获取相对当前日期偏移n天的日期
     *
     * @param offset 当前日期的偏移量，0表示当前日期
     */
    public static String getOldDate(int offset) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat dft = new SimpleDateFormat(format);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so setting the day of month to day + offset rolls over
        // into other months and years. Offset 3 on the 30th of a 31-day month gives the 2nd of the
        // next month, and negative offsets go back the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offset);
        try {
            // Formatting and then parsing drops the time of day, and the returned text is that day
            // in yyyy-MM-dd form.
            date = dft.parse(dft.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return dft.format(date);
    }

    /**
     * 计算秒数-转化为"xx:xx:xx"
     */
    public static String getTime(int second) {
        // Zero or a negative value gives 00:00:00. Under an hour the result has only two fields,
        // minutes and seconds, so 125 gives 02:05. From 3600 up it has three: for 3725, temp is
        // 62, giving hour 1, minute 2 and second 5, so 01:02:05.
        if (second <= 0) {
            return "00:00:00";
        } else {
            int temp = second / 60;
            if (temp < 60) {
                temp = second % 60;
                return unitFormat(second / 60) + ":" + unitFormat(temp);
            } else {
                int ss = second % 60;
                int min = temp % 60;
                int hour = (temp - min) / 60;

                return unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(ss);
            }
        }
    }

    /**
     * Pads 0 to 9 to two digits. Negative values and values of 10 or more are printed unchanged,
     * so 100 hours prints as 100.
     */
    public static String unitFormat(int num) {
        String str;
        if (num >= 0 && num < 10) {
            str = "0" + Integer.toString(num);
        } else {
            str = "" + num;
        }
        return str;
    }

    /**
     * 将集合转换成以逗号分隔的单个字符串
     */
    public static String joinWithCommas(List<String> list) {
        StringBuilder builder;
        String uiString = null;
        String uiStrings = null;
        if (list == null) {
            return "";
        } else if (list.size() == 0) {
            return "";
        } else {
            builder = new StringBuilder();
            // Each element gets a trailing comma and the final comma is cut off, so a, b, c gives
            // a,b,c. Elements are not escaped, so a comma inside an element looks the same as a
            // separator.
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                builder.append(",");
                uiString = builder.toString();
            }

            uiStrings = uiString.substring(0, uiString.length() - 1);
            return uiStrings;
        }
    }

    /**
     * 将集合转换成以逗号分隔的单个字符串，并以方括号包裹
     */
    public static String joinWithCommasInBrackets(List<String> list) {
        StringBuilder builder;
        String uiString = null;
        String uiStrings = null;
        if (list == null) {
            return "";
        } else if (list.size() == 0) {
            return "";
        } else {
            builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                builder.append(",");
                uiString = builder.toString();
            }

            uiStrings = uiString.substring(0, uiString.length() - 1);
            // Wraps the text in brackets unless it already starts with [. So a, b gives [a,b],
            // while a first element that itself starts with [ leaves the result unwrapped.
            if (!uiStrings.substring(0, 1).equals("[")) {
                uiStrings = "[" + uiStrings + "]";
            }
            return uiStrings;
        }
    }

    /**
     * 将选中的标签转换成以;分隔的单个字符串
     */
    public static String joinSelectedTags(List<TagBean> list) {
        StringBuilder builder;
        String uiString = null;
        if (list == null) {
            return "";
        } else if (list.size() == 0) {
            return "";
        } else {
            builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Only tags whose isSelect is true are joined, with ; as the separator. uiString
                // stays null when no tag is selected, which leads to an empty result.
                if (list.get(i).isSelect()) {
                    builder.append(list.get(i).getValue());
                    builder.append(";");
                    uiString = builder.toString();
                }
            }

            // 没有选中的标签
            if (uiString == null) {
                return "";
            }
            if (uiString.length() > 1) {
                uiString = uiString.substring(0, uiString.length() - 1);
            }
            return uiString;
        }
    }

    /**
     * 固定字符截取
     *
     * @param source 截取的字符
     */
    public static String subString(String source) {
        if (source == null) {
            return "";
        } else {
            return source.substring(0, 1);
        }
    }

    /**
     * 将上层截取好的字符转化为集合
     */
    public static List<String> stringShiftList(String source) {
        // String.split drops trailing empty strings, so a,b, yields [a, b]. Copying into an
        // ArrayList gives a resizable list, unlike the fixed-size Arrays.asList view.
        return new ArrayList<String>(Arrays.asList(source.split(",")));
    }

    /**
     * 获取某个字符在字符串中出现的次数
     * @param str：源字符串；
     * @param findStr：筛选字符
     * @return
     */
    public static int getCount(String str, String findStr){
        int count = 0;
        // Returns -1 rather than 0 when findStr never occurs. Otherwise each loop cuts the string
        // just past the next match, so it counts non-overlapping occurrences: aaaa with aa gives
        // 2.
        if (!str.contains(findStr)){
            return -1;
        }else {
            String targetStr = str ;
            while (targetStr.contains(findStr)){
                targetStr = targetStr.substring(targetStr.indexOf(findStr)+ findStr.length());
                count ++;
            }
            return count;
        }
    }


    /**
     * 去除字符A指定字符B
     *
     * @param source 截取的字符
     * @param keyStr 指定的字符
     */
    public static String removeString(String source, String keyStr) {
        if (source == null) {
            return "";
        }
        if (source.length() == 0) {
            return "";
        }
        // Null or empty source gives an empty string. Otherwise every occurrence of keyStr is
        // removed, so a-b-c with - gives abc.
        if (source.contains(keyStr)) {
            return source.replace(keyStr, "");
        } else {
            return source;
        }
    }

    /**
     * 去除字符A指定字符B
     *
     * @param source 截取的字符
     * @param keyStr 指定的字符
     */
    public static String removeStrings(String source, String keyStr) {
        if (source == null) {
            return "";
        }
        if (source.length() == 0) {
            return "";
        }
        // Behaves the same as removeString.
        if (source.contains(keyStr)) {
            // 包含需要去除的字符串单独去除
            return source.replace(keyStr, "");
        } else {
            return source;
        }
    }

    /**
     * 由String转为base64
     */
    public static String strConvertBase(String str) {
        if (str != null) {
            // getBytes uses the platform default charset, and the output is standard Base64 with
            // padding and no line breaks. Null input returns null.
            return Base64.getEncoder().encodeToString(str.getBytes());
        } else {
            return null;
        }
    }

    /**
     * 将集合中的id以单引号包裹、逗号分隔，并以方括号包裹成单个字符串
     */
    public static String joinQuotedIds(List<InvoiceBean> list) {
        StringBuilder builder;
        String uiString = null;
        String uiStrings = null;
        if (list == null) {
            return "";
        } else if (list.size() == 0) {
            return "";
        } else {
            builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Each id is wrapped in single quotes, so the joined text always starts with a
                // quote and the bracket check always wraps it: ids 1 and 2 give ['1','2'].
                builder.append("'" + list.get(i).getId() + "'");
                builder.append(",");
                uiString = builder.toString();
            }

            uiStrings = uiString.substring(0, uiString.length() - 1);
            if (!uiStrings.substring(0, 1).equals("[")) {
                uiStrings = "[" + uiStrings + "]";
            }
            return uiStrings;
        }
    }

    /**
     * 提取集合中的id组成字符串集合
     */
    public static List<String> listIds(List<InvoiceBean> list) {
        // Always returns a new list that is never null. Null or empty input yields an empty list;
        // otherwise it holds the ids in list order.
        List<String> stringList = new ArrayList<>();
        if (list == null) {
            return stringList;
        } else if (list.size() == 0) {
            return stringList;
        } else {
            for (int i = 0; i < list.size(); i++) {
                stringList.add(list.get(i).getId());
            }
            return stringList;
        }
    }

    /**
     * 提取集合中的id组成JSONArray
     */
    public static JSONArray jsonArrayOfIds(List<InvoiceBean> list) {
        // Always returns a new array. Null or empty input leaves it empty; otherwise it holds the
        // ids in list order.
        JSONArray jsonArray = new JSONArray();
        if (list == null) {
            return jsonArray;
        } else if (list.size() == 0) {
            return jsonArray;
        } else {
            for (int i = 0; i < list.size(); i++) {
                jsonArray.put(list.get(i).getId());
            }
            return jsonArray;
        }
    }

    public static String distinctChars(String inputS) {
        List<String> outStrings = new ArrayList<>();
        StringBuilder temp = new StringBuilder();
        //去除输入字符串中重复的字符
        for (int i = 0; i < inputS.length(); i++) {
            // Works one UTF-16 unit at a time and keeps the first occurrence of each in input
            // order, so banana gives ban.
            String eachStr = inputS.substring(i, i + 1);
            if (!outStrings.contains(eachStr)) {
                outStrings.add(eachStr);
            }
        }
        //拼接集合
        for (String s : outStrings) {
            temp.append(s);
        }
        return temp.toString();
    }

}
