/*
 * Maps a request outcome to one of two message ids and sends it through BaseLogic.sendMessage.
 */
package okaa.com.baselibrary.httpcore.logic;

import okaa.com.baselibrary.framework.api.resp.Response;
import okaa.com.baselibrary.framework.logic.BaseLogic;

public abstract class CarLifeBaseLogic extends BaseLogic {
	protected void dealResponseAtResponse(Response.Event event, Response.Result result, Object obj,
			int eventSucc, int eventFail) {
		// A SUCCESS counts as a failure when result is non-null and its code is not 1, and a null
		// result counts as success. ERROR and CANCEL send the failure id with result rather than
		// obj, and any other event sends nothing.
		if (event == Response.Event.SUCCESS) {
			//---- result.code 不为 1 时，按照请求失败处理
			if (result != null && result.code != 1) {
				sendMessage(eventFail, obj);
			} else {
				sendMessage(eventSucc, obj);
			}
		} else if (event == Response.Event.ERROR || event == Response.Event.CANCEL) {
			//---- 数据异常，或者用户取消，按照请求失败处理
			sendMessage(eventFail, result);
		}
	}
}
