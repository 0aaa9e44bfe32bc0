package galsabex.showdo.media.bean;

public class MediaPhotoItem {
}
