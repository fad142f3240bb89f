package com.fendano.Xiobay.vos;

/**
 * One image of a product.
 */
public class ImageVO {

}
