package galsabex.showdo.my.bean;

import java.util.List;

/**
 * Wraps a main-page listing response as a result code, a message and the list of MainPageAllModel
 * entries.
 */
public class MainPageAllMsg {
    private int code;
    private String message;
    /**
     * Unlike the other response wrappers, this list is not initialised and stays null until
     * setModels is called.
     */
    private List<MainPageAllModel> models;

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

    public List<MainPageAllModel> getModels() {
        return models;
    }

    public void setModels(List<MainPageAllModel> models) {
        this.models = models;
    }
}
