/*
 * Serves lookup tables, each a String-to-String map taken from a ParamsInit object that
 * getParamsInit rebuilds on every call by parsing the JSON string UserInfoXml supplies. For each
 * table there is an accessor for the raw map, a reverse lookup from a value to its key, and a list
 * of values ordered by their sorted keys. The stat table also has a forward key-to-value lookup.
 * No state is kept between calls, so each accessor reflects the stored string at call time and
 * pays for a fresh parse.
 */
package com.pelnozo.proo.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.model.UserInfoXml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamsUtils {


    public static Map<String, String> getConstellationMap() {
        return getParamsInit().getSignMap();

    }

    /**
     * Reverse lookup that turns a value back into its key, or returns null if no entry holds that
     * value; the other KeyByValue methods work the same way on their own tables.
     */
    public static String getConstellationMapKeyByValue(String value) {

        return getMapKeyByValue(getConstellationMap(), value);
    }


    public static List<String> getConstellationMapValue() {

        return getMapValue(getConstellationMap());
    }

    public static Map<String, String> getDateAttrituteMap() {

        return getParamsInit().getDateAttrituteMap();
    }

    public static String getDateAttrituteMapKeyByValue(String value) {


        return getMapKeyByValue(getDateAttrituteMap(), value);
    }


    public static List<String> getDateAttrituteMapValue() {
        return getMapValue(getDateAttrituteMap());
    }


    public static List<String> getEducation() {
        return getMapValue(getEducationMap());
    }

    public static Map<String, String> getEducationMap() {
        return getParamsInit().getEducationMap();
    }

    public static String getEducationMapKeyByValue(String value) {


        return getMapKeyByValue(getEducationMap(), value);
    }


    public static Map<String, String> getExpectedDatePlaceMap() {

        return getParamsInit().getExpectedDatePlaceMap();
    }

    public static String getExpectedDatePlaceMapKeyByValue(String value) {


        return getMapKeyByValue(getExpectedDatePlaceMap(), value);
    }

    public static List<String> getExpectedDatePlaceMapValue() {

        return getMapValue(getExpectedDatePlaceMap());
    }

    public static Map<String, String> getInterestMap() {
        return getParamsInit().getInterestMap();

    }

    public static String getInterestMapKeyByValue(String value) {


        return getMapKeyByValue(getInterestMap(), value);
    }


    public static List<String> getInterestMapValue() {
        return getMapValue(getInterestMap());
    }

    public static Map<String, String> getLastDateMap() {
        return getParamsInit().getLastDateMap();
    }

    public static String getLastDateMapMapKeyByValue(String value) {


        return getMapKeyByValue(getLastDateMap(), value);
    }

    public static List<String> getLastDateMapMapValue() {
        return getMapValue(getLastDateMap());
    }

    /**
     * Scans entries in the map's own iteration order and returns the key of the first entry whose
     * value equals the given one. If two keys share a value, only one of them is ever found.
     * Returns null when the map is null or nothing matches.
     */
    private static String getMapKeyByValue(Map<String, String> map, String value) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue().equals(value)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns the map's values ordered by their keys rather than by the map's order. A null map
     * gives null, and an empty map gives an empty list.
     */
    private static List<String> getMapValue(Map<String, String> map) {
        if (map == null || map.entrySet() == null || map.entrySet().iterator() == null) {
            return null;
        }
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        List<String> keyList = new ArrayList<>();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            if (entry != null) {
                keyList.add(entry.getKey());
            }
        }

        // Keys sort as strings, not numbers: the keys "1", "2" and "10" order as "1", "10", "2",
        // so their values come out in that order too.
        Collections.sort(keyList);


        // Each value is fetched by its key after sorting, so position i of the result holds the
        // value of keyList position i.
        List<String> value = new ArrayList<>();
        if (keyList.size() > 0) {
            for (int i = 0; i < keyList.size(); i++) {
                String s = map.get(keyList.get(i));
                value.add(s);
            }
        }

        return value;
    }


    /**
     * Linear scan for the entry with an equal key, returning its value, or null when the map is
     * null or the key is absent.
     */
    private static String getMapValueByKey(Map<String, String> map, String key) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().equals(key)) {
                    return entry.getValue();
                }
            }
        }
        return null;

    }

    public static List<String> getOccupation() {

        return getMapValue(getOccupationMap());
    }

    public static Map<String, String> getOccupationMap() {

        return getParamsInit().getOccupationMap();
    }

    public static String getOccupationMapKeyByValue(String value) {


        return getMapKeyByValue(getOccupationMap(), value);
    }


    /**
     * Parses the stored JSON into a new ParamsInit on every call, so each caller gets its own
     * object and sees changes to the stored string at once; nothing is cached.
     */
    public static ParamsInit getParamsInit() {
        String paramsInitString = UserInfoXml.getParamsInit();
        if (!TextUtils.isEmpty(paramsInitString)) {
            return JSON.parseObject(paramsInitString, ParamsInit.class);
        }
        // With no stored string, a default-constructed ParamsInit is returned instead of null, so
        // the accessors above can call its getters directly.
        return new ParamsInit();
    }


    public static List<String> getRelationship() {

        return getMapValue(getRelationshipMap());
    }

    public static Map<String, String> getRelationshipMap() {
        return getParamsInit().getRelationshipMap();
    }

    public static String getReleationshipMapKeyByValue(String value) {


        return getMapKeyByValue(getRelationshipMap(), value);
    }

    public static Map<String, String> getSportMap() {
        return getParamsInit().getSportMap();
    }

    public static String getSportMapKeyByValue(String value) {


        return getMapKeyByValue(getSportMap(), value);
    }

    public static List<String> getSportMapValue() {
        return getMapValue(getSportMap());
    }

    public static Map<String, String> getStatMap() {

        return getParamsInit().getStatMap();
    }

    public static String getStatMapKeyByValue(String value) {


        return getMapKeyByValue(getStatMap(), value);
    }

    /**
     * Works like the other value lists, but also writes the count and contents to the error log
     * before returning.
     */
    public static List<String> getStatMapValue() {
        List<String> mapValue = getMapValue(getStatMap());
        Log.e("AAAAA", "居住地数量===" + mapValue.size() + "---" + mapValue.toString());
        return mapValue;
    }

    public static String getStatMapValueByKey(String key) {
        return getMapValueByKey(getStatMap(), key);
    }


}
