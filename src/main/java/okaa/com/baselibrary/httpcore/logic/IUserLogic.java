/*
 * Logic interface with a single action, begin, which UserLogic implements.
 */
package okaa.com.baselibrary.httpcore.logic;

import okaa.com.baselibrary.framework.logic.ILogic;

public interface IUserLogic extends ILogic {
    void begin();
}
