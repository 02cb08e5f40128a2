/*
 * Auto-scales the views in props, then places a panel and two labels horizontally as fractions of
 * width, splitting the label row at its midpoint.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci74 {

	public LS_ci74() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci74").vw.setLeft((int)(width * 0.010d));
		// The right edge is meant to land on width; with width 1080, left is (int)10.8 = 10 and
		// width is (int)1069.2 = 1069, so truncation ends it one pixel short.
		props.get("pnlci74").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci74a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci74a").vw.setWidth((int)((width * 0.500d) - (width * 0.020d)));
		props.get("lblci74b").vw.setLeft((int)(width * 0.500d));
		props.get("lblci74b").vw.setWidth((int)((width * 0.960d) - (width * 0.500d)));

	}

}
