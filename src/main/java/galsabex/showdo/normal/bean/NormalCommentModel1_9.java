/*
 * Holds one comment with counters, a depth and its replies. Flags and counts are ints, and the
 * author is a NormalCommentUser object rather than loose fields. sonCommentModel1_9s holds a list
 * of NormalSonCommentModel1_9 entries, and NormalCommentMsg1_9 gathers instances of this class.
 * There is no logic and no range check: each setter stores what it is given, and an unset int
 * reads 0.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentModel1_9 {
    private long add_time;
    private int checkMoreFlag;
    private int comment_count;
    private String content;
    private int deep;
    private String id;
    private int isCommented;
    private String pid;
    private String root_id;
    /**
     * Starts null, unlike the lists of the Msg classes, so callers must check it before iterating.
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through here.
     */
    private List<NormalSonCommentModel1_9> sonCommentModel1_9s;
    /**
     * Held by reference. NormalCommentUser is Parcelable and Serializable, so it can be passed on
     * by itself, but this comment class is neither.
     */
    private NormalCommentUser user_info;
    private int zan_count;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getCheckMoreFlag() {
        return checkMoreFlag;
    }

    public void setCheckMoreFlag(int checkMoreFlag) {
        this.checkMoreFlag = checkMoreFlag;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRoot_id() {
        return root_id;
    }

    public void setRoot_id(String root_id) {
        this.root_id = root_id;
    }

    public List<NormalSonCommentModel1_9> getSonCommentModel1_9s() {
        return sonCommentModel1_9s;
    }

    public void setSonCommentModel1_9s(List<NormalSonCommentModel1_9> sonCommentModel1_9s) {
        this.sonCommentModel1_9s = sonCommentModel1_9s;
    }

    public NormalCommentUser getUser_info() {
        return user_info;
    }

    public void setUser_info(NormalCommentUser user_info) {
        this.user_info = user_info;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }
}
