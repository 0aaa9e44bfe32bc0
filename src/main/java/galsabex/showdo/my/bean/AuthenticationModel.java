/*
 * Holds one set of identity, contact, bank and image or link values, together with an integer
 * code, an integer type and a message. The class is a mutable bean with no logic of its own.
 * Values enter either all at once through the 28-argument constructor or one at a time through the
 * setters. They leave only through the matching getters, and nothing is validated, trimmed or
 * derived on the way. Each accessor keeps the underscore spelling of its field, as in getReal_name
 * for real_name, so every get and set name is its field name behind the prefix.
 */
package galsabex.showdo.my.bean;

/**
 * Instances are mutable and have no synchronization, so any holder of a reference sees later
 * setter changes. One filled on one thread and read on another needs its own happens-before
 * ordering, such as handing it over through a synchronized or volatile step.
 */
public class AuthenticationModel {
    /**
     * A plain int, so a default-constructed model reads 0 here until setCode or the full
     * constructor assigns it. Nothing in this class gives any particular value a meaning.
     */
    private int code;
    /**
     * Defaults to 0 like code. No method reads code, type or message to set another field, so the
     * three stay independent.
     */
    private int type;
    /**
     * Although message is declared third and is the constructor's third argument, its getter and
     * setter sit at the end of the class; position in the file has no effect on behavior.
     */
    private String message;
    private String nickname;
    private String real_name;
    private String card_number;
    private String phone_number;
    private String qq_or_wechat_number;
    /**
     * All bank details are held as text, bank_card_number included. Leading zeros and long digit
     * runs are therefore kept exactly as given, where an int or long would drop zeros or overflow.
     */
    private String bank_type;
    private String bank_card_number;
    private String bank_open_area;
    private String bank_name;
    private String bank_branch;
    /**
     * Images and links are stored only as strings; this class neither loads, checks nor resolves
     * them.
     */
    private String card_front_image;
    private String card_back_image;
    private String baidu_link;
    private String news_link;
    private String weibo_link;
    private String other;
    /**
     * The nine fields from here down to weibo_weixin_nick_name close the constructor's parameter
     * list in this same order.
     */
    private String identity_image_qn;
    private String enterprise_business_license_qn;
    private String enterprise_tax_registration_certificate_qn;
    private String organization_code_certificate_qn;
    private String bank_account_permits_qn;
    private String trademark_registration_qn;
    private String product_test_report_qn;
    private String corporate_identity_qn;
    private String weibo_weixin_nick_name;

    /**
     * Leaves every String field null and both ints 0. A getter called before its setter returns
     * those defaults.
     */
    public AuthenticationModel() {
    }

    /**
     * Assigns each of the 28 parameters to the field of the same name, one to one, in declaration
     * order. After the two leading ints come 26 Strings in a row. Passing two adjacent String
     * arguments in swapped order therefore still compiles and silently stores each value in the
     * other's field. When only a few values are known, calling the named setters on a default
     * instance keeps each value attached to the field whose name it is set through.
     */
    public AuthenticationModel(int code, int type, String message, String nickname, String real_name, String card_number, String phone_number,
                               String qq_or_wechat_number, String bank_type, String bank_card_number, String bank_open_area,
                               String bank_name, String bank_branch, String card_front_image, String card_back_image, String baidu_link, String news_link,
                               String weibo_link, String other, String identity_image_qn, String enterprise_business_license_qn,
                               String enterprise_tax_registration_certificate_qn, String organization_code_certificate_qn,
                               String bank_account_permits_qn, String trademark_registration_qn, String product_test_report_qn,
                               String corporate_identity_qn, String weibo_weixin_nick_name) {
        this.code = code;
        this.type = type;
        this.message = message;
        this.nickname = nickname;
        this.real_name = real_name;
        this.card_number = card_number;
        this.phone_number = phone_number;
        this.qq_or_wechat_number = qq_or_wechat_number;
        this.bank_type = bank_type;
        this.bank_card_number = bank_card_number;
        this.bank_open_area = bank_open_area;
        this.bank_name = bank_name;
        this.bank_branch = bank_branch;
        this.card_front_image = card_front_image;
        this.card_back_image = card_back_image;
        this.baidu_link = baidu_link;
        this.news_link = news_link;
        this.weibo_link = weibo_link;
        this.other = other;
        this.identity_image_qn = identity_image_qn;
        this.enterprise_business_license_qn = enterprise_business_license_qn;
        this.enterprise_tax_registration_certificate_qn = enterprise_tax_registration_certificate_qn;
        this.organization_code_certificate_qn = organization_code_certificate_qn;
        this.bank_account_permits_qn = bank_account_permits_qn;
        this.trademark_registration_qn = trademark_registration_qn;
        this.product_test_report_qn = product_test_report_qn;
        this.corporate_identity_qn = corporate_identity_qn;
        this.weibo_weixin_nick_name = weibo_weixin_nick_name;
    }

