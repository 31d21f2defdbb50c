/*
 * No payload of its own; callers read only the inherited result fields.
 */
package com.prilevio.tmkj.teeth.net.response;

public class AddDentalMethodMsgResponse extends BaseResponse {
}
