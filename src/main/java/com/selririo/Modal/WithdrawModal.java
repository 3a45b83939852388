/*
 * Holds one withdrawal's values as plain strings. Setters fill it and getters read it back; id has
 * a setter but no getter, so it can be stored here but not read through this class.
 */
package com.selririo.Modal;

/**
 * One withdrawal record. Points and pointtors are Strings, as the server sends them.
 */
public class WithdrawModal {

    /**
     * All seven values stay text, so a caller that adds or compares points or pointtors must parse
     * them first; any field never set stays null.
     */
    private String id, points, pointtors, option_bit, paytmno, status, create_date;

    public void setId(String id) {
        this.id = id;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointtors() {
        return pointtors;
    }

    public void setPointtors(String pointtors) {
        this.pointtors = pointtors;
    }

    public String getOption_bit() {
        return option_bit;
    }

    public void setOption_bit(String option_bit) {
        this.option_bit = option_bit;
    }

    public String getPaytmno() {
        return paytmno;
    }

    public void setPaytmno(String paytmno) {
        this.paytmno = paytmno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
