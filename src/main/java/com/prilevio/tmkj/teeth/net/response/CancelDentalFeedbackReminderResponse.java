/*
 * Response with no payload; only the inherited result fields apply.
 */
package com.prilevio.tmkj.teeth.net.response;

public class CancelDentalFeedbackReminderResponse extends BaseResponse {
}
