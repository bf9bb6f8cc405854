/*
 * Stores login, profile and payout details in one shared preference store, opened when the class
 * loads, and reads them back as strings or Gson JSON. Each save wraps its write in a try that
 * drops any exception, so the caller gets no signal that it failed. Each typed getter returns null
 * when reading or parsing throws, and the plain string getters return "" instead, so callers must
 * check the result. loginOut clears only the uid and the user-info entry; other keys stay until
 * remove is called with their key.
 */
package com.elvora.imbddk.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.pswBean;

public class cacheUtils {
    /**
     * One SPUtils instance is shared by every method, so every key below lives in this single
     * named store.
     */
    private static SPUtils spUtils = SPUtils.getInstance("shop_sp_name");
    public static void saveUid(login_user_bean lb) {
        try {
            spUtils.put("SP_Uid", lb.getUid());
        }catch (Exception e){

        }
    }
    public static void savelogin_user(login_user_bean lb) {
        try {
            spUtils.put("loginUser", new Gson().toJson(lb));
        }catch (Exception e){

        }
    }
    /**
     * Reads the JSON written by savelogin_user; any exception during the read or the parse returns
     * null.
     */
    public static login_user_bean getlogin_user() {
        try {
            String json = spUtils.getString("loginUser");
            return new Gson().fromJson(json, login_user_bean.class);
        }catch (Exception e){
            return null;
        }
    }
    public static void savePassWord(String phone,String psw) {
        try {
            // Only the phone is kept: the password is never stored on the device.
            pswBean bean=new pswBean();
            bean.setPhone(phone);
            spUtils.put("password", new Gson().toJson(bean));
        }catch (Exception e){

        }
    }
    public static void savelogin_tag(String tag) {
        try {
            spUtils.put("login_tag", tag);
        }catch (Exception e){

        }
    }
    public static pswBean getPassWord() {
        try {
            String json = spUtils.getString("password");
            return new Gson().fromJson(json, pswBean.class);
        }catch (Exception e){
            return null;
        }
    }

    public static void savezfb(String account,String name) {
        try {
            // Saved as a JSON array in the order account, name, so getzfb()[0] is the account and
            // [1] the name; e.g. ("a","b") is stored as ["a","b"].
            spUtils.put("tx_zfb", new Gson().toJson(new String[]{account, name}));
        }catch (Exception e){

        }
    }
    public static String[] getzfb() {
        try {
            String json = spUtils.getString("tx_zfb");
            return new Gson().fromJson(json, String[].class);
        }catch (Exception e){
            return null;
        }
    }

    public static void saveyhk(String bank,String name,String account) {
        try {
            // The order is bank, name, account, so getyhk()[2] is the account.
            spUtils.put("tx_yhk", new Gson().toJson(new String[]{bank, name, account}));
        }catch (Exception e){

        }
    }
    public static String[] getyhk() {
        try {
            String json = spUtils.getString("tx_yhk");
            return new Gson().fromJson(json, String[].class);
        }catch (Exception e){
            return null;
        }
    }


    public static void saveUserInfoBean(UserInfoBean usb) {
        try {
            spUtils.put("UserInfoBean", new Gson().toJson(usb));
        }catch (Exception e){

        }
    }

    public static String getUid() {
        try {
            // Returns "" only when the read throws; a missing key yields whatever SPUtils gives as
            // its default.
            return spUtils.getString("SP_Uid");
        }catch (Exception e){
            return "";
        }
    }
    public static String getlogin_tag() {
        try {
            return spUtils.getString("login_tag");
        }catch (Exception e){
            return "";
        }
    }
    public static UserInfoBean getUserInfoBean(){
        try {
            String json = spUtils.getString("UserInfoBean");

            return new Gson().fromJson(json, UserInfoBean.class);
        }catch (Exception e){
            return  null;
        }
    }

    /**
     * Only the uid and user info are removed; loginUser, login_tag, password and both payout
     * arrays survive logout.
     */
    public static void loginOut() {
        spUtils.remove("SP_Uid");
        spUtils.remove("UserInfoBean");
    }
    public static void remove(String key){
        spUtils.remove(key);
    }
    public static void setShowXy(){
        try {
            // There is no setter back to false; only remove("SP_Xy1") clears the flag, and after
            // that getShowXy falls back to false.
            spUtils.put("SP_Xy1", true);
        }catch (Exception e){

        }
    }
    public static boolean getShowXy(){
        return spUtils.getBoolean("SP_Xy1",false);
    }

}
