/*
 * Groups one day's brushing sessions and derives the day label and the rounded average score from
 * them.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.dao.DayBrushTeethRecordTime;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;

import java.util.List;

public class DayRecordBean {

	private String date;

	private int avgScore;


	private List<DayBrushTeethRecordTime> data;

	public String getDate() {
		return date;
	}

	public String getFormatterDate() {
		return DateTimeUtils.getFormatTime(date,"yyyy-MM-dd","dd");
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Rounds the mean overallScore of data: scores 80 and 85 average 82.5, which Math.round turns
	 * into 83; a null list gives 0, and an empty list gives 0/0, which is NaN and rounds to 0.
	 */
	public int getAvgScore() {
		return (int) Math.round(getAverage(data));
	}

	public void setAvgScore(int avgScore) {
		this.avgScore = avgScore;
	}

	/**
	 * 求一组数据的平均数
	 */
	public  double getAverage(List<DayBrushTeethRecordTime> list) {
		double avg = 0;
		if(list == null){
			avg = 0;
		}else{
			for (int i = 0; i < list.size(); i++) {
				avg += list.get(i).getOverallScore();
			}
			avg = avg / list.size();
		}
		return avg;
	}

	public List<DayBrushTeethRecordTime> getData() {
		return data;
	}

	public void setData(List<DayBrushTeethRecordTime> data) {
		this.data = data;
	}
}
