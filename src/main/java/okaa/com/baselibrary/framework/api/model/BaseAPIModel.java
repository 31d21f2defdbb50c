/*
 * Body fields shared by API response models; BaseApiRequest reads code and msg from them to choose
 * the success or the expire path.
 */
package okaa.com.baselibrary.framework.api.model;

import okaa.com.baselibrary.utils.utils.TypeUtil;

public class BaseAPIModel {
    protected final String TAG = getClass().getSimpleName();
    /**
     * 状态码
     */
    public int code;

    /**
     * 服务器时间
     */
    public long datetime;

    /**
     * 返回消息
     */
    public String msg;

    @Override
    public String toString() {
        return TypeUtil.typeToString(TAG,this);
    }
}
