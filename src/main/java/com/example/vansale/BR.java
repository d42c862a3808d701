/*
 * Declares a single int constant, _all, equal to 0, and nothing else.
 */
package com.example.vansale;

public class BR {
  public static final int _all = 0;
}
