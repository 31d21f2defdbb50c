/*
 * Parses JSON into a response of the template's runtime class, using fastjson.
 */
package okaa.com.baselibrary.httpcore.parse;

import com.alibaba.fastjson.JSON;

import okaa.com.baselibrary.httpcore.baseresponse.IResponse;
import okaa.com.baselibrary.httpcore.baseresponse.LibBaseResponse;
import okaa.com.baselibrary.httpcore.exception.ParseException;

public class JsonParser {

    public static IResponse parse(String json, IResponse response) throws ParseException {

        IResponse iResponse = JSON.parseObject(json, response.getClass());

        // When parsing yields null, a LibBaseResponse template is returned itself with errorCode
        // -1, while any other template type leaves the result null.
        if (iResponse == null) {
            if (response instanceof LibBaseResponse) {
                iResponse = response;
                ((LibBaseResponse) iResponse).errorCode = -1;
            }
        }

        return iResponse;
    }
}
