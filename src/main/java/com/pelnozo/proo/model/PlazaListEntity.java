/*
 * Serializable bean tree: a top-level msg, an isSucceed flag kept as a string, an int bigTheme,
 * and a list of DateListBean entries, each nesting one VideoBean, one ImageBean and one
 * UserBaseBean. Every class here only stores and returns values through getters and setters, with
 * no checks or conversion. Java serialization of the outer object walks the whole tree, which is
 * why each nested class implements Serializable too. Any value placed in an Object-typed field
 * must also be Serializable at runtime, or writing throws NotSerializableException.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's members. Adding, removing or retyping a field changes it, and copies serialized
 * before the change then fail to read back with InvalidClassException.
 */
public class PlazaListEntity implements Serializable {

    private String msg;
    /**
     * Kept as a String, so callers compare text rather than test a boolean; null when never set.
     */
    private String isSucceed;
    /**
     * Primitive, so it reads 0 both when set to 0 and when never set.
     */
    private int bigTheme;
    /**
     * Null until setDateList runs; callers must handle both a null list and an empty one.
     */
    private List<DateListBean> dateList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    /**
     * May return null; see dateList.
     */
    public List<DateListBean> getDateList() {
        return dateList;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getDateList.
     */
    public void setDateList(List<DateListBean> dateList) {
        this.dateList = dateList;
    }

    public int getBigTheme() {
        return bigTheme;
    }

    public void setBigTheme(int bigTheme) {
        this.bigTheme = bigTheme;
    }

    /**
     * One entry of dateList. Numeric fields are primitives that read 0 or 0.0 when unset, while
     * String, Object and nested-bean fields read null, so getVideo, getImage and getUserBase need
     * null checks before use.
     */
    public static class DateListBean implements Serializable {

        /**
         * Bean-style tools see this property as lantitude, matching the getter and setter names as
         * spelled.
         */
        private double lantitude;
        private VideoBean video;
        /**
         * An int rather than a boolean; nothing here gives meaning to particular values.
         */
        private int isFollow;
        private ImageBean image;
        /**
         * ipickup, theme and zfmd are plain ints with no range checks, so any int is accepted.
         */
        private int ipickup;
        private int theme;
        /**
         * Each entry holds its own UserBaseBean reference, which setUserBase replaces as a whole
         * rather than merging into.
         */
        private UserBaseBean userBase;
        private long currentTimestamp;
        private String content;
        private int gender;
        /**
         * An int, unlike the long currentTimestamp, addTime and lastActiveTime, so it cannot hold
         * values above 2,147,483,647.
         */
        private int dateTime;
        private String title;
        private String place;
        /**
         * Reads 0 when unset, so 0 cannot mark a missing id.
         */
        private int id;
        /**
         * Typed Object, so it holds whatever was assigned. Callers must check the runtime type
         * before casting, and the value must be Serializable for the entry to serialize.
         */
        private Object distance;
        private double longitude;
        private int zfmd;
        /**
         * Also Object-typed; the same runtime-type and Serializable rules as distance apply.
         */
        private Object film;
        private long addTime;
		private long lastActiveTime;//最后在线时间
		
        public double getLantitude() {
            return lantitude;
        }

        public void setLantitude(double lantitude) {
            this.lantitude = lantitude;
        }

        public VideoBean getVideo() {
            return video;
        }

        /**
         * Stores the given reference as is; passing null clears the video.
         */
        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public int getIpickup() {
            return ipickup;
        }

        public void setIpickup(int ipickup) {
            this.ipickup = ipickup;
        }

        public int getTheme() {
            return theme;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public UserBaseBean getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBaseBean userBase) {
            this.userBase = userBase;
        }

        public long getCurrentTimestamp() {
            return currentTimestamp;
        }

        public void setCurrentTimestamp(long currentTimestamp) {
            this.currentTimestamp = currentTimestamp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getDateTime() {
            return dateTime;
        }

        public void setDateTime(int dateTime) {
            this.dateTime = dateTime;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the raw Object as stored, with no conversion to a number.
         */
        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getZfmd() {
            return zfmd;
        }

        public void setZfmd(int zfmd) {
            this.zfmd = zfmd;
        }

        public Object getFilm() {
            return film;
        }

        public void setFilm(Object film) {
            this.film = film;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

		public long getLastActiveTime() {
			return lastActiveTime;
		}

		public void setLastActiveTime(long lastActiveTime) {
			this.lastActiveTime = lastActiveTime;
		}

		/**
		 * Video details for one entry. The two URL fields are typed Object, and the size, duration
		 * and id fields are ints that read 0 when unset.
		 */
		public static class VideoBean implements Serializable{

            /**
             * Object-typed like coverUrl, so a caller wanting text must check for String before
             * casting; null when unset.
             */
            private Object videoUrl;

            private Object coverUrl;
            /**
             * videoSize and videoSecond are ints, so each caps at 2,147,483,647 in whatever unit
             * is stored.
             */
            private int videoSize;
            private int videoSecond;
            /**
             * videoOwnerId, id and objectId each read 0 when unset, which cannot be told apart
             * from a real 0.
             */
            private int videoOwnerId;
            private int id;
            private int objectId;

            public Object getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
                this.videoUrl = videoUrl;
            }


            public Object getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(Object coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(int videoSize) {
                this.videoSize = videoSize;
            }

            public int getVideoSecond() {
                return videoSecond;
            }

            public void setVideoSecond(int videoSecond) {
                this.videoSecond = videoSecond;
            }

            public int getVideoOwnerId() {
                return videoOwnerId;
            }

            public void setVideoOwnerId(int videoOwnerId) {
                this.videoOwnerId = videoOwnerId;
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
        }

        /**
         * Image details for one entry: three String URLs, five int fields, a double rate and three
         * Object-typed fields.
         */
        public static class ImageBean implements Serializable{

            private String imageUrl;
            private String thumbnailUrl;
            /**
             * A third URL alongside imageUrl and thumbnailUrl; the three are set independently and
             * each may be null on its own.
             */
            private String thumbnailUrlM;
            /**
             * status, pornStatus, label, isMain and state are plain ints with no range checks.
             */
            private int status;
            private int pornStatus;
            private int label;
            private int isMain;
            /**
             * A double, so it reads 0.0 when unset.
             */
            private double rate;
            private int state;
            /**
             * language, country and localPath are Object-typed and must hold Serializable values
             * for the tree to serialize.
             */
            private Object language;
            private Object country;
            private Object localPath;
            private int id;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPornStatus() {
                return pornStatus;
            }

            public void setPornStatus(int pornStatus) {
                this.pornStatus = pornStatus;
            }

            public int getLabel() {
                return label;
            }

            public void setLabel(int label) {
                this.label = label;
            }

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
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

            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public Object getLocalPath() {
                return localPath;
            }

            public void setLocalPath(Object localPath) {
                this.localPath = localPath;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * User details attached to an entry. Numeric ids and flags are ints that read 0 when
         * unset, text fields are Strings, and several profile and icon fields are Object-typed.
         */
        public static class UserBaseBean implements Serializable{

            private int status;
            /**
             * An int here, so it cannot hold ids outside int range.
             */
            private int guid;
            private String account;
            private String nickName;
            /**
             * An int here, while ImageBean.country is Object and PlatformInfo.country is a String,
             * so the three cannot be compared directly.
             */
            private int country;
            private String language;
            private int gender;
            private String password;
            private String email;
            /**
             * birthday and regTime19 are Strings, so no date parsing or validation happens here.
             */
            private String birthday;
            /**
             * ownWords and ownWords2 are Object-typed and independent; either may be null.
             */
            private Object ownWords;
            private Object ownWords2;
            private int state;
            private int product;
            private int fromChannel;
            private String regTime19;
            /**
             * Object-typed, unlike the int age below it.
             */
            private Object height;
            private int sign;
            private int age;
            private int referee;
            /**
             * Three Object-typed icon fields, plus the String icon and Object iconStatus below;
             * nothing here keeps them consistent with one another.
             */
            private Object iconUrl;
            private Object iconUrlMiddle;
            private Object iconUrlMininum;
            private String icon;
            private Object iconStatus;
            private int paid;
            private int userlx;
            private Object city;
            private int userType;
            /**
             * Object-typed, the same as DateListBean.distance, but the two are separate values.
             */
            private Object distance;
            /**
             * A String, separate from the language field above.
             */
            private String spokenLanguage;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getGuid() {
                return guid;
            }

            public void setGuid(int guid) {
                this.guid = guid;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getCountry() {
                return country;
            }

            public void setCountry(int country) {
                this.country = country;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getProduct() {
                return product;
            }

            public void setProduct(int product) {
                this.product = product;
            }

            public int getFromChannel() {
                return fromChannel;
            }

            public void setFromChannel(int fromChannel) {
                this.fromChannel = fromChannel;
            }

            public String getRegTime19() {
                return regTime19;
            }

            public void setRegTime19(String regTime19) {
                this.regTime19 = regTime19;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getReferee() {
                return referee;
            }

            public void setReferee(int referee) {
                this.referee = referee;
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

            /**
             * Bean tools see this property as iconUrlMininum, matching the getter and setter as
             * spelled.
             */
            public Object getIconUrlMininum() {
                return iconUrlMininum;
            }

            public void setIconUrlMininum(Object iconUrlMininum) {
                this.iconUrlMininum = iconUrlMininum;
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

            public int getPaid() {
                return paid;
            }

            public void setPaid(int paid) {
                this.paid = paid;
            }

            public int getUserlx() {
                return userlx;
            }

            public void setUserlx(int userlx) {
                this.userlx = userlx;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getSpokenLanguage() {
                return spokenLanguage;
            }

            public void setSpokenLanguage(String spokenLanguage) {
                this.spokenLanguage = spokenLanguage;
            }
        }
    }
}
