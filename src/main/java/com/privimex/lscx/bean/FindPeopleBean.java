/*
 * Wraps the list answer for emergency contacts: the envelope reports success, and datas holds one
 * row per contact with its id, name, phone and type.
 */
package com.privimex.lscx.bean;

import java.util.List;

/**
 * The passenger's emergency contacts.
 */
public class FindPeopleBean extends BaseBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One contact row; contactId identifies the row, while type is a string code that this class
     * does not interpret.
     */
    public static class DatasBean {
        private String contactId;
        private String name;
        private String phone;
        private String type;

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
