/*
 * Mutable holder for fourteen String-to-String maps, each with a plain getter and setter and no
 * other behaviour. No field is initialized, so every getter returns null until its setter has run.
 * Nothing here validates, copies, orders or looks up what is stored; keys and values are opaque
 * strings to this class. The maps are held by reference, so a caller that changes a returned map
 * changes it for everyone else who reads it through this object.
 */
package com.pelnozo.proo.utils;

import java.util.Map;

public class ParamsInit {
    private Map<String, String> dateAttrituteMap;
    private Map<String, String> educationMap;
    private Map<String, String> expectedDateMap;
    private Map<String, String> expectedDatePlaceMap;
    private Map<String, String> incomeMap;
    private Map<String, String> interestMap;
    private Map<String, String> lastDateMap;
    private Map<String, String> manUserTagMap;
    private Map<String, String> occupationMap;
    private Map<String, String> relationshipMap;
    private Map<String, String> signMap;
    private Map<String, String> sportMap;
    private Map<String, String> statMap;
    private Map<String, String> womanUserTagMap;

    /**
     * Getters hand back the stored reference itself, possibly null, never a copy or an empty map.
     */
    public Map<String, String> getDateAttrituteMap() {
        return dateAttrituteMap;
    }

    public Map<String, String> getEducationMap() {
        return educationMap;
    }

    public Map<String, String> getExpectedDateMap() {
        return expectedDateMap;
    }

    public Map<String, String> getExpectedDatePlaceMap() {
        return expectedDatePlaceMap;
    }

    public Map<String, String> getIncomeMap() {
        return incomeMap;
    }

    public Map<String, String> getInterestMap() {
        return interestMap;
    }

    public Map<String, String> getLastDateMap() {
        return lastDateMap;
    }

    public Map<String, String> getManUserTagMap() {
        return manUserTagMap;
    }

    public Map<String, String> getOccupationMap() {
        return occupationMap;
    }

    public Map<String, String> getRelationshipMap() {
        return relationshipMap;
    }

    public Map<String, String> getSignMap() {
        return signMap;
    }

    public Map<String, String> getSportMap() {
        return sportMap;
    }

    public Map<String, String> getStatMap() {
        return statMap;
    }

    public Map<String, String> getWomanUserTagMap() {
        return womanUserTagMap;
    }

    /**
     * Setters replace the whole reference: the old map is dropped, not merged, and passing null
     * clears the entry so the matching getter returns null again.
     */
    public void setDateAttrituteMap(Map<String, String> dateAttrituteMap) {
        this.dateAttrituteMap = dateAttrituteMap;
    }

    public void setEducationMap(Map<String, String> educationMap) {
        this.educationMap = educationMap;
    }

    public void setExpectedDateMap(Map<String, String> expectedDateMap) {
        this.expectedDateMap = expectedDateMap;
    }

    public void setExpectedDatePlaceMap(Map<String, String> expectedDatePlaceMap) {
        this.expectedDatePlaceMap = expectedDatePlaceMap;
    }

    public void setIncomeMap(Map<String, String> incomeMap) {
        this.incomeMap = incomeMap;
    }

    public void setInterestMap(Map<String, String> interestMap) {
        this.interestMap = interestMap;
    }

    public void setLastDateMap(Map<String, String> lastDateMap) {
        this.lastDateMap = lastDateMap;
    }

    public void setManUserTagMap(Map<String, String> manUserTagMap) {
        this.manUserTagMap = manUserTagMap;
    }

    public void setOccupationMap(Map<String, String> occupationMap) {
        this.occupationMap = occupationMap;
    }

    public void setRelationshipMap(Map<String, String> relationshipMap) {
        this.relationshipMap = relationshipMap;
    }

    public void setSignMap(Map<String, String> signMap) {
        this.signMap = signMap;
    }

    public void setSportMap(Map<String, String> sportMap) {
        this.sportMap = sportMap;
    }

    public void setStatMap(Map<String, String> statMap) {
        this.statMap = statMap;
    }

    public void setWomanUserTagMap(Map<String, String> womanUserTagMap) {
        this.womanUserTagMap = womanUserTagMap;
    }
}
