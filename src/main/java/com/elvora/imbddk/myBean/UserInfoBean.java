/*
 * Holds the profile fields as they are deserialized from the server. Every String getter returns
 * "" instead of null, and every list getter creates and stores an empty list on its first call, so
 * readers need no null checks. Only addstate, descs, authstate, balance and the two rid lists have
 * setters, so callers can change those values in place.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The signed-in user's profile (gerenxinxi), also cached by cacheUtils. idcrad (sic) is the ID number. */
public class UserInfoBean implements Serializable {
    String icon;
    String nickname;
    String phone;
    String companyname;
    String positions;
    String age;
    String sex;
    /**
     * A plain int that reads as 0 when the server omits it.
     */
    int addstate;
    String descs;
    List<String> ridname1list;
    List<String> ridname2list;
    String realname;
    String idcrad;
    String province;
    String city;
    List<String> certificates;
    int authstate;
    int ismember;
    String endtime;
    int citynum;
    int matchnum;
    int liaisonnum;
    /**
     * A plain double that is returned unchanged; no rounding happens here.
     */
    double balance;
    int daijiedannum;
    String invitationcode;
    /**
     * Declared as ArrayList, unlike the List fields above, so that getRid1list and getRid2list can
     * return an ArrayList directly.
     */
    ArrayList<String> rid1list;
    ArrayList<String> rid2list;

    /** Text for authstate: 0 未认证, 1 审核中, 2 已认证, 3 认证失败. */
    public String authstatesr() {
        // Any value outside 1 to 3, including 0 and negatives, falls through to 未认证.
        switch (authstate) {
            case 1:
                return "审核中";
            case 2:
                return "已认证";
            case 3:
                return "认证失败";
            default:
                return "未认证";
        }
    }

    public ArrayList<String> getRid1list() {
        // The list created here is stored, so items a caller adds to the returned list stay in the
        // bean.
        if (rid1list == null) {
            rid1list = new ArrayList<>();
        }
        return rid1list;
    }

    public void setRid1list(List<String> rid1list) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // reach the bean. Passing null clears the field, and the getter will then create an empty
        // list.
        this.rid1list = rid1list == null ? null : new ArrayList<>(rid1list);
    }

    public ArrayList<String> getRid2list() {
        if (rid2list == null) {
            rid2list = new ArrayList<>();
        }
        return rid2list;
    }

    public void setRid2list(List<String> rid2list) {
        // Follows the same copy and null rule as setRid1list.
        this.rid2list = rid2list == null ? null : new ArrayList<>(rid2list);
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getCompanyname() {
        return companyname == null ? "" : companyname;
    }

    public String getPositions() {
        return positions == null ? "" : positions;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public int getAddstate() {
        return addstate;
    }

    public void setAddstate(int addstate) {
        this.addstate = addstate;
    }

    public String getDescs() {
        return descs == null ? "" : descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public List<String> getRidname1list() {
        // Creates and keeps an empty list when the server sent none. Unlike the rid lists, this
        // field has no setter.
        if (ridname1list == null) {
            ridname1list = new ArrayList<>();
        }
        return ridname1list;
    }

    public List<String> getRidname2list() {
        if (ridname2list == null) {
            ridname2list = new ArrayList<>();
        }
        return ridname2list;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public String getIdcrad() {
        return idcrad == null ? "" : idcrad;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public List<String> getCertificates() {
        if (certificates == null) {
            certificates = new ArrayList<>();
        }
        return certificates;
    }

    public int getAuthstate() {
        return authstate;
    }

    public void setAuthstate(int authstate) {
        this.authstate = authstate;
    }

    public int getIsmember() {
        return ismember;
    }

    public String getEndtime() {
        return endtime == null ? "" : endtime;
    }

    public int getCitynum() {
        return citynum;
    }

    public int getMatchnum() {
        return matchnum;
    }

    public int getLiaisonnum() {
        return liaisonnum;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getDaijiedannum() {
        return daijiedannum;
    }

    public String getInvitationcode() {
        return invitationcode == null ? "" : invitationcode;
    }
}
