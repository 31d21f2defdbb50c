package okaa.com.baselibrary.framework.logic;

/**
 * 逻辑层接口的标记。
 */
public interface ILogic {
}
