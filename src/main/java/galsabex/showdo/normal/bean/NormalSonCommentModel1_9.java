/*
 * Holds one entry of a comment thread: its id, the pid and root_id it links to, a deep level, its
 * text and add_time, and two NormalCommentUser values in user_info and target_user_info. All
 * fields are filled by setters and read by getters, with no logic in between.
 */
package galsabex.showdo.normal.bean;

public class NormalSonCommentModel1_9 {
    /**
     * Kept as the raw string; no parsing or formatting happens here.
     */
    private String add_time;
    private String content;
    /**
     * A plain int, so it reads 0 when it was never set.
     */
    private int deep;
    private String id;
    private String pid;
    private String root_id;
    /**
     * Both user fields stay null until set, so readers must check them before use.
     */
    private NormalCommentUser target_user_info;
    private NormalCommentUser user_info;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public NormalCommentUser getTarget_user_info() {
        return target_user_info;
    }

    public void setTarget_user_info(NormalCommentUser target_user_info) {
        this.target_user_info = target_user_info;
    }

    public NormalCommentUser getUser_info() {
        return user_info;
    }

    public void setUser_info(NormalCommentUser user_info) {
        this.user_info = user_info;
    }
}
