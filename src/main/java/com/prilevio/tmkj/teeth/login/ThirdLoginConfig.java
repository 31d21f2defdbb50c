/*
 * Lists the third-party login platforms with their type strings. header is set only by the
 * two-argument constructor, which none of the constants uses.
 */
package com.prilevio.tmkj.teeth.login;

public enum ThirdLoginConfig {

    SINA("sina"),
    QQ("qq"),
    WECHAT("weixin");

    public String header;
    public String type;

    ThirdLoginConfig(String header, String type) {
        this.header = header;
        this.type = type;
    }

    ThirdLoginConfig(String type) {
        this.type = type;
    }
}
