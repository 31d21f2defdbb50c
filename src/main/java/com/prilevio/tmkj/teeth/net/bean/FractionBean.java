package com.prilevio.tmkj.teeth.net.bean;

/**
 * FamilyBean.fractionList 的元素；调用方不读取其中的字段。
 */
public class FractionBean {
}
