/*
 * Auto-scales the views, then sets a panel to the full width and two labels to the same span, from
 * 2% to 98% of it.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci95 {

	public LS_ci95() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		// The 0.000 factor gives the panel left 0 and the full width, so unlike the labels it has
		// no side margin.
		props.get("pnlci95").vw.setLeft((int)(width * 0.000d));
		props.get("pnlci95").vw.setWidth((int)((width) - (width * 0.000d)));
		props.get("lblci95a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci95a").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));
		props.get("lblci95b").vw.setLeft((int)(width * 0.020d));
		props.get("lblci95b").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));

	}

}
