/*
 * Adds no members; it is only a named subtype of MyNewSignUpInfo.UserArrayBean.
 */
package galsabex.showdo.my.bean;

public class MySignUpUser extends MyNewSignUpInfo.UserArrayBean {
}
