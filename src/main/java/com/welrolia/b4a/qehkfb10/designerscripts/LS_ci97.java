/*
 * Auto-scales the views, then sets a panel from 2% to 98% of width and a single label spanning 12%
 * to 85%.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci97 {

	public LS_ci97() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci97").vw.setLeft((int)(width * 0.020d));
		props.get("pnlci97").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));
		props.get("lblci97a").vw.setLeft((int)(width * 0.120d));
		// With width 1000, the label gets left 120 and width 730, so its right edge at 850 is 130
		// pixels short of the panel's at 980.
		props.get("lblci97a").vw.setWidth((int)((width * 0.850d) - (width * 0.120d)));

	}

}
