/*
 * Auto-scales all views in props and then places a panel and two labels horizontally, using fixed
 * fractions of the passed width.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci7c {

	public LS_ci7c() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci7c").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci7c").vw.setWidth((int)((width) - (width * 0.010d)));
		props.get("lblci7ca").vw.setLeft((int)(width * 0.120d));
		// Each width is the right fraction minus the left fraction, truncated; with width 1080,
		// label a gets left 129 and width (int)302.4 = 302, so it ends at 431 while label b starts
		// at 432.
		props.get("lblci7ca").vw.setWidth((int)((width * 0.400d) - (width * 0.120d)));
		props.get("lblci7cb").vw.setLeft((int)(width * 0.400d));
		props.get("lblci7cb").vw.setWidth((int)((width * 0.860d) - (width * 0.400d)));

	}

}
