/*
 * Holds a registration reply: a success flag kept as text, a list of question beans that each
 * carry their own answer list, and a UserBase. The Javadoc blocks show sample keys and values for
 * each level. Callers reach an answer by walking getRegQuestion2() and then getListQaAnswer() on
 * each entry. Every accessor only stores or returns a field; nothing is computed or validated.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;
import java.util.List;

public class RegisterEntity {

    /**
     * isSucceed : true
     * regQuestion2 : [{"content":"请选择测试题目","id":0,"listQaAnswer":[{"content":"uuxuuuu","contentDetail":"5788776JHHH","id":789},{"content":"UID","contentDetail":"x;","id":790}],"strategyType":0.1}]
     */

    private String isSucceed;
    /**
     * content : 请选择测试题目
     * id : 0
     * listQaAnswer : [{"content":"uuxuuuu","contentDetail":"5788776JHHH","id":789},{"content":"UID","contentDetail":"x;","id":790}]
     * strategyType : 0.1
     */

    private List<RegQuestion2Bean> regQuestion2;
    /**
     * accountType : 4
     * ecotype : 1
     * gender : 0
     * isLockPassword : 0
     * isNew : 0
     * sx : 0
     */

    private UserBase userBase;

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setRegQuestion2(List<RegQuestion2Bean> regQuestion2) {
        this.regQuestion2 = regQuestion2;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    /**
     * Returns the flag as a String, so the sample value true arrives as text and callers compare
     * strings rather than test a boolean.
     */
    public String getIsSucceed() {
        return isSucceed;
    }

    public List<RegQuestion2Bean> getRegQuestion2() {
        return regQuestion2;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    /**
     * Implements Serializable, as ListQaAnswerBean does, while the outer RegisterEntity does not.
     * A question bean can therefore go through Java serialization apart from its container.
     */
    public static class RegQuestion2Bean  implements Serializable{
        private String content;
        private int id;
        /**
         * A double, so fractional values such as the sample 0.1 keep their fraction; an entry that
         * never had it set reads 0.0.
         */
        private double strategyType;
        /**
         * content : uuxuuuu
         * contentDetail : 5788776JHHH
         * id : 789
         */

        private List<ListQaAnswerBean> listQaAnswer;

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStrategyType(double strategyType) {
            this.strategyType = strategyType;
        }

        public void setListQaAnswer(List<ListQaAnswerBean> listQaAnswer) {
            this.listQaAnswer = listQaAnswer;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public double getStrategyType() {
            return strategyType;
        }

        /**
         * Returns the stored list itself, or null when setListQaAnswer was never called, so
         * callers iterating it should check for null first.
         */
        public List<ListQaAnswerBean> getListQaAnswer() {
            return listQaAnswer;
        }

        public static class ListQaAnswerBean implements Serializable{
            private String content;
            private String contentDetail;
            private int id;

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentDetail(String contentDetail) {
                this.contentDetail = contentDetail;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public String getContentDetail() {
                return contentDetail;
            }

            public int getId() {
                return id;
            }
        }
    }
}
