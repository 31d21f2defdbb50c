/*
 * Response with no payload; only the inherited status fields apply.
 */
package com.prilevio.tmkj.teeth.net.response;

public class DeleteConnectedDeviceResponse extends BaseResponse {
}
