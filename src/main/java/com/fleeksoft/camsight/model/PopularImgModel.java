package com.fleeksoft.camsight.model;

/**
 * Body of the popular images endpoint, which no code reads.
 */
public class PopularImgModel {
}
