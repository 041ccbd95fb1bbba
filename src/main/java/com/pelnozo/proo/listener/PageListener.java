/*
 * Callback interface reporting a page load with an int and a tag.
 */
package com.pelnozo.proo.listener;

public interface PageListener
{
    void onPageLoaded(int oldPage, String pageTag);
}
