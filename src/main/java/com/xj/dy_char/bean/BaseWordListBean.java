/*
 * Gson target for replies whose data is a JSON array; each element becomes an OfficeDataBean, and
 * data is null when the key is missing.
 */
package com.xj.dy_char.bean;

import java.util.List;

/** Server reply whose data is a list of items. */
public class BaseWordListBean {
    private String code;
    private String msg;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
