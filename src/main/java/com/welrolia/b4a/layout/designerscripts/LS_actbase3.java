package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_actbase3{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("acactionbar1").vw.setLeft(0);
			views.get("acactionbar1").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("pnlbase").vw.setLeft(0);
			views.get("pnlbase").vw.setWidth((int)((((1.0)*(width))-(0))));
			views.get("pnlbase").vw.setTop((int)(views.get("acactionbar1").vw.getHeight()));
			// Uses the whole screen height: a 1000-pixel screen with a 100-pixel bar gives the
			// panel 900.
			views.get("pnlbase").vw.setHeight((int)((1.0)*(height)-(views.get("acactionbar1").vw.getHeight())));
			views.get("clv01").vw.setLeft(0);
			views.get("clv01").vw.setWidth((int)(views.get("pnlbase").vw.getWidth()-(0)));
			views.get("clv01").vw.setTop(0);
			views.get("clv01").vw.setHeight((int)(views.get("pnlbase").vw.getHeight()-(0)));

}
}
