/*
 * Response with no payload; callers read only the inherited status fields.
 */
package com.prilevio.tmkj.teeth.net.response;

public class DropOutFamilyResponse extends BaseResponse {
}
