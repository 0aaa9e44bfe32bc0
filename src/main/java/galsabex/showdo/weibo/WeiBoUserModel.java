/*
 * Plain holder for a Weibo user profile: gender, id, display name and avatar URL, all strings,
 * with getters and setters and no other behavior.
 */
package galsabex.showdo.weibo;

public class WeiBoUserModel {
    private String gender;
    private String id;
    private String name;
    private String profile_image_url;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
