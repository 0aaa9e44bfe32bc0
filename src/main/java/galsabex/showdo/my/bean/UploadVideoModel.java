/*
 * Declares an empty class with no fields or methods.
 */
package galsabex.showdo.my.bean;

public class UploadVideoModel {
}
