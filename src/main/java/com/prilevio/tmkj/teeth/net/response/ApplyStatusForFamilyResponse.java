/*
 * No payload of its own; callers check the inherited code and message.
 */
package com.prilevio.tmkj.teeth.net.response;

public class ApplyStatusForFamilyResponse extends BaseResponse {
}
