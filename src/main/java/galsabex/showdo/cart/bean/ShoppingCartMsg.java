/*
 * Carries a cart response: a status code and message, totals for item count, price and selection,
 * the list of cart products, and a string-to-string map. Every field is filled through its setter
 * and read back unchanged. The price total is kept as text, not as a number, so any arithmetic on
 * it needs a conversion first.
 */
package galsabex.showdo.cart.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartMsg {
    private int code;
    private String message;
    private int total_count;
    private String total_price;
    private boolean total_selected;
    /**
     * Both collections start empty, so a message built without calling their setters returns an
     * empty list and map rather than null, though the setters may still store null.
     */
    private List<ProductCartInfo> productCartInfos = new ArrayList<>();
    private HashMap<String, String> userSizeList = new HashMap<>();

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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public boolean getTotal_selected() {
        return total_selected;
    }

    public void setTotal_selected(boolean total_selected) {
        this.total_selected = total_selected;
    }

    public List<ProductCartInfo> getProductCartInfos() {
        return productCartInfos;
    }

    public void setProductCartInfos(List<ProductCartInfo> productCartInfos) {
        // Stores the given list object itself, so later changes the caller makes to that list show
        // through getProductCartInfos.
        this.productCartInfos = productCartInfos;
    }

    public HashMap<String, String> getUserSizeList() {
        return userSizeList;
    }

    public void setUserSizeList(HashMap<String, String> userSizeList) {
        this.userSizeList = userSizeList;
    }
}
