/*
 * Singleton builder whose init hook registers a UserLogic instance under the IUserLogic interface.
 */
package okaa.com.baselibrary.httpcore.logic;

import android.content.Context;

import okaa.com.baselibrary.framework.logic.BaseLogicBuilder;

public class CarLifeLogicBuilder extends BaseLogicBuilder{
	
	private CarLifeLogicBuilder(Context context) {
		super(context);
	}
	
	private static BaseLogicBuilder instance;
	/**
	 * Builds the instance once; the context given on any later call is unused.
	 */
	public synchronized static BaseLogicBuilder getInstance(Context context) {
		if (instance == null) {
			instance = new CarLifeLogicBuilder(context);
		}
		return instance;
	}
	
	@Override
	protected void init(Context context) {
		registerAllLogics(context);
	}
	private void registerAllLogics(Context context) {
		// Each registration pairs an interface class with the instance that serves it.
		registerLogic(IUserLogic.class, new UserLogic());
	}
	
	
	
}
