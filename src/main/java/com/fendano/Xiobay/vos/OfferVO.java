/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.fendano.Xiobay.vos;

public class OfferVO {

}
