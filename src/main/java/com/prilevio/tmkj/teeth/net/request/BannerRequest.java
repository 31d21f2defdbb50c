/*
 * Fetches the banner list from the blog API over https, with no token signature.
 */
package com.prilevio.tmkj.teeth.net.request;

// 获取banner列表
public class BannerRequest extends BaseRequest {
    @Override
    public String fetchUrl() {
        return "https://brushcare.example/blog/api/banner";
    }
}
