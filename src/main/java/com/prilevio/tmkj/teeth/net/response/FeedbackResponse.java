/*
 * Response with no payload; callers check the inherited status fields.
 */
package com.prilevio.tmkj.teeth.net.response;

public class FeedbackResponse extends BaseResponse {
}
