/*
 * Keeps the signed-in user's session data, such as token, memberId, profile fields and flags, in
 * one shared object reached through the static getInstance, which creates it on first use.
 * clearApplicationLoginInfo swaps in a fresh default object and setData swaps in a caller-supplied
 * one, so callers should fetch getInstance again after either call instead of holding an old
 * reference.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.io.Serializable;

/**
 * 登录信息
 */
public class ApplicationLoginInfo implements Serializable {
	/**
	 * Fixed at 1 so the serialized form does not depend on a computed class fingerprint; the
	 * static instance holder further down is not written, since Java serialization skips static
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	private String UserName;//用户名称
	private String headUrl;//头像地址
	private String phoneNumber;//电话号码


	/**
	 * Starts as an empty string rather than null, as do memberId, id, identityId, birthday,
	 * familyId and the two method and care ids, so a fresh or cleared object hands back "" for
	 * these.
	 */
	private String token="";//访问网络所需的token值
	private String memberId="";//访问网络所需的memberId
	private String id="";//用户的Id
	//其他信息
	private int score;//积分
	private int isPolicy;//是否显示政策通知


	/**
	 * Defaults to 1, so a fresh or cleared object reports the information as complete until a
	 * caller sets 0.
	 */
	private int isPerfectInformation=1;//	是否完善信息（0-没有，1是有）


	private String identityId="";//身份Id


	private String birthday="";//生日


	/**
	 * A new object, including one made by clearApplicationLoginInfo, starts with this false.
	 */
	private boolean isLogin;//是否已经登录

	private int isUnreadMessage;//是否有未读消息（0-没有，1是有）

	private String familyId="";//用户的家庭Id

	private int level;

	private int serviceType=0;//是否获取后台推送的爱牙服务信息  1是获取


	private String deviceToken;//设备token
	private String uniqueCode;//家庭成员邀请码

	private int brushingMethodCode;//刷牙方式标示

	private int handHeldHabit;//持握习惯标示

	private String brushingMethodId="";//刷牙方式Id

	private String dentalCareId="";//口腔护理Id

	private DentalFeedbackReminderBean dentalCareBean;//口腔护理 本人/小孩详情

	public int getIsPolicy() {
		return isPolicy;
	}

	public void setIsPolicy(int isPolicy) {
		this.isPolicy = isPolicy;
	}

	public void setDentalCareBean(DentalFeedbackReminderBean dentalCareBean) {
		this.dentalCareBean = dentalCareBean;
	}

	public DentalFeedbackReminderBean getDentalCareBean() {
		return dentalCareBean;
	}

	public String getDentalCareId() {
		return dentalCareId;
	}

	public void setDentalCareId(String dentalCareId) {
		this.dentalCareId = dentalCareId;
	}

	public int getHandHeldHabit() {
		return handHeldHabit;
	}

	public void setHandHeldHabit(int handHeldHabit) {
		this.handHeldHabit = handHeldHabit;
	}

	public int getBrushingMethodCode() {
		return brushingMethodCode;
	}

	public void setBrushingMethodCode(int brushingMethodCode) {
		this.brushingMethodCode = brushingMethodCode;
	}

	public String getBrushingMethodId() {
		return brushingMethodId;
	}

	public void setBrushingMethodId(String brushingMethodId) {
		this.brushingMethodId = brushingMethodId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	public int getIsUnreadMessage() {
		return isUnreadMessage;
	}

	public void setIsUnreadMessage(int isUnreadMessage) {
		this.isUnreadMessage = isUnreadMessage;
	}

	public int getIsPerfectInformation() {
		return isPerfectInformation;
	}

	public void setIsPerfectInformation(int isPerfectInformation) {
		this.isPerfectInformation = isPerfectInformation;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}



	public String getToken() {
		return token;
	}

    /**
     * Returns this, as setMemberId does, so both can be chained, for example
     * getInstance().setToken(t).setMemberId(m).
     */
    public ApplicationLoginInfo setToken(String token) {
        this.token = token;
		return this;
    }

	public String getFamilyId() {
		return familyId;
	}

	public void setFamilyId(String familyId) {
		this.familyId = familyId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getMemberId() {
		return memberId;
	}

    public ApplicationLoginInfo setMemberId(String memberId) {
        this.memberId = memberId;
		return this;
    }

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}



	/**
	 * Shared holder behind getInstance; clearApplicationLoginInfo and setData replace it, so an
	 * object fetched earlier keeps its old values and is no longer the shared one.
	 */
	static ApplicationLoginInfo instance=null;//定义一个全局的类对象

	/**单例模式**/
	public static ApplicationLoginInfo getInstance(){
       // Only the first call, or the first call after setData(null), creates an object; later
       // calls return the same one.
       if(instance==null){
           instance=new ApplicationLoginInfo();
       }
		return instance;
    }

	/**置空**/
	public void clearApplicationLoginInfo(){
		// Both branches end the same way: the shared holder gets a new object with default values,
		// whichever object this method is called on.
		if(instance!=null){
			instance=null;
			instance=new ApplicationLoginInfo();
		}else{
			instance=new ApplicationLoginInfo();
		}
	}

	/**装入数据**/
	public void setData(ApplicationLoginInfo mApplicationLoginInfo){
		// The passed object itself becomes the shared instance, without copying; passing null
		// leaves the holder empty, so the next getInstance builds a default object.
		if(instance!=null){
			instance=null;
			instance=mApplicationLoginInfo;
		}else{
			instance=mApplicationLoginInfo;
	}
	}




}
