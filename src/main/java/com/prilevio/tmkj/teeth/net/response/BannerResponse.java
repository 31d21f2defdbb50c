package com.prilevio.tmkj.teeth.net.response;

/**
 * No payload is read; only the fields inherited from BaseResponse apply.
 */
public class BannerResponse extends BaseResponse {
}
