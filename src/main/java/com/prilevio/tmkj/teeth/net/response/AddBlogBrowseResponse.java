/*
 * Response with no payload; only the inherited status, code and message apply.
 */
package com.prilevio.tmkj.teeth.net.response;

public class AddBlogBrowseResponse extends BaseResponse {
}
