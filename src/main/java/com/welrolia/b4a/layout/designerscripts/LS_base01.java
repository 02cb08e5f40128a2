package com.welrolia.b4a.layout.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_base01{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);



		views.get("acactionbar1").vw.setWidth((int)((1.0)*(width)));
		views.get("pnlmain").vw.setWidth((int)((1.0)*(width)));
// Action bar height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5) { 
			views.get("acactionbar1").vw.setHeight((int)((64.0)*(scale)));
					} 
else if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
			views.get("acactionbar1").vw.setHeight((int)((56.0)*(scale)));
					} 
else  { 
			views.get("acactionbar1").vw.setHeight((int)((48.0)*(scale)));
					} 
			views.get("pnlmain").vw.setTop((int)(views.get("acactionbar1").vw.getTop()+views.get("acactionbar1").vw.getHeight()));
			// The panel takes everything below the bar: a height of 1920 with a 112-pixel bar at
			// top 0 leaves 1808.
			views.get("pnlmain").vw.setHeight((int)((1.0)*(height)-(views.get("acactionbar1").vw.getTop()+views.get("acactionbar1").vw.getHeight())));
			views.get("wvmain").vw.setTop(0);
			views.get("wvmain").vw.setLeft(0);
			views.get("wvmain").vw.setWidth((int)(views.get("pnlmain").vw.getWidth()));
			views.get("wvmain").vw.setHeight((int)(views.get("pnlmain").vw.getHeight()));
			views.get("lbldownloading").vw.setWidth((int)((1.0)*(width)));
			views.get("lbldownloading").vw.setLeft(0);
			views.get("lbldownloading").vw.setTop((int)((10.0)*(scale)));

}
}
