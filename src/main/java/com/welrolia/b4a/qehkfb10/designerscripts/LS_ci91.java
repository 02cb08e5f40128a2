/*
 * Auto-scales the views, then sets a panel from 1% to 97% of width and a label from 2% to 98%.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci91 {

	public LS_ci91() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci91").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci91").vw.setWidth((int)((width * 0.970d) - (width * 0.010d)));
		props.get("lblci91a").vw.setLeft((int)(width * 0.020d));
		// With width 1000 the panel gets left 10 and width 960, and the label gets left 20 and
		// width 960.
		props.get("lblci91a").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));

	}

}
