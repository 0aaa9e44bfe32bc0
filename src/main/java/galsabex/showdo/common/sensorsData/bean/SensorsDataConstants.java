/*
 * Shared string constants for tracking names; each value equals its constant's name except SEARCH,
 * ACTIVATIONCODE and SUBMITREGISTRATION, whose values differ in case.
 */
package galsabex.showdo.common.sensorsData.bean;

public class SensorsDataConstants {

    public static final String ViewLoginPage="ViewLoginPage";
    public static final String login="login";
    public static final String signUp="signUp";
    public static final String loginMethod="loginMethod";
    public static final String signUpMethod="signUpMethod";

    public static final String SEARCH="search";
    public static final String ACTIVATIONCODE="ActivationCode";
    public static final String SUBMITREGISTRATION="SubmitRegistration";

}
