package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci02{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("pnlci02").vw.setLeft((int)((0.03)*(width)));
			// The width is the gap from 3% to 97%: for a width of 1000 that is left 30 and width
			// 940, so the right edge lands at 970.
			views.get("pnlci02").vw.setWidth((int)((0.97)*(width)-((0.03)*(width))));

}
}
