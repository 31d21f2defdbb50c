/*
 * Base activity that hosts a Unity 3D tooth model and drives it from Java. Each setter joins its
 * arguments into one comma-separated string and sends it with UnityPlayer.UnitySendMessage to the
 * ToothGroup object, naming a method on that object. Enum arguments are first mapped to small
 * numeric codes. getChangeHexColor blends two colors locally, while the change-color methods send
 * start color, end color, step count and index unchanged. Lifecycle, focus, configuration, key and
 * touch events are forwarded to mUnityPlayer, which a subclass must assign before onResume because
 * every forward dereferences it without a null check.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.unity3d.player.UnityPlayer;

public abstract class UnityPlayerActivity extends TitleBarActivity
{
	protected static final String TAG="UnityPlayerActivity";
	/**
	 * Jaw selector; setToothColor and setToothChangeColor send TOOTH_TOP as 0 and TOOTH_BOTTOM as
	 * 1.
	 */
	public enum ToothType{
		TOOTH_TOP,
		TOOTH_BOTTOM
	}

	
	/**
	 * Surface selector; each method that takes it sends FRONT as 0, BACK as 1 and TOP as 2.
	 */
	public enum ToothPartType{
		TOOTHPART_FRONT,
		TOOTHPART_BACK,
		TOOTHPART_TOP
	}
	
	
    protected UnityPlayer mUnityPlayer;
	
	/**
	 * Integer forms of the hex strings below, filled in onCreate; for example "45CBCA" parses to
	 * 0x45CBCA.
	 */
	int nStartColorFront ;
	int nStartColorBack  ;
	int nStartColorTop  ;
	int nStartColorBottom  ;
	int nEndColor  ;
	
	//0xFDD430（黄色） ,0xC8757B（红色） ,0x45CBCA（蓝色） ,0x2FC37D（绿色） 
	
	String strHexColorFront = "FDD430";
	String strHexColorBack = "C8757B";
	String strHexColorTop = "45CBCA";
	String strHexColorBottom = "2FC37D";
	
	/**
	 * Color that init3DData applies to every surface. All of these strings are exactly six hex
	 * digits with no prefix, the form that Integer.parseInt(s, 16) and getChangeHexColor expect.
	 */
	String strHexColorEnd = "FFFFFF";

	float fAnglesX = 0;
	float fAnglesY = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		// Runs after super.onCreate; a string with a prefix such as '#' would throw
		// NumberFormatException here.
		nStartColorFront = Integer.parseInt(strHexColorFront, 16);
		nStartColorBack = Integer.parseInt(strHexColorBack, 16);
		nStartColorTop = Integer.parseInt(strHexColorTop, 16);
		nStartColorBottom = Integer.parseInt(strHexColorBottom, 16);
		nEndColor = Integer.parseInt(strHexColorEnd, 16);
		
	}
	
	/**
	 * Sends six messages, one for each jaw and surface pair (2 × 3), setting each to
	 * strHexColorEnd through whole-jaw commands rather than per-tooth IDs.
	 */
	public void init3DData()
	{
		setToothColor(UnityPlayerActivity.ToothType.TOOTH_TOP,
				UnityPlayerActivity.ToothPartType.TOOTHPART_FRONT, strHexColorEnd);
		setToothColor(UnityPlayerActivity.ToothType.TOOTH_BOTTOM,
				UnityPlayerActivity.ToothPartType.TOOTHPART_FRONT, strHexColorEnd);

		setToothColor(UnityPlayerActivity.ToothType.TOOTH_TOP,
				UnityPlayerActivity.ToothPartType.TOOTHPART_BACK, strHexColorEnd);
		setToothColor(UnityPlayerActivity.ToothType.TOOTH_BOTTOM,
				UnityPlayerActivity.ToothPartType.TOOTHPART_BACK, strHexColorEnd);

		setToothColor(UnityPlayerActivity.ToothType.TOOTH_TOP,
				UnityPlayerActivity.ToothPartType.TOOTHPART_TOP, strHexColorEnd);
		setToothColor(UnityPlayerActivity.ToothType.TOOTH_BOTTOM,
				UnityPlayerActivity.ToothPartType.TOOTHPART_TOP, strHexColorEnd);
	}
	
	/**
	 * Blends each channel linearly: end minus start, times nIndex, integer-divided by nMax, plus
	 * start. Example: start "000000", end "ffffff", nMax 4, nIndex 1 gives 255*1/4 = 63 per
	 * channel, so the result is "3f3f3f". Both strings need at least six hex digits, an nMax of 0
	 * throws ArithmeticException, and the output is always lowercase.
	 */
	public String getChangeHexColor(String strStart, String strEnd, int nMax, int nIndex)
	{

		String strStartR = strStart.substring(0,2);
		String strStartG = strStart.substring(2,4);
		String strStartB = strStart.substring(4,6);
		
		String strEndR = strEnd.substring(0,2);
		String strEndG = strEnd.substring(2,4);
		String strEndB = strEnd.substring(4,6);
		
		
		
		int nStartR = Integer.parseInt(strStartR, 16);
		int nStartG = Integer.parseInt(strStartG, 16);
		int nStartB = Integer.parseInt(strStartB, 16);
		
		int nEndR = Integer.parseInt(strEndR, 16);
		int nEndG = Integer.parseInt(strEndG, 16);
		int nEndB = Integer.parseInt(strEndB, 16);
		
		// Clamps only from above, so an nIndex at or past nMax returns strEnd exactly. A negative
		// nIndex passes through, so it must be zero or more to keep each channel within 0 to 255
		// and printed as two digits.
		if (nIndex > nMax){
			nIndex = nMax;
		}
		
		// The multiply comes before the divide so the fraction isn't truncated to zero early. Java
		// truncates toward zero, so both rising and falling channels round toward the start value:
		// 255 to 0 with nIndex 1 of 4 gives -63 + 255 = 192.
		int nRR = (nEndR - nStartR) * nIndex / nMax + nStartR;
		int nRG = (nEndG - nStartG) * nIndex / nMax + nStartG;
		int nRB = (nEndB - nStartB) * nIndex / nMax + nStartB;
		
		return String.format("%02x%02x%02x", nRR, nRG, nRB);
	}
	
	
    /**
     * Example: TOOTH_BOTTOM, TOOTHPART_TOP and "FDD430" send "1,2,FDD430" to
     * SetToothColorStrParam. The default branches can't be reached with a non-null enum, and a
     * null enum throws NullPointerException at the switch.
     */
    public void setToothColor(ToothType tType, ToothPartType type, String strHexColor)
    {
    	
    	String strTType = "0";
    	switch (tType) {
		case TOOTH_TOP:
			strTType = "0";
			break;
		case TOOTH_BOTTOM:
			strTType = "1";
			break;
		default:
			strTType = "0";
			break;
		}
    	
    	String strType = "0";
    	switch (type) {
		case TOOTHPART_FRONT:
			strType = "0";
			break;
		case TOOTHPART_BACK:
			strType = "1";
			break;
		case TOOTHPART_TOP:
			strType = "2";
			break;
			
		default:
			strType = "0";
			break;
		}
    	
		UnityPlayer.UnitySendMessage("ToothGroup", "SetToothColorStrParam", strTType + "," + strType + "," + strHexColor);
	   
    }
    
    
    /**
     * Like setToothColor, but it addresses one tooth by nID instead of a jaw; for example nID 12,
     * TOOTHPART_BACK and "C8757B" send "12,1,C8757B".
     */
    public void setToothColorByID(int nID, ToothPartType type, String strHexColor)
    {
    	String strID = "" + nID;
    	String strType = "0";
    	switch (type) {
		case TOOTHPART_FRONT:
			strType = "0";
			break;
		case TOOTHPART_BACK:
			strType = "1";
			break;
		case TOOTHPART_TOP:
			strType = "2";
			break;
			
		default:
			strType = "0";
			break;
		}
    	
		UnityPlayer.UnitySendMessage("ToothGroup", "SetToothColorByIDStrParam", strID + "," + strType + "," + strHexColor);
	   
    }
    
    
    
    /**
     * Sends the blend inputs unchanged instead of a color computed by getChangeHexColor; for
     * example TOOTH_TOP, TOOTHPART_FRONT, "FDD430", "FFFFFF", 10 and 3 send
     * "0,0,FDD430,FFFFFF,10,3".
     */
    public void setToothChangeColor(ToothType tType, ToothPartType type, String strStartHexColor, String strEndHexColor, int nMax, int nIndex)
    {
    	String strTType = "0";
    	switch (tType) {
		case TOOTH_TOP:
			strTType = "0";
			break;
		case TOOTH_BOTTOM:
			strTType = "1";
			break;
		default:
			strTType = "0";
			break;
		}
    	String strType = "0";
    	switch (type) {
		case TOOTHPART_FRONT:
			strType = "0";
			break;
		case TOOTHPART_BACK:
			strType = "1";
			break;
		case TOOTHPART_TOP:
			strType = "2";
			break;
			
		default:
			strType = "0";
			break;
		}

		UnityPlayer.UnitySendMessage("ToothGroup", "SetToothChangeColorStrParam", strTType + "," + strType + "," + strStartHexColor + "," + strEndHexColor + "," + nMax + "," + nIndex);
	   
    }

    
    /**
     * Per-tooth form of setToothChangeColor; the message starts with nID where the jaw code would
     * be.
     */
    public void setToothChangeColorByID(int nID, ToothPartType type, String strStartHexColor, String strEndHexColor, int nMax, int nIndex)
    {
    	String strID = "" + nID;

    	String strType = "0";
    	switch (type) {
		case TOOTHPART_FRONT:
			strType = "0";
			break;
		case TOOTHPART_BACK:
			strType = "1";
			break;
		case TOOTHPART_TOP:
			strType = "2";
			break;
			
		default:
			strType = "0";
			break;
		}
		UnityPlayer.UnitySendMessage("ToothGroup", "SetToothChangeColorByIDStrParam", strID + "," + strType + "," + strStartHexColor + "," + strEndHexColor + "," + nMax + "," + nIndex);
	   
    }

    
    /**
     * Floats are joined by string concatenation, so x 30, y -15.5 and bTween true become
     * "30.0,-15.5,1".
     */
    public void SetAngles(float x, float y, boolean bTween)
    {
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetAnglesStrParam", x + "," + y + "," + (bTween?"1":"0"));
    }
    
    
    /**
     * Uses the same boolean encoding as SetAngles, "1" for true and "0" for false.
     */
    public void SetTouchMoveSwitch(boolean bTouchMove)
	 {
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetTouchMoveSwitchStrParam", (bTouchMove?"1":"0"));
    }
     
    /**
     * nPartType and nAreaType are sent as given, with no mapping or default as in the enum
     * methods, so any int reaches the ToothGroup object unchanged.
     */
    public void SetToothChangeColorByAreaType(int nAreaType, int nPartType, String strStartHexColor,String strEndHexColor,int nMax,int nIndex){
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetToothChangeColorByAreaTypeStrParam", nAreaType + "," + nPartType + "," + strStartHexColor + "," + strEndHexColor + "," + nMax + "," + nIndex);
    }

    public void SetToothColorByAreaType(int nAreaType, int nPartType, String strHexColor)
    {
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetToothColorByAreaTypeStrParam", nAreaType + "," + nPartType + "," +strHexColor);
    }
    
    /**
     * Sends the area and part codes followed by the two target angles, for example
     * "1,0,20.0,-5.0".
     */
    public void SetToothEndAnglesByType(int nAreaType, int nPartType, float fXAngles, float fYAngles)
    {
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetToothEndAnglesByTypeStrParam", nAreaType + "," + nPartType + ","+fXAngles+","+fYAngles);
    }
    
    public void SetToothEndAnglesByID(int nToothID, int nPartType, float fXAngles, float fYAngles)
    {
    	UnityPlayer.UnitySendMessage("ToothGroup", "SetToothEndAnglesByIDStrParam", nToothID + "," + nPartType + ","+fXAngles+","+fYAngles);
    }
    
	public void SetDistance(float fDistance)
	{

	
		UnityPlayer.UnitySendMessage("ToothGroup", "SetDistanceStrParam", ""+fDistance);

	}
	
	/**
	 * The message order is X max, X min, Y max, Y min; nothing here checks that a max is at least
	 * its min.
	 */
	public void SetRotationAngles(float fXMaxAngles, float fXMinAngles, float fYMaxAngles, float fYMinAngles)
	{

		UnityPlayer.UnitySendMessage("ToothGroup", "SetRotationAnglesStrParam", fXMaxAngles + ","+fXMinAngles+","+fYMaxAngles+","+fYMinAngles);

	}
	
	public void SetRotationSpeed(float fSpeedX, float fSpeedY)
	{

		UnityPlayer.UnitySendMessage("ToothGroup", "SetRotationSpeedStrParam", fSpeedX + ","+fSpeedY);

	}

    @Override protected void onDestroy ()
    {
        super.onDestroy();
    }

    @Override public void finish()
    {
        super.finish();
    }
    
    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        // super runs first and then the player is paused; onResume resumes the player after super,
        // in the same order.
        mUnityPlayer.pause();
    }
    
    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

 	public int countFocus = 1;
	public int resumeCount = 1;
    /**
     * The player receives the new configuration before the window flags change. Landscape adds
     * full-screen and no-limits layout, and any other orientation removes both, so rotating back
     * brings the status bar back.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
	{
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE)
        {
			// The flags are set on a copy from getAttributes and written back with setAttributes,
			// because editing that object alone doesn't update the window.
			WindowManager.LayoutParams attrs = getWindow().getAttributes();	
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);		
        }       
        else
        {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();	
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);	
			
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events, such as repeats or character strings, go straight to Unity; all
        // other key events take the normal path, which calls onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
		// Back closes the activity instead of reaching Unity, and returning false reports the
		// event as not handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			return false;
		}
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// Same back-key handling as onKeyUp, checked on the press.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			return false;
		}
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed; all of them go to Unity.
     */
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Generic motion events, such as joystick or mouse hover, also go to Unity.
        return mUnityPlayer.injectEvent(event);
    }
}
