package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.net.core.UploadFillBrushTeethRecordBean;

/**
 * 补传刷牙记录后返回的记录，取 recordId。
 */
public class UploadWithBrushTeethRecordBean extends UploadFillBrushTeethRecordBean {
}
