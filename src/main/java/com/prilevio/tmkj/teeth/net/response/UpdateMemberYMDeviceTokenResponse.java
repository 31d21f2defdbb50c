/*
 * Adds no fields or methods; only the inherited BaseResponse members are carried.
 */
package com.prilevio.tmkj.teeth.net.response;

public class UpdateMemberYMDeviceTokenResponse extends BaseResponse {
}
