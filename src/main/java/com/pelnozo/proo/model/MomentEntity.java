/*
 * Holds a list of user moments, each with its author profile, its images and an optional video, as
 * plain serializable beans that are filled through setters and read through getters. The outer
 * MomentEntity carries a String success flag and the list. Each UserMomentListBean nests one
 * UserBaseBean, one VideoBean and a list of MomentImageListBean. getContent is the only getter
 * that changes its value: it runs the stored text through filterContent on every read. The raw
 * text therefore stays in the field, and callers see only the masked form. For that reason,
 * content must be set to a non-null value before getContent is called.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing Serializable lets this object be written with Java serialization, but that succeeds
 * only if the list implementation and every object reachable from it are serializable too, which
 * is why each nested bean implements the interface.
 */
public class MomentEntity implements Serializable {

    /**
     * Success flag kept as a String rather than a boolean, so it holds whatever text the setter is
     * given and stays null until set.
     */
    private String isSucceed;
    /**
     * Null until setUserMomentList is called, so callers iterating it need a null check first.
     */
    private List<UserMomentListBean> UserMomentList;

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public List<UserMomentListBean> getUserMomentList() {
        return UserMomentList;
    }

    /**
     * Stores the caller's list reference without copying, and getUserMomentList hands that same
     * object back, so the caller and this entity share one list and changes through either side
     * show up in both.
     */
    public void setUserMomentList(List<UserMomentListBean> UserMomentList) {
        this.UserMomentList = UserMomentList;
    }

    /**
     * One moment entry: its primitive fields read 0 and its reference fields null until set, so a
     * moment with no images or video has null momentImageList and video rather than empty values.
     */
    public static class UserMomentListBean implements Serializable {

        /**
         * A long, so values past the int limit of 2,147,483,647 fit here, unlike the int counters
         * that follow.
         */
        private long addtime;
        /**
         * The counters are ints with no range check, so a negative or out-of-order value is stored
         * exactly as given.
         */
        private int commentnumber;
        private String content;
        private String country;
        private int flowernumber;
        private int fromChannel;
        private int id;
        private String language;
        private String location;
        private String nickname;
        private int type;
        /**
         * Nested author profile, null until setUserBase is called, so reading its fields through
         * getUserBase needs a null check.
         */
        private UserBaseBean userBase;
        private int userId;
        private VideoBean video;
        private int viewnumber;
        private int whocanview;
        /**
         * Null until set; getMomentImageList returns this same list object, so adding or removing
         * images through it changes this moment.
         */
        private List<MomentImageListBean> momentImageList;


