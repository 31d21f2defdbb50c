/*
 * Response carrying nothing beyond the status fields inherited from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

public class BindToothBrushUserResponse extends BaseResponse {}
