/*
 * No payload of its own; success is judged from the inherited code.
 */
package com.prilevio.tmkj.teeth.net.response;

public class ExitBrushingActivityResponse extends BaseResponse {
}
