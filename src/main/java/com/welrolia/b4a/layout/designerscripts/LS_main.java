package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main {

	/**
	 * Positions are percentages of width and height. Copies such as lblver.Left = ivlogo.Width are
	 * written as the same constant, so they do not follow the other view if its line changes.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// ivlogo is square at 80%x, and lblver spans 80%x to 100%x. At 1080x1920, btngo sits at
		// 216,1440 with size 648x192, and lblconn at 1708 is 115 tall. ivlogo ends at 96 + 864 =
		// 960, exactly where lblver starts. A wider aspect makes the logo reach past that point.
		LayoutBuilder.scaleAll(views);


//BA.debugLine="ivbg.Width = 100%x"[main/General script]
views.get("ivbg").vw.setWidth((int)((width*1.0)));
//BA.debugLine="ivbg.Height = 100%y"[main/General script]
views.get("ivbg").vw.setHeight((int)((height*1.0)));
//BA.debugLine="btngo.Top = 75%y"[main/General script]
views.get("btngo").vw.setTop((int)((height*0.75d)));
//BA.debugLine="btngo.Left = 20%x"[main/General script]
views.get("btngo").vw.setLeft((int)((width*0.2d)));
//BA.debugLine="btngo.Width = 60%x"[main/General script]
views.get("btngo").vw.setWidth((int)((width*0.6d)));
//BA.debugLine="btngo.Height = 10%y"[main/General script]
views.get("btngo").vw.setHeight((int)((height*0.1d)));
//BA.debugLine="ivlogo.Top = 5%y"[main/General script]
views.get("ivlogo").vw.setTop((int)((height*0.05d)));
//BA.debugLine="ivlogo.Left = 9%x"[main/General script]
views.get("ivlogo").vw.setLeft((int)((width*0.09d)));
//BA.debugLine="ivlogo.Width = 80%x"[main/General script]
views.get("ivlogo").vw.setWidth((int)((width*0.8d)));
//BA.debugLine="ivlogo.Height = ivlogo.Width"[main/General script]
views.get("ivlogo").vw.setHeight((int)((width*0.8d)));
//BA.debugLine="lblconn.Top = 89%y"[main/General script]
views.get("lblconn").vw.setTop((int)((height*0.89d)));
//BA.debugLine="lblconn.Left = 0"[main/General script]
views.get("lblconn").vw.setLeft((int)(scale*(0d)));
//BA.debugLine="lblconn.Width = 100%x"[main/General script]
views.get("lblconn").vw.setWidth((int)((width*1.0)));
//BA.debugLine="lblconn.Height = 6%y"[main/General script]
views.get("lblconn").vw.setHeight((int)((height*0.06d)));
//BA.debugLine="lblver.Top = 50%y"[main/General script]
views.get("lblver").vw.setTop((int)((height*0.5d)));
//BA.debugLine="lblver.Left = ivlogo.Width"[main/General script]
views.get("lblver").vw.setLeft((int)((width*0.8d)));
//BA.debugLine="lblver.Width = btngo.Left"[main/General script]
views.get("lblver").vw.setWidth((int)((width*0.2d)));
//BA.debugLine="lblver.Height = lblconn.Height"[main/General script]
views.get("lblver").vw.setHeight((int)((height*0.06d)));
}
}