    /**
     * Each getter returns its field exactly as stored, so a null set earlier comes back as null
     * and a default instance returns 0 or null.
     */
    public int getCode() {
        return code;
    }

    /**
     * Each setter overwrites the field with the argument as given. There is no comparison or
     * check, so setting null clears the field and repeating a value changes nothing further.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    /**
     * The phone number is a String like the other identifiers, so formatting such as spaces or a
     * leading plus sign is kept exactly as supplied.
     */
    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getQq_or_wechat_number() {
        return qq_or_wechat_number;
    }

    public void setQq_or_wechat_number(String qq_or_wechat_number) {
        this.qq_or_wechat_number = qq_or_wechat_number;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public String getBank_open_area() {
        return bank_open_area;
    }

    public void setBank_open_area(String bank_open_area) {
        this.bank_open_area = bank_open_area;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getCard_front_image() {
        return card_front_image;
    }

    /**
     * The two card image values are independent; setting one leaves the other untouched, and
     * nothing requires both to be present.
     */
    public void setCard_front_image(String card_front_image) {
        this.card_front_image = card_front_image;
    }

    public String getCard_back_image() {
        return card_back_image;
    }

    public void setCard_back_image(String card_back_image) {
        this.card_back_image = card_back_image;
    }

    public String getBaidu_link() {
        return baidu_link;
    }

    public void setBaidu_link(String baidu_link) {
        this.baidu_link = baidu_link;
    }

    public String getNews_link() {
        return news_link;
    }

    public void setNews_link(String news_link) {
        this.news_link = news_link;
    }

    public String getWeibo_link() {
        return weibo_link;
    }

    public void setWeibo_link(String weibo_link) {
        this.weibo_link = weibo_link;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * The _qn accessors follow the same plain get and set pattern as every other pair, with no
     * extra handling.
     */
    public String getIdentity_image_qn() {
        return identity_image_qn;
    }

    public void setIdentity_image_qn(String identity_image_qn) {
        this.identity_image_qn = identity_image_qn;
    }

    public String getEnterprise_business_license_qn() {
        return enterprise_business_license_qn;
    }

    public void setEnterprise_business_license_qn(String enterprise_business_license_qn) {
        this.enterprise_business_license_qn = enterprise_business_license_qn;
    }

    public String getEnterprise_tax_registration_certificate_qn() {
        return enterprise_tax_registration_certificate_qn;
    }

    public void setEnterprise_tax_registration_certificate_qn(String enterprise_tax_registration_certificate_qn) {
        this.enterprise_tax_registration_certificate_qn = enterprise_tax_registration_certificate_qn;
    }

    public String getOrganization_code_certificate_qn() {
        return organization_code_certificate_qn;
    }

    public void setOrganization_code_certificate_qn(String organization_code_certificate_qn) {
        this.organization_code_certificate_qn = organization_code_certificate_qn;
    }

    public String getBank_account_permits_qn() {
        return bank_account_permits_qn;
    }

    public void setBank_account_permits_qn(String bank_account_permits_qn) {
        this.bank_account_permits_qn = bank_account_permits_qn;
    }

    public String getTrademark_registration_qn() {
        return trademark_registration_qn;
    }

    public void setTrademark_registration_qn(String trademark_registration_qn) {
        this.trademark_registration_qn = trademark_registration_qn;
    }

    public String getProduct_test_report_qn() {
        return product_test_report_qn;
    }

    public void setProduct_test_report_qn(String product_test_report_qn) {
        this.product_test_report_qn = product_test_report_qn;
    }

    public String getCorporate_identity_qn() {
        return corporate_identity_qn;
    }

    public void setCorporate_identity_qn(String corporate_identity_qn) {
        this.corporate_identity_qn = corporate_identity_qn;
    }

    public String getWeibo_weixin_nick_name() {
        return weibo_weixin_nick_name;
    }

    /**
     * Like every setter here, this one stores its argument as passed; no field is derived from
     * another.
     */
    public void setWeibo_weixin_nick_name(String weibo_weixin_nick_name) {
        this.weibo_weixin_nick_name = weibo_weixin_nick_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
