/*
 * Lays out one screen after auto-scaling: the action bar spans the full width, and clv01 also
 * spans it, sitting directly below the bar with its bottom edge at 92% of the screen height.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_actbase{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("acactionbar1").vw.setLeft(0);
			views.get("acactionbar1").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("clv01").vw.setLeft(0);
			views.get("clv01").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("clv01").vw.setTop((int)(views.get("acactionbar1").vw.getHeight()));
			// A screen height of 1000 with a 100-pixel bar gives 920 - 100 = 820, so the list ends
			// at 920.
			views.get("clv01").vw.setHeight((int)(((0.92)*(height))-(views.get("acactionbar1").vw.getHeight())));

}
}
