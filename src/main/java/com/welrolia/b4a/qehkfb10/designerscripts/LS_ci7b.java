/*
 * After auto-scaling, sets horizontal geometry only: a near-full-width panel and two labels that
 * together cover 12% to 86% of width.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci7b {

	public LS_ci7b() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci7b").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci7b").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci7ba").vw.setLeft((int)(width * 0.120d));
		props.get("lblci7ba").vw.setWidth((int)((width * 0.400d) - (width * 0.120d)));
		props.get("lblci7bb").vw.setLeft((int)(width * 0.400d));
		// With width 1000, the first label spans 120 to 400 and the second 400 to 860, so they
		// share the boundary at 400.
		props.get("lblci7bb").vw.setWidth((int)((width * 0.860d) - (width * 0.400d)));

	}

}
