/*
 * Public holder pairing an int code with an Exception.
 */
package galsabex.showdo.cache.entity;

public  class EBean
{

    public int code;

    public Exception exception;

}
