/*
 * Holds a user's id and avatar as strings, together with a Certification object. All three start
 * as null and are exposed only through getters and setters, so a caller must null-check
 * certification before using it.
 */
package galsabex.showdo.group.bean;

public class User {
    private String user_id;
    private String avatar;
    private Certification certification;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Certification getCertification() {
        return certification;
    }

    public void setCertification(Certification certification) {
        this.certification = certification;
    }
}
