/*
 * Holds one recommended item for a list display: ids, a type code, cover image, title, play count,
 * uploader details, a product total, a minimum price and three VIP marker ints. It can be built
 * empty and filled through setters, or built through the ten-argument constructor, which leaves
 * product_total, min_price and nick_name unset. getMin_price is the only getter that reshapes its
 * value, by dropping a trailing ".00".
 */
package galsabex.showdo.square.bean;

public class SquareRecommendModel {
    private String recommend_id;
    private int type;
    private String header_image;
    private String recommend_title;
    /**
     * The "0" default only survives when the no-argument constructor is used and the setter is
     * never called; the full constructor overwrites it with whatever it is passed, null included.
     */
    private String recommend_play_count = "0";
    private String avatar;
    private String user_id;
    private String product_total;
    /**
     * The three VIP markers are ints, so each reads 0 when it was never set.
     */
    private int if_vip;
    private int if_official_vip;
    private int if_celebrity_vip;

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getRecommend_play_count() {
        return recommend_play_count;
    }

    public void setRecommend_play_count(String recommend_play_count) {
        this.recommend_play_count = recommend_play_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Strips a literal ".00" suffix only when the string is longer than three characters. For
     * example, "12.00" gives "12", while "12.50" and "12.0" come back unchanged. ".00" itself
     * (length 3) is returned as is, and null returns null. The stored field is never changed, so
     * toString still shows the untrimmed value.
     */
    public String getMin_price() {
        if (min_price != null && min_price.length() > 3) {
            String substring = min_price.substring(min_price.length() - 3);
            if (".00".equals(substring)) {
                return min_price.substring(0, min_price.length() - 3);
            }
        }
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    /**
     * min_price and nick_name are declared here among the methods but are ordinary instance
     * fields; neither one is taken by the full constructor.
     */
    private String min_price;
    private String nick_name;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public SquareRecommendModel() {
    }

    public int getIf_vip() {
        return if_vip;
    }

    public void setIf_vip(int if_vip) {
        this.if_vip = if_vip;
    }

    public int getIf_official_vip() {
        return if_official_vip;
    }

    public void setIf_official_vip(int if_official_vip) {
        this.if_official_vip = if_official_vip;
    }

    public int getIf_celebrity_vip() {
        return if_celebrity_vip;
    }

    public void setIf_celebrity_vip(int if_celebrity_vip) {
        this.if_celebrity_vip = if_celebrity_vip;
    }

    /**
     * Assigns each of the ten arguments, in this fixed order, to the field of the same name;
     * product_total, min_price and nick_name stay null.
     */
    public SquareRecommendModel(String recommend_id, int type, String header_image, String recommend_title, String recommend_play_count, String avatar, String user_id
            , int if_vip
            , int if_official_vip, int if_celebrity_vip
    ) {
        this.recommend_id = recommend_id;
        this.type = type;
        this.header_image = header_image;
        this.recommend_title = recommend_title;
        this.recommend_play_count = recommend_play_count;
        this.avatar = avatar;
        this.user_id = user_id;
        this.if_vip = if_vip;
        this.if_official_vip = if_official_vip;
        this.if_celebrity_vip = if_celebrity_vip;
    }

    @Override
    public String toString() {
        return "SquareRecommendModel{" +
                "recommend_id='" + recommend_id + '\'' +
                ", type=" + type +
                ", header_image='" + header_image + '\'' +
                ", recommend_title='" + recommend_title + '\'' +
                ", recommend_play_count='" + recommend_play_count + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_id='" + user_id + '\'' +
                ", if_vip=" + if_vip +
                ", if_official_vip=" + if_official_vip +
                ", if_celebrity_vip=" + if_celebrity_vip +
                ", min_price='" + min_price + '\'' +
                ", nick_name='" + nick_name + '\'' +
                '}';
    }
}
