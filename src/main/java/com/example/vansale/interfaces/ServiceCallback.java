/*
 * One no-argument, no-result method, so a lambda can implement it.
 */
package com.example.vansale.interfaces;

public interface ServiceCallback {
    void process();
}
