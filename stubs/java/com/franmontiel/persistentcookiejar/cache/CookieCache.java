// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served): the in-memory
// cookie store of the jar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a stored one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
