/*
 * Auto-scales every view, then lays a panel and four labels across the row as fractions of width,
 * with each label starting where the previous one ends.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci75 {

	public LS_ci75() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci75").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci75").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci75a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci75a").vw.setWidth((int)((width * 0.250d) - (width * 0.020d)));
		props.get("lblci75b").vw.setLeft((int)(width * 0.250d));
		props.get("lblci75b").vw.setWidth((int)((width * 0.500d) - (width * 0.250d)));
		props.get("lblci75c").vw.setLeft((int)(width * 0.500d));
		props.get("lblci75c").vw.setWidth((int)((width * 0.750d) - (width * 0.500d)));
		props.get("lblci75d").vw.setLeft((int)(width * 0.750d));
		// The last label ends at 96% of width, not 100%; with width 1000 the four labels span
		// 20-250, 250-500, 500-750 and 750-960.
		props.get("lblci75d").vw.setWidth((int)((width * 0.960d) - (width * 0.750d)));

	}

}
