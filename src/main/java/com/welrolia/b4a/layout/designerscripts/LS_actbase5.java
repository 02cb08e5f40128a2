package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_actbase5{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("acactionbar1").vw.setLeft(0);
			views.get("acactionbar1").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("wvmain").vw.setLeft(0);
			views.get("wvmain").vw.setWidth((int)((((1.0)*(width))-(0))));
			// The bar's height is read after scaleAll, so the web view starts exactly where the
			// bar ends.
			views.get("wvmain").vw.setTop((int)(views.get("acactionbar1").vw.getHeight()));
			views.get("wvmain").vw.setHeight((int)((1.0)*(height)-(views.get("acactionbar1").vw.getHeight())));

}
}
