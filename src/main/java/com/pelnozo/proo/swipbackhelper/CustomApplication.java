package com.pelnozo.proo.swipbackhelper;

import android.app.Application;

/**
 * The application class the swipe-back helper's app extends.
 */
public class CustomApplication extends Application {
}
