/*
 * Response holding four CourseBean entries: course, teethclass, appbuy and ask. Each pairs a type
 * string with a url, and each stays null when it is never set.
 */
package com.prilevio.tmkj.teeth.net.response;

public class DumpUrlResponse extends BaseResponse {

    /**
     * Each slot is independent, so one can be null while the others are filled. Check a slot
     * before calling getUrl on it.
     */
    private CourseBean course;
    private CourseBean teethclass;
    private CourseBean appbuy;
    private CourseBean ask;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public CourseBean getTeethclass() {
        return teethclass;
    }

    public void setTeethclass(CourseBean teethclass) {
        this.teethclass = teethclass;
    }

    public CourseBean getAppbuy() {
        return appbuy;
    }

    public void setAppbuy(CourseBean appbuy) {
        this.appbuy = appbuy;
    }

    public CourseBean getAsk() {
        return ask;
    }

    public void setAsk(CourseBean ask) {
        this.ask = ask;
    }

    /**
     * Static nested class, so it can be created without a DumpUrlResponse instance. It holds only
     * the type and url strings.
     */
    public static class CourseBean {

        private String type;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
