/*
 * Holds one address entry as plain data: an id, a contact name and phone number, a post code,
 * location, address and address_array text, a default flag and a selection flag. Values are only
 * stored and returned; nothing here checks or converts them.
 */
package galsabex.showdo.address.bean;

public class AddressListMsg {
    private int id;
    private String name;
    private String phone_number;
    private boolean is_default;
    private String post_code;
    private String location;
    private String address;
    private String address_array;
    /**
     * Not a constructor argument, so it starts false with either constructor and changes only
     * through setIs_select.
     */
    private boolean is_select;

    public AddressListMsg() {
    }

    /**
     * Copies the eight values as given, with no null or format checks. Pass them in the declared
     * order: several are adjacent Strings, so a swapped pair still compiles.
     */
    public AddressListMsg(int id, String name, String phone_number, boolean is_default, String post_code, String location, String address, String address_array) {
        this.id = id;
        this.name = name;
        this.phone_number = phone_number;
        this.is_default = is_default;
        this.post_code = post_code;
        this.location = location;
        this.address = address;
        this.address_array = address_array;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_array() {
        return address_array;
    }

    public void setAddress_array(String address_array) {
        this.address_array = address_array;
    }

    /**
     * Reads the selection flag under a name with no get prefix, while the matching setter is
     * setIs_select.
     */
    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
