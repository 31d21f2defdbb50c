/*
 * Response with no payload; only the inherited result fields are read.
 */
package com.prilevio.tmkj.teeth.net.response;

public class ApplyForFamilyResponse extends BaseResponse {
}
