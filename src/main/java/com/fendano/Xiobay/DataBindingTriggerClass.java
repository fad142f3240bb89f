/*
 * Declares an empty public class with no members beyond the implicit default constructor.
 */
package com.fendano.Xiobay;

public class DataBindingTriggerClass {
}
