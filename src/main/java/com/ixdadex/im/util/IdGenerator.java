package com.ixdadex.im.util;

import java.util.UUID;

/**
 * Ids for messages created on this device.
 */
public class IdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
