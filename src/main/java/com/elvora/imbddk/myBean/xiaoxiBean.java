/*
 * A message item with an id, a numeric type, text and a time. Unlike wodedingdanBean or
 * xuanshangBean, equality covers all four fields, so two messages with the same xid but different
 * content are distinct. The class has no setters.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

/** A system message. */
public class xiaoxiBean implements Serializable {
    String xid;
    int type;
    String content;
    String adtime;

    /** Text for type: 1 好友通知, 2 悬赏通知, 3 认证通知, 4 交易通知, else 系统通知. */
    public String gettypeSr() {
        // Unknown types, including 0 and negatives, read as 系统通知.
        switch (type) {
            case 1:
                return "好友通知";
            case 2:
                return "悬赏通知";
            case 3:
                return "认证通知";
            case 4:
                return "交易通知";
            default:
                return "系统通知";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof xiaoxiBean)) return false;
        xiaoxiBean that = (xiaoxiBean) o;
        // Objects.equals on the int type autoboxes both values, which gives the same result as
        // comparing with ==.
        return Objects.equals(xid, that.xid) && Objects.equals(type, that.type) && Objects.equals(content, that.content) && Objects.equals(adtime, that.adtime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(xid, type, content, adtime);
    }

    public String getXid() {
        return xid == null ? "" : xid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getAdtime() {
        return adtime == null ? "" : adtime;
    }
}
