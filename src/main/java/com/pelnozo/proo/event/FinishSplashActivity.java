/*
 * Empty class with no members; an instance carries nothing beyond its type.
 */
package com.pelnozo.proo.event;

public class FinishSplashActivity {
}
