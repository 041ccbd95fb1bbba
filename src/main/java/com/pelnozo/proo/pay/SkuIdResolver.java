/*
 * Maps the keys 7days, 30days and 90days to PlatformInfoXml.getKeyFid() followed by 101, 102 or
 * 103; a fid of abc with 30days gives abc102. Any other key, including null, yields null.
 */
package com.pelnozo.proo.pay;

import com.pelnozo.proo.model.PlatformInfoXml;

/**
 * 解析SkuId工具类
 */
public class SkuIdResolver {

    public static String getSkuId(String skuKey) {
        if ("7days".equals(skuKey)) {
            return PlatformInfoXml.getKeyFid() + "101";
        } else if ("30days".equals(skuKey)) {
            return PlatformInfoXml.getKeyFid() + "102";
        } else if ("90days".equals(skuKey)) {
            return PlatformInfoXml.getKeyFid() + "103";
        }
        return null;
    }

}
