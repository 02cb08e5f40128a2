package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci01{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("pnlci01").vw.setLeft(0);
			views.get("pnlci01").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("lblci01").vw.setLeft((int)((((0.1)*(width)))));
			// A width of 1000 gives left 100 and width 900, ending at 1000.
			views.get("lblci01").vw.setWidth((int)((((1.0)*(width))-(((0.1)*(width))))));

}
}
