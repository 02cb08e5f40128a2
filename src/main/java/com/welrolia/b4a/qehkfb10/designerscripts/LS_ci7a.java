/*
 * Auto-scales the views, then stretches a panel nearly full width and places two adjacent labels
 * inset from 12% to 86% of width, meeting at 40%.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci7a {

	public LS_ci7a() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci7a").vw.setLeft((int)(width * 0.010d));
		// The width subtracts the 1% offset from the full width so the panel's right edge lands on
		// width; with width 1000 that gives left 10 and width 990.
		props.get("pnlci7a").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci7aa").vw.setLeft((int)(width * 0.120d));
		props.get("lblci7aa").vw.setWidth((int)((width * 0.400d) - (width * 0.120d)));
		props.get("lblci7ab").vw.setLeft((int)(width * 0.400d));
		props.get("lblci7ab").vw.setWidth((int)((width * 0.860d) - (width * 0.400d)));

	}

}
