/*
 * Callback pair for toggle on and off, with positions and a boxed, nullable Boolean.
 */
package com.pelnozo.proo.listener;

public interface PairToggleListener
{
    void onToggleOn(int groupPos, int childPos, Boolean touchTop);
    void onToggleOff(int groupPos, int childPos, Boolean touchTop);
}
