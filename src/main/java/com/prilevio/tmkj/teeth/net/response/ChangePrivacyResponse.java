/*
 * Response carrying only the status fields inherited from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

public class ChangePrivacyResponse extends BaseResponse {
}
