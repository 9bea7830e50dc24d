package com.fleeksoft.camsight.model;

/**
 * Element of RecentImgBaseModel.recent_images, which no code reads.
 */
public class RecentImage {
}
