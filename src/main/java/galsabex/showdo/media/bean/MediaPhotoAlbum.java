package galsabex.showdo.media.bean;

public class MediaPhotoAlbum {
}
