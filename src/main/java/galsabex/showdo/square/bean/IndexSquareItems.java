/*
 * Gathers the data for one index screen: a list of BannerImgs and five HotGroupImgs lists numbered
 * 1, 4, 5, 6 and 7, each with a matching slogan text. The lists start empty and the texts start
 * null. Every member is a plain getter or setter, so this holder does no loading or checking of
 * its own.
 */
package galsabex.showdo.square.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀豆首页模块各项数据
 */
public class IndexSquareItems {
    /**
     * Created empty so callers can read the size or iterate before any data arrives. The getter
     * returns this same list, so adding to it changes the holder, and the setter can swap in
     * another list or null.
     */
    private List<BannerImgs> bannerImgses = new ArrayList<>(); //头部banner图url地址

    /**
     * The groups are numbered 1, 4, 5, 6 and 7, with no 2 or 3; each numbered list pairs with the
     * groupNText field of the same number.
     */
    private List<HotGroupImgs> hotGroup1 = new ArrayList<>(); //热门团购1
    private List<HotGroupImgs> hotGroup4 = new ArrayList<>(); //热门团购4
    private List<HotGroupImgs> hotGroup5 = new ArrayList<>(); //热门团购5
    private List<HotGroupImgs> hotGroup6 = new ArrayList<>(); //热门团购6
    private List<HotGroupImgs> hotGroup7 = new ArrayList<>(); //热门团购7

    private String group1Text; //团购1的标语

    /**
     * Like group1Text, each of these stays null until set, unlike the lists, so any code that
     * shows them must handle null.
     */
    private String group4Text;
    private String group5Text;
    private String group6Text;
    private String group7Text;

    public List<BannerImgs> getBannerImgses() {
        return bannerImgses;
    }

    public void setBannerImgses(List<BannerImgs> bannerImgses) {
        this.bannerImgses = bannerImgses;
    }

    public List<HotGroupImgs> getHotGroup1() {
        return hotGroup1;
    }

    public void setHotGroup1(List<HotGroupImgs> hotGroup1) {
        this.hotGroup1 = hotGroup1;
    }

    public List<HotGroupImgs> getHotGroup4() {
        return hotGroup4;
    }

    public void setHotGroup4(List<HotGroupImgs> hotGroup4) {
        this.hotGroup4 = hotGroup4;
    }

    public List<HotGroupImgs> getHotGroup5() {
        return hotGroup5;
    }

    public void setHotGroup5(List<HotGroupImgs> hotGroup5) {
        this.hotGroup5 = hotGroup5;
    }

    public List<HotGroupImgs> getHotGroup6() {
        return hotGroup6;
    }

    public void setHotGroup6(List<HotGroupImgs> hotGroup6) {
        this.hotGroup6 = hotGroup6;
    }

    public List<HotGroupImgs> getHotGroup7() {
        return hotGroup7;
    }

    public void setHotGroup7(List<HotGroupImgs> hotGroup7) {
        this.hotGroup7 = hotGroup7;
    }

    public String getGroup1Text() {
        return group1Text;
    }

    public void setGroup1Text(String group1Text) {
        this.group1Text = group1Text;
    }

    public String getGroup4Text() {
        return group4Text;
    }

    public void setGroup4Text(String group4Text) {
        this.group4Text = group4Text;
    }

    public String getGroup5Text() {
        return group5Text;
    }

    public void setGroup5Text(String group5Text) {
        this.group5Text = group5Text;
    }

    public String getGroup6Text() {
        return group6Text;
    }

    public void setGroup6Text(String group6Text) {
        this.group6Text = group6Text;
    }

    public String getGroup7Text() {
        return group7Text;
    }

    public void setGroup7Text(String group7Text) {
        this.group7Text = group7Text;
    }
}
