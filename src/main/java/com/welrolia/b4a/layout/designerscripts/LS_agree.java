package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_agree{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootExt, anywheresoftware.b4a.keywords.LayoutValues lv,
	Map insets, final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
	throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);



				views.get("lblheading").vw.setLeft(0);
			views.get("lblheading").vw.setTop(0);
			views.get("lblheading").vw.setWidth((int)((1.0)*(width)));
			views.get("lblheading").vw.setHeight((int)(0.1*(height)));
			views.get("wvrules").vw.setLeft((int)((0.05)*(width)));
			views.get("wvrules").vw.setWidth((int)((0.9)*(width)));
			views.get("wvrules").vw.setTop((int)((0.11)*(height)));
			// The web view runs from 11% to 71% of the height, which leaves a small gap under the
			// 10% heading.
			views.get("wvrules").vw.setHeight((int)((0.6)*(height)));
			// Both buttons are 60% wide and start 20% in, so they are centred: a width of 1000
			// gives left 200 and a right edge at 800.
			views.get("btnagree").vw.setLeft((int)((0.2)*(width)));
			views.get("btnagree").vw.setTop((int)((0.85)*(height)));
			views.get("btnagree").vw.setWidth((int)((0.6)*(width)));
			views.get("btnagree").vw.setHeight((int)((0.08)*(height)));
			// btndisagree (75% to 83%) sits above btnagree (85% to 93%), with a 2% gap between
			// them.
			views.get("btndisagree").vw.setLeft((int)((0.2)*(width)));
			views.get("btndisagree").vw.setTop((int)((0.75)*(height)));
			views.get("btndisagree").vw.setWidth((int)((0.6)*(width)));
			views.get("btndisagree").vw.setHeight((int)((0.08)*(height)));
			views.get("lbldownloading").vw.setWidth((int)((1.0)*(width)));
			views.get("lbldownloading").vw.setLeft(0);
			views.get("lbldownloading").vw.setTop((int)((10.0)*(scale)));

}
}
