/*
 * Lets an activity pick a phone contact and get back a name and a number. openAddressBook asks
 * PermissionManager for the contacts-read permission, and launches a phone picker for a result
 * when the callback reports granted or noM. The host activity must pass its permission result to
 * onRequestPermissionsResult and the picker's result intent to onActivityResult. onActivityResult
 * reads the chosen row and hands it to the listener set by setOnDataResultListener. The two
 * request codes given to the constructor let the host send those callbacks back here.
 */
package com.privimex.lscx.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

public class AddressBookUtil {

    public static String[] CALL_ADDRESS_BOOK_PERMISSION = new String[]{Manifest.permission.READ_CONTACTS};
    public static String[] CALL_ADDRESS_BOOK_TITLE = new String[]{"允许程序访问通讯录，用于添加紧急联系人"};

    private Activity activity;
    /**
     * One intent is reused for every pick, and its type is set to phone-number content just before
     * each launch so the picker lists phone entries.
     */
    private Intent pickIntent = new Intent(Intent.ACTION_PICK);
    private int permissionRequestCode;
    private int pickRequestCode;
    private onDataResultListener onDataResultListener;


    public AddressBookUtil(Activity activity, int permissionRequestCode, int pickRequestCode) {
        this.activity = activity;
        this.permissionRequestCode = permissionRequestCode;
        this.pickRequestCode = pickRequestCode;
    }

    public void openAddressBook() {
        PermissionManager.getInstance().get(activity)
                .requestPermissions(CALL_ADDRESS_BOOK_PERMISSION, CALL_ADDRESS_BOOK_TITLE)
                .requestCodes(permissionRequestCode).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                activity.startActivityForResult(pickIntent, pickRequestCode);
            }

            @Override
            public void granted() {
                pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                activity.startActivityForResult(pickIntent, pickRequestCode);
            }

            @Override
            public void denied() {
                ToastUtils.showShort("请手动开启访问通讯录权限");
            }
        });
    }

    /**
     * Must be called from the activity's own onRequestPermissionsResult so PermissionManager can
     * finish the request started in openAddressBook; the first title string goes along with it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults, CALL_ADDRESS_BOOK_TITLE[0]);
    }


    /**
     * The request and result codes are not checked here, so the caller must forward only the
     * pickRequestCode result. A null intent or one without a data URI is ignored, and any
     * exception while querying is printed and swallowed.
     */
    public void onActivityResult(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        try {
            if (data.getData() != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                // The projection order fixes the column indexes used below: 0 is the number and 1
                // is the display name.
                Cursor cursor = contentResolver.query(data.getData(), new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
                while (cursor.moveToNext()) {
                    // 取得联系人姓名
                    String name = StringUtil.getString(cursor.getString(1)).replaceAll(" ", "");
                    // 取得电话号码
                    String number = StringUtil.getString(cursor.getString(0)).replaceAll(" ", "").replaceAll("-", "");
                    // Keeps only the last 11 characters, which drops a leading prefix. For
                    // example, "+86 123-4567-8901" becomes "+8612345678901" (14 chars) after
                    // spaces and dashes are removed, and substring(3, 14) gives "12345678901".
                    if (number.length() > 11) {
                        number = number.substring(number.length() - 11, number.length());
                    }
                    // With no listener set, each row is read and then dropped.
                    if (onDataResultListener != null) {
                        onDataResultListener.onSelect(StringUtil.getString(name), StringUtil.getString(number));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOnDataResultListener(AddressBookUtil.onDataResultListener onDataResultListener) {
        this.onDataResultListener = onDataResultListener;
    }

    public interface onDataResultListener {
        void onSelect(String name, String number);
    }
}
