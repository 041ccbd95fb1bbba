/*
 * Single-method callback that receives a position and an offset together.
 */
package com.pelnozo.proo.listener;

public interface PositionListener
{
    void onPositionChanged(int pos, int offset);
}
