/*
 * No payload of its own; only the inherited status fields are read.
 */
package com.prilevio.tmkj.teeth.net.response;

public class CompleteBehaviorResponse extends BaseResponse {
}
