/*
 * Holds a code, a message, contact fields (name, phone_number, address, location) and two amounts,
 * delivery_charge and total_price. Everything is exposed through plain getters and setters, and no
 * value is validated or derived.
 */
package galsabex.showdo.friend.bean;

public class UnionpayMsg {
    private int code;
    private String message;
    private String name;
    private String phone_number;
    private String address;
    private String location;
    /**
     * Both amounts are Strings kept exactly as set; a caller that compares or adds them must parse
     * them first.
     */
    private String delivery_charge;
    private String total_price;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
