/*
 * Carries nothing beyond the code, message and status inherited from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

public class AddEvaluationResponse extends BaseResponse {
}
