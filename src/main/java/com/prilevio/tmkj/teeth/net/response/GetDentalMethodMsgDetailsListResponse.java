/*
 * Carries the rows of a member–doctor conversation as a list under data. Each row holds its type,
 * sender, time and text, and can carry a nested feedback form. The form holds a title, a free-text
 * other field and a list of question–answer pairs. Only the lists start non-null; the feedback
 * form object is null unless set.
 */
package com.prilevio.tmkj.teeth.net.response;

import java.util.ArrayList;
import java.util.List;

public class GetDentalMethodMsgDetailsListResponse extends BaseResponse {

    /**
     * Created empty, so a fresh response yields zero rows rather than null until setData replaces
     * the list.
     */
    private List<GetDentalMethodMsgDetailBean> data = new ArrayList<>();

    public List<GetDentalMethodMsgDetailBean> getData() {
        return data;
    }

    public void setData(List<GetDentalMethodMsgDetailBean> data) {
        this.data = data;
    }

    /**
     * One chat row. msgType 0 is a text message and 7 a time row the app adds itself;
     * sendMemberType 1 is the member, 2 the doctor.
     */
    public static class GetDentalMethodMsgDetailBean {
        /**
         * Both ints read 0 when never set. By the class comment's codes, a 0 msgType counts as a
         * text message, while 0 matches neither sender value.
         */
        private int msgType;
        private int sendMemberType;
        private String createTime;
        private String content;
        /**
         * 反馈总数
         */
        private int count;
        /**
         * Null until set, so code reading a row must check it before reaching the title or the
         * questions.
         */
        private DentalFeedbackVoBean dentalFeedbackVo;

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public int getSendMemberType() {
            return sendMemberType;
        }

        public void setSendMemberType(int sendMemberType) {
            this.sendMemberType = sendMemberType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public DentalFeedbackVoBean getDentalFeedbackVo() {
            return dentalFeedbackVo;
        }

        public void setDentalFeedbackVo(DentalFeedbackVoBean dentalFeedbackVo) {
            this.dentalFeedbackVo = dentalFeedbackVo;
        }

        /**
         * Holds one filled-in feedback form: a title, a free-text other field and the list of
         * answered questions.
         */
        public static class DentalFeedbackVoBean {
            private String title;
            private String other;
            /**
             * Starts empty, so iterating the answers of a fresh form yields nothing rather than
             * failing on null.
             */
            private List<QuestionAnswerVoBean> questionAnswerVo = new ArrayList<>();

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public List<QuestionAnswerVoBean> getQuestionAnswerVo() {
                return questionAnswerVo;
            }

            public void setQuestionAnswerVo(List<QuestionAnswerVoBean> questionAnswerVo) {
                this.questionAnswerVo = questionAnswerVo;
            }

            /**
             * Pairs a question text with an int answer. The answer reads 0 when never set, the
             * same value its field comment gives for none.
             */
            public static class QuestionAnswerVoBean {
                private String question;
                /**
                 * 次数，0为无
                 */
                private int answer;

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public int getAnswer() {
                    return answer;
                }

                public void setAnswer(int answer) {
                    this.answer = answer;
                }
            }
        }
    }
}
