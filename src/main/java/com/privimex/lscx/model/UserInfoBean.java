/*
 * Mutable holder of four String fields, each null until set. MyRequest.userInfoAmend changes
 * either the photo or the nick name on the server but does not touch an instance of this class.
 */
package com.privimex.lscx.model;

/**
 * The signed-in user's profile, cached under user_info.
 */
public class UserInfoBean {
    private String photo;
    private String nickName;
    private String telephone;
    private String address;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
