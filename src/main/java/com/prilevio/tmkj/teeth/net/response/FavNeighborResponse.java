/*
 * Response carrying nothing beyond the inherited code, message and status.
 */
package com.prilevio.tmkj.teeth.net.response;

public class FavNeighborResponse extends BaseResponse {
}
