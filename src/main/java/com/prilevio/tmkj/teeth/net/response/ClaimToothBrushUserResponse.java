/*
 * Response with no payload; the result comes from inherited code and message.
 */
package com.prilevio.tmkj.teeth.net.response;

public class ClaimToothBrushUserResponse extends BaseResponse {
}
