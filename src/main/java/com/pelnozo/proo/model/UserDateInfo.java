/*
 * Groups a user's date-preference answers: int codes for the date-related choices and free-text
 * fields for character, sports and interests, all with plain getters and setters and no defaults.
 * UserDetail carries one instance. There is no toString override, so UserDetail.toString shows
 * this object in Object's default form of class name and hash code.
 */
package com.pelnozo.proo.model;

public class UserDateInfo {

    /**
     * The int fields are bare codes whose meanings are not defined in this class; an unset one
     * reads as 0, which callers cannot tell from a chosen 0.
     */
    private int lastDate;
    private int dateTime;
    private int datePlace;
    private int datePay;
    /**
     * dateUserCharacter and character are separate Strings with no link between them, and their
     * getters return null when unset.
     */
    private String dateUserCharacter;
    private int dateAttitude;
    private String sports;
    private String interests;
    private int expectPlace;
    private int expectDate;
    private String character;

    public String getCharacter() {
        return character;
    }

    public int getDateAttitude() {
        return dateAttitude;
    }

    public int getDatePay() {
        return datePay;
    }

    public int getDatePlace() {
        return datePlace;
    }

    public int getDateTime() {
        return dateTime;
    }

    public String getDateUserCharacter() {
        return dateUserCharacter;
    }

    public int getExpectDate() {
        return expectDate;
    }

    public int getExpectPlace() {
        return expectPlace;
    }

    public String getInterests() {
        return interests;
    }

    public int getLastDate() {
        return lastDate;
    }

    public String getSports() {
        return sports;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setDateAttitude(int dateAttitude) {
        this.dateAttitude = dateAttitude;
    }

    public void setDatePay(int datePay) {
        this.datePay = datePay;
    }

    public void setDatePlace(int datePlace) {
        this.datePlace = datePlace;
    }

    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateUserCharacter(String dateUserCharacter) {
        this.dateUserCharacter = dateUserCharacter;
    }

    public void setExpectDate(int expectDate) {
        this.expectDate = expectDate;
    }

    public void setExpectPlace(int expectPlace) {
        this.expectPlace = expectPlace;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setLastDate(int lastDate) {
        this.lastDate = lastDate;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }
}
