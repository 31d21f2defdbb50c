/*
 * Carries one month of brushing results: yesCount and noCount totals plus one
 * RecordMonthChildVosBean per day, whose setDate also derives the day label for that entry.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.util.DateTimeUtils;

import java.util.List;

public class BrushTeethEligibleTimesByMonthBean {

	private int yesCount;

	private int noCount;

	private List<RecordMonthChildVosBean> recordMonthChildVos;

	public int getYesCount() {
		return yesCount;
	}

	public void setYesCount(int yesCount) {
		this.yesCount = yesCount;
	}

	public int getNoCount() {
		return noCount;
	}

	public void setNoCount(int noCount) {
		this.noCount = noCount;
	}

	public List<RecordMonthChildVosBean> getRecordMonthChildVos() {
		return recordMonthChildVos;
	}

	public void setRecordMonthChildVos(List<RecordMonthChildVosBean> recordMonthChildVos) {
		this.recordMonthChildVos = recordMonthChildVos;
	}

	public static class RecordMonthChildVosBean {

		/**

		 date:string 日期
		 qualifiedCount:int 每天达到标准的次数

		 */


		private String date;

		private int qualifiedCount;

		private String formatterDate;

		public String getFormatterDate() {
			return formatterDate;
		}

		public void setFormatterDate(String formatterDate) {
			this.formatterDate = formatterDate;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
			// Keeps formatterDate in step with date by asking DateTimeUtils.getFormatTime to turn
			// the yyyy-MM-dd value into its dd part; a later setFormatterDate call overrides it,
			// and a later setDate overwrites it again.
			this.formatterDate=DateTimeUtils.getFormatTime(date,"yyyy-MM-dd","dd");
		}

		public int getQualifiedCount() {
			return qualifiedCount;
		}

		public void setQualifiedCount(int qualifiedCount) {
			this.qualifiedCount = qualifiedCount;
		}
	}
}
