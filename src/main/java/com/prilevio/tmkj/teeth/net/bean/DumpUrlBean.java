package com.prilevio.tmkj.teeth.net.bean;

/**
 * DumpUrl实体
 */
public class DumpUrlBean {

}
