/*
 * Pairs a float money value with an int sum, with no logic beyond getters and setters.
 */
package galsabex.showdo.my.bean;

public class ProductInfoBean {
    private float money;
    private int sum;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
