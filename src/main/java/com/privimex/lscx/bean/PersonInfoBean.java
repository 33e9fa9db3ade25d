/*
 * Wraps the profile answer: the envelope reports success, and datas holds the passenger's fields.
 * The fields mirror DaoBean's columns, but DaoBean adds driverId, spells isRealName differently
 * and keys on a Long. Copying a profile into the local table therefore means mapping each field by
 * hand, including getIsRealname to setIsRealName and converting the id.
 */
package com.privimex.lscx.bean;

/**
 * The signed-in passenger's profile.
 */
public class PersonInfoBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * A String here, while DaoBean's id is a Long key, so the value needs parsing before it
         * can serve as that key.
         */
        private String id;
        private String phone;
        private String gender;
        private String headPortrait;
        /**
         * Spelled isRealname, unlike DaoBean's isRealName; a copy between the two must pair these
         * accessors explicitly.
         */
        private String isRealname;
        private String name;
        private String address;
        /**
         * Like the real-name flag, a string flag rather than a boolean.
         */
        private String isStudent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIsRealname() {
            return isRealname;
        }

        public void setIsRealname(String isRealname) {
            this.isRealname = isRealname;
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
}