        // Masks blocked words with "##" and every digit with "*"
        public String filterContent(String content){
            // Each comma-separated entry is later compiled as a regular expression; none contains
            // regex metacharacters, so each matches only its own exact text, case-sensitively,
            // which is why several capitalizations are listed separately.
            String jinyongwords = "WHATAPP,Whatapp,whatapp,whatApp,whatsapp,WhatsApp,Whatsapp,whatsApp,WHATSAPP,what's,what's app";
            // split(",") yields one entry per word, and the apostrophe and space inside "what's"
            // and "what's app" stay in the entries and are matched literally.
            String[] allJinYongWords = jinyongwords.split(",");
            // Each pass works on the output of the previous one; "##" contains no letters, so a
            // word already masked is never matched again by a later entry.
            for (String word : allJinYongWords){
                Pattern emoji = Pattern.compile(word);
                // Pattern.matcher throws NullPointerException when content is null, so a call
                // through getContent fails if setContent was never given a value.
                Matcher emojiMatcher = emoji.matcher(content);
                // replaceAll swaps every non-overlapping occurrence in one pass, so "WhatsApp or
                // WhatsApp" becomes "## or ##".
                content = emojiMatcher.replaceAll("##");
            }

            // A one-digit class, so each digit is masked on its own and digit runs keep their
            // length: "555 0199" becomes "*** ****". Without flags, Java's \d matches only ASCII 0
            // to 9, so digits from other scripts pass through unchanged.
            String num = "[\\d]";
            Pattern numPattern = Pattern.compile(num);
            Matcher emojiMatcher = numPattern.matcher(content);
            // Runs after the word pass, and "##" holds no digits, so the earlier markers survive
            // this pass unchanged.
            content = emojiMatcher.replaceAll("*");
            // Worked example: "whatsapp me at 12" becomes "## me at 12" after the word pass and
            // "## me at **" after the digit pass.
            return  content;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public int getCommentnumber() {
            return commentnumber;
        }

        public void setCommentnumber(int commentnumber) {
            this.commentnumber = commentnumber;
        }

        /**
         * Masks the stored text anew on each call and leaves the field untouched, so setContent
         * followed by getContent does not return the same string whenever the text holds a listed
         * word or a digit.
         */
        public String getContent() {
            return filterContent(content);
        }

        /**
         * Stores the text unmasked; masking happens only when getContent reads it.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getFlowernumber() {
            return flowernumber;
        }

        public void setFlowernumber(int flowernumber) {
            this.flowernumber = flowernumber;
        }

        public int getFromChannel() {
            return fromChannel;
        }

        public void setFromChannel(int fromChannel) {
            this.fromChannel = fromChannel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public UserBaseBean getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBaseBean userBase) {
            this.userBase = userBase;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns null when no video was set on this moment.
         */
        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public int getViewnumber() {
            return viewnumber;
        }

        public void setViewnumber(int viewnumber) {
            this.viewnumber = viewnumber;
        }

        public int getWhocanview() {
            return whocanview;
        }

        public void setWhocanview(int whocanview) {
            this.whocanview = whocanview;
        }

        public List<MomentImageListBean> getMomentImageList() {
            return momentImageList;
        }

        public void setMomentImageList(List<MomentImageListBean> momentImageList) {
            this.momentImageList = momentImageList;
        }

        /**
         * One image attached to a moment; its int and double fields read 0 until set and its
         * String URLs read null.
         */
        public static class MomentImageListBean implements Serializable {

            /**
             * country, language and localPath are typed Object, so they accept any value, and a
             * caller needs a cast or an instanceof check to use one as a specific type.
             */
            private Object country;
            private int id;
            private String imageUrl;
            private int isMain;
            private int label;
            private Object language;
            private Object localPath;
            private int pornStatus;
            /**
             * A double with no range check; it reads 0.0 until set.
             */
            private double rate;
            private int state;
            private int status;
            private String thumbnailUrl;
            private String thumbnailUrlM;

            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public int getLabel() {
                return label;
            }

            public void setLabel(int label) {
                this.label = label;
            }

            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public Object getLocalPath() {
                return localPath;
            }

            public void setLocalPath(Object localPath) {
                this.localPath = localPath;
            }

            public int getPornStatus() {
                return pornStatus;
            }

            public void setPornStatus(int pornStatus) {
                this.pornStatus = pornStatus;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public String getThumbnailUrlM() {
                return thumbnailUrlM;
            }

            public void setThumbnailUrlM(String thumbnailUrlM) {
                this.thumbnailUrlM = thumbnailUrlM;
            }
        }

        /**
         * Author profile nested inside a moment; like the other beans it only stores and returns
         * values, with no conversion between fields.
         */
        public static class UserBaseBean implements Serializable {

            private String account;
            private int age;
            private String birthday;
            private Object city;
            /**
             * An int here, while the enclosing moment's own country is a String, so the two values
             * are not interchangeable without a conversion.
             */
            private int country;
            private Object distance;
            private String email;
            private int fromChannel;
            private int gender;
            /**
             * Held as an int, whereas PayOrderFlow keeps its guid as a Long, so values above
             * 2,147,483,647 fit only there.
             */
            private int guid;
            /**
             * height, city, distance, the icon URLs and the ownWords fields are typed Object, so
             * they hold any value without type checks and need a cast before typed use.
             */
            private Object height;
            private String icon;
            private Object iconStatus;
            private Object iconUrl;
            private Object iconUrlMiddle;
            private Object iconUrlMininum;
            private String language;
            private String nickName;
            private Object ownWords;
            private Object ownWords2;
            private int paid;
            private String password;
            private int product;
            private int referee;
            /**
             * A String, so nothing here parses or checks it as a time value.
             */
            private String regTime19;
            private int sign;
            private String spokenLanguage;
            private int state;
            private int status;
            private int userType;
            private int userlx;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public int getCountry() {
                return country;
            }

            public void setCountry(int country) {
                this.country = country;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getFromChannel() {
                return fromChannel;
            }

            public void setFromChannel(int fromChannel) {
                this.fromChannel = fromChannel;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getGuid() {
                return guid;
            }

            public void setGuid(int guid) {
                this.guid = guid;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public Object getIconStatus() {
                return iconStatus;
            }

            public void setIconStatus(Object iconStatus) {
                this.iconStatus = iconStatus;
            }

            public Object getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(Object iconUrl) {
                this.iconUrl = iconUrl;
            }

            public Object getIconUrlMiddle() {
                return iconUrlMiddle;
            }

            public void setIconUrlMiddle(Object iconUrlMiddle) {
                this.iconUrlMiddle = iconUrlMiddle;
            }

            public Object getIconUrlMininum() {
                return iconUrlMininum;
            }

            public void setIconUrlMininum(Object iconUrlMininum) {
                this.iconUrlMininum = iconUrlMininum;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getOwnWords() {
                return ownWords;
            }

            public void setOwnWords(Object ownWords) {
                this.ownWords = ownWords;
            }

            public Object getOwnWords2() {
                return ownWords2;
            }

            public void setOwnWords2(Object ownWords2) {
                this.ownWords2 = ownWords2;
            }

            public int getPaid() {
                return paid;
            }

            public void setPaid(int paid) {
                this.paid = paid;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public int getProduct() {
                return product;
            }

            public void setProduct(int product) {
                this.product = product;
            }

            public int getReferee() {
                return referee;
            }

            public void setReferee(int referee) {
                this.referee = referee;
            }

            public String getRegTime19() {
                return regTime19;
            }

            public void setRegTime19(String regTime19) {
                this.regTime19 = regTime19;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public String getSpokenLanguage() {
                return spokenLanguage;
            }

            public void setSpokenLanguage(String spokenLanguage) {
                this.spokenLanguage = spokenLanguage;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getUserlx() {
                return userlx;
            }

            public void setUserlx(int userlx) {
                this.userlx = userlx;
            }
        }


        /**
         * isX-style boolean accessor for the hasPraised field declared below the nested classes.
         */
        public boolean isHasPraised() {
            return hasPraised;
        }

        public void setHasPraised(boolean hasPraised) {
            this.hasPraised = hasPraised;
        }

        /**
         * Declared after its accessors, which Java allows, since field order inside a class does
         * not affect access; it reads false until set.
         */
        private  boolean hasPraised;

        public long getCurrentTimestamp() {
            return currentTimestamp;
        }

        public void setCurrentTimestamp(long currentTimestamp) {
            this.currentTimestamp = currentTimestamp;
        }

        /**
         * Kept per moment rather than on the outer entity; it reads 0 until set.
         */
        private long currentTimestamp;

        /**
         * Optional video of a moment: when a moment has none, its getVideo returns null and none
         * of these fields can be reached.
         */
        public static class VideoBean implements Serializable {

            private String coverUrl;
            private int id;
            private int objectId;
            private int videoOwnerId;
            private int videoSecond;
            /**
             * An int, so it holds at most 2,147,483,647; it reads 0 until set.
             */
            private int videoSize;
            private String videoUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public int getObjectId() {
                return objectId;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public int getVideoOwnerId() {
                return videoOwnerId;
            }

            public void setVideoOwnerId(int videoOwnerId) {
                this.videoOwnerId = videoOwnerId;
            }

            public int getVideoSecond() {
                return videoSecond;
            }

            public void setVideoSecond(int videoSecond) {
                this.videoSecond = videoSecond;
            }

            public int getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(int videoSize) {
                this.videoSize = videoSize;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }

}
