package com.veltefen.entity;

/**
 * One image of the app, known by its url.
 */
public class ImageInfo {
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
