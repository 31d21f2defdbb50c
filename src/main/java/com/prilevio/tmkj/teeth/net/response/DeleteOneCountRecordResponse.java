/*
 * Response carrying only the result fields inherited from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

public class DeleteOneCountRecordResponse extends BaseResponse {
}
