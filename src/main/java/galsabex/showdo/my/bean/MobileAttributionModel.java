package galsabex.showdo.my.bean;

/**
 * Pairs a display name with a code as two Strings. The empty constructor leaves both null and the
 * two-argument one sets them together.
 */
public class MobileAttributionModel {
    private String name;
    private String code;

    public MobileAttributionModel() {
    }

    public MobileAttributionModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
