package com.privimex.lscx.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in passenger's profile as the main screen keeps it in the local table (like.db).
 */
@Entity
public class DaoBean {
    @Id
    private Long id;
    private String driverId;
    private String phone;
    private String gender;
    private String headPortrait;
    private String isRealName;
    private String name;
    private String address;
    private String isStudent;

    @Generated
    public DaoBean() {
    }

    @Generated
    public DaoBean(Long id, String driverId, String phone, String gender, String headPortrait, String isRealName, String name, String address, String isStudent) {
        this.id = id;
        this.driverId = driverId;
        this.phone = phone;
        this.gender = gender;
        this.headPortrait = headPortrait;
        this.isRealName = isRealName;
        this.name = name;
        this.address = address;
        this.isStudent = isStudent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsStudent() {
        return isStudent;
    }

    public void setIsStudent(String isStudent) {
        this.isStudent = isStudent;
    }
}
