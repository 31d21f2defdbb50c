/*
 * Response with no payload; callers read only the inherited result fields.
 */
package com.prilevio.tmkj.teeth.net.response;

public class CreateBrushingActivityResponse extends BaseResponse {
}
