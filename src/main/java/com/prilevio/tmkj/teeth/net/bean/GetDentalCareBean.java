/*
 * Describes one dental care item: id, name, title and child title, intro text, a related brushing
 * method id, a select flag, an int isNo value and a prompt link with its title. Fields are
 * declared between methods in places, but every getter and setter only touches its own field.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetDentalCareBean {
    private String dentalCareId;
    private String name;
    private String title;
    private String childTitle;
    private String intro;
    /**
     * Stored as a String, the same type as brushingMethodId in GetBrushMethodListBean.
     */
    private String relatedBrushingMethodId;

    public String getDentalCareId() {
        return dentalCareId;
    }

    public void setDentalCareId(String dentalCareId) {
        this.dentalCareId = dentalCareId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRelatedBrushingMethodId() {
        return relatedBrushingMethodId;
    }

    public void setRelatedBrushingMethodId(String relatedBrushingMethodId) {
        this.relatedBrushingMethodId = relatedBrushingMethodId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Starts false and changes only through setSelect. Under bean naming, isSelect and setSelect
     * form a property called select.
     */
    private boolean select = false;


    public int getIsNo() {

        return isNo;
    }

    public void setIsNo(int isNo) {
        this.isNo = isNo;
    }

    /**
     * An int that defaults to 0; the getter returns it unchanged.
     */
    private int isNo ;

    public String getPromptLink() {
        return promptLink;
    }

    public void setPromptLink(String promptLink) {
        this.promptLink = promptLink;
    }

    /**
     * promptLink and promptLinkTitle are separate fields, so one may be set while the other stays
     * null.
     */
    private String promptLink;

    public String getPromptLinkTitle() {
        return promptLinkTitle;
    }

    public void setPromptLinkTitle(String promptLinkTitle) {
        this.promptLinkTitle = promptLinkTitle;
    }

    private String promptLinkTitle;
}
