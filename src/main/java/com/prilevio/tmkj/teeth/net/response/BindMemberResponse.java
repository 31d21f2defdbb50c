/*
 * No payload of its own; the result is read from inherited code and message.
 */
package com.prilevio.tmkj.teeth.net.response;

public class BindMemberResponse extends BaseResponse {
}
