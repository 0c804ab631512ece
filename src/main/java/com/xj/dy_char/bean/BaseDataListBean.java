/*
 * Gson target for replies whose data is a single JSON object. The outer code and msg are kept as
 * strings, and data is parsed into the nested DataBean, which holds the fields of every endpoint
 * that uses this wrapper. Only the fields present in a given reply are set; the rest stay null or
 * 0. There are getters only, since Gson fills the fields reflectively and callers just read them.
 */
package com.xj.dy_char.bean;

import java.util.List;

/** Server reply whose data is one object. JSON keys equal the field names. */
public class BaseDataListBean {
    /**
     * Kept as text, so a status check must compare strings, not numbers; null when the reply has
     * no code.
     */
    private String code;
    private String msg;
    /**
     * Null when the reply's data is JSON null or missing, so callers must check it before reading
     * fields.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** Union of the fields the different endpoints fill. */
    public static class DataBean {
        // switches (getPayStatusInfo)
        private String advertisingSwitch;
        private String paySwitch;
        // user and login
        private int memberFlag;
        private String phonenumber;
        private String vipExpirationTime;
        private String memberType;
        private String userName;
        private String app_sso_token;
        // config, contact, video, question content
        private String configValue;
        private String wxQr;
        private String url;
        private String content;
        // app update
        private String appDescription;
        private String appVersionName;
        private String appDownloadUrl;
        /**
         * Also a primitive int, so a reply without this key yields 0.
         */
        private int appVersionCode;
        // forbidden word check
        private String highlightForbidden;
        /**
         * Each element is itself a group holding a list of words, so the words found sit two
         * levels deep; null when the key is absent.
         */
        private List<ForbiddenWordListBean> forbiddenWordList;
        // speech transcription
        private String result;
        // Alipay order
        private String payBody;
        // WeChat order
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAdvertisingSwitch() {
            return advertisingSwitch;
        }

        public String getPaySwitch() {
            return paySwitch;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getUserName() {
            return userName;
        }

        public String getApp_sso_token() {
            return app_sso_token;
        }

        public String getConfigValue() {
            return configValue;
        }

        public String getWxQr() {
            return wxQr;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getHighlightForbidden() {
            return highlightForbidden;
        }

        public List<ForbiddenWordListBean> getForbiddenWordList() {
            return forbiddenWordList;
        }

        public String getResult() {
            return result;
        }

        public String getPayBody() {
            return payBody;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }

    /** One group of forbidden words found in the checked text. */
    public static class ForbiddenWordListBean {
        /**
         * Null when the group arrives without the key; otherwise it holds one entry per word, in
         * the order the JSON lists them.
         */
        private List<String> forbiddenWords;

        public List<String> getForbiddenWords() {
            return forbiddenWords;
        }
    }
}
