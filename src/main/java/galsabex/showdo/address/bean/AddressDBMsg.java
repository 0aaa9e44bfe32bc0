/*
 * One location row: a name with its loid and upid. The region pickers list these rows and return
 * the chosen row's loid and name to their callers.
 */
package galsabex.showdo.address.bean;

public class AddressDBMsg {
    private String name;
    private int loid;
    private int upid;

    public AddressDBMsg() {
    }

    public AddressDBMsg(String name, int loid, int upid) {
        this.name = name;
        this.loid = loid;
        this.upid = upid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLoid() {
        return loid;
    }

    public void setLoid(int loid) {
        this.loid = loid;
    }

    public int getUpid() {
        return upid;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }
}
