// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served): the cookie jar
// type ApiClient hands to OkHttp.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
