/*
 * Auto-scales all views, then sets the left and width of a panel and two side-by-side labels as
 * fractions of the layout width; nothing vertical is set here.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci73 {

	public LS_ci73() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci73").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci73").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci73a").vw.setLeft((int)(width * 0.020d));
		// Label a spans 2% to 30% of width and label b starts at 30%, so the two labels meet
		// without a gap.
		props.get("lblci73a").vw.setWidth((int)((width * 0.300d) - (width * 0.020d)));
		props.get("lblci73b").vw.setLeft((int)(width * 0.300d));
		props.get("lblci73b").vw.setWidth((int)((width * 0.960d) - (width * 0.300d)));

	}

}
