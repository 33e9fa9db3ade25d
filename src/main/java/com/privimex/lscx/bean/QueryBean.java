/*
 * Wraps the search answer for scheduled trips: the envelope reports success, and datas lists the
 * matching trips. Each trip row carries its route id, start and end cities and points, start time
 * and two prices, plus a nested car object and a nested driver object. Every class in the tree is
 * Serializable, because serializing a trip row also serializes its carMessage and driverMessage. A
 * nested type that was not Serializable would make that fail with NotSerializableException.
 */
package com.privimex.lscx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Scheduled trips matching a search.
 */
public class QueryBean extends BaseBean implements Serializable {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One scheduled trip from the search results, with its car and driver nested inside.
     */
    public static class DatasBean implements Serializable {
        private String routeId;
        private String startCityName;
        private String endCityName;
        private String startPoint;
        private String endPoint;
        /**
         * A string here, while RoutBean's route keeps startTime as a long, so the two cannot be
         * compared without parsing.
         */
        private String startTime;
        /**
         * splitPrice and rentPrice are two separate prices for the same trip, both strings;
         * nothing here picks between them.
         */
        private String splitPrice;
        private String rentPrice;
        /**
         * Null until set, so callers check it before reading brand or plateNo; the same holds for
         * driverMessage.
         */
        private CarMessageBean carMessage;
        private DriverMessageBean driverMessage;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(String startPoint) {
            this.startPoint = startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSplitPrice() {
            return splitPrice;
        }

        public void setSplitPrice(String splitPrice) {
            this.splitPrice = splitPrice;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public CarMessageBean getCarMessage() {
            return carMessage;
        }

        public void setCarMessage(CarMessageBean carMessage) {
            this.carMessage = carMessage;
        }

        public DriverMessageBean getDriverMessage() {
            return driverMessage;
        }

        public void setDriverMessage(DriverMessageBean driverMessage) {
            this.driverMessage = driverMessage;
        }

        /**
         * Car details for the trip: the same brand, modle and plateNo as RoutBean's CarInfoBean,
         * plus a logo.
         */
        public static class CarMessageBean implements Serializable {
            private String brand;
            /**
             * Spelled modle, the same as the matching field in RoutBean's CarInfoBean.
             */
            private String modle;
            private String plateNo;
            private String logo;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getModle() {
                return modle;
            }

            public void setModle(String modle) {
                this.modle = modle;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Driver details shown with a trip: first name, avatar and phone, all strings.
         */
        public static class DriverMessageBean implements Serializable {
            private String firstname;
            private String headPortrait;
            private String phone;

            public String getFirstname() {
                return firstname;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
