package okaa.com.baselibrary.httpcore.api;

import okaa.com.baselibrary.framework.api.model.BaseAPIModel;

/**
 * begin 接口的应答。
 */
public class BeginResult extends BaseAPIModel {
}
