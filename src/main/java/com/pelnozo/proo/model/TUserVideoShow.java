/*
 * Holds one user video entry with its audit state: ids, sex, icon, video and thumbnail URLs, size,
 * length in seconds, audit status, description and admin, nick name and a recommend value. Every
 * String getter turns a null field into "", while the setters store whatever they are given.
 */
package com.pelnozo.proo.model;

public class TUserVideoShow extends BaseModel {

    private String id;

    private String guid;

    private String sex;

    private String iconUrl;

    private String videoUrl;

    private int videoSize;

    private int videoSeconds;

    /**
     * A short that defaults to 0 when unset; no set of status codes is defined here.
     */
    private short auditStatus;

    private String auditDesc;

    private String auditAdmin;

    private String nickName;

    private String thumbnailUrl;

    private String recommend;

    public TUserVideoShow() {
    }

    public String getAuditAdmin() {
        // Because null comes back as "", callers cannot tell an unset value from an empty one
        // through this getter.
        return auditAdmin==null?"":auditAdmin;
    }

    public String getAuditDesc() {
        return auditDesc==null?"":auditDesc;
    }

    public short getAuditStatus() {
        return auditStatus;
    }

    public String getGuid() {
        return guid==null?"":guid;
    }

    public String getIconUrl() {
        return iconUrl==null?"":iconUrl;
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public String getRecommend() {
        return recommend==null?"":recommend;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl==null?"":thumbnailUrl;
    }

    public int getVideoSeconds() {
        return videoSeconds;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl==null?"":videoUrl;
    }

    public void setAuditAdmin(String auditAdmin) {
        this.auditAdmin = auditAdmin;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    /**
     * Takes a short, so an int variable needs a cast, for example setAuditStatus((short) 1).
     */
    public void setAuditStatus(short auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideoSeconds(int videoSeconds) {
        this.videoSeconds = videoSeconds;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the fields directly rather than through the getters, so a null field prints as 'null'
     * instead of the '' a getter returns.
     */
    @Override
    public String toString() {
        return "TUserVideoShow{" +
                "id='" + id + '\'' +
                ", guid='" + guid + '\'' +
                ", sex='" + sex + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoSize=" + videoSize +
                ", videoSeconds=" + videoSeconds +
                ", auditStatus=" + auditStatus +
                ", auditDesc='" + auditDesc + '\'' +
                ", auditAdmin='" + auditAdmin + '\'' +
                ", nickName='" + nickName + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", recommend='" + recommend + '\'' +
                '}';
    }
}
