/*
 * Links one tag, given by tagId, tagName and tagType, to a user through userId, with every field
 * held as a String. All five getters replace null with "", and the setters store values unchanged.
 */
package com.pelnozo.proo.model;

/**
 * 标签
 *
 */
public class UserTag {
    private String guid;
    private String userId;
    private String tagId;
    private String tagName;
    private String tagType;

    public String getGuid() {
        return guid == null ? "" : guid;
    }

    public String getTagId() {
        return tagId == null ? "" : tagId;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public String getTagType() {
        return tagType == null ? "" : tagType;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a field that was never set appears as null even though its
        // getter returns "".
        return "UserTag{" +
                "guid='" + guid + '\'' +
                ", userId='" + userId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", tagType='" + tagType + '\'' +
                '}';
    }
}
