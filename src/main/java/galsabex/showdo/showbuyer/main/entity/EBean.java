/*
 * Error result holding a numeric code and message, handed to errorData.
 */
package galsabex.showdo.showbuyer.main.entity;

public class EBean {
    public int code;
    public String message;
}
/*
 * 错误的请求实体封装
 * */
