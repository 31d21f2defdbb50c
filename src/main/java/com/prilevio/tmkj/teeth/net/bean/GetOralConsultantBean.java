/*
 * Holds one consultant profile as twenty-one fields with plain getters and setters, and makes it
 * Parcelable so it can be written into a Parcel, for example inside an Intent or Bundle.
 * writeToParcel flattens the fields in one fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR is how Android rebuilds single instances and arrays. No accessor
 * checks or converts anything; each value is stored exactly as given.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bare name Creator used below resolves because this class implements Parcelable, which
 * declares Creator as a nested interface.
 */
public class GetOralConsultantBean implements Parcelable {

    /**
     * doctorId : 医生ID
     * name : 医生姓名
     * headPic : 头像路径
     * levelPoints : 综合评分
     * evaluationCount : 评价次数
     * company : 所属公司
     * title : 牙科护士
     * offices : 儿童科
     * label : 乳牙、儿童、恒牙
     * wordComments : 热心亲和~
     * distanceUnit : 1500km
     * education : 本科
     * certPic : 行业证书
     * clinicIntro : 诊所介绍
     * clinic : 门诊名称
     * isExchange : 是否有过解答 0否 ;1是
     * distance : 距离（米）
     * msgId : 消息Id
     * isAdvisory : 是否咨询过这个医生 1 是，0 否 没有传递“isContactMe”这个字段的时候会返回这个字段。
     * doctorType : 医生类型 1:口腔内卡 2：口腔问诊
     * serviceStatus : 该医生是否还在接口否;0 否  1 接口
     */

    private String doctorId;
    private String name;
    private String headPic;
    /**
     * The only float field, so it is moved with writeFloat and readFloat; changing its type means
     * changing both of those calls together.
     */
    private float levelPoints;
    private int evaluationCount;
    private String company;
    private String title;
    private String offices;
    private String label;
    private String wordComments;
    private String distanceUnit;
    private String education;
    private String certPic;
    private String clinicIntro;
    private String clinic;
    /**
     * Primitive ints read 0 until a setter runs, and those zeros are parcelled exactly like real
     * values, so a fresh bean cannot be told apart from one explicitly set to 0.
     */
    private int isExchange;
    /**
     * distance and distanceUnit are independent fields; nothing here converts between them, so
     * setting one leaves the other unchanged.
     */
    private int distance;
    private int msgId;
    private int isAdvisory;
    private int doctorType;
    private int serviceStatus;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public float getLevelPoints() {
        return levelPoints;
    }

    public void setLevelPoints(float levelPoints) {
        this.levelPoints = levelPoints;
    }

    public int getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(int evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOffices() {
        return offices;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getWordComments() {
        return wordComments;
    }

    public void setWordComments(String wordComments) {
        this.wordComments = wordComments;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    public String getClinicIntro() {
        return clinicIntro;
    }

    public void setClinicIntro(String clinicIntro) {
        this.clinicIntro = clinicIntro;
    }

    public String getClinic() {
        return clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getIsAdvisory() {
        return isAdvisory;
    }

    public void setIsAdvisory(int isAdvisory) {
        this.isAdvisory = isAdvisory;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * Returning 0 declares that none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, since every field is a String or a primitive that needs no special write
     * mode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores bare values with no names, so this sequence (13 strings, one float and 7
        // ints, interleaved) must mirror the constructor line by line. Swapping two writeString
        // calls silently swaps those two values, and moving a write across a number misaligns
        // every later read. A new field added between name and headPic must take third place in
        // both methods.
        dest.writeString(this.doctorId);
        dest.writeString(this.name);
        dest.writeString(this.headPic);
        dest.writeFloat(this.levelPoints);
        dest.writeInt(this.evaluationCount);
        dest.writeString(this.company);
        dest.writeString(this.title);
        dest.writeString(this.offices);
        dest.writeString(this.label);
        dest.writeString(this.wordComments);
        dest.writeString(this.distanceUnit);
        dest.writeString(this.education);
        dest.writeString(this.certPic);
        dest.writeString(this.clinicIntro);
        dest.writeString(this.clinic);
        dest.writeInt(this.isExchange);
        dest.writeInt(this.distance);
        dest.writeInt(this.msgId);
        dest.writeInt(this.isAdvisory);
        dest.writeInt(this.doctorType);
        dest.writeInt(this.serviceStatus);
    }

    /**
     * Leaves strings null and numbers 0 so a caller can build the bean empty and fill it through
     * setters.
     */
    public GetOralConsultantBean() {
    }

    /**
     * Consumes exactly twenty-one values from the Parcel's current position; null strings come
     * back as null.
     */
    protected GetOralConsultantBean(Parcel in) {
        this.doctorId = in.readString();
        this.name = in.readString();
        this.headPic = in.readString();
        this.levelPoints = in.readFloat();
        this.evaluationCount = in.readInt();
        this.company = in.readString();
        this.title = in.readString();
        this.offices = in.readString();
        this.label = in.readString();
        this.wordComments = in.readString();
        this.distanceUnit = in.readString();
        this.education = in.readString();
        this.certPic = in.readString();
        this.clinicIntro = in.readString();
        this.clinic = in.readString();
        this.isExchange = in.readInt();
        this.distance = in.readInt();
        this.msgId = in.readInt();
        this.isAdvisory = in.readInt();
        this.doctorType = in.readInt();
        this.serviceStatus = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static, final and keep that name.
     */
    public static final Creator<GetOralConsultantBean> CREATOR = new Creator<GetOralConsultantBean>() {
        @Override
        public GetOralConsultantBean createFromParcel(Parcel source) {
            return new GetOralConsultantBean(source);
        }

        @Override
        public GetOralConsultantBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new GetOralConsultantBean[size];
        }
    };
}
