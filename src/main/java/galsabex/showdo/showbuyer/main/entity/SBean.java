/*
 * Generic success envelope: code, message and a typed data payload.
 */
package galsabex.showdo.showbuyer.main.entity;

public class SBean<D> {
    public int code;
    public D data;
    public String message;
}
