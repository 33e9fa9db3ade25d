/*
 * Wraps the list of the passenger's own trips: the envelope reports success, and datas holds one
 * row per order. Each row mixes flat fields (order number, status code, cities, points, paid
 * amount, byNumber) with three nested objects for the car, the driver, and the route's time and
 * coordinates. The whole tree is Serializable, so a row can be serialized together with everything
 * it holds. OnRouteItemClick hands a tapped row of this type back with its position.
 */
package com.privimex.lscx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The passenger's trips.
 */
public class RoutBean extends BaseBean implements Serializable {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String orderNo;
        /**
         * The only int among the row's flat fields; if never set it stays 0, which cannot be told
         * apart from a real status 0.
         */
        private int status;
        private String startCity;
        private String endCity;
        private String startPoint;
        private String endPoint;
        /**
         * A string, unlike status, so any sum or comparison needs parsing first.
         */
        private String payAmount;
        private String byNumber;
        /**
         * carInfo, driverInfo and route are null until set, so each needs a check before its
         * fields are read.
         */
        private CarInfoBean carInfo;
        private DriverInfoBean driverInfo;
        private RouteBean route;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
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

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getByNumber() {
            return byNumber;
        }

        public void setByNumber(String byNumber) {
            this.byNumber = byNumber;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public void setDriverInfo(DriverInfoBean driverInfo) {
            this.driverInfo = driverInfo;
        }

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        /**
         * Car details for the order: the same three fields as QueryBean's car, without the logo.
         */
        public static class CarInfoBean implements Serializable {
            private String brand;
            private String modle;
            private String plateNo;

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
        }

        /**
         * Driver details for the order: the same three string fields as QueryBean's driver,
         * declared in a different order.
         */
        public static class DriverInfoBean implements Serializable {
            private String firstname;
            private String phone;
            private String headPortrait;

            public String getFirstname() {
                return firstname;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }

        /**
         * Timing and driver coordinates of the order, held as primitives rather than strings.
         */
        public static class RouteBean implements Serializable {
            /**
             * A long, unlike QueryBean's string startTime; this class does not fix the unit.
             */
            private long startTime;
            /**
             * The four coordinates are doubles that default to 0.0 when never set, so 0.0 cannot
             * be told apart from a missing value. Pair them per end: driverStartX with
             * driverStartY, and driverEndX with driverEndY.
             */
            private double driverStartX;
            private double driverStartY;
            private double driverEndX;
            private double driverEndY;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public double getDriverStartX() {
                return driverStartX;
            }

            public void setDriverStartX(double driverStartX) {
                this.driverStartX = driverStartX;
            }

            public double getDriverStartY() {
                return driverStartY;
            }

            public void setDriverStartY(double driverStartY) {
                this.driverStartY = driverStartY;
            }

            public double getDriverEndX() {
                return driverEndX;
            }

            public void setDriverEndX(double driverEndX) {
                this.driverEndX = driverEndX;
            }

            public double getDriverEndY() {
                return driverEndY;
            }

            public void setDriverEndY(double driverEndY) {
                this.driverEndY = driverEndY;
            }
        }
    }
}
