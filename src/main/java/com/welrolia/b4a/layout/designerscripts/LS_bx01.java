package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_bx01{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the explicit left and width set below replace whatever scaling gave them.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("pnlbx01").vw.setLeft(0);
			views.get("pnlbx01").vw.setWidth((int)((((1.0)*(width))-(0))));

}
}
