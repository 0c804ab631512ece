/*
 * Gson target for replies whose data is a JSON string; code and msg are strings too, and each is
 * null if absent.
 */
package com.xj.dy_char.bean;

/** Server reply whose data is a string (e.g. the verify code). */
public class BaseDataStringBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
