/*
 * A response whose body holds the signed fields of a WeChat Pay app request. body stays null when
 * the response carried none, so check getBody before reading from it. Inside the body, every
 * getter maps null to "".
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

import java.io.Serializable;

public class weixinBean extends BaseResponse {
    weixinDataBean body;

    /**
     * Static, so an instance can be created without an enclosing weixinBean.
     */
    public static class weixinDataBean implements Serializable {
        String appid;
        String partnerid;
        String prepayid;
        String noncestr;
        /**
         * The timestamp is kept as text, the same as the other fields.
         */
        String timestamp;
        String sign;

        public String getAppid() {
            return appid == null ? "" : appid;
        }

        public String getPartnerid() {
            return partnerid == null ? "" : partnerid;
        }

        public String getPrepayid() {
            return prepayid == null ? "" : prepayid;
        }

        public String getNoncestr() {
            return noncestr == null ? "" : noncestr;
        }

        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }
    }

    public weixinDataBean getBody() {
        return body;
    }
}
