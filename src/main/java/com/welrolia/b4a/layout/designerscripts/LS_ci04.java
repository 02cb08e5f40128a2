package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci04{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("pnlci04").vw.setLeft((int)((0.02)*(width)));
			views.get("pnlci04").vw.setWidth((int)((0.98)*(width)-((0.02)*(width))));
			views.get("lblci04a").vw.setLeft((int)((0.1)*(width)));
			views.get("lblci04a").vw.setWidth((int)((0.5)*(width)-((0.1)*(width))));
			views.get("lblci04b").vw.setLeft((int)((0.5)*(width)));
			// For a width of 1000, lblci04a gets left 100 and width 400, and lblci04b gets left
			// 500 and width 440, so the two meet at 500.
			views.get("lblci04b").vw.setWidth((int)((0.94)*(width)-((0.5)*(width))));

}
}
