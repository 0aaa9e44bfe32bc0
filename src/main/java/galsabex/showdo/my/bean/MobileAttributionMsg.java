/*
 * Groups a title, a boolean flag that starts false and a list of MobileAttributionModel entries,
 * reachable both through public fields and through accessors.
 */
package galsabex.showdo.my.bean;

import java.util.List;

public class MobileAttributionMsg {
    public boolean flag = false;
    public String title;
    public List<MobileAttributionModel> mModels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the list reference itself, so changes made through it change this object; it is null
     * until setModels is called.
     */
    public List<MobileAttributionModel> getModels() {
        return mModels;
    }

    public void setModels(List<MobileAttributionModel> models) {
        mModels = models;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
