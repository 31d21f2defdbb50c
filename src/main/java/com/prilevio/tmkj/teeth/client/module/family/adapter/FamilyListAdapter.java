package com.prilevio.tmkj.teeth.client.module.family.adapter;

/**
 * 目的:  家庭
 */
public class FamilyListAdapter {
}
