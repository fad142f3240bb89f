package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * A home category of the recently-viewed reply (StoreHomePageServiceRecentlyViewed keeps the reply's item list in a file
 * and hands back a list of these).
 */
public class StoreCategoryVO {

}
