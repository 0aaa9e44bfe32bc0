/*
 * Holds a code, a message and a set of order-summary fields: contact details, totals, a shop type,
 * a list of PaylistMsg items and an optional list of VoucherModel items. It has only plain getters
 * and setters, and no total is computed or checked here.
 */
package galsabex.showdo.friend.bean;

import galsabex.showdo.my.voucher.bean.VoucherModel;
import java.util.ArrayList;
import java.util.List;

public class PayMsg {
    private int code;
    private String msg;
    /**
     * Despite its name, list is a String, not a collection; the item list is held in paylistMsgs.
     */
    private String list;
    private int reserve_info;
    private int infoId;
    private String infoName;
    private String infoTel;
    private String infoLocation;
    private String infoAddress;
    /**
     * Both totals are Strings kept exactly as set, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String total_price;
    private String total_delivery_charge;
    private int total_count;
    private String shop_type;
    /**
     * Starts empty, so getPaylistMsgs returns null only if setPaylistMsgs is given null.
     */
    private List<PaylistMsg> paylistMsgs = new ArrayList<>();
    /**
     * Unlike paylistMsgs, this has no initial value, so getVoucherModels returns null until it is
     * set.
     */
    private List<VoucherModel> voucherModels;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getReserve_info() {
        return reserve_info;
    }

    public void setReserve_info(int reserve_info) {
        this.reserve_info = reserve_info;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoTel() {
        return infoTel;
    }

    public void setInfoTel(String infoTel) {
        this.infoTel = infoTel;
    }

    public String getInfoLocation() {
        return infoLocation;
    }

    public void setInfoLocation(String infoLocation) {
        this.infoLocation = infoLocation;
    }

    public String getInfoAddress() {
        return infoAddress;
    }

    public void setInfoAddress(String infoAddress) {
        this.infoAddress = infoAddress;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_delivery_charge() {
        return total_delivery_charge;
    }

    public void setTotal_delivery_charge(String total_delivery_charge) {
        this.total_delivery_charge = total_delivery_charge;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public List<PaylistMsg> getPaylistMsgs() {
        return paylistMsgs;
    }

    public void setPaylistMsgs(List<PaylistMsg> paylistMsgs) {
        this.paylistMsgs = paylistMsgs;
    }

    public List<VoucherModel> getVoucherModels() {
        return voucherModels;
    }

    public void setVoucherModels(List<VoucherModel> voucherModels) {
        this.voucherModels = voucherModels;
    }
}
