/*
 * Holds a response code and message with two int counters, favorite_normal and favorite_product,
 * each 0 until set.
 */
package galsabex.showdo.my.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every value arrives
 * through a setter.
 */
public class FavCount {
    private int code;
    private int favorite_normal;
    private int favorite_product;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFavorite_normal() {
        return favorite_normal;
    }

    public void setFavorite_normal(int favorite_normal) {
        this.favorite_normal = favorite_normal;
    }

    public int getFavorite_product() {
        return favorite_product;
    }

    public void setFavorite_product(int favorite_product) {
        this.favorite_product = favorite_product;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
