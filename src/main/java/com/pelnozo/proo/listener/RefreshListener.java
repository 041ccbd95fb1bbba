/*
 * Single-method callback with no arguments, named onRefresh, for implementers.
 */
package com.pelnozo.proo.listener;

public interface RefreshListener {
    void onRefresh();
}
