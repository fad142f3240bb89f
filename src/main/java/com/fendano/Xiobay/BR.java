/*
 * Holds a single public compile-time integer constant, _all, set to zero.
 */
package com.fendano.Xiobay;

public class BR {
    public static final int _all = 0;
}
