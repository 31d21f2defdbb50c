/*
 * Holds one brushing record as delivered: its record id, the brushing time as a string, an integer
 * overall score and a suggestion text, with plain getters and setters and no derived values.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class BrushTeethRecordBean {
	private String recordId;//刷牙记录Id
	private String brushTeethTime;//刷牙的时间
	private int overallScore;//刷牙的分数
	private String suggest;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getBrushTeethTime() {
		return brushTeethTime;
	}

	public void setBrushTeethTime(String brushTeethTime) {
		this.brushTeethTime = brushTeethTime;
	}

	public int getOverallScore() {
		return overallScore;
	}

	public void setOverallScore(int overallScore) {
		this.overallScore = overallScore;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}
}
