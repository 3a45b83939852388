/*
 * Gson mapping for a login check response: status and message, several flag strings, a
 * version-code string and a nested Data object. Fields are private, so Gson fills them by
 * reflection and callers reach them only through the getters and setters.
 */
package com.selririo.Modal.checkimi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetrofitClientLogin {

    @Expose
    private String is_logout;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("is_imei_available")
    @Expose
    private String is_imei_available;
    @SerializedName("is_otp_verified")
    @Expose
    private String is_otp_verified;
    /**
     * Nested object mapped to the Data type; it stays null when the response has no "data" key, so
     * check before use.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * The version code arrives as a String, not a number, so it must be parsed before any numeric
     * comparison.
     */
    @SerializedName("is_verson_code")
    @Expose
    private String is_verson_code;




    @SerializedName("is_logout")
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;

    }

    public String getIs_imei_available() {
        return is_imei_available;
    }

    public void setIs_imei_available(String is_imei_available) {
        this.is_imei_available = is_imei_available;
    }

    public String getIs_otp_verified() {
        return is_otp_verified;
    }

    public void setIs_otp_verified(String is_otp_verified) {
        this.is_otp_verified = is_otp_verified;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getIs_verson_code() {
        return is_verson_code;
    }

    public void setIs_verson_code(String is_verson_code) {
        this.is_verson_code = is_verson_code;
    }

    public String getIs_logout() {
        return is_logout;
    }

    public void setIs_logout(String is_logout) {
        this.is_logout = is_logout;

    }
}
