package com.pelnozo.proo.model;

import java.util.List;

/**
 * Reply of moment/getMomentComments.json: one page of a moment's comments. Past the last page
 * commentList is null and msg says so.
 */
public class MomentDetailListEntity extends BaseModel {

    private List<CommentList> commentList;

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    /**
     * One comment; commentTime and currentTimestamp are milliseconds, so their difference is the
     * comment's age as the server saw it.
     */
    public static class CommentList {
        private String content;
        private long commentTime;
        private long currentTimestamp;
        private UserBase userBase;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public long getCurrentTimestamp() {
            return currentTimestamp;
        }

        public void setCurrentTimestamp(long currentTimestamp) {
            this.currentTimestamp = currentTimestamp;
        }

        public UserBase getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBase userBase) {
            this.userBase = userBase;
        }
    }

    /**
     * The commenter.
     */
    public static class UserBase {
        private String icon;
        private String nickName;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
