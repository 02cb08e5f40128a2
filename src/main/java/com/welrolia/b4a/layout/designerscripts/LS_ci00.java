package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci00{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("pnlci00").vw.setLeft(0);
			views.get("pnlci00").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("pnlci00").vw.setTop(0);
			// The height is tied to scale rather than to screen height: scale 2 gives a 20-pixel
			// strip and scale 3 gives 30.
			views.get("pnlci00").vw.setHeight((int)(((10.0)*(scale))-(0)));

}
}
