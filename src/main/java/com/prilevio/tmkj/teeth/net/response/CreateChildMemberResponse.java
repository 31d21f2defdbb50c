/*
 * No payload of its own; success is read from the inherited code.
 */
package com.prilevio.tmkj.teeth.net.response;

public class CreateChildMemberResponse extends BaseResponse {
}
