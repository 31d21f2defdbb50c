package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class BlockHomeBean {


	/**allGetCoins	:	累计金币
	 allCalculated	:	今天是否已经计算了(0是未计算，1是已算)
	 dugOfCoinsVos:挖金币
	 dugOfCoinsRecordId	:	(主键）金币得币记录id
	 coinsCount	:	得币数量
	 ruleName	:	挖宝名称
	 ruleType	:	规则类型 0首次挖宝 1今日第一次挖宝 2今日第二次挖宝 3今日第三次挖宝
	 createTime	:	挖宝时间
	 iconCoins	:	金币展示

	 receivingCoinsVo:待领金币
	 receivingCoinsRecordId	:	(主键）金币领币记录id
	 coinsCount	:	领金币数量
	 ruleName	:	规则类名称
	 remark	:	规则类备注
	 createTime	:	领币时间

	 */

	private String allGetCoins;




	/**
	 * 0 means today's coins are not yet calculated, 1 means they are.
	 */
	private int allCalculated;


	/**
	 * Left null when not set, so callers check before iterating.
	 */
	private List<DugOfCoinsVosBean> dugOfCoinsVos;

	/**
	 * Left null when not set, so callers check before iterating.
	 */
	private List<ReceivingCoinsVoBean> receivingCoinsVo;

	public String getAllGetCoins() {
		return allGetCoins;
	}

	public void setAllGetCoins(String allGetCoins) {
		this.allGetCoins = allGetCoins;
	}

	public int getAllCalculated() {
		return allCalculated;
	}

	public void setAllCalculated(int allCalculated) {
		this.allCalculated = allCalculated;
	}

	public List<DugOfCoinsVosBean> getDugOfCoinsVos() {
		return dugOfCoinsVos;
	}

	public void setDugOfCoinsVos(List<DugOfCoinsVosBean> dugOfCoinsVos) {
		this.dugOfCoinsVos = dugOfCoinsVos;
	}

	public List<ReceivingCoinsVoBean> getReceivingCoinsVo() {
		return receivingCoinsVo;
	}

	public void setReceivingCoinsVo(List<ReceivingCoinsVoBean> receivingCoinsVo) {
		this.receivingCoinsVo = receivingCoinsVo;
	}

	public static class DugOfCoinsVosBean {
		/**dugOfCoinsRecordId	:	(主键）金币得币记录id
		 coinsCount	:	得币数量
		 ruleName	:	挖宝名称
		 ruleType	:	规则类型 0首次挖宝 1今日第一次挖宝 2今日第二次挖宝 3今日第三次挖宝
		 createTime	:	挖宝时间
		 iconCoins	:	金币展示
		 */

		private String dugOfCoinsRecordId;//	(主键）金币得币记录id

		/**
		 * Held as a double here while ReceivingCoinsVoBean keeps its coinsCount as a String, so
		 * the two lists need different handling when shown or summed.
		 */
		private double coinsCount;//	:	得币数量

		private String ruleName;//	:	挖宝名称

		/**
		 * 0 is the first dig ever; 1, 2 and 3 are the first, second and third dig of the day.
		 */
		private int ruleType;//= 0首次挖宝 1今日第一次挖宝 2今日第二次挖宝 3今日第三次挖宝

		private String createTime;//	:	挖宝时间

		private String iconCoins;//: 金币展示

		public String getDugOfCoinsRecordId() {
			return dugOfCoinsRecordId;
		}

		public void setDugOfCoinsRecordId(String dugOfCoinsRecordId) {
			this.dugOfCoinsRecordId = dugOfCoinsRecordId;
		}

		public double getCoinsCount() {
			return coinsCount;
		}

		public void setCoinsCount(double coinsCount) {
			this.coinsCount = coinsCount;
		}

		public String getRuleName() {
			return ruleName;
		}

		public void setRuleName(String ruleName) {
			this.ruleName = ruleName;
		}

		public int getRuleType() {
			return ruleType;
		}

		public void setRuleType(int ruleType) {
			this.ruleType = ruleType;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getIconCoins() {
			return iconCoins;
		}

		public void setIconCoins(String iconCoins) {
			this.iconCoins = iconCoins;
		}
	}

	public static class ReceivingCoinsVoBean {
		/**

		 * receivingCoinsRecordId	:	(主键）金币领币记录id
		 * coinsCount	:	领金币数量
		 * ruleName	:	规则类名称
		 * remark	:	规则类备注
		 * createTime	:	领币时间

		 */

		private String receivingCoinsRecordId;//	(主键）金币领币记录id

		/**
		 * A String, unlike the double used for dug coins, so it is shown as given and not parsed
		 * here.
		 */
		private String coinsCount;//	:	领金币数量

		private String ruleName;//	:	规则类名称

		private String remark;//	:	规则类备注

		private String createTime;//	:	领币时间

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getReceivingCoinsRecordId() {
			return receivingCoinsRecordId;
		}

		public void setReceivingCoinsRecordId(String receivingCoinsRecordId) {
			this.receivingCoinsRecordId = receivingCoinsRecordId;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getRuleName() {
			return ruleName;
		}

		public void setRuleName(String ruleName) {
			this.ruleName = ruleName;
		}

		public String getCoinsCount() {
			return coinsCount;
		}

		public void setCoinsCount(String coinsCount) {
			this.coinsCount = coinsCount;
		}
	}
}
