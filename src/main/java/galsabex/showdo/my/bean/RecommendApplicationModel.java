/*
 * Describes one recommended application: its text, icon, numeric id, name and download link. It
 * can be built empty and filled through setters, or filled in one step through the five-argument
 * constructor.
 */
package galsabex.showdo.my.bean;

public class RecommendApplicationModel {
    private String application_content;
    private String application_icon;
    /**
     * The id is the only int field; every other field is a String.
     */
    private int application_id;
    private String application_name;
    private String download_link;

    /**
     * Leaves every String field null and application_id at 0 until the setters are called.
     */
    public RecommendApplicationModel() {

    }

    /**
     * The arguments come in field declaration order, with content first and download_link last, so
     * swapping two String arguments compiles without error.
     */
    public RecommendApplicationModel(String application_content, String application_icon, int application_id, String application_name, String download_link) {
        this.application_content = application_content;
        this.application_icon = application_icon;
        this.application_id = application_id;
        this.application_name = application_name;
        this.download_link = download_link;
    }

    public String getApplication_content() {
        return application_content;
    }

    public void setApplication_content(String application_content) {
        this.application_content = application_content;
    }

    public String getApplication_icon() {
        return application_icon;
    }

    public void setApplication_icon(String application_icon) {
        this.application_icon = application_icon;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public String getApplication_name() {
        return application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
