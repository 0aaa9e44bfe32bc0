/*
 * Three search-type labels in Chinese; getStr returns the string each constant was built with.
 */
package galsabex.showdo.common.sensorsData.value;

public enum SearchTypeEnum {
    NEIRONG("内容"),
    YONGHU("用户"),
    HUATI("话题");
    private String str;

    private SearchTypeEnum(String b) {
        str = b;
    }

    public String getStr() {
        return str;
    }
}
