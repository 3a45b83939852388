/*
 * Data holder for one transaction report row, with all eight fields, points and date included,
 * kept as Strings. It has only the implicit no-argument constructor, so rows are filled through
 * the setters and read back through the matching getters.
 */
package com.selririo.Modal;

public class TransreportModal {

    /**
     * All fields start null, so callers comparing points or parsing the date must handle null and
     * convert the text themselves.
     */
    private String tnc_id,tnc_trasactionid,tnc_points,tnc_cr_or_dr,tnc_status_id,tnc_udate,pay_type,tnc_provider;

    public String getTnc_id() {
        return tnc_id;
    }

    public void setTnc_id(String tnc_id) {
        this.tnc_id = tnc_id;
    }

    public String getTnc_trasactionid() {
        return tnc_trasactionid;
    }

    public void setTnc_trasactionid(String tnc_trasactionid) {
        this.tnc_trasactionid = tnc_trasactionid;
    }

    public String getTnc_points() {
        return tnc_points;
    }

    public void setTnc_points(String tnc_points) {
        this.tnc_points = tnc_points;
    }

    /**
     * Returns the cr_or_dr value as stored; this class does not limit it to particular values.
     */
    public String getTnc_cr_or_dr() {
        return tnc_cr_or_dr;
    }

    public void setTnc_cr_or_dr(String tnc_cr_or_dr) {
        this.tnc_cr_or_dr = tnc_cr_or_dr;
    }

    public String getTnc_status_id() {
        return tnc_status_id;
    }

    public void setTnc_status_id(String tnc_status_id) {
        this.tnc_status_id = tnc_status_id;
    }

    public String getTnc_udate() {
        return tnc_udate;
    }

    public void setTnc_udate(String tnc_udate) {
        this.tnc_udate = tnc_udate;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getTnc_provider() {
        return tnc_provider;
    }

    public void setTnc_provider(String tnc_provider) {
        this.tnc_provider = tnc_provider;
    }


}
