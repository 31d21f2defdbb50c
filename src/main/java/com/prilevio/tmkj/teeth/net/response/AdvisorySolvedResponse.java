/*
 * Response without payload; success is judged from the inherited code and resultCode.
 */
package com.prilevio.tmkj.teeth.net.response;

public class AdvisorySolvedResponse extends BaseResponse {
}
