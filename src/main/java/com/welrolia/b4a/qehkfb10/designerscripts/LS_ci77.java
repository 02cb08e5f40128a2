/*
 * Auto-scales all views, then gives a panel and a single label the same horizontal span, from 2%
 * to 98% of the layout width.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci77 {

	public LS_ci77() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci77").vw.setLeft((int)(width * 0.020d));
		props.get("pnlci77").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));
		props.get("lblci77a").vw.setLeft((int)(width * 0.020d));
		// With width 1000, both views get left 20 and width 960, leaving equal 20-pixel margins on
		// each side.
		props.get("lblci77a").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));

	}

}
