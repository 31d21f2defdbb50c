package com.prilevio.tmkj.teeth.client.module.mine.doctor;

/**
 * 附近的医生
 */
public class NearDoctorFragment extends BaseDoctorLoadMoreFragment
{
}
