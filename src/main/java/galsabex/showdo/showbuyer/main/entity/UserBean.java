/*
 * Plain holder for a name and a password, both strings.
 */
package galsabex.showdo.showbuyer.main.entity;

public class UserBean {
    public String name;
    public String password;
}

/*
* 请求参数封装
* */
