/*
 * Reports an address with uid, token and language to the blog API over https; as a plain
 * BaseRequest it holds the token as an ordinary field instead of signing with it.
 */
package com.prilevio.tmkj.teeth.net.request;

//上报地址
public class DumpUrlRequest extends BaseRequest{
    private String uid;
    private String token;
    private String language;
    public DumpUrlRequest(String uid, String token, String language) {
        this.uid = uid;
        this.token = token;
        this.language = language;
    }

    @Override
    public String fetchUrl() {
        return "https://brushcare.example/blog/api/dump_url";
    }
}
