/*
 * Carries one search response: an int code, a message and three result lists of products, users
 * and normal items. Callers read and replace the lists through the getters and setters.
 */
package galsabex.showdo.search.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMsg implements Serializable {

    private  int code;
    private  String message;
    /**
     * Each list starts empty, so a getter returns null only after null is passed to its setter.
     */
    private List<SearchProductModel> listProduct = new ArrayList<>();
    private List<SearchUserModel> listUser = new ArrayList<>();
    private List<SearchNormalModel> listNormal = new ArrayList<>();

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

    public List<SearchProductModel> getListProduct() {
        return listProduct;
    }

    public void setListProduct(List<SearchProductModel> listProduct) {
        this.listProduct = listProduct;
    }

    public List<SearchUserModel> getListUser() {
        return listUser;
    }

    public void setListUser(List<SearchUserModel> listUser) {
        this.listUser = listUser;
    }

    public List<SearchNormalModel> getListNormal() {
        return listNormal;
    }

    public void setListNormal(List<SearchNormalModel> listNormal) {
        this.listNormal = listNormal;
    }
}
